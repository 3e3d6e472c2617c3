/*
 * Draws a circle filled from the bottom up to a level set by progressValue, with a sine ripple on
 * the surface. It adds a white border and a caption in the lower half, and the setters store or
 * clamp values and then redraw.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度：按 progressValue（0-100）画出水位，底部写标题
 */
public class WaveLoadingView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float progressValue;
    private String bottomTitle = "";

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        wavePaint.setColor(Color.argb(160, 255, 255, 255));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setBottomTitle(String title) {
        bottomTitle = title;
        invalidate();
    }

    public void setProgressValue(float value) {
        // Clamps to the range 0 to 100: 150 becomes 100, and -5 becomes 0.
        progressValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Takes off the stroke width so the border stays inside the view.
        float r = size / 2 - borderPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 水面高度，带一道正弦波
        float level = cy + r - 2 * r * progressValue / 100;
        // Empty and full circles get a flat surface.
        float amplitude = progressValue > 0 && progressValue < 100 ? r / 12 : 0;
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // Clipping trims the fill shape, a strip across the full diameter, to the circle.
        canvas.clipPath(path);
        path.reset();
        path.moveTo(cx - r, level);
        for (float x = -r; x <= r; x += 4) {
            // One full sine period spans the diameter, sampled every 4 pixels.
            path.lineTo(cx + x, level + amplitude * (float) Math.sin(x / r * 2 * Math.PI));
        }
        path.lineTo(cx + r, cy + r);
        path.lineTo(cx - r, cy + r);
        path.close();
        canvas.drawPath(path, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        // The text baseline sits halfway between the center and the bottom of the circle.
        canvas.drawText(bottomTitle, cx, cy + r / 2, textPaint);
    }
}
