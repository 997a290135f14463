// Small stand-in for the MPAndroidChart class of the same name (library not available from Maven Central), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out the x-axis label values and sizes and draws single labels. */
public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = xAxis;
        mTrans = trans;
    }

    /** Fills the axis with mLabelCount evenly spaced values from min to max. */
    protected void computeAxisValues(float min, float max) {
        int count = Math.max(mAxis.mLabelCount, 1);
        float step = count > 1 ? (max - min) / (count - 1) : 0f;
        mAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mAxis.mEntries[i] = min + step * i;
        }
    }

    /** Label sizes from the longest label, one line high. */
    protected void computeSize() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        FSize size = Utils.calcTextSize(mAxisLabelPaint, mAxis.getLongestLabel());
        FSize rotated = Utils.getSizeOfRotatedRectangleByDegrees(size.width, size.height,
                mAxis.getLabelRotationAngle());
        mAxis.mLabelWidth = Math.round(size.width);
        mAxis.mLabelHeight = Math.round(size.height);
        mAxis.mLabelRotatedWidth = Math.round(rotated.width);
        mAxis.mLabelRotatedHeight = Math.round(rotated.height);
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
