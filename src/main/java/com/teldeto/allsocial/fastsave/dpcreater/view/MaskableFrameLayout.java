/*
 * Clips its children to the shape of a mask drawable. The children are drawn into an offscreen
 * layer, then the mask is drawn over that layer so that only pixels where the mask has alpha are
 * kept. setMask stores the drawable and invalidates the view, so the next draw uses the new mask.
 */
package com.teldeto.allsocial.fastsave.dpcreater.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A FrameLayout whose children show only where its mask drawable is opaque (the DP frame's
 * shape, e.g. a circle). Without a mask the children are drawn as usual.
 */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the children's pixels scaled by the mask's alpha, so transparent parts of
        // the mask erase them.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setWillNotDraw(false);
    }

    public void setMask(int drawableRes) {
        setMask(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setMask(Drawable drawable) {
        this.mask = drawable;
        invalidate();
    }

    public Drawable getMask() {
        return mask;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mask == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer isolates the children, so DST_IN cuts only them and not what lies beneath this
        // view; restoreToCount then composites the layer back.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        // A full-size bitmap is allocated on every draw and recycled at the end: a 500x500 view
        // costs 500*500*4 = 1,000,000 bytes per frame.
        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        mask.setBounds(0, 0, width, height);
        mask.draw(maskCanvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
        maskBitmap.recycle();
    }
}
