/*
 * Draws one wedge per entry, sized by its share of the summed values, inside the largest square
 * that fits the padded area.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellavia.mfexam.entity.PieDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：每项按 value 占总和的比例画一块扇形
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PieDataEntity> dataList = new ArrayList<>();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieDataEntity entity : dataList) {
            total += entity.value;
        }
        // An empty list or a zero sum draws nothing, which also keeps the division below from
        // dividing by zero.
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centers the square: a 300 by 200 view with no padding gives size 200, left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left, top, left + size, top + size);
        // Wedges start at twelve o'clock and run clockwise; values 1 and 3 give sweeps of 90 and
        // 270 degrees.
        float start = -90;
        for (PieDataEntity entity : dataList) {
            float sweep = entity.value / total * 360;
            paint.setColor(entity.color);
            canvas.drawArc(rect, start, sweep, true, paint);
            start += sweep;
        }
    }
}
