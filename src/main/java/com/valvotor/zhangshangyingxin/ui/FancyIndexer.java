/*
 * A vertical strip of 27 index entries ("#" last), drawn evenly spaced; touching or dragging over
 * it reports the entry under the finger to one listener.
 */
package com.valvotor.zhangshangyingxin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排 A-Z，按下或滑动到某个字母时回调该字母（大写，与 PinyinUtil 的拼音首字母一致）。
 */
public class FancyIndexer extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener mListener;
    /**
     * Index of the entry last reported, or -1 when no touch is in progress.
     */
    private int mCurrent = -1;

    public FancyIndexer(Context context) {
        this(context, null);
    }

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#1E88E5"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each entry gets an equal slice of the height, and its baseline sits three quarters of
        // the way down the slice.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slice, for example a 540 px view touched at y = 100 gives 100 / 540 * 27 =
        // 5, that is "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling resets the index, so the next touch reports its entry even if it
        // is the same one.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mCurrent = -1;
        } else if (index != mCurrent && index >= 0 && index < LETTERS.length) {
            mCurrent = index;
            if (mListener != null) {
                mListener.onTouchLetterChanged(LETTERS[index]);
            }
        }
        // Consumes every event so that move and up events keep arriving.
        return true;
    }
}
