// Stand-in for TextDrawable: a filled round shape with a short text (a letter) centred on it in white.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable
{
    private final String _sText;
    private final Paint _oShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _oTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String sText, int iColor)
    {
        _sText = sText;
        _oShapePaint.setColor(iColor);
        _oTextPaint.setColor(Color.WHITE);
        _oTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        /**
         * Only buildRound is offered here, with no size, font or border settings, whereas the
         * library's builder also has beginConfig and rectangle variants.
         */
        public TextDrawable buildRound(String sText, int iColor)
        {
            return new TextDrawable(sText, iColor);
        }
    }

    @Override
    public void draw(Canvas oCanvas)
    {
        Rect oBounds = getBounds();
        float fRadius = Math.min(oBounds.width(), oBounds.height()) / 2f;
        oCanvas.drawCircle(oBounds.exactCenterX(), oBounds.exactCenterY(), fRadius, _oShapePaint);
        _oTextPaint.setTextSize(fRadius);
        // Baseline placed so the text's middle sits on the centre
        oCanvas.drawText(_sText, oBounds.exactCenterX(), oBounds.exactCenterY() - (_oTextPaint.descent() + _oTextPaint.ascent()) / 2f, _oTextPaint);
    }

    @Override
    public void setAlpha(int iAlpha)
    {
        _oShapePaint.setAlpha(iAlpha);
        _oTextPaint.setAlpha(iAlpha);
    }

    @Override
    public void setColorFilter(ColorFilter oColorFilter)
    {
        _oShapePaint.setColorFilter(oColorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
