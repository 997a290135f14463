/*
 * Lists GetYxjzBjHjwcqkList ResultsetBean records in rows of the itme_yxjz_grxx_list layout,
 * showing getXm, getKsh and getDh, with the name colour chosen by comparing getXb to a fixed
 * string. getView builds or reuses a Component holder, tags each view with the row position and
 * makes the adapter the click listener of the row's RelativeLayout. onClick resolves the clicked
 * row's record from that tag and passes it, with the constructor's state, to the MyClickListener.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.GetYxjzBjHjwcqkList;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.List;

public class YxListGrxxAdapter extends SimpleBaseAdapter<GetYxjzBjHjwcqkList.DataBean.ResultsetBean>  implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private HashMap<String, String> mHashMap;
    private MyClickListener mListener;
    private int state;
    public YxListGrxxAdapter(Context context, List<GetYxjzBjHjwcqkList.DataBean.ResultsetBean> list, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        // The list is used as given; getCount and getItem call it with no null check.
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
    public GetYxjzBjHjwcqkList.DataBean.ResultsetBean getItem(int position) {
        return this.dataList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        Component component;
        View convertView = view;
        // A fresh row is inflated only when no recycled view is passed in; a recycled row already
        // carries its holder as its tag.
        if (view == null) {
            component = new Component();
            convertView = this.layoutInflater.inflate(R.layout.itme_yxjz_grxx_list, null);
            component.name = (TextView) convertView.findViewById(R.id.name);
            component.kh = (TextView) convertView.findViewById(R.id.kh);
            component.button = (RelativeLayout) convertView.findViewById(R.id.button);
            component.phone=(TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(component);
        } else {
            component = (Component) view.getTag();
        }
        // An empty or null list leaves the views unbound, while the row is still returned.
        if (this.dataList != null && this.dataList.size() > 0) {

            GetYxjzBjHjwcqkList.DataBean.ResultsetBean sRecruitExamInfo = this.dataList.get(position);
            component.name.setText(sRecruitExamInfo.getXm());
            component.kh.setText(sRecruitExamInfo.getKsh());
            component.phone.setText(sRecruitExamInfo.getDh());
            // equals is called on the getXb result, so a null value throws NullPointerException. A
            // match picks the generay_male colour, and any other value picks generay_female. Both
            // branches set a colour, so recycled rows are always recoloured.
            if(sRecruitExamInfo.getXb().equals("男")){
                component.name.setTextColor(mContext.getResources().getColor(R.color.generay_male));
            }else{
                component.name.setTextColor(mContext.getResources().getColor(R.color.generay_female));
            }

            // One adapter instance listens for every row; the position tag set next is what
            // identifies the row in onClick.
            component.button.setOnClickListener(this);
            component.button.setTag(Integer.valueOf(position));
            component.name.setTag(Integer.valueOf(position));
            component.phone.setTag(Integer.valueOf(position));
            component.kh.setTag(Integer.valueOf(position));
        }
        return convertView;
    }

    /**
     * Always reports non-empty, regardless of dataList.
     */
    public boolean isEmpty() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button :
                // The tag is the Integer set in getView, used directly as an index into dataList.
                this.mListener.clickListener(view, this.dataList.get(((Integer) view.getTag()).intValue()), this.state);
                break;
        }
    }

    public interface MyClickListener {
        void clickListener(View view, GetYxjzBjHjwcqkList.DataBean.ResultsetBean resultSetBean, int i);
    }

    public final class Component {
        public TextView kh;
        public TextView name;
        public RelativeLayout button;
        public TextView phone;
        private ImageView arrrow2;
        public Component() {
        }
    }
}
