/*
 * Binds a list of StudentMessageBean YxjzArrayBean records to rows of the itme_yxjz_xg_list
 * layout, filling three text views from each record's getHjmc, getBlqkInfo and getSfxm values.
 * getView inflates a row only when no recycled view is passed in, caches the row's text views in a
 * Component holder stored as the row's tag, and rebinds them on every call. onClick maps a view
 * with id R.id.button back to its record through a position tag and passes that record to the
 * MyClickListener, together with the state given to the constructor.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.StudentMessageBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.List;

public class YxJzListAdapter extends SimpleBaseAdapter<StudentMessageBean.DataBean.YxjzArrayBean>  implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private HashMap<String, String> mHashMap;
    private MyClickListener mListener;
    private int state;
    public YxJzListAdapter(Context context, List<StudentMessageBean.DataBean.YxjzArrayBean> list, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        // The list is kept in the inherited dataList field, and getCount and getItem read it
        // directly, so a null list makes them throw.
        this.dataList = list;
        this.state = state;
    }


    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public StudentMessageBean.DataBean.YxjzArrayBean getItem(int position) {
        return this.dataList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        Component component;
        View convertView = view;
        // A null view means there is no recycled row, so a new one is inflated and its holder is
        // built. Otherwise the holder stored by an earlier call is reused, which avoids repeating
        // findViewById.
        if (view == null) {
            component = new Component();
            convertView = this.layoutInflater.inflate(R.layout.itme_yxjz_xg_list, null);
            component.hj = (TextView) convertView.findViewById(R.id.hj);
            component.blqk = (TextView) convertView.findViewById(R.id.blqk);
            component.sfxm = (TextView) convertView.findViewById(R.id.sfxm);
            convertView.setTag(component);
        } else {
            component = (Component) view.getTag();
        }
        // The guard skips binding only for a null or empty list. Position is expected to be below
        // dataList.size().
        if (this.dataList != null && this.dataList.size() > 0) {
            StudentMessageBean.DataBean.YxjzArrayBean sYxjzAddBean = this.dataList.get(position);
            component.hj.setText(sYxjzAddBean.getHjmc());
            component.blqk.setText(sYxjzAddBean.getBlqkInfo());
            component.sfxm.setText(sYxjzAddBean.getSfxm());
            // Each view is tagged with its boxed position so that a click can be mapped back to a
            // record in dataList.
            component.hj.setTag(Integer.valueOf(position));
            component.blqk.setTag(Integer.valueOf(position));
            component.sfxm.setTag(Integer.valueOf(position));
        }
        return convertView;
    }

    /**
     * Always reports non-empty, even when dataList holds no records.
     */
    public boolean isEmpty() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button :
                // The tag holds the position set in getView. For example, a tag of 2 selects the
                // third record in dataList.
                this.mListener.clickListener(view, this.dataList.get(((Integer) view.getTag()).intValue()), this.state);
                break;
        }
    }

    public interface MyClickListener {
        void clickListener(View view, StudentMessageBean.DataBean.YxjzArrayBean yxjzAddBean, int i);
    }

    public final class Component {
        public TextView blqk;
        public TextView hj;
        public TextView sfxm;

        public Component() {
        }
    }
}
