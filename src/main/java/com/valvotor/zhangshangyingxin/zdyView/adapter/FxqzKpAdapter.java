/*
 * A list adapter that shows option rows and tracks which option codes the user has selected. Each
 * row shows a title, a block of TabViews built from the option's subitems, and a check mark. The
 * selection lives in the map `dm`, keyed by each bean's `getDm()` code, with "1" for selected and
 * "0" for deselected. `setDm(String)` seeds that map, `getView` shows the check mark for codes
 * mapped to "1", and tapping a row's date layout toggles the entry in place. Callers read the
 * result back through `getDm()`.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.view.TabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FxqzKpAdapter extends BaseAdapter {

    /**
     * Callback carrying the position of a tapped row.
     */
    public interface OnItemClick {
        void onItemTextClick(int position);
    }

    /**
     * Maps each option code to "1" or "0". Codes that are missing count as not selected, and every
     * row's check mark is read from this map on each bind.
     */
    private HashMap<String, String> dm = new HashMap<>();

    private List<KpFieldOptionsBean> mRegisterDatas;
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClick mOnClickListener;

    public FxqzKpAdapter(Context context) {
        this.context = context;
        mRegisterDatas = new ArrayList<KpFieldOptionsBean>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds the selection from a comma-separated code string. For example, "a,b" gives {a=1,
     * b=1}, while a blank string leaves the map empty. Splitting uses the untrimmed string, so "a,
     * b" stores the key " b" with its space. A null argument throws NullPointerException at
     * `trim()`.
     */
    public void setDm(String s) {
        dm.clear();
        if (s.trim().length() > 0) {//空白则默认空白不选择
            if (s.trim().contains(",")) {
                String[] s2 = s.split(",");
                for (int i = 0; i < s2.length; i++) {
                    dm.put(s2[i], "1");
                }
            } else {
                dm.put(s, "1");
            }
        }
    }

    public HashMap<String, String> getDm() {
        return dm;
    }

    /**
     * Replaces the map reference itself, so later toggles write straight into the caller's map.
     */
    public void setDm(HashMap<String, String> dm) {
        this.dm = dm;
    }

    /**
     * Replaces the current rows instead of appending. Beans are copied into the adapter's own
     * list, so later changes to `list` do not show here until `add` is called again.
     */
    public void add(List<KpFieldOptionsBean> list) {
        if (!mRegisterDatas.isEmpty()) {
            mRegisterDatas.clear();
        }
        for (KpFieldOptionsBean bean : list) {
            mRegisterDatas.add(bean);
        }
        notifyDataSetChanged();
    }

    public List<KpFieldOptionsBean> getDate() {
        return mRegisterDatas;
    }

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
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_dxqz_kp_text, parent, false);
            holder = new ViewHolder();
            holder.mTextViewSchoolName = (TextView) convertView.findViewById(R.id.dxqzkp_text_title);
            holder.mLayoutDate = (LinearLayout) convertView.findViewById(R.id.dxqzkp_layout_date);
            holder.mLayoutTab = (LinearLayout) convertView.findViewById(R.id.dxqzkp_layout_tab);
            holder.mImageViewGou = (ImageView) convertView.findViewById(R.id.dxqzkp_image_gou);
            convertView.setTag(holder);
        }
        final KpFieldOptionsBean mRegisterData = mRegisterDatas.get(position);
        holder.mTextViewSchoolName.setText(mRegisterData.getMc());
        //设置 表
        holder.mLayoutTab.removeAllViews();
        LinearLayout mLayoutH;
        if (mRegisterData.getSubitem() != null && mRegisterData.getSubitem().size() > 0) {
            for (int i = 0; i < mRegisterData.getSubitem().size(); i++) {
                // When a subitem's num parses above 1, its entries go side by side in one
                // horizontal row, each with width 0 and weight 1. For example, num "3" with three
                // entries gives three equal columns. Otherwise the entries are stacked directly
                // into the tab layout. A non-numeric num throws NumberFormatException.
                if (mRegisterData.getSubitem().get(i).getNum().trim().length() > 0 && Integer.parseInt(mRegisterData.getSubitem().get(i).getNum().trim()) > 1) {
                    mLayoutH = new LinearLayout(context);
                    mLayoutH.setOrientation(LinearLayout.HORIZONTAL);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    mLayoutH.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    for (int j = 0; j < mRegisterData.getSubitem().get(i).getList().size(); j++) {
                        TabView tabView = new TabView(context, mRegisterData.getSubitem().get(i).getList().get(j), mRegisterData.getSubitem().get(i).getStyle());
                        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
                        mLayoutH.addView(tabView);
                    }
                    holder.mLayoutTab.addView(mLayoutH);
                } else if (mRegisterData.getSubitem().get(i).getList() != null && mRegisterData.getSubitem().get(i).getList().size() > 0) {
                    for (int j = 0; j < mRegisterData.getSubitem().get(i).getList().size(); j++) {
                        TabView tabView = new TabView(context, mRegisterData.getSubitem().get(i).getList().get(j), mRegisterData.getSubitem().get(i).getStyle());
                        holder.mLayoutTab.addView(tabView);
                    }
                }
            }

        }
        // The check mark shows only when the code is non-null and mapped to exactly "1". A "0"
        // entry or a missing entry hides it.
        if (mRegisterData.getDm() != null && dm.containsKey(mRegisterData.getDm()) && dm.get(mRegisterData.getDm()) != null && dm.get(mRegisterData.getDm()).equals("1")) {
            holder.mImageViewGou.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewGou.setVisibility(View.GONE);
        }
        holder.mTextViewSchoolName.setText(mRegisterData.getMc());

        // The listener is set again on every bind, so it captures the bean and holder of the
        // current position rather than those of the row's earlier use.
        holder.mLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entry: "1" becomes "0", and anything else (including a missing key)
                // becomes "1". The image is updated directly without `notifyDataSetChanged`.
                if (dm.containsKey(mRegisterData.getDm()) && dm.get(mRegisterData.getDm()).equals("1")) {
                    dm.put(mRegisterData.getDm(), "0");
                    holder.mImageViewGou.setVisibility(View.GONE);
                } else {
                    dm.put(mRegisterData.getDm(), "1");
                    holder.mImageViewGou.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    /**
     * Cached child views for one row, stored with `setTag` and read back with `getTag` on reuse.
     */
    private class ViewHolder {
        TextView mTextViewSchoolName;
        LinearLayout mLayoutTab;
        LinearLayout mLayoutDate;
        ImageView mImageViewGou;
    }
}
