/*
 * zxing's ViewfinderView draws its own layers first; only then, and only while the base class has
 * a framing rectangle and no result bitmap, four L-shaped corners are painted over them. Each
 * corner is two filled rectangles drawn inward from the frame's edges, using the framingRect and
 * resultBitmap fields kept by the base class.
 */
package com.evvolin.torvitro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The barcode scanner's viewfinder: zxing's mask, laser and result points, plus a white corner
 * bracket at each corner of the framing rectangle to mark where the code goes.
 */
public class CustomViewfinderView extends ViewfinderView {

    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomViewfinderView(Context context) {
        this(context, null);
    }

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = framingRect;
        // No corners before a framing rectangle exists, or while a result bitmap is shown.
        if (frame == null || resultBitmap != null) {
            return;
        }
        // Each arm is 20dp long and 4dp thick; at density 3 that is 60 by 12 pixels.
        float length = dp(20);
        float thickness = dp(4);
        float left = frame.left;
        float top = frame.top;
        float right = frame.right;
        float bottom = frame.bottom;
        // top left
        canvas.drawRect(left, top, left + length, top + thickness, cornerPaint);
        // The two arms overlap in a square of one thickness at the corner point, where both paint
        // the same opaque white.
        canvas.drawRect(left, top, left + thickness, top + length, cornerPaint);
        // top right
        canvas.drawRect(right - length, top, right, top + thickness, cornerPaint);
        canvas.drawRect(right - thickness, top, right, top + length, cornerPaint);
        // bottom left
        canvas.drawRect(left, bottom - thickness, left + length, bottom, cornerPaint);
        canvas.drawRect(left, bottom - length, left + thickness, bottom, cornerPaint);
        // bottom right
        canvas.drawRect(right - length, bottom - thickness, right, bottom, cornerPaint);
        canvas.drawRect(right - thickness, bottom - length, right, bottom, cornerPaint);
    }

    /**
     * Returns an unrounded float, which drawRect takes as it is.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
