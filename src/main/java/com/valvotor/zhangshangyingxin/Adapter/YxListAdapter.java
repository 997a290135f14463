/*
 * Shows a list of YxjzBean ResultSetBean records in rows of the itme_yxjz_list layout, each row
 * labelled with the bracketed getKsh value followed by getXm. The state passed to the constructor
 * fixes, for every row, whether the date view or the arrow image is visible. getView caches a
 * row's views in a Component holder, registers the adapter as the row button's click listener and
 * tags the views with the row position. onClick uses that position to hand the matching record and
 * the state to the MyClickListener.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.YxjzBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.List;

public class YxListAdapter extends SimpleBaseAdapter<YxjzBean.DATABean.ResultSetBean>  implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private HashMap<String, String> mHashMap;
    private MyClickListener mListener;
    private int state;
    public YxListAdapter(Context context, List<YxjzBean.DATABean.ResultSetBean> list, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        // dataList holds the caller's list; getCount and getItem read it with no null check.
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
    public YxjzBean.DATABean.ResultSetBean getItem(int position) {
        return this.dataList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        Component component;
        View convertView = view;
        // Rows are inflated only when no recycled view is supplied; a recycled row brings back its
        // Component through getTag.
        if (view == null) {
            component = new Component();
            convertView = this.layoutInflater.inflate(R.layout.itme_yxjz_list, null);
            component.name = (TextView) convertView.findViewById(R.id.name);
            component.date = (TextView) convertView.findViewById(R.id.date);
            component.button = (TextView) convertView.findViewById(R.id.button);
            component.arrrow2=(ImageView)convertView.findViewById(R.id.arrrow2);
            convertView.setTag(component);
        } else {
            component = (Component) view.getTag();
        }
        // Binding is skipped for a null or empty list, but the row is still returned.
        if (this.dataList != null && this.dataList.size() > 0) {
            YxjzBean.DATABean.ResultSetBean sRecruitExamInfo = this.dataList.get(position);
            // Example: ksh "123" and xm "Li" give the label "[123]Li".
            component.name.setText("[" + sRecruitExamInfo.getKsh() + "]" + sRecruitExamInfo.getXm());
            // State 0 hides the date and shows the arrow; any other value does the reverse. Both
            // branches set both views, so a recycled row never keeps the visibility of an earlier
            // row.
            if(state==0) {
                component.date.setVisibility(View.GONE);
                component.arrrow2.setVisibility(View.VISIBLE);
            }else{
                component.date.setVisibility(View.VISIBLE);
                component.arrrow2.setVisibility(View.GONE);
            }
            // Every row's button shares this adapter as its listener, so onClick depends on the
            // position tag set on the next line to tell rows apart.
            component.button.setOnClickListener(this);
            component.button.setTag(Integer.valueOf(position));
            component.name.setTag(Integer.valueOf(position));
            component.date.setTag(Integer.valueOf(position));
        }
        return convertView;
    }

    /**
     * Always reports non-empty, whatever the size of dataList.
     */
    public boolean isEmpty() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button :
                // The boxed Integer tag is unboxed into an index into dataList; the adapter's
                // state is passed through unchanged.
                this.mListener.clickListener(view, this.dataList.get(((Integer) view.getTag()).intValue()), this.state);
                break;
        }
    }

    public interface MyClickListener {
        void clickListener(View view, YxjzBean.DATABean.ResultSetBean resultSetBean, int i);
    }

    public final class Component {
        public TextView button;
        public TextView date;
        public TextView name;
        private ImageView arrrow2;
        public Component() {
        }
    }
}
