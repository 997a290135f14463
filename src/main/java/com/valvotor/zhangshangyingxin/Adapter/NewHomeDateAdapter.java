/*
 * Feeds an AbsListView with half-screen-wide tiles built from a list of HomeDate items. Each tile
 * shows the menu name, a background colour that cycles every six positions, and its 1-based index
 * drawn as two digit images. add replaces the whole list and notifies, after which the host view
 * calls getCount and getView. getView recycles rows through a ViewHolder kept in each view's tag
 * and filled by ButterKnife. Whether getDqzt is "1" picks the digit set and the selection marker,
 * and taps on a tile's background go to the OnItemClick callback with that tile's position.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.HomeDate;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Densityutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are positional: an item is known only by its index in mHomeDates, so list changes should go
 * through add or clean to trigger a redraw.
 */
public class NewHomeDateAdapter extends BaseAdapter {
    /**
     * Backing list owned by the adapter; add copies into it, while getHomeDates and getDate hand
     * it out directly, so callers that modify it must call notifyDataSetChanged themselves.
     */
    private List<HomeDate> mHomeDates;
    private Context context;
    /**
     * Receives tile taps; it is not checked for null, so it must be non-null by the time any tile
     * is clicked.
     */
    private OnItemClick mOnClickListener;
    /**
     * Obtained once from the context's layout inflater service and reused for every newly inflated
     * row.
     */
    private LayoutInflater mInflater;

    /**
     * mScreenWidth must be non-null, because getView unboxes it to size every new tile and cap
     * every title.
     */
    public NewHomeDateAdapter(Context context, OnItemClick onItemClickListener, Integer mScreenWidth) {
        this.context = context;
        this.mOnClickListener = onItemClickListener;
        mHomeDates = new ArrayList<>();
        this.mScreenWidth = mScreenWidth;
        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the current items with a copy of homeDates and redraws; a null argument throws in
     * the loop. Passing the list returned by getDate or getHomeDates leaves the adapter empty,
     * because that same list is cleared before it is copied.
     */
    public void add(List<HomeDate> homeDates) {
        if (!mHomeDates.isEmpty()) {
            mHomeDates.clear();
        }
        for (HomeDate news : homeDates) {
            mHomeDates.add(news);
        }
        // Without this notify the view keeps showing the old count and rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHomeDates.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay attached to an item after add
        // replaces the list.
        return position;
    }

    /**
     * Returns the same size as getCount, boxed as an Integer.
     */
    public Integer getItemCount() {
        return mHomeDates.size();
    }

    /**
     * Holds one row's child views so recycled rows skip repeated lookups; it is stored as the row
     * view's tag and filled by the matching ViewBinder.
     */
    static class ViewHolder {
        ImageView mNewHomeAdapterImageCountLeft;
        ImageView mNewHomeAdapterImageCountRight;
        TextView mNewHomeAdapterTvTitle;
        ImageView mNewHomeAdapterImageSelect;
        LinearLayout mNewHomeAdapterLayoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Screen width from the constructor; each tile is sized to just under half of it.
     */
    private Integer mScreenWidth;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View view;
        // A recycled view already carries its holder in the tag and its layout params, so only new
        // views are inflated, sized and tagged.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            view = mInflater.inflate(R.layout.adapter_new_home_text, parent, false);
            viewHolder = new ViewHolder(view);
            // Width is half the screen minus dp2px(context, 9), and height is three quarters of
            // that width, using integer division. For example, with mScreenWidth 1080 and dp2px
            // returning 27: width 540 - 27 = 513, height 513 * 3 / 4 = 384.
            view.setLayoutParams(new AbsListView.LayoutParams(mScreenWidth / 2 - Densityutils.dp2px(context, 9),
                    (mScreenWidth / 2 - Densityutils.dp2px(context, 9)) * 3 / 4));
            view.setTag(viewHolder);
        }
        HomeDate homeDate = mHomeDates.get(position);
        viewHolder.mNewHomeAdapterTvTitle.setText(homeDate.getMenuname());
        // Caps the title at half the screen minus dp2px(context, 70); with 1080 and dp2px
        // returning 210 that is 540 - 210 = 330.
        viewHolder.mNewHomeAdapterTvTitle.setMaxWidth(mScreenWidth / 2 - Densityutils.dp2px(context, 70));
        // Background colour cycles through six colour resources by position; position 7 gives 7 %
        // 6 = 1, so it gets home_bg2. It is set on every bind so a recycled row does not keep its
        // previous colour.
        switch (position % 6) {
            case 0:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg1));
                break;
            case 1:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg2));
                break;
            case 2:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg3));
                break;
            case 3:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg4));
                break;
            case 4:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg5));
                break;
            case 5:
                viewHolder.mNewHomeAdapterLayoutBg.setBackgroundColor(context.getResources().getColor(R.color.home_bg6));
                break;
            default:
                break;
        }
        // Items whose getDqzt is exactly "1" show the select image and the _lv digit set; any
        // other value, including null, hides it and uses the _lan digits. Both branches set the
        // visibility and both digits, so a recycled row never keeps the other state.
        if (homeDate.getDqzt() != null && homeDate.getDqzt().equals("1")) {
            viewHolder.mNewHomeAdapterImageSelect.setVisibility(View.VISIBLE);
            // The tile number is position + 1 split into two digits: tens on the left, units on
            // the right. Position 11 gives 12, so the left image is 1 and the right is 2, and
            // position 0 gives 0 and 1. Numbers of 100 or more match no case here, so the left
            // image keeps whatever it showed before.
            switch ((position+1) / 10) {
                case 0:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_0_lv));
                    break;
                case 1:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_1_lv));
                    break;
                case 2:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_2_lv));
                    break;
                case 3:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_3_lv));
                    break;
                case 4:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_4_lv));
                    break;
                case 5:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_5_lv));
                    break;
                case 6:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_6_lv));
                    break;
                case 7:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_7_lv));
                    break;
                case 8:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_8_lv));
                    break;
                case 9:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_9_lv));
                    break;
            }
            // Units digit: a non-negative position gives a value from 0 to 9, so exactly one case
            // matches.
            switch ((position+1) % 10) {
                case 0:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_0_lv));
                    break;
                case 1:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_1_lv));
                    break;
                case 2:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_2_lv));
                    break;
                case 3:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_3_lv));
                    break;
                case 4:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_4_lv));
                    break;
                case 5:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_5_lv));
                    break;
                case 6:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_6_lv));
                    break;
                case 7:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_7_lv));
                    break;
                case 8:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_8_lv));
                    break;
                case 9:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_9_lv));
                    break;
            }
        } else {
            viewHolder.mNewHomeAdapterImageSelect.setVisibility(View.GONE);
            // Same tens/units split as the selected branch, drawn with the _lan images.
            switch ((position+1) / 10) {
                case 0:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_0_lan));
                    break;
                case 1:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_1_lan));
                    break;
                case 2:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_2_lan));
                    break;
                case 3:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_3_lan));
                    break;
                case 4:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_4_lan));
                    break;
                case 5:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_5_lan));
                    break;
                case 6:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_6_lan));
                    break;
                case 7:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_7_lan));
                    break;
                case 8:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_8_lan));
                    break;
                case 9:
                    viewHolder.mNewHomeAdapterImageCountLeft.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_9_lan));
                    break;
            }
            switch ((position+1) % 10) {
                case 0:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_0_lan));
                    break;
                case 1:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_1_lan));
                    break;
                case 2:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_2_lan));
                    break;
                case 3:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_3_lan));
                    break;
                case 4:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_4_lan));
                    break;
                case 5:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_5_lan));
                    break;
                case 6:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_6_lan));
                    break;
                case 7:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_7_lan));
                    break;
                case 8:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_8_lan));
                    break;
                case 9:
                    viewHolder.mNewHomeAdapterImageCountRight.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_9_lan));
                    break;
            }
        }
        // A new listener is set on every bind so it captures this call's position; a recycled
        // row's old listener would report its earlier position.
        viewHolder.mNewHomeAdapterLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return view;
    }

    /**
     * Returns the live backing list, not a copy; getDate returns the same object.
     */
    public List<HomeDate> getHomeDates() {
        return mHomeDates;
    }

    /**
     * Callback for tile taps; the int is the adapter position, which indexes the list from
     * getDate.
     */
    public interface OnItemClick {
        void onItemTextClick(int position);
    }

    public List<HomeDate> getDate() {
        return mHomeDates;
    }

    /**
     * Empties the list and redraws, leaving getCount at 0.
     */
    public void clean() {
        mHomeDates.clear();
        this.notifyDataSetChanged();
    }

}
