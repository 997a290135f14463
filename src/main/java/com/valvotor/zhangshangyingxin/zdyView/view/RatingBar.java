/*
 * A horizontal row of text stars, rebuilt from scratch whenever the count or the rating changes.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

/**
 * 星级评分：横排 starCount 颗星，前 star 颗为实心；可点击时点第 n 颗设为 n 星。
 */
public class RatingBar extends LinearLayout {
    private int mStarCount = 5;
    /**
     * The rating, which may be fractional and is rounded when drawn.
     */
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        build();
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        build();
    }

    public void setStar(float star) {
        mStar = star;
        build();
    }

    private void build() {
        // Old stars are removed first, so each build yields exactly mStarCount views.
        removeAllViews();
        for (int i = 0; i < mStarCount; i++) {
            final int n = i + 1;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20);
            // Uses Math.round, so 2.5 fills three stars and 2.4 fills two.
            view.setText(n <= Math.round(mStar) ? "★" : "☆");
            view.setTextColor(Color.parseColor("#FFA000"));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps change the rating only while the bar itself is clickable, and the
                    // rating becomes the tapped star's position.
                    if (RatingBar.this.isClickable()) {
                        setStar(n);
                    }
                }
            });
            addView(view);
        }
    }
}
