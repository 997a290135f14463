/*
 * Shows one student's details. onCreateView inflates the layout, onStart looks up its TextViews
 * and ImageView, and the fragment then waits on the default EventBus for a StudentMessageBean.
 * Each event overwrites the fixed fields, loads the photo through Picasso from the stored service
 * URL plus the bean's path, and fills up to six optional label/value rows. Registration starts in
 * onResume and ends in onDestroy, so updates keep arriving while the fragment is paused or
 * stopped.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotor.zhangshangyingxin.Bean.StudentMessageBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class HomeFragment extends Fragment {
    private Context mContext;
    private View view;
    private PreferenceManager mPreferenceManager;
    private TextView nr_csrq, nr_ksh, nr_xm, nr_xb, nr_mz, nr_syd, nr_zzmm, nr_yx, nr_zy, nr_bj, nr_bdzt, nr_zsxx, nr_lxfs, title_1, nr_title_1, title_2, nr_title_2, title_3, nr_title_3, title_4, nr_title_4, title_5, nr_title_5, title_6, nr_title_6;
    private ImageView mScreenZsbdImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        mContext = getActivity();
        // PreferenceManager supplies the service URL prefix that resetView puts in front of the
        // photo path.
        mPreferenceManager = new PreferenceManager(mContext);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and fetches the views again. The lookups go through the activity,
        // which by this point contains the fragment's inflated layout. Each field needs a matching
        // id in that hierarchy, or findViewById leaves it null.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground, and the check keeps it
        // from registering twice. Registration comes after onStart, so initView has already filled
        // the fields before any event can arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onPause means events posted while the fragment is in
        // the background still reach resetView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * No thread mode is given, so the handler runs on the thread that posts the event. Because it
     * writes to views, events must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(StudentMessageBean msg) {
        resetView(msg);
    }

    private void initView() {
        nr_csrq = ((TextView) getActivity().findViewById(R.id.nr_csrq));
        nr_ksh = ((TextView) getActivity().findViewById(R.id.nr_ksh));
        nr_xm = ((TextView) getActivity().findViewById(R.id.nr_xm));
        nr_xb = ((TextView) getActivity().findViewById(R.id.nr_xb));
        nr_mz = ((TextView) getActivity().findViewById(R.id.nr_mz));
        nr_syd = ((TextView) getActivity().findViewById(R.id.nr_syd));
        nr_zzmm = ((TextView) getActivity().findViewById(R.id.nr_zzmm));
        nr_yx = ((TextView) getActivity().findViewById(R.id.nr_yx));
        nr_zy = ((TextView) getActivity().findViewById(R.id.nr_zy));
        nr_bj = ((TextView) getActivity().findViewById(R.id.nr_bj));
        nr_bdzt = ((TextView) getActivity().findViewById(R.id.nr_bdzt));
        nr_zsxx = ((TextView) getActivity().findViewById(R.id.nr_zsxx));
        nr_lxfs = ((TextView) getActivity().findViewById(R.id.nr_lxfs));
        mScreenZsbdImage = (ImageView) getActivity().findViewById(R.id.screen_zsbd_image);

        title_1 = ((TextView) getActivity().findViewById(R.id.title_1));
        title_2 = ((TextView) getActivity().findViewById(R.id.title_2));
        title_3 = ((TextView) getActivity().findViewById(R.id.title_3));
        title_4 = ((TextView) getActivity().findViewById(R.id.title_4));
        title_5 = ((TextView) getActivity().findViewById(R.id.title_5));
        title_6 = ((TextView) getActivity().findViewById(R.id.title_6));

        nr_title_1 = ((TextView) getActivity().findViewById(R.id.nr_title_1));
        nr_title_2 = ((TextView) getActivity().findViewById(R.id.nr_title_2));
        nr_title_3 = ((TextView) getActivity().findViewById(R.id.nr_title_3));
        nr_title_4 = ((TextView) getActivity().findViewById(R.id.nr_title_4));
        nr_title_5 = ((TextView) getActivity().findViewById(R.id.nr_title_5));
        nr_title_6 = ((TextView) getActivity().findViewById(R.id.nr_title_6));
    }


    /**
     * Expects bean.getData() and its extendinfo list to be non-null. Each setText replaces
     * whatever an earlier event showed.
     */
    private void resetView(StudentMessageBean bean) {
        StudentMessageBean.DataBean data = bean.getData();
        nr_csrq.setText(data.getCsrq());
        nr_ksh.setText(data.getKsh());
        nr_xm.setText(data.getXm());
        nr_xb.setText(data.getXb());
        nr_mz.setText(data.getMz());
        nr_syd.setText(data.getJg());
        nr_zzmm.setText(data.getZzmm());
        nr_yx.setText(data.getYxb());
        nr_zy.setText(data.getZy());
        nr_bj.setText(data.getBj());
        nr_bdzt.setText(data.getBdinfo());
        nr_zsxx.setText(data.getZsinfo());
        nr_lxfs.setText(data.getLxfs());
        // The photo URL is the stored service URL with the bean's path appended directly, with no
        // separator added. The same string is logged before it is loaded.
        LogUtil.show(mPreferenceManager.getServiceUrl() + data.getZp());
        // Picasso shows icon_error as a placeholder while the image loads asynchronously into
        // mScreenZsbdImage.
        Picasso.with(mContext)
                .load(mPreferenceManager.getServiceUrl() + data.getZp())
                .placeholder(R.drawable.icon_error)
                .into(mScreenZsbdImage);
        // Extra rows map by index to the six title_N/nr_title_N pairs: index 0 fills title_1,
        // index 5 fills title_6, and entries from index 6 on are dropped. Rows are only ever made
        // visible here. After an event with three entries, a later event with two leaves row 3
        // showing its old text.
        for (int i = 0; i < data.getExtendinfo().size(); i++) {
            if (i == 0) {
                // A full-width colon is appended to the label, so a label name "A" shows as "A：".
                title_1.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_1.setText(data.getExtendinfo().get(i).getLablevalue());
                title_1.setVisibility(View.VISIBLE);
                nr_title_1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                title_2.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_2.setText(data.getExtendinfo().get(i).getLablevalue());
                title_2.setVisibility(View.VISIBLE);
                nr_title_2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                title_3.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_3.setText(data.getExtendinfo().get(i).getLablevalue());
                title_3.setVisibility(View.VISIBLE);
                nr_title_3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                title_4.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_4.setText(data.getExtendinfo().get(i).getLablevalue());
                title_4.setVisibility(View.VISIBLE);
                nr_title_4.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                title_5.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_5.setText(data.getExtendinfo().get(i).getLablevalue());
                title_5.setVisibility(View.VISIBLE);
                nr_title_5.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                title_6.setText(data.getExtendinfo().get(i).getLablename() + "：");
                nr_title_6.setText(data.getExtendinfo().get(i).getLablevalue());
                title_6.setVisibility(View.VISIBLE);
                nr_title_6.setVisibility(View.VISIBLE);
            }
        }
    }
}
