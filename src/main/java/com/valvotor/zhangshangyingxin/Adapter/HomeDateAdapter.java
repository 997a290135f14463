/*
 * Draws a list of HomeDate menu entries as a two-sided timeline with a shared centre marker: even
 * positions put their number and menu name on the left, odd positions on the right. The entry's
 * dqzt decides the colouring: "0" gets the side's active drawables and colours, while null or any
 * other value greys out both sides. A tap on the visible side's layout or text reports only the
 * row position to the OnItemClick passed to the constructor, so the caller looks up the entry
 * itself, for example through getDate. The backing list belongs to the adapter and is refilled by
 * add or emptied by clean.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.HomeDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class HomeDateAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView mHomeAdapterTextLinearUp;
        ImageView mHomeAdapterTextLineImageLeft;
        TextView mHomeAdapterTextPositionLeft;
        TextView mHomeAdapterTextLineTextLeft;
        LinearLayout mHomeAdapterTextLayoutLeft;
        ImageView mHomeAdapterTextPositionImage;
        TextView mHomeAdapterTextLineTextRight;
        TextView mHomeAdapterTextPositionRight;
        ImageView mHomeAdapterTextLineImageRight;
        LinearLayout mHomeAdapterTextLayoutRight;
        TextView mHomeAdapterTextLeft;
        TextView mHomeAdapterTextRight;
        FrameLayout mHomeAdapterFrameLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Never null-checked; a tap on any row calls it, so the constructor needs a non-null listener.
     */
    private OnItemClick mOnClickListener;
    private List<HomeDate> mHomeDates;
    private LayoutInflater mInflater;
    private Context context;

    public HomeDateAdapter(Context context,OnItemClick listener) {
        this.context=context;
        this.mOnClickListener = listener;
        mHomeDates = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the contents by copying the elements of list into the adapter's own list, so later
     * changes to the caller's list are not seen; an empty list leaves the adapter empty.
     */
    public void add(List<HomeDate> list) {
        if (!mHomeDates.isEmpty()) {
            mHomeDates.clear();
        }
        for (HomeDate date : list) {
            mHomeDates.add(date);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, as getDate does; changing it directly skips
     * notifyDataSetChanged, so the list view is not refreshed until the next add or clean.
     */
    public List<HomeDate> getHomeDates() {
        return mHomeDates;
    }
    /**
     * Same value as getCount, boxed as an Integer.
     */
    public Integer getItemCount() {
        return mHomeDates.size();
    }

    public List<HomeDate> getDate() {
        return mHomeDates;
    }

    public void clean() {
        mHomeDates.clear();
        notifyDataSetChanged();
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
        // Ids are plain positions, so they refer to different entries after add replaces the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag; a fresh row is inflated, bound
        // once and tagged.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_home_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        HomeDate date = mHomeDates.get(position);
        // even rows are shown on the left, odd rows on the right
        int temp = position % 2;
        // Visibility of both sides is set on every call because a recycled row may last have shown
        // the other side.
        if (temp == 0) {
            viewHolder.mHomeAdapterTextPositionImage.setImageResource(R.drawable.point_lan);
            viewHolder.mHomeAdapterTextLayoutRight.setVisibility(View.INVISIBLE);
            viewHolder.mHomeAdapterTextRight.setVisibility(View.INVISIBLE);
            viewHolder.mHomeAdapterTextLayoutLeft.setVisibility(View.VISIBLE);
            viewHolder.mHomeAdapterTextLeft.setVisibility(View.VISIBLE);
            // The label is position plus one; e.g. position 4 is even, so it shows on the left
            // labelled "5".
            viewHolder.mHomeAdapterTextPositionLeft.setText(position + 1 + "");
            viewHolder.mHomeAdapterTextLeft.setText(date.getMenuname());
            viewHolder.mHomeAdapterTextLayoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout and the text forward the same position, so either tap area
                    // produces the same callback.
                    mOnClickListener.onItemTextClick(position);
                }
            });
            viewHolder.mHomeAdapterTextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onItemTextClick(position);
                }
            });
        } else {
            viewHolder.mHomeAdapterTextPositionImage.setImageResource(R.drawable.point_cheng);
            viewHolder.mHomeAdapterTextLeft.setVisibility(View.INVISIBLE);
            viewHolder.mHomeAdapterTextLayoutLeft.setVisibility(View.INVISIBLE);

            viewHolder.mHomeAdapterTextLayoutRight.setVisibility(View.VISIBLE);
            viewHolder.mHomeAdapterTextRight.setVisibility(View.VISIBLE);
            // E.g. position 3 is odd, so it shows on the right labelled "4".
            viewHolder.mHomeAdapterTextPositionRight.setText(position + 1 + "");
            viewHolder.mHomeAdapterTextRight.setText(date.getMenuname());
            viewHolder.mHomeAdapterTextLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onItemTextClick(position);
                }
            });
            viewHolder.mHomeAdapterTextRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onItemTextClick(position);
                }

            });

        }
        // The null test comes first, so a missing dqzt falls into the greyed branch instead of
        // failing in equals.
        if (date.getDqzt()!=null&&date.getDqzt().equals("0")){
            // The left side's active styling uses textview_circle_2, line_lan_left and lan; the
            // right side below uses textview_circle_1, line_cheng_right and cheng.
            if (temp == 0) {
                viewHolder.mHomeAdapterTextPositionImage.setImageResource(R.drawable.point_lan);
                viewHolder.mHomeAdapterTextLayoutRight.setVisibility(View.INVISIBLE);
                viewHolder.mHomeAdapterTextRight.setVisibility(View.INVISIBLE);
                viewHolder.mHomeAdapterTextLayoutLeft.setVisibility(View.VISIBLE);
                viewHolder.mHomeAdapterTextLeft.setTextColor(context.getResources().getColor(R.color.text_balck_3));
                viewHolder.mHomeAdapterTextLeft.setVisibility(View.VISIBLE);
                viewHolder.mHomeAdapterTextPositionLeft.setBackgroundResource(R.drawable.textview_circle_2);
                viewHolder.mHomeAdapterTextLineImageLeft.setImageResource(R.drawable.line_lan_left);
                viewHolder.mHomeAdapterTextLineTextLeft.setBackgroundResource(R.color.lan);

            } else {
                viewHolder.mHomeAdapterTextPositionImage.setImageResource(R.drawable.point_cheng);
                viewHolder.mHomeAdapterTextLeft.setVisibility(View.INVISIBLE);
                viewHolder.mHomeAdapterTextLayoutLeft.setVisibility(View.INVISIBLE);

                viewHolder.mHomeAdapterTextLayoutRight.setVisibility(View.VISIBLE);
                viewHolder.mHomeAdapterTextRight.setVisibility(View.VISIBLE);
                viewHolder.mHomeAdapterTextRight.setTextColor(context.getResources().getColor(R.color.text_balck_3));
                viewHolder.mHomeAdapterTextPositionRight.setBackgroundResource(R.drawable.textview_circle_1);
                viewHolder.mHomeAdapterTextLineImageRight.setImageResource(R.drawable.line_cheng_right);
                viewHolder.mHomeAdapterTextLineTextRight.setBackgroundResource(R.color.cheng);
            }
        }else {
            // Styles both sides at once, so the result holds whichever side the parity branch made
            // visible; the marker also switches to point_hui, replacing the one set above.
            viewHolder.mHomeAdapterTextPositionImage.setImageResource(R.drawable.point_hui);
            viewHolder.mHomeAdapterTextPositionLeft.setBackgroundResource(R.drawable.textview_circle_0);
            viewHolder.mHomeAdapterTextLineImageLeft.setImageResource(R.drawable.line_hui_left);
            viewHolder.mHomeAdapterTextLineTextLeft.setBackgroundResource(R.color.hui);
            viewHolder.mHomeAdapterTextLineImageRight.setImageResource(R.drawable.line_hui_right);
            viewHolder.mHomeAdapterTextLineTextRight.setBackgroundResource(R.color.hui);
            viewHolder.mHomeAdapterTextPositionRight.setBackgroundResource(R.drawable.textview_circle_0);
            viewHolder.mHomeAdapterTextRight.setTextColor(context.getResources().getColor(R.color.hui));
            viewHolder.mHomeAdapterTextLeft.setTextColor(context.getResources().getColor(R.color.hui));
        }


        return convertView;
    }


    public interface OnItemClick {
        /**
         * Receives the zero-based row index of the tapped entry.
         */
        void onItemTextClick(int posion);
    }

}
