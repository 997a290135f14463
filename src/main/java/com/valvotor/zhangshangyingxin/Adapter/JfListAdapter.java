/*
 * Shows a list of JfArrayBean entries, each row filling six text views from the entry's getters
 * and printing "0" for any null value. getView inflates the row and caches its views in a
 * Component holder directly, while getItemView returns null. Each text view gets its row index as
 * a tag. onClick reads such a tag from a view with id R.id.button and passes the matching entry,
 * together with the state given to the constructor, to the MyClickListener.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.StudentMessageBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.List;

public class JfListAdapter extends SimpleBaseAdapter<StudentMessageBean.DataBean.JfArrayBean> implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    private Context mContext;
    private HashMap<String, String> mHashMap;
    private int state;


    /**
     * Uses f_entityList as dataList directly, without copying; state is only passed back to the
     * listener in onClick.
     */
    public JfListAdapter(Context context, List<StudentMessageBean.DataBean.JfArrayBean> f_entityList, MyClickListener onClickListener, int state) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.mListener = onClickListener;
        this.dataList = f_entityList;
        this.state = state;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public StudentMessageBean.DataBean.JfArrayBean getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Component holder = null;
        View view = convertView;
        if (view == null) {
            holder = new Component();

            // Inflated with a null parent, so layout parameters on the root of itme_jf_xg_list are
            // not applied against the list.
            view = layoutInflater.inflate(R.layout.itme_jf_xg_list, null);

            holder.sfxm = (TextView) view
                    .findViewById(R.id.sfxm);
            holder.yj = (TextView) view
                    .findViewById(R.id.yj);
            holder.yij = (TextView) view
                    .findViewById(R.id.yij);
            holder.dkdk = (TextView) view.findViewById(R.id.dkdk);
            holder.hj = (TextView) view.findViewById(R.id.hj);
            holder.qj = (TextView) view.findViewById(R.id.qj);


            view.setTag(holder);
        } else {
            holder = (Component) view.getTag();
        }
        // With a null or empty dataList the row is returned with its text views unfilled.
        if (dataList != null && dataList.size() > 0) {

            StudentMessageBean.DataBean.JfArrayBean studentMessageBean = dataList.get(position);

            // Logs the raw getHuanj value at error level on every bind.
            Log.e("hj","hj = "+studentMessageBean.getHuanj());


            // Null values show as "0"; e.g. a null getYingj gives yj the text "0".
            holder.sfxm.setText(studentMessageBean.getSfxm() == null ? "0" : studentMessageBean.getSfxm());
            holder.yj.setText(studentMessageBean.getYingj() == null ? "0" : studentMessageBean.getYingj());
            holder.yij.setText(studentMessageBean.getYij() == null ? "0" : studentMessageBean.getYij());
            holder.dkdk.setText(studentMessageBean.getDkdk() == null ? "0" : studentMessageBean.getDkdk());
            holder.hj.setText(studentMessageBean.getHuanj() == null ? "0" : studentMessageBean.getHuanj());
            holder.qj.setText(studentMessageBean.getQianj() == null ? "0" : studentMessageBean.getQianj());
            // Tagging each text view with its position lets a click handler map the view back to
            // its entry.
            holder.sfxm.setTag(position);
            holder.yj.setTag(position);
            holder.yij.setTag(position);
            holder.dkdk.setTag(position);
            holder.hj.setTag(position);
            holder.qj.setTag(position);


        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The tag must be the Integer row index; any other tag makes the cast or the
                // lookup fail.
                mListener.clickListener(v, dataList.get((Integer) v.getTag()),state);
                break;
        }


    }

    /**
     * Holds the six text views found once per inflated row, so later binds skip findViewById.
     */
    public final class Component {
        public TextView dkdk;
        public TextView hj;
        public TextView qj;
        public TextView sfxm;
        public TextView yj;
        public TextView yij;
    }

    /**
     * Receives the clicked view, its entry and the adapter's state value.
     */
    public interface MyClickListener {
        void clickListener(View v, StudentMessageBean.DataBean.JfArrayBean studentMessageBean,int state);
    }
}
