/*
 * Lays out equal-width tabs inflated from a caller layout, and keeps them in step with a ViewPager
 * in both directions. Calls must come in order: initContainer supplies the data,
 * setContainerLayout builds the tabs from it, and setViewPager links the pager and marks the
 * current tab. Each ViewPager callback is forwarded to the optional listener.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs (icon over title) bound to a ViewPager: tapping a tab shows its page, and the
 * page shown marks its tab with the selected icon and colour. Page changes are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class TabContainerView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager.OnPageChangeListener listener;
    private String[] titles;
    /**
     * icons[i][0] is tab i's normal image and icons[i][1] its selected one; colors holds colour
     * resource ids in the same normal/selected order.
     */
    private int[][] icons;
    private int[] colors;
    private boolean showIcon;
    private int iconId;
    private int textId;
    private ViewPager pager;

    public TabContainerView(Context context) {
        super(context);
    }

    public TabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Titles, icons per tab ({normal, selected}), text colours ({normal, selected}). */
    public void initContainer(String[] titles, int[][] icons, int[] colors, boolean showIcon) {
        this.titles = titles;
        this.icons = icons;
        this.colors = colors;
        this.showIcon = showIcon;
    }

    /** Builds one tab per title from the given layout. */
    public void setContainerLayout(int layout, int iconId, int textId, int iconWidth, int iconHeight) {
        this.iconId = iconId;
        this.textId = textId;
        // Existing tabs are cleared first, so a second call rebuilds the row instead of appending
        // to it.
        removeAllViews();
        // titles must already be set by initContainer, and icons needs at least one row per title
        // for select().
        for (int i = 0; i < titles.length; i++) {
            // The layout is inflated against this container without attaching, so its root params
            // resolve; the tab is then added with the weighted params below.
            View tab = LayoutInflater.from(getContext()).inflate(layout, this, false);
            ImageView icon = (ImageView) tab.findViewById(iconId);
            // Width and height are in pixels and go into the inflated icon's existing params.
            icon.getLayoutParams().width = iconWidth;
            icon.getLayoutParams().height = iconHeight;
            icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            ((TextView) tab.findViewById(textId)).setText(titles[i]);
            // Tapping a tab does nothing until setViewPager has stored a pager.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, e.g. four tabs each get a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The tabs are marked at once for the pager's current page, since no page change will come
        // for it. This needs the tabs built, because select walks the children.
        pager.addOnPageChangeListener(this);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // on picks the column: with position 2, tab 2 uses icons[2][1] and colors[1], and
            // every other tab uses column 0.
            int on = i == position ? 1 : 0;
            ((ImageView) tab.findViewById(iconId)).setImageResource(icons[i][on]);
            ((TextView) tab.findViewById(textId)).setTextColor(getResources().getColor(colors[on]));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated before the listener is called, so it sees the new selection.
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
