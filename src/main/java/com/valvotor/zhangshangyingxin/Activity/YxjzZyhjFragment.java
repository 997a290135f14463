package com.valvotor.zhangshangyingxin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotor.zhangshangyingxin.Adapter.ZyListGBAdapter;
import com.valvotor.zhangshangyingxin.R;

/**
 * Second tab of ZhuanYeJzGBActivity: the department's progress per stage (from its 总计 row);
 * rows are not tappable (the adapter forwards taps only in state 0).
 */
public class YxjzZyhjFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yxjz_zy, container, false);
        ((TextView) view.findViewById(R.id.name)).setText("环节");
        ((TextView) view.findViewById(R.id.number)).setText("办理人数");
        ((TextView) view.findViewById(R.id.date)).setText("进展(%)");
        ((ListView) view.findViewById(R.id.list_kc)).setAdapter(new ZyListGBAdapter(getActivity(), YxjzZyjzFragment.data(), null, 1));
        return view;
    }
}
