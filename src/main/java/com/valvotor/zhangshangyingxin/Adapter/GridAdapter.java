/*
 * Feeds a grid of Ssinfo entries, drawing each as one text cell whose style and click behaviour
 * depend on the entry's flag and on the selection held in mMySsXx. getView picks the background
 * and text colour for each cell. Its click handler forwards a Pospos of the adapter's mPos and the
 * row index to the Itemclicklish set through addOnclick. setMySsXx, addDate, add and addOnclick
 * each update state and then call notifyDataSetChanged, so visible cells are redrawn against the
 * new selection or data.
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
import com.valvotor.zhangshangyingxin.Bean.Ssinfo;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    static class ViewHolder {
        TextView mSsxxItemGridText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private List<Ssinfo> mDate;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts with codes "0", so a flag "1" entry matches it only if its own ss_dm and ch_dm are
     * both "0".
     */
    private MySsXx mMySsXx = new MySsXx("0", "0", "0");
    /**
     * Stored unchanged and sent as the first value of every Pospos this adapter creates.
     */
    private Integer mPos;
    private Itemclicklish mItemclicklish;

    public GridAdapter(Context context, Integer pos) {
        mPos = pos;
        mContext = context;
        mDate = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the three codes into the existing mMySsXx instead of keeping dmsm, so later changes
     * to dmsm do not reach the adapter.
     */
    public void setMySsXx(MySsXx dmsm) {
        mMySsXx.setCh_dm(dmsm.getCh_dm());
        mMySsXx.setSs_dm(dmsm.getSs_dm());
        mMySsXx.setSsbz(dmsm.getSsbz());
        notifyDataSetChanged();
    }

    public void addDate(List<Ssinfo> date) {
        // Keeps the caller's list itself, not a copy; add then appends to that same list.
        mDate = date;
        notifyDataSetChanged();
    }

    public void add(Ssinfo ssinfo) {
        mDate.add(ssinfo);
        notifyDataSetChanged();
    }

    public void addOnclick(Itemclicklish itemclicklish) {
        mItemclicklish = itemclicklish;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Ssinfo file = mDate.get(position);
        // Flag "0" cells get the my_text_style_bai background, and their click always reaches the
        // listener.
        if (file.getFlag().equals("0")) {
            holder.mSsxxItemGridText.setBackgroundResource(R.drawable.my_text_style_bai);
            holder.mSsxxItemGridText.setTextColor(mContext.getResources().getColor(R.color.text_balck_3));
        } else if (file.getFlag().equals("1")) {
            // Flag "1" cells get my_text_style_lan only when both ss_dm and ch_dm equal the held
            // selection, otherwise my_text_style_hui; e.g. with selection ss_dm "12", ch_dm "3",
            // an entry with ss_dm "12" and ch_dm "4" is drawn hui.
            if (file.getSs_dm().equals(mMySsXx.getSs_dm())&&file.getCh_dm().equals(mMySsXx.getCh_dm())){

                holder.mSsxxItemGridText.setBackgroundResource(R.drawable.my_text_style_lan);
                holder.mSsxxItemGridText.setTextColor(mContext.getResources().getColor(R.color.white));

            }else {
                holder.mSsxxItemGridText.setBackgroundResource(R.drawable.my_text_style_hui);
                holder.mSsxxItemGridText.setTextColor(mContext.getResources().getColor(R.color.text_balck_3));
            }
        } else if (file.getFlag().equals("2")) {
            // Flag "2" cells always get my_text_style_lan, and their click does nothing because
            // the handler below tests only "0" and "1".
            holder.mSsxxItemGridText.setBackgroundResource(R.drawable.my_text_style_lan);
            holder.mSsxxItemGridText.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.mSsxxItemGridText.setText(file.getCh_mc());
        // The listener is set on every call, so a recycled view acts for its current position and
        // entry.
        holder.mSsxxItemGridText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.getFlag().equals("0")) {
                    // Requires addOnclick to have been called before the first click, since
                    // mItemclicklish starts out null.
                    mItemclicklish.itemonclick(new Pospos(mPos, position));

                } else if (file.getFlag().equals("1")) {

                    // The match is checked again at click time against mMySsXx, so a setMySsXx
                    // made after drawing is respected.
                    if (file.getSs_dm().equals(mMySsXx.getSs_dm())&&file.getCh_dm().equals(mMySsXx.getCh_dm())){
                        mItemclicklish.itemonclick(new Pospos(mPos, position));
                    }else {
                        // Shown instead of calling the listener when the cell's codes differ from
                        // the held selection.
                        ToastUtil.show(mContext, "该床位已经被他人选择");

                    }
                }
            }
        });


        return convertView;
    }

    public interface Itemclicklish {

        void itemonclick(Pospos pos);

    }
}
