package com.evvolin.torvitro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Header background: a block of the app's blue whose bottom edge bows down in an arc, lowest in
 * the middle. Without a fixed height it is 160dp tall.
 */
public class ArcView extends View {

    private static final int ARC_COLOR = 0xFF1E88E5;
    private static final int DEFAULT_HEIGHT_DP = 160;
    private static final int ARC_HEIGHT_DP = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ARC_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float arcHeight = Math.min(dp(ARC_HEIGHT_DP), height / 2f);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height - arcHeight);
        // The control point lies one arc height below the bottom, so the curve's lowest point,
        // in the middle, touches the bottom edge.
        path.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
