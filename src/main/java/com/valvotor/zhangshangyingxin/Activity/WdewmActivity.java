/*
 * Displays the signed-in user's profile details read from preferences, their photo and a QR code
 * identifying them. The photo URL is the stored service URL joined to the stored photo path; the
 * QR payload is the fixed prefix "zsyxSmbd:" followed by the user id. A payment status row appears
 * only when a status is stored.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CaptureUtil;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.squareup.picasso.Picasso;

public class WdewmActivity extends Activity {

    Toolbar mScreenXgmmToolbar;
    ImageView mHdewmPic;
    TextView mHdewmKsh;
    TextView mHdewmXb;
    TextView mHdewmXm;
    TextView mHdewmMz;
    TextView mHdewmYx;
    TextView mHdewmBj;
    TextView mHdewmZy;
    ImageView mScreenZsbdImage;
    LinearLayout mLayoutJfzt;
    TextView mHdewmJfzt;
    private Context mContext ;
    private PreferenceManager mPreferenceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdewm);
        ButterKnife.bind(this);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        mScreenXgmmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenXgmmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String zpyx = mPreferenceManager.getServiceUrl() + mPreferenceManager.getZp();
        // For a user id of 1001 the encoded text is "zsyxSmbd:1001".
        String qrContent = "zsyxSmbd:" + mPreferenceManager.getUserId();
        mHdewmXm.setText(mPreferenceManager.getXm());
        mHdewmXb.setText(mPreferenceManager.getXb());
        mHdewmYx.setText(mPreferenceManager.getYxbmc());
        mHdewmZy.setText(mPreferenceManager.getZymc());
        mHdewmBj.setText(mPreferenceManager.getBjmc());
        mHdewmMz.setText(mPreferenceManager.getMzmc());
        mHdewmKsh.setText(mPreferenceManager.getGkksh());

        // An empty status hides the row; "0" shows the first label and any other value shows the
        // second.
        if(mPreferenceManager.getJfzt().isEmpty()){
            mLayoutJfzt.setVisibility(View.GONE);
        }else{
            mLayoutJfzt.setVisibility(View.VISIBLE);
            if(mPreferenceManager.getJfzt().equals("0")){
                mHdewmJfzt.setText("已交清");
            }else{
                mHdewmJfzt.setText("未交清");
            }
        }

        LogUtil.show("ZP=" + zpyx);
        // The placeholder image stays visible while the photo loads.
        Picasso.with(mContext).load(zpyx).placeholder(R.drawable.yxtx).into(mScreenZsbdImage);
        // 300 dp is converted to pixels so the QR code has the same physical size on screens of
        // any density.
        mHdewmPic.setImageBitmap(CaptureUtil.createQRCode(qrContent, Densityutils.dp2px(mContext,300)));
    }




}
