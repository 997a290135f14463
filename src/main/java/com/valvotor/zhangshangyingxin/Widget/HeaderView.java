package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Header of VRefreshLayout: a ring in the middle that closes as more of the header is pulled
 * into view (full while refreshing).
 */
public class HeaderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public HeaderView(Context context) {
        super(context);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        if (h == 0) {
            return;
        }
        // The layout slides the header down from -h, so h + translationY of it is visible.
        float shown = Math.max(0, Math.min(1, (h + getTranslationY()) / h));
        float r = h / 4f;
        mRect.set(getWidth() / 2f - r, h / 2f - r, getWidth() / 2f + r, h / 2f + r);
        canvas.drawArc(mRect, -90, 360 * shown, false, mPaint);
    }
}
