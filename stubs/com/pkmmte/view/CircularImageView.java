// Stand-in for CircularImageView: an ImageView whose picture is clipped to the largest centred circle.
package com.pkmmte.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImageView extends ImageView
{
    private final Path _oPath = new Path();

    public CircularImageView(Context oContext)
    {
        super(oContext);
    }

    public CircularImageView(Context oContext, AttributeSet oAttributeSet)
    {
        // Attributes reach only ImageView; the library's border and shadow attributes are not
        // drawn here.
        super(oContext, oAttributeSet);
    }

    @Override
    protected void onDraw(Canvas oCanvas)
    {
        _oPath.reset();
        _oPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        oCanvas.save();
        oCanvas.clipPath(_oPath);
        super.onDraw(oCanvas);
        oCanvas.restore();
    }
}
