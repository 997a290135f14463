/*
 * Shows a multi-choice list and records which rows are ticked in a map from option code to "1" or
 * "0". The string form of setDm rebuilds that map from a joined list of codes. Row taps then flip
 * the entry in place and show or hide that row's tick directly, without notifying the adapter.
 * Callers read the result back through getDm, and the item list is replaced by add and emptied by
 * clean.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//复选 框
public class FxqzAdapter extends BaseAdapter {
    /**
     * Codes mapped to "1" are ticked. Unticking stores "0" rather than removing the key, so
     * callers that count the selection must check the value.
     */
    private HashMap<String, String> dm = new HashMap<>();
    private OnItemClick mOnClickListener;

    private LayoutInflater mInflater;

    private Context context;
    private List<KpFieldOptionsBean> mRegisterDatas;

    public interface OnItemClick {
        void onItemTextClick(int postion);
    }

    /**
     * For example, dms "01,03" with s "," gives {01=1, 03=1}; "05" gives {05=1}; null or blank
     * leaves the map empty. contains reads s literally, but split reads it as a regular
     * expression, so metacharacter separators must be escaped. Only the contains check trims dms,
     * so " 05" is stored with its space. The method does not redraw the list.
     */
    public void setDm(String dms, String s) {
        this.dm.clear();
        if (dms != null && dms.trim().length() > 0) {
            if (dms.trim().contains(s)) {
                String[] dmss = dms.split(s);
                for (int i = 0; i < dmss.length; i++) {
                    this.dm.put(dmss[i], "1");
                }
            } else {
                this.dm.put(dms, "1");
            }
        }

    }

    public HashMap<String, String> getDm() {
        return dm;
    }

    /**
     * Stores the caller's map itself, so later taps change that map directly.
     */
    public void setDm(HashMap<String, String> dm) {
        this.dm = dm;
    }


    public FxqzAdapter(Context context) {
        this.context = context;
        mRegisterDatas = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void add(List<KpFieldOptionsBean> mRegisterDatas_s) {
        if (!mRegisterDatas.isEmpty()) {
            mRegisterDatas.clear();
        }
        for (KpFieldOptionsBean mRegisterDatass : mRegisterDatas_s) {
            mRegisterDatas.add(mRegisterDatass);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取data数据
     */
    public List<KpFieldOptionsBean> getDate() {
        return mRegisterDatas;
    }

    /**
     * 清空data数据
     */
    public void clean() {
        mRegisterDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRegisterDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mRegisterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_dxqz_text, parent, false);
            holder = new ViewHolder();
            holder.mTextViewSchoolName = (TextView) convertView.findViewById(R.id.text_dxqz_mc);
            holder.mImageViewGou = (ImageView) convertView.findViewById(R.id.image_dxqz_gou);
            convertView.setTag(holder);
        }
        final KpFieldOptionsBean mRegisterData = mRegisterDatas.get(position);
        // The tick shows only for an explicit "1". A missing key, a "0" or a null item code hides
        // it.
        if (mRegisterData.getDm() != null && dm.containsKey(mRegisterData.getDm())
                && dm.get(mRegisterData.getDm()) != null && dm.get(mRegisterData.getDm()).equals("1")) {
            holder.mImageViewGou.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewGou.setVisibility(View.INVISIBLE);
        }
        holder.mTextViewSchoolName.setText(mRegisterData.getMc());
        final ViewHolder finalHolder = holder;
        // The handler is reassigned on each bind, so a recycled row toggles its current item's
        // code and updates only its own tick view.
        holder.mTextViewSchoolName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dm.containsKey(mRegisterData.getDm()) && dm.get(mRegisterData.getDm()).equals("1")) {
                    dm.put(mRegisterData.getDm(), "0");
                    finalHolder.mImageViewGou.setVisibility(View.INVISIBLE);
                } else {
                    dm.put(mRegisterData.getDm(), "1");
                    finalHolder.mImageViewGou.setVisibility(View.VISIBLE);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView mTextViewSchoolName;
        ImageView mImageViewGou;
    }

}
