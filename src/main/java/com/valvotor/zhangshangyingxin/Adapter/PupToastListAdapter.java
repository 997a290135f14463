/*
 * Shows a list of HjDateBean.DATABean.ResultSetBean entries as single-text rows labelled by each
 * entry's getMc. The state passed at construction does not change which list is read. Values 0 to
 * 4 show the whole list, any other value shows no rows, and the same state is passed back on every
 * click. Rows reuse a Component holder from the view tag, and each nr_item carries its position as
 * a tag so MyClickListener can tell which row was tapped.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.HjDateBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.List;

public class PupToastListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;

    private MyClickListener mListener;
    private   List<HjDateBean.DATABean.ResultSetBean> hjList;
    private  int state;

    public PupToastListAdapter(Context context, List<HjDateBean.DATABean.ResultSetBean> hjList, MyClickListener listener, int state) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mListener = listener;
        this.state=state;
        this.hjList=hjList;
    }

    @Override
    public int getCount() {
        // Any state from 0 to 4 gives the full list size, so 7 entries give 7 rows; state 5 gives
        // 0 even when the list is filled.
        if(state==0||state==1||state==2||state==3||state==4)
        {
            return hjList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(state==0||state==1||state==2||state==3||state==4)
        {
            return hjList.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Component component;
        if (convertView == null) {
            component = new Component();
            convertView = layoutInflater.inflate(R.layout.pop_kcblist, null);
            component.nr_item = (TextView) convertView.findViewById(R.id.nr_item);
            convertView.setTag(component);
        } else {
            component = (Component) convertView.getTag();
        }
        if(hjList!=null&&hjList.size()>0)
        {
            component.nr_item.setText(hjList.get(position).getMc());
        }
        // The shared listener cannot tell rows apart itself; the callback reads the row index from
        // v.getTag().
        component.nr_item.setOnClickListener(this);
        component.nr_item.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        mListener.clickListener(v, state);
    }

    public final class Component {
        public RelativeLayout button;
        public TextView nr_item;

    }

    public interface MyClickListener {
        void clickListener(View v, int state);
    }
}
