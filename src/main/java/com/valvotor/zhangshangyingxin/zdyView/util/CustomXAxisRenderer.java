/*
 * Extends the chart library's x-axis renderer so that labels can span several lines. computeSize
 * reserves height for an estimated line count, and drawLabel draws each newline-separated part
 * below the previous one. The extra height reserved per line equals the gap drawLabel leaves
 * between lines, so the reserved axis space matches what is drawn.
 */
package com.valvotor.zhangshangyingxin.zdyView.util;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {

    protected XAxis mXAxis;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
    }

    /**
     * Measures again after the axis values are computed, so the label sizes use the multi-line
     * estimate for the current longest label.
     */
    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        computeSize();
    }

    @Override
    protected void computeSize() {

        String longest = mXAxis.getLongestLabel();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());

        // The width is measured on the full longest label, including any ellipsis, before the
        // ellipsis is stripped below.
        FSize labelSize = Utils.calcTextSize(mAxisLabelPaint, longest);

        float labelWidth = labelSize.width;
        float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");

        FSize labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
                labelWidth,
                labelHeight,
                mXAxis.getLabelRotationAngle());

        // 去掉省略号后按每行6个字符估算行数
        if(longest.trim().endsWith("...")) {
            longest = longest.substring(0, longest.length() - 3);
        }

        // Line count assumes 6 characters per line. For example, 14 characters gives 14/6+1 = 3,
        // and an exact multiple such as 12 also gives 3.
        // Labels with explicit line breaks reserve at least one line per "\n"-separated part.
        int size = Math.max(longest.length() / 6 + 1, longest.split("\n").length);
        // Two text heights per line, the same step drawLabel uses between lines. With text size 10
        // and an estimate of 3 lines, the height becomes round(h/3) + 60.
        float offSet = mAxisLabelPaint.getTextSize() * 2;

        mXAxis.mLabelWidth = Math.round(labelWidth);
        mXAxis.mLabelHeight = Math.round(labelHeight/size) + (int)(offSet * size);
        mXAxis.mLabelRotatedWidth = Math.round(labelRotatedSize.width);

        mXAxis.mLabelRotatedHeight = Math.round(labelRotatedSize.height/size) + (int)(offSet * size);

        FSize.recycleInstance(labelRotatedSize);
        FSize.recycleInstance(labelSize);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Line i is drawn 2 × textSize × i below y; a label without a newline is drawn once at y.
        String lines[] = formattedLabel.split("\n");
        for (int i = 0; i < lines.length; i++) {
            float vOffset = i * 2 * mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, lines[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
