/*
 * Feeds a list from one GetYxzjDicBean, picking which of its three lists to show by the state
 * fixed at construction: 0 uses getMz, 1 uses getZzmm and 2 uses getSysf. getCount, getItem and
 * getView each branch on that same state, so the row count, the item and the label text always
 * come from one list. Each row is a pop_kcblist view whose nr_item text carries its position as a
 * tag. A tap reaches onClick, which hands the view and the state to MyClickListener, so the caller
 * can read the row index back from the tag.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.GetYxzjDicBean;
import com.valvotor.zhangshangyingxin.R;

public class PupToastJzListAdapter extends BaseAdapter implements View.OnClickListener {
        private Context mContext;
    private LayoutInflater layoutInflater;

    private PupToastJzListAdapter.MyClickListener mListener;
    private GetYxzjDicBean hjList;
    /**
     * Selects the list with 0, 1 or 2; any other value makes getCount return 0, so no rows are
     * shown.
     */
    private  int state;

    public PupToastJzListAdapter(Context context, GetYxzjDicBean hjList, PupToastJzListAdapter.MyClickListener listener, int state) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mListener = listener;
        this.state=state;
       this.hjList=hjList;
    }

    /**
     * getData() and the list getters are called without null checks, so hjList must already hold
     * data when the list first asks for its count.
     */
    @Override
    public int getCount() {
        if(state==0)
        {
            return hjList.getData().getMz().size();
        }
        if(state==1)
        {
            return hjList.getData().getZzmm().size();
        }
        if(state==2)
        {
            return hjList.getData().getSysf().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(state==0)
        {
            return hjList.getData().getMz().get(position);
        }
        if(state==1)
        {
            return hjList.getData().getZzmm().get(position);
        }
        if(state==2)
        {
            return hjList.getData().getSysf().get(position);
        }
        // Fallback for a state outside 0 to 2; getCount is 0 there, so a list view asks for no
        // items.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PupToastJzListAdapter.Component component;
        // A recycled row keeps its Component in the tag, so findViewById runs only when a new row
        // is inflated.
        if (convertView == null) {
            component = new PupToastJzListAdapter.Component();
            convertView = layoutInflater.inflate(R.layout.pop_kcblist, null);
            component.nr_item = (TextView) convertView.findViewById(R.id.nr_item);
            convertView.setTag(component);
        } else {
            component = (PupToastJzListAdapter.Component) convertView.getTag();
        }
        // The size check skips setText on an empty list; state 2 reads getName where the other two
        // read getMc.
        if(state==0&&hjList!=null&&hjList.getData().getMz().size()>0)
        {
            component.nr_item.setText(hjList.getData().getMz().get(position).getMc());
        }
       else if(state==1&&hjList!=null&&hjList.getData().getZzmm().size()>0)
        {
            component.nr_item.setText(hjList.getData().getZzmm().get(position).getMc());
        }
        else if(state==2&&hjList!=null&&hjList.getData().getSysf().size()>0)
        {
            component.nr_item.setText(hjList.getData().getSysf().get(position).getName());
        }
        // Every row shares this adapter as its listener, so only the position tag set next tells
        // rows apart; it is set again on each bind because a recycled row may have shown another
        // position.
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

    /**
     * v is the tapped nr_item, whose tag is the Integer row position; state tells which of the
     * three lists it indexes.
     */
    public interface MyClickListener {
        void clickListener(View v, int state);
    }
}
