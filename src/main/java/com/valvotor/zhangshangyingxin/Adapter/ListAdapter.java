/*
 * Shows a two-level list. Each SsinfoDate row shows two names, an optional picture link text and a
 * nested Mygridview. A fresh GridAdapter fills the grid with the row's getCh_info list. Every
 * GridAdapter gets the same MySsXx object. Taps on grid items and on the picture text are passed
 * to one ListItemClickLish.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.MySsXx;
import com.valvotor.zhangshangyingxin.Bean.Pospos;
import com.valvotor.zhangshangyingxin.Bean.SsinfoDate;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.Mygridview;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SsinfoDate> mDate;
    private LayoutInflater inflater;
    /**
     * Starts as "0","0","0" and is updated in place by setMySsXx rather than replaced.
     */
    private MySsXx mMySsXx = new MySsXx("0", "0", "0");
    private ListItemClickLish mListItemClickLish;


    public ListAdapter(Context context) {
        mDate = new ArrayList<>();
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list itself, so a null argument makes getCount throw.
     */
    public void addDate(List<SsinfoDate> dates) {
        this.mDate = dates;
        notifyDataSetChanged();
    }

    public List<SsinfoDate> getDate() {
        return mDate;
    }

    /**
     * Must be set before any grid item or picture text is tapped, because both click handlers call
     * it without a null check.
     */
    public void addOnclick(ListItemClickLish listItemClick) {
        mListItemClickLish = listItemClick;
        notifyDataSetChanged();
    }

    /**
     * The argument must be non-null; only its three values are copied.
     */
    public void setMySsXx(MySsXx mySsXx) {
        mMySsXx.setCh_dm(mySsXx.getCh_dm());
        mMySsXx.setSs_dm(mySsXx.getSs_dm());
        mMySsXx.setSsbz(mySsXx.getSsbz());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDate.size();
    }

    @Override
    public Object getItem(int position) {
        return mDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SsinfoDate date = mDate.get(position);
        // A new GridAdapter is built on every bind, including for recycled rows, and is told this
        // row's position.
        final GridAdapter gridAdapter = new GridAdapter(mContext,position);
        gridAdapter.setMySsXx(mMySsXx);
        gridAdapter.addOnclick(new GridAdapter.Itemclicklish() {
            @Override
            public void itemonclick(Pospos items) {
                mListItemClickLish.itemSsxxonclick(items);
            }
        });

        viewHolder.mGridTextSsl.setText(date.getSsl_mc());
        viewHolder.mGridTextSs.setText(date.getSs_mc());

        // The picture text shows only when the path has more than one character: "a" hides it and
        // "/x" shows it.
        if (date.getPath() != null && date.getPath().length() > 1) {
            viewHolder.mGridTextPash.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mGridTextPash.setVisibility(View.GONE);
        }
        viewHolder.mGridTextPash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListItemClickLish.TuPianClick(position);
            }
        });
        // The row's ch_info list goes to the grid adapter after it is attached.
        viewHolder.mMyGrid.setAdapter(gridAdapter);
        gridAdapter.addDate(date.getCh_info());
        return convertView;
    }

    /**
     * Fields are filled by the generated ButterKnife binder when the constructor calls bind.
     */
    static class ViewHolder {
        TextView mGridTextSsl;
        TextView mGridTextSs;
        TextView mGridTextPash;
        Mygridview mMyGrid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives grid item taps and picture text taps, the latter with the row position.
     */
    public interface ListItemClickLish {
        void itemSsxxonclick(Pospos items);

        void TuPianClick(Integer position);
    }

}
