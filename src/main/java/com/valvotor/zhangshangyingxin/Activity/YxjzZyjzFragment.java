package com.valvotor.zhangshangyingxin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotor.zhangshangyingxin.Adapter.ZyListGBAdapter;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;

/**
 * First tab of ZhuanYeJzGBActivity: the department's majors with admitted count and progress; a
 * major opens its classes (YinxingBjJzGBActivity).
 */
public class YxjzZyjzFragment extends Fragment implements ZyListGBAdapter.MyClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yxjz_zy, container, false);
        ((TextView) view.findViewById(R.id.name)).setText("专业");
        ((TextView) view.findViewById(R.id.number)).setText("录取人数");
        ((TextView) view.findViewById(R.id.date)).setText("进展(%)");
        ((ListView) view.findViewById(R.id.list_kc)).setAdapter(new ZyListGBAdapter(getActivity(), data(), this, 0));
        return view;
    }

    /**
     * The reply's data with a list of its own: ZyListGBAdapter reads the 总计 row (the last) and
     * then removes it from the list it is given, so each tab gets its own list.
     */
    static GetYxzjZyTjBean.DataBean data() {
        GetYxzjZyTjBean.DataBean reply = ZhuanYeJzGBActivity.yxzjZyTjBean.getData();
        GetYxzjZyTjBean.DataBean data = new GetYxzjZyTjBean.DataBean();
        data.setHjdic(reply.getHjdic());
        data.setZylist(new ArrayList<GetYxzjZyTjBean.DataBean.ZylistBean>(reply.getZylist()));
        return data;
    }

    @Override
    public void clickListener(View view, GetYxzjZyTjBean.DataBean.ZylistBean zylistBean, int i) {
        Intent intent = new Intent(getActivity(), YinxingBjJzGBActivity.class);
        intent.putExtra("YxlistBean", ZhuanYeJzGBActivity.yxjzBean.getData().getYxlist().get(ZhuanYeJzGBActivity.state));
        intent.putExtra("ZylistBean", zylistBean);
        startActivity(intent);
    }
}
