// Stand-in for SimpleCropView: shows a bitmap with a free crop frame (thirds guides, corner handles) that is dragged by its corners or moved, and crops the bitmap to it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView
{
    public enum CropMode { FREE }

    public enum ShowMode { SHOW_ALWAYS }

    private final Paint _oFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _oGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _oHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint _oOverlayPaint = new Paint();
    private float _fHandleSize;
    private float _fTouchPadding;

    private Bitmap _oBitmap;
    /** The frame, in bitmap pixels */
    private final RectF _oCropRect = new RectF();
    /** Which part is being dragged: 0 to 3 a corner (left-top, right-top, left-bottom, right-bottom), 4 the whole frame, -1 nothing */
    private int _iDragged = -1;
    private float _fLastX, _fLastY;

    public CropImageView(Context oContext)
    {
        this(oContext, null);
    }

    public CropImageView(Context oContext, AttributeSet oAttributeSet)
    {
        // The scv_ XML attributes the real view reads are ignored here; only these defaults and
        // the setters apply.
        super(oContext, oAttributeSet);
        setScaleType(ScaleType.FIT_CENTER);
        _oFramePaint.setStyle(Paint.Style.STROKE);
        _oGuidePaint.setStyle(Paint.Style.STROKE);
        _oOverlayPaint.setColor(Color.argb(0x80, 0, 0, 0));
        setFrameColor(Color.WHITE);
        setGuideColor(Color.WHITE);
        setHandleColor(Color.WHITE);
        setFrameStrokeWeightInDp(1);
        setGuideStrokeWeightInDp(1);
        setHandleSizeInDp(14);
        setTouchPaddingInDp(0);
    }

    private float Dp(int iDp)
    {
        return iDp * getResources().getDisplayMetrics().density;
    }

    public void setFrameColor(int iColor) { _oFramePaint.setColor(iColor); invalidate(); }

    public void setGuideColor(int iColor) { _oGuidePaint.setColor(iColor); invalidate(); }

    public void setHandleColor(int iColor) { _oHandlePaint.setColor(iColor); invalidate(); }

    public void setFrameStrokeWeightInDp(int iDp) { _oFramePaint.setStrokeWidth(Dp(iDp)); invalidate(); }

    public void setGuideStrokeWeightInDp(int iDp) { _oGuidePaint.setStrokeWidth(Dp(iDp)); invalidate(); }

    public void setHandleSizeInDp(int iDp) { _fHandleSize = Dp(iDp); invalidate(); }

    public void setTouchPaddingInDp(int iDp) { _fTouchPadding = Dp(iDp); }

    /** FREE: the frame takes any proportions. */
    public void setCropMode(CropMode eCropMode) { }

    /** SHOW_ALWAYS: the handles are always drawn. */
    public void setHandleShowMode(ShowMode eShowMode) { }

    /** SHOW_ALWAYS: the guides are always drawn. */
    public void setGuideShowMode(ShowMode eShowMode) { }

    /** The frame is kept while the new bitmap has the same size (e.g. a brightness change), else it covers the whole bitmap. */
    @Override
    public void setImageBitmap(Bitmap oBitmap)
    {
        if (oBitmap == null || _oBitmap == null || oBitmap.getWidth() != _oBitmap.getWidth() || oBitmap.getHeight() != _oBitmap.getHeight())
            _oCropRect.set(0, 0, oBitmap == null ? 0 : oBitmap.getWidth(), oBitmap == null ? 0 : oBitmap.getHeight());
        _oBitmap = oBitmap;
        super.setImageBitmap(oBitmap);
    }

    public Bitmap getCroppedBitmap()
    {
        if (_oBitmap == null)
            return null;
        int iLeft = Math.round(_oCropRect.left), iTop = Math.round(_oCropRect.top);
        int iWidth = Math.max(1, Math.min(Math.round(_oCropRect.width()), _oBitmap.getWidth() - iLeft));
        int iHeight = Math.max(1, Math.min(Math.round(_oCropRect.height()), _oBitmap.getHeight() - iTop));
        return Bitmap.createBitmap(_oBitmap, iLeft, iTop, iWidth, iHeight);
    }

    /** The frame in view coordinates */
    private RectF FrameOnScreen()
    {
        RectF oRect = new RectF(_oCropRect);
        getImageMatrix().mapRect(oRect);
        oRect.offset(getPaddingLeft(), getPaddingTop());
        return oRect;
    }

    @Override
    protected void onDraw(Canvas oCanvas)
    {
        super.onDraw(oCanvas);
        if (_oBitmap == null)
            return;

        RectF oImage = new RectF(0, 0, _oBitmap.getWidth(), _oBitmap.getHeight());
        getImageMatrix().mapRect(oImage);
        oImage.offset(getPaddingLeft(), getPaddingTop());
        RectF oFrame = FrameOnScreen();

        // Dim the picture outside the frame
        oCanvas.drawRect(oImage.left, oImage.top, oImage.right, oFrame.top, _oOverlayPaint);
        oCanvas.drawRect(oImage.left, oFrame.bottom, oImage.right, oImage.bottom, _oOverlayPaint);
        oCanvas.drawRect(oImage.left, oFrame.top, oFrame.left, oFrame.bottom, _oOverlayPaint);
        oCanvas.drawRect(oFrame.right, oFrame.top, oImage.right, oFrame.bottom, _oOverlayPaint);

        for (int i = 1; i < 3; i++)
        {
            float fX = oFrame.left + oFrame.width() * i / 3f, fY = oFrame.top + oFrame.height() * i / 3f;
            oCanvas.drawLine(fX, oFrame.top, fX, oFrame.bottom, _oGuidePaint);
            oCanvas.drawLine(oFrame.left, fY, oFrame.right, fY, _oGuidePaint);
        }
        oCanvas.drawRect(oFrame, _oFramePaint);
        for (int i = 0; i < 4; i++)
            oCanvas.drawCircle(i % 2 == 0 ? oFrame.left : oFrame.right, i < 2 ? oFrame.top : oFrame.bottom, _fHandleSize / 2f, _oHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent oMotionEvent)
    {
        if (_oBitmap == null)
            return false;

        RectF oFrame = FrameOnScreen();
        switch (oMotionEvent.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                _iDragged = -1;
                float fReach = _fHandleSize / 2f + _fTouchPadding;
                for (int i = 0; i < 4 && _iDragged < 0; i++)
                    if (Math.hypot(oMotionEvent.getX() - (i % 2 == 0 ? oFrame.left : oFrame.right), oMotionEvent.getY() - (i < 2 ? oFrame.top : oFrame.bottom)) <= fReach)
                        _iDragged = i;
                if (_iDragged < 0 && oFrame.contains(oMotionEvent.getX(), oMotionEvent.getY()))
                    _iDragged = 4;
                _fLastX = oMotionEvent.getX();
                _fLastY = oMotionEvent.getY();
                return _iDragged >= 0;

            case MotionEvent.ACTION_MOVE:
                if (_iDragged < 0)
                    return false;
                // Screen movement in bitmap pixels
                float fScale = getImageMatrix().mapRadius(1f);
                float fDX = (oMotionEvent.getX() - _fLastX) / fScale, fDY = (oMotionEvent.getY() - _fLastY) / fScale;
                _fLastX = oMotionEvent.getX();
                _fLastY = oMotionEvent.getY();
                // The handle size, in bitmap pixels, serves as the smallest frame side; the real
                // view has a separate minimum frame size setting instead.
                Drag(fDX, fDY, _fHandleSize / fScale);
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                _iDragged = -1;
                return true;
        }
        return false;
    }

    /** Moves the dragged corner, or the frame, staying on the bitmap and no smaller than fMinSize */
    private void Drag(float fDX, float fDY, float fMinSize)
    {
        float fWidth = _oBitmap.getWidth(), fHeight = _oBitmap.getHeight();
        if (_iDragged == 4)
        {
            fDX = Math.max(-_oCropRect.left, Math.min(fDX, fWidth - _oCropRect.right));
            fDY = Math.max(-_oCropRect.top, Math.min(fDY, fHeight - _oCropRect.bottom));
            _oCropRect.offset(fDX, fDY);
            return;
        }
        if (_iDragged % 2 == 0)
            _oCropRect.left = Math.max(0, Math.min(_oCropRect.left + fDX, _oCropRect.right - fMinSize));
        else
            _oCropRect.right = Math.min(fWidth, Math.max(_oCropRect.right + fDX, _oCropRect.left + fMinSize));
        if (_iDragged < 2)
            _oCropRect.top = Math.max(0, Math.min(_oCropRect.top + fDY, _oCropRect.bottom - fMinSize));
        else
            _oCropRect.bottom = Math.min(fHeight, Math.max(_oCropRect.bottom + fDY, _oCropRect.top + fMinSize));
    }
}
