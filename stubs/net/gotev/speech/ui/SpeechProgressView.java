// Stand-in for gotev Speech: a row of bars whose height follows the listener's voice level.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeechProgressView extends View
{
    private static final int BAR_COUNT = 5;
    private static final int[] BAR_COLORS = {Color.parseColor("#4285F4"), Color.parseColor("#EA4335"),
            Color.parseColor("#FBBC05"), Color.parseColor("#34A853"), Color.parseColor("#4285F4")};

    private final Paint _oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float _fLevel;

    public SpeechProgressView(Context oContext)
    {
        super(oContext);
    }

    public SpeechProgressView(Context oContext, AttributeSet oAttributeSet)
    {
        super(oContext, oAttributeSet);
    }

    /** rms dB as the recognizer reports it (about -2 to 10); 0 or less shows the resting dots. */
    public void SetLevel(float fRmsdB)
    {
        _fLevel = Math.max(0f, Math.min(1f, fRmsdB / 10f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas oCanvas)
    {
        float fSlot = getWidth() / (float) BAR_COUNT;
        float fRadius = Math.min(fSlot, getHeight()) / 4f;
        for (int i = 0; i < BAR_COUNT; i++)
        {
            // Middle bars rise most, so the row forms a wave
            float fHalf = fRadius + (getHeight() / 2f - fRadius) * _fLevel * (1f - Math.abs(i - 2) / 3f);
            float fX = fSlot * (i + 0.5f);
            _oPaint.setColor(BAR_COLORS[i]);
            oCanvas.drawRoundRect(fX - fRadius, getHeight() / 2f - fHalf, fX + fRadius, getHeight() / 2f + fHalf, fRadius, fRadius, _oPaint);
        }
    }
}
