/*
 * Shows an examinee's record passed in as JSON, lets the user attach a photo and, where offered,
 * choose a bed, then submits the result to the server. onCreate parses the Json extra into
 * returnSmxxInfo, sets visibility from its fields and fills the form through getUI. Tapping the
 * photo runs onClick, which checks permissions and leads to the gallery or the camera. Both paths
 * pass through cropImageUri and onActivityResult, and a successful crop uploads the file in zpdb.
 * getSsxxWeb loads the bed data that getSsxxInfo turns into a tappable grid, storing the choice in
 * ssdm and cwdm, which baodao sends together with the checkbox state.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.Cwinfo;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.ReturnSmxxInfo;
import com.valvotor.zhangshangyingxin.Bean.ReturnSsxxInfo;
import com.valvotor.zhangshangyingxin.Bean.SfxxBean;
import com.valvotor.zhangshangyingxin.Bean.SysPass;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CheckPermissionUtil;
import com.valvotor.zhangshangyingxin.Util.Densityutils;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.FileUtils;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.PermissionPageUtils;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zdyView.util.CropIwaUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields without a modifier are package-visible so the binder can assign them. The nr_ views other
 * than nr_jfztzk are looked up by hand in onCreate instead.
 */
public class QrbdActivity extends Activity {
    Toolbar mScreenXgmmToolbar;
    ImageView mim_zp;
    LinearLayout mlayout_zhbd;
    LinearLayout mlayout_tjzp;
    ImageView mScreenZsbdImage;
    ImageView mIm_clean;
    TextView mXsd;
    LinearLayout mScreenZsbdSsxxLayout;
    CheckBox mScreenZsbdSfrz;

    LinearLayout layout_jfxx;
    TableLayout zdy_layout_tab;
    TextView nr_jfztzk;

    private Context mContext;
    /**
     * These are request codes that onActivityResult dispatches on. The permission request uses the
     * separate literal 68, which onRequestPermissionsResult checks.
     */
    private final int REQUEST_IMAGE = 2;
    private final int REQUEST_CAMERA = 3;
    private final int CROP_PIC = 4;
    private final int TAKE_PIC = 5;
    /**
     * This list is filled from the picker's select_result extra, and only its first entry is used.
     */
    private ArrayList<String> mSelectPath;
    /**
     * mTmpFile receives the camera capture. mTmpFileJqt is the crop output file, and it is deleted
     * when the user clears the photo.
     */
    private File mTmpFile;
    private File mTmpFileJqt;
    /**
     * This holds the path of the photo in progress, and empty means no photo is chosen. onClick
     * opens the picker only while it is empty.
     */
    private String finalSelectPaths = "";
    private PreferenceManager mPreferenceManager;
    /**
     * This is the raw record JSON from the intent, parsed once in onCreate.
     */
    private String Json = "";
    private String xh;//考生id
    private ReturnSmxxInfo returnSmxxInfo;//接收数据
    /**
     * It becomes true once a photo stored on the server is shown. While it is true, tapping the
     * photo does nothing until the clear button resets it.
     */
    private boolean cshtp = false;
    private List<Cwinfo> mCwinfos;
    /**
     * Only the free, tappable bed views are kept here. A tap can then reset all of them to the
     * plain style before highlighting one.
     */
    private List<TextView> mTextViews;
    /**
     * It stays empty unless the intent carries a non-null ywid. When it is empty, zpdb shows the
     * upload result; when it is set, the result is not shown.
     */
    private String ywid = "";
    private String bdzp = "";
    /**
     * Supplies the Retrofit instances for all three requests. It is assigned in onCreate before
     * any request can run.
     */
    public MyApplication MyApp;
    TextView mTv_zhbd;
    TextView mTv_blbd;
    TextView mTv_title;
    private TextView nr_bdzt;
    private TextView nr_bj;
    private TextView nr_csrq;
    private TextView nr_jfzt;
    private TextView nr_ksh;
    private TextView nr_mz;
    private TextView nr_syd;
    private TextView nr_xb;
    private TextView nr_xm;
    private TextView nr_yx;
    private TextView nr_zsxx;
    private TextView nr_zy;
    private TextView nr_zzmm;
    private TextView nr_lxfs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrbd);
        // This must run before any bound field is used. The toolbar calls just below would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        mContext = this;
        mCwinfos = new ArrayList<>();
        mTextViews = new ArrayList<>();
        mPreferenceManager = new PreferenceManager(this);
        // android.widget.Toolbar exists from API 21, hence the guard. Below that version the
        // toolbar gets no back arrow.
        if (Build.VERSION.SDK_INT >= 21) {
            mScreenXgmmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            mScreenXgmmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        MyApp= (MyApplication) getApplication();
        // xh is sent with each of the three requests this screen makes.
        Json = getIntent().getStringExtra("Json");
        xh = getIntent().getStringExtra("xh");
        if (getIntent().hasExtra("ywid")) {//判断是否带有业务id
            ywid = getIntent().getStringExtra("ywid");
            if (ywid != null && !ywid.isEmpty()) {
                String title = getIntent().getStringExtra("title");
                mTv_title.setText(title);
                // A non-empty ywid replaces the title with the intent's title extra and the submit
                // label with 办理.
                mTv_blbd.setText("办理");
            }
        }
        // A missing Json extra makes fromJson return null. An empty ReturnSmxxInfo is substituted
        // so the getters below can still be called.
        returnSmxxInfo = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create()
                .fromJson(Json, ReturnSmxxInfo.class);
        if (returnSmxxInfo == null) {
            returnSmxxInfo = new ReturnSmxxInfo();
        }
        // The bed layout starts hidden. It is shown only when bmzt is not "1" and ssfpzt is "1".
        mScreenZsbdSsxxLayout.setVisibility(View.GONE);
        // When bmzt is "1", the photo section is hidden and the clear listener is never attached,
        // so the photo cannot be changed.
        if (returnSmxxInfo.getBmzt() != null && returnSmxxInfo.getBmzt().equals("1")) {
            mlayout_zhbd.setVisibility(View.GONE);
        } else {
            mlayout_zhbd.setVisibility(View.VISIBLE);
            // Clearing resets both cshtp and finalSelectPaths, which are the two conditions
            // onClick checks before opening the picker again.
            mIm_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cshtp = false;
                    mIm_clean.setVisibility(View.INVISIBLE);
                    if (mTmpFileJqt != null) {
                        mTmpFileJqt.delete();
                    }
                    finalSelectPaths = "";
                    mXsd.setVisibility(View.GONE);
                    Picasso.with(mContext).load(R.drawable.pz)
                            .placeholder(R.drawable.image404)
                            .error(R.drawable.image404)
                            .into(mim_zp);
                }
            });
            if (returnSmxxInfo.getSsfpzt() != null && returnSmxxInfo.getSsfpzt().equals("1")) {
                mScreenZsbdSfrz.setVisibility(View.VISIBLE);
                mScreenZsbdSsxxLayout.setVisibility(View.VISIBLE);
                // Checking the box hides the bed grid. baodao then sends empty bed codes and
                // "false" instead of the selection.
                mScreenZsbdSfrz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {//true
                            mScreenZsbdSsxxLayout.setVisibility(View.GONE);
                        } else {
                            mScreenZsbdSsxxLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Bed data is fetched only in this branch. Outside it, ssdm and cwdm keep their
                // empty initial values.
                getSsxxWeb();
            } else {
                mScreenZsbdSfrz.setVisibility(View.GONE);
            }
        }
        // These lookups must come before getUI, which writes to every one of these views.
        nr_jfzt = (TextView) this.findViewById(R.id.nr_jfzt); // 缴费状态
        nr_csrq = (TextView) this.findViewById(R.id.nr_csrq); // 出生日期
        nr_ksh = (TextView) this.findViewById(R.id.nr_ksh); // 考生号
        nr_xm = (TextView) this.findViewById(R.id.nr_xm); // 姓名
        nr_xb = (TextView) this.findViewById(R.id.nr_xb); // 性别
        nr_mz = (TextView) this.findViewById(R.id.nr_mz); // 民族
        nr_syd = (TextView) this.findViewById(R.id.nr_syd); // 生源地
        nr_zzmm = (TextView) this.findViewById(R.id.nr_zzmm); // 政治面貌
        nr_yx = (TextView) this.findViewById(R.id.nr_yx); // 院系
        nr_zy = (TextView) this.findViewById(R.id.nr_zy); // 专业
        nr_bj = (TextView) this.findViewById(R.id.nr_bj); // 班级
        nr_bdzt = (TextView) this.findViewById(R.id.nr_bdzt); // 报到状态
        nr_zsxx = (TextView) this.findViewById(R.id.nr_zsxx); // 住宿信息
        mXsd.setVisibility(View.GONE);
        getUI();
        // A bdzp of "0" hides the photo section after getUI has run, overriding any visibility
        // getUI gave mXsd.
        bdzp = mPreferenceManager.getBdzp();
        if (bdzp.equals("0")) {
            mlayout_tjzp.setVisibility(View.GONE);
            mXsd.setVisibility(View.GONE);
        }
    }

    /**
     * @param list 获取宿舍分配集合
     */
    private void getSsxxInfo(List<Cwinfo> list) {
        // Clearing the layout and both lists first makes a repeated call replace the grid instead
        // of appending to it.
        mScreenZsbdSsxxLayout.removeAllViews();
        mCwinfos.clear();
        mTextViews.clear();
        mCwinfos.addAll(list);
        for (int i = 0; i < mCwinfos.size(); i++) {
            // Each room gets one heading line, followed by its rows of bed slots.
            TextView ss = new TextView(mContext);
            ss.setTextAppearance(mContext, R.style.Text);
            ss.setText(mCwinfos.get(i).getSsinfo());
            ss.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            ss.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mScreenZsbdSsxxLayout.addView(ss);
            // A room whose bed list is null or empty gets only its heading.
            if (mCwinfos.get(i).getCwinfo() != null && mCwinfos.get(i).getCwinfo().size() > 0) {
                // Rows are (size - 1) / 4 + 1. For example, 6 beds give loopc 1 and two rows of
                // four slots; slots 6 and 7 become blank spacers. 4 beds give one row.
                int loopc = (mCwinfos.get(i).getCwinfo().size() - 1) / 4;
                for (int j = 0; j <= loopc; j++) {
                    LinearLayout layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams linlayout = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            Densityutils.dip2px(mContext, 40));
                    linlayout.setMargins(0, 15, 0, 15);
                    layout.setLayoutParams(linlayout);
                    for (int k = 0; k < 4; k++) {
                        // pos is the index into the room's bed list for row j and column k. For
                        // row 1 and column 2 it is 1*4+2 = 6.
                        final int pos = j * 4 + k;
                        // Slots past the last bed get an empty view with the same weight, so every
                        // row keeps four equal columns.
                        if (!(pos > mCwinfos.get(i).getCwinfo().size() - 1)) {
                            mCwinfos.get(i).getCwinfo().get(pos);//获取床位信息
                            final TextView mTextViewNei = new TextView(mContext);
                            mTextViewNei.setTextAppearance(mContext, R.style.Text);
                            mTextViewNei.setText(mCwinfos.get(i).getCwinfo().get(pos).getCwmc());
                            mTextViewNei.setGravity(Gravity.CENTER);
                            // Zero width with the same weight of 75 on every slot splits the row
                            // into four equal columns.
                            LinearLayout.LayoutParams linlayoutnei = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    75f);
                            linlayoutnei.setMargins(10, 5, 10, 5);
                            linlayoutnei.gravity = Gravity.CENTER;
                            mTextViewNei.setLayoutParams(linlayoutnei);
                            // Each view carries its bed code and room code as tags, so the click
                            // handler can read them back without an index.
                            mTextViewNei.setTag(R.id.cwdm, mCwinfos.get(i).getCwinfo().get(pos).getCwdm());
                            mTextViewNei.setTag(R.id.ssdm, mCwinfos.get(i).getSsdm());
                            // Only a select value of exactly "false" makes a bed tappable. Any
                            // other value draws it in the grey style with no listener and leaves
                            // it out of mTextViews.
                            if (mCwinfos.get(i).getCwinfo().get(pos).getSelect().equals("false")) {
                                mTextViewNei.setBackgroundResource(R.drawable.my_text_style_bai);
                                mTextViewNei.setTextColor(Color.parseColor("#333333"));
                                mTextViews.add(mTextViewNei);
                                mTextViewNei.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Every tappable bed in every room is reset before the
                                        // tapped one is highlighted. At most one bed looks
                                        // selected, and ssdm and cwdm always match it.
                                        Iterator<TextView> it = mTextViews.iterator();
                                        while (it.hasNext()) {
                                            TextView sj = it.next();
                                            sj.setBackgroundResource(R.drawable.my_text_style_bai);
                                            sj.setTextColor(Color.parseColor("#333333"));
                                        }
                                        mTextViewNei.setBackgroundResource(R.drawable.my_text_style_lan);
                                        mTextViewNei.setTextColor(Color.parseColor("#ffffff"));
                                        ssdm = mTextViewNei.getTag(R.id.ssdm).toString();
                                        cwdm = mTextViewNei.getTag(R.id.cwdm).toString();
                                    }
                                });
                            } else {
                                mTextViewNei.setBackgroundResource(R.drawable.my_text_style_hui);
                                mTextViewNei.setTextColor(Color.parseColor("#ffffff"));
                            }
                            mTextViewNei.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            layout.addView(mTextViewNei);
                        } else {
                            TextView mTextViewNei = new TextView(mContext);
                            LinearLayout.LayoutParams linlayoutnei = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    75);
                            linlayoutnei.setMargins(10, 5, 10, 5);
                            mTextViewNei.setLayoutParams(linlayoutnei);
                            layout.addView(mTextViewNei);
                        }
                    }
                    // Each row is added after its four slots are filled, so the rows appear below
                    // the room heading in order.
                    mScreenZsbdSsxxLayout.addView(layout);
                }
            }
        }
    }

    /**
     * These hold the room code and bed code of the last tapped bed. They are empty until a bed is
     * tapped, getSsxxWeb resets them, and baodao reads them.
     */
    private String ssdm = "";
    private String cwdm = "";

    /**
     * 获取宿舍床位信息
     */
    private void getSsxxWeb() {
        // The previous selection is cleared so a stale bed is never submitted after a reload.
        ssdm = "";
        cwdm = "";
        MyTestApiService mApiService = MyApp
                .providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/")
                .create(MyTestApiService.class);
        // The request carries the stored user id, xxdm and token plus xh, each passed through
        // Escape.escape.
        Call<String> call = mApiService
                .getSsxx(mPreferenceManager.getServiceUrl() + "/wap/getSscwInfo.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()), Escape.escape(xh));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A response that is not successful is ignored, with no message to the user.
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try {
                        // The body is stripped of HTML and then measured. Fewer than 4 characters,
                        // such as an empty page, counts as a server-side failure.
                        String s1 = Html.fromHtml(response.body().toString()).toString();
                        if (s1.length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            ReturnSsxxInfo returnSsxxInfo = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create()
                                    .fromJson(response.body().toString(), ReturnSsxxInfo.class);
                            // Flag "0" stores the refreshed token and builds the grid. Flag "9"
                            // opens the login screen and closes this one. Any other flag stores
                            // the token and shows the server's message.
                            if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag()
                                    .equals("0")) {
                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                getSsxxInfo(returnSsxxInfo.getData());
                            } else if (returnSsxxInfo.getFlag() != null && returnSsxxInfo.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                mPreferenceManager.setApiToken(returnSsxxInfo.getTocken());
                                ToastUtil.show(mContext, returnSsxxInfo.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // A parse error, or any exception while building the grid, ends here with
                        // a generic message.
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    /**
     * 动态生成表格
     *
     * @param params
     */
    @SuppressWarnings("deprecation")
    private void initTabledisplay(List<SfxxBean> params) {
        // The table width is the screen width minus 30dp, which matches the 15dp left and right
        // margins set below.
        int reqWidth = 0;
        WindowManager wm1 = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int screenWidth = wm1.getDefaultDisplay().getWidth();
        reqWidth = screenWidth;
        for (int i = 0; i < params.size(); i++) {
            // The header row is added only while handling the first item. An empty list therefore
            // leaves the table with no rows at all.
            if (i == 0) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(reqWidth - CropIwaUtils.dpToPx(30), LinearLayout.LayoutParams.WRAP_CONTENT);
                // The table's background shows through the 1px cell margins and draws the grid
                // lines between the white cells.
                zdy_layout_tab.setBackgroundColor(getResources().getColor(R.color.generay_seprator));
                param.setMargins(CropIwaUtils.dpToPx(15), CropIwaUtils.dpToPx(10), CropIwaUtils.dpToPx(15), CropIwaUtils.dpToPx(10));
                zdy_layout_tab.setLayoutParams(param);
                TableRow tableRowTitle = new TableRow(mContext);
                TextView tv_no = new TextView(mContext);
                tv_no.setBackgroundColor(getResources().getColor(R.color.white));
                tv_no.setTextColor(getResources().getColor(R.color.textbtcol));
                tv_no.setText("");
                tv_no.setGravity(Gravity.CENTER);
                tv_no.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
                // The number column is fixed at 40dp. The name and amount columns share the
                // remaining width equally through weight 1.
                TableRow.LayoutParams para = new TableRow.LayoutParams(CropIwaUtils.dpToPx(40), TableLayout.LayoutParams.FILL_PARENT);
                para.setMargins(1, 1, 1, 1);
                tv_no.setLayoutParams(para);
                tableRowTitle.addView(tv_no);
                TextView tv_mc = new TextView(mContext);
                tv_mc.setBackgroundColor(getResources().getColor(R.color.white));
                tv_mc.setTextColor(getResources().getColor(R.color.textbtcol));
                tv_mc.setText("项目");
                tv_mc.setGravity(Gravity.CENTER);
                tv_mc.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
                TableRow.LayoutParams para1 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
                para1.setMargins(1, 1, 1, 1);
                tv_mc.setLayoutParams(para1);
                tableRowTitle.addView(tv_mc);
                TextView tv_mx = new TextView(mContext);
                tv_mx.setBackgroundColor(getResources().getColor(R.color.white));
                tv_mx.setTextColor(getResources().getColor(R.color.textbtcol));
                tv_mx.setText("金额");
                tv_mx.setGravity(Gravity.CENTER);
                tv_mx.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
                TableRow.LayoutParams para2 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
                para2.setMargins(1, 1, 1, 1);
                tv_mx.setLayoutParams(para2);
                tableRowTitle.addView(tv_mx);
                zdy_layout_tab.addView(tableRowTitle);
            }

            TableRow tableRow = new TableRow(mContext);
            // Rows are numbered from 1, so the third item shows "3".
            int p = i + 1;
            String no = p + "";
            TextView tv_no = new TextView(mContext);
            tv_no.setBackgroundColor(getResources().getColor(R.color.white));
            tv_no.setTextColor(getResources().getColor(R.color.textbtcol));
            tv_no.setText(no);
            tv_no.setGravity(Gravity.CENTER);
            tv_no.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
            TableRow.LayoutParams para = new TableRow.LayoutParams(CropIwaUtils.dpToPx(40), TableLayout.LayoutParams.FILL_PARENT);
            para.setMargins(1, 1, 1, 1);
            tv_no.setLayoutParams(para);
            tableRow.addView(tv_no);
            // mc fills the 项目 column and mx fills the 金额 column, and both are trimmed.
            String trainId = params.get(i).getMc().trim();
            TextView tv_mc = new TextView(mContext);
            tv_mc.setBackgroundColor(getResources().getColor(R.color.white));
            tv_mc.setTextColor(getResources().getColor(R.color.textbtcol));
            tv_mc.setText(trainId);
            tv_mc.setGravity(Gravity.CENTER);
            tv_mc.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
            TableRow.LayoutParams para1 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
            para1.setMargins(1, 1, 1, 1);
            tv_mc.setLayoutParams(para1);
            tableRow.addView(tv_mc);
            String date = params.get(i).getMx().trim();
            TextView tv_mx = new TextView(mContext);
            tv_mx.setBackgroundColor(getResources().getColor(R.color.white));
            tv_mx.setTextColor(getResources().getColor(R.color.textbtcol));
            tv_mx.setText(date);
            tv_mx.setGravity(Gravity.CENTER);
            tv_mx.setPadding(CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5), CropIwaUtils.dpToPx(5));
            TableRow.LayoutParams para2 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
            para2.setMargins(1, 1, 1, 1);
            tv_mx.setLayoutParams(para2);
            tableRow.addView(tv_mx);
            zdy_layout_tab.addView(tableRow);
        }
    }

    /**
     * Fills the form from returnSmxxInfo and wires the submit button. It runs once from onCreate,
     * after the nr_ views have been looked up.
     */
    public void getUI() {
        nr_jfzt.setText(returnSmxxInfo.getJfzt());
        // When there are fee items, the table is built but starts collapsed. When there are none,
        // both the toggle and the table are hidden.
        if (returnSmxxInfo.getSfxx() != null && returnSmxxInfo.getSfxx().size() > 0) {
            layout_jfxx.setVisibility(View.GONE);
            nr_jfztzk.setText("展开");
            zdy_layout_tab.removeAllViews();
            initTabledisplay(returnSmxxInfo.getSfxx());
            nr_jfztzk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open or closed state is read from the toggle's own label, so that text
                    // is the only record of whether the table is shown.
                    if (nr_jfztzk.getText().toString().equals("展开")) {
                        layout_jfxx.setVisibility(View.VISIBLE);
                        nr_jfztzk.setText("收起");
                    } else {
                        layout_jfxx.setVisibility(View.GONE);
                        nr_jfztzk.setText("展开");
                    }
                }
            });
        } else {
            nr_jfztzk.setVisibility(View.GONE);
            layout_jfxx.setVisibility(View.GONE);
        }

        nr_csrq.setText(returnSmxxInfo.getCsrq());
        nr_ksh.setText(returnSmxxInfo.getKsh());
        nr_xm.setText(returnSmxxInfo.getXm());
        nr_xb.setText(returnSmxxInfo.getXb());
        nr_mz.setText(returnSmxxInfo.getMz());
        nr_syd.setText(returnSmxxInfo.getJg());
        nr_zzmm.setText(returnSmxxInfo.getZzmm());
        nr_yx.setText(returnSmxxInfo.getYxmc());
        nr_zy.setText(returnSmxxInfo.getZymc());
        nr_bj.setText(returnSmxxInfo.getBjmc());
        nr_zsxx.setText(returnSmxxInfo.getRzss());
        // mXsd gets the facematch text either way, but it is visible only when that text is
        // non-empty.
        if (returnSmxxInfo.getFacematch().isEmpty()) {
            mXsd.setText(returnSmxxInfo.getFacematch());
            mXsd.setVisibility(View.GONE);
        } else {
            mXsd.setText(returnSmxxInfo.getFacematch());
            mXsd.setVisibility(View.VISIBLE);
        }
        // zp and shz are paths appended to the stored service URL. An empty value leaves the view
        // unchanged.
        if (!returnSmxxInfo.getZp().isEmpty()) {
            Picasso.with(mContext)
                    .load(mPreferenceManager.getServiceUrl() + returnSmxxInfo.getZp())
                    .placeholder(R.drawable.icon_error)
                    .into(mScreenZsbdImage);
        }
        // A stored photo sets cshtp, which blocks onClick. The clear button is shown only when
        // bmzt is not "1", the same case in which onCreate attached its listener.
        if (!returnSmxxInfo.getShz().isEmpty()) {
            Picasso.with(mContext)
                    .load(mPreferenceManager.getServiceUrl() + returnSmxxInfo.getShz())
                    .placeholder(R.drawable.icon_error)
                    .into(mim_zp);
            mXsd.setVisibility(View.VISIBLE);
            cshtp = true;
            if (!returnSmxxInfo.getBmzt().equals("1")) {
                mIm_clean.setVisibility(View.VISIBLE);
            }
        }
        // The submit button is wired in every case, whatever bmzt and the photo state are.
        mTv_blbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baodao();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both go to cropImageUri, which replaces finalSelectPaths with
        // the crop output path. Only a successful crop shows the photo and uploads it.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used, matching the max_select_count of 1 that
                // selectGallery sets.
                finalSelectPaths = mSelectPath.get(0);
                cropImageUri(Uri.parse("file:///" + finalSelectPaths), 450, 600, CROP_PIC);
            }
        } else if (requestCode == CROP_PIC) {
            if (resultCode == RESULT_OK) {
                mIm_clean.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(new File(finalSelectPaths))
                        .placeholder(R.drawable.image404)
                        .error(R.drawable.image404)
                        .into(mim_zp);
                zpdb();
            } else {
                // A cancelled crop empties the path, so the next tap on the photo opens the picker
                // again.
                finalSelectPaths = "";
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (mTmpFile != null) {
                    // The camera wrote into mTmpFile, and that path is what gets cropped.
                    finalSelectPaths = mTmpFile.getAbsolutePath();
                    cropImageUri(Uri.parse("file:///" + finalSelectPaths), 450, 600, CROP_PIC);
                }
            } else {
                // A cancelled capture deletes the temporary file created before the camera was
                // launched.
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        }
    }


    /***
     * @param input      截图源
     * @param requestWidth  宽
     * @param requestHeight 高
     * @param requestCode 请求码
     */
    private void cropImageUri(Uri input, int requestWidth, int requestHeight, int requestCode) {
        // The output file is created first and its path stored. On success, onActivityResult loads
        // the cropped image from finalSelectPaths.
        mTmpFileJqt = FileUtils.createTmpFile(mContext);
        finalSelectPaths = mTmpFileJqt.getAbsolutePath();//图片绝对路径
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(input, "image/*");
            intent.putExtra("crop", "true");
            //下面是切割出来的大小
            intent.putExtra("aspectX", 3);
            // An aspect of 3 to 4 gives a portrait crop.
            intent.putExtra("aspectY", 4);
            intent.putExtra("scale", false);
            // The cropper writes into the output file instead of returning the image in the result
            // intent, since return-data is false.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFileJqt));
            intent.putExtra("return-data", false);
            //裁剪后的图片，格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            //是否取消人脸识别
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // If no crop activity can start, the path is reset and a message is shown; no result
            // arrives.
            e.printStackTrace();
            finalSelectPaths = "";
            Toast.makeText(mContext, "无法裁剪图片，请重新选择照片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The binder attaches this method to the photo view, so it is the entry point of the whole
     * photo flow.
     */
    public void onClick(View view) {
        // 未报到且尚未选择照片时，检查权限后选择照片
        if ((returnSmxxInfo.getBmzt() == null || !returnSmxxInfo.getBmzt().equals("1"))
                && finalSelectPaths.isEmpty() && !cshtp) {
            // From API 33, image access uses READ_MEDIA_IMAGES; earlier versions use
            // READ_EXTERNAL_STORAGE. Camera and write-storage permissions are in the list in both
            // cases.
            List<String> mPermissionList = new ArrayList<>();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.CAMERA);
            } else {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.CAMERA);
            }


            String[] checks = mPermissionList.toArray(new String[mPermissionList.size()]);
            // When this check returns true, permissions are requested, with an explanation dialog
            // first if the rationale check also returns true. Otherwise the gallery picker opens
            // directly.
            if (CheckPermissionUtil.checkSelfPermission(mContext, checks)) {
                if (CheckPermissionUtil.shouldShowRequestPermissionRationale(mContext, checks)) {
                    CustomDialog dialog = new CustomDialog.Builder(mContext)
                            .setTitle("掌上校园获取相机权限及读取内存权限")
                            .setMessage("为了使用相机功能及读取相册功能，需申请摄像头权限及读取内存权限，是否去申请权限")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 68 sends the answer to
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions((Activity) mContext, checks, 68);
                                    dialog.cancel();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) mContext, checks, 68);
                }
            } else {
                selectGallery();
            }
        }
    }

    /***
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 68 is handled here, and every other code goes to the superclass.
        if (requestCode == 68) {
            // If request is cancelled, the result arrays are empty.
            if (CheckPermissionUtil.allGranted(grantResults)) {
                // Every requested permission must be granted. A grant opens the camera rather than
                // the gallery.
                showCameraAction();
            } else {
                // Any denial shows the type 0 settings dialog.
                showDialogQx(0);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Types 0 and 1 differ only in title, and both buttons open the app's permission page through
     * PermissionPageUtils. Any other value shows nothing.
     */
    private void showDialogQx(int type) {
        switch (type) {
            case 0://拍照
                new AlertDialog.Builder(this).setTitle("请前往应用权限界面设置手动开启读写存储卡与相机权限，用于使用相机拍照及图片存储上传功能。")
                        .setMessage("设置->应用管理->掌上校园->应用权限->读取、写入或删除存储空间/使用摄像头")
                        .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new PermissionPageUtils(mContext).jumpPermissionPage();
                            }
                        }).show();
                break;
            case 1://相册
                new AlertDialog.Builder(this).setTitle("请前往应用权限界面设置手动开启读写存储卡权限。")
                        .setMessage("设置->应用管理->掌上校园->应用权限->读取、写入或删除存储空间/使用摄像头")
                        .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new PermissionPageUtils(mContext).jumpPermissionPage();
                            }
                        }).show();
                break;
            default:
                break;
        }

    }

    private void selectGallery() {
        // From API 30, without all-files access, the system settings page opens and the method
        // returns without the picker. The user must tap the photo again after granting access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                return;
            }
        }
        // The picker's single result comes back to onActivityResult under REQUEST_IMAGE.
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);
        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void showCameraAction() {
        try {
            // 打开相机拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity checks that some app can take the picture. The temporary file is
            // created only when one exists.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mTmpFile = FileUtils.createTmpFile(mContext);
                // The capture is written to mTmpFile, and onActivityResult reads its path under
                // REQUEST_CAMERA.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Toast.makeText(mContext, R.string.msg_no_camera, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "打开相机失败请确认权限，或从相册选择照片", Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }


    /**
     * 上传照片进行人脸比对
     */
    private void zpdb() {
        // This runs after a successful crop, when finalSelectPaths points at the crop output file.
        File file = new File(finalSelectPaths);
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes as the multipart part fileName. The user id, xh, xxdm, token and escaped
        // ywid are passed as further arguments.
        MultipartBody.Part mMultipartBody = MultipartBody.Part.createFormData("fileName", file.getName(), mFile);
        MyTestApiService mApiService = MyApp
                .providesRetrofit(MyApp.providesOkHttpClientreguest(), "http://www.campus-app.example/")
                .create(MyTestApiService.class);
        Call<String> call =mApiService
                .upload2( mPreferenceManager.getServiceUrl() + "/wap/FaceUpload", mMultipartBody, mPreferenceManager.getUserId(), xh, mPreferenceManager.getXxdm(), mPreferenceManager.getApiToken(), Escape.escape(ywid));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.show("zhangd");
                    String s1 = Html.fromHtml(response.body().toString()).toString();
                    // As in the other requests, a stripped body shorter than 4 characters counts
                    // as a server error.
                    if (s1.length() < 4) {
                        ToastUtil.show(mContext, getResources().getString(R.string.fwqzzwh));
                    } else {
                        PassXg passXg;
                        try {
                            passXg = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create()
                                    .fromJson(response.body().toString(), PassXg.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(mContext, R.string.ffzyw);
                            // Returning here skips the token update, since no response object was
                            // parsed.
                            return;
                        }
                        // The token is stored whatever the flag, before any result is shown.
                        mPreferenceManager.setApiToken(passXg.getTocken());
                        LogUtil.show(passXg.toString());
                        // With a ywid set, nothing is shown. Without one, flag "0" puts the
                        // message into mXsd and any other flag shows it as a toast.
                        if (ywid.isEmpty()) {
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                mXsd.setVisibility(View.VISIBLE);
                                mXsd.setText(passXg.getMsg());
                            } else {
                                ToastUtil.show(mContext, passXg.getMsg());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure dismisses the loading dialog and shows a connection-error
                // message.
                LoadDialog.dismiss(mContext);
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });

    }

    /**
     * 学生报到
     */
    private void baodao() {
        // Submits the form. The bed fields depend on the checkbox state at the moment of the tap.
        MyTestApiService mApiService = MyApp
                .providesRetrofit(MyApp.providesOkHttpClient(), "http://www.campus-app.example/")
                .create(MyTestApiService.class);
        // With the box unchecked and a bed tapped, the request sends that room code and bed code
        // with "true". With the box checked, it sends two empty codes and "false". With the box
        // unchecked and no bed tapped, it sends empty codes with "true".
        Call<String> call = mApiService
                .getBaodao(mPreferenceManager.getServiceUrl() + "/wap/submitEnrollmentResult.action", Escape.escape(mPreferenceManager.getUserId()),
                        Escape.escape(mPreferenceManager.getXxdm()),
                        Escape.escape(mPreferenceManager.getApiToken()),
                        xh,
                        mScreenZsbdSfrz.isChecked() ? "" : ssdm,
                        !mScreenZsbdSfrz.isChecked() ? cwdm : "",
                        mScreenZsbdSfrz.isChecked() ? "false" : "true", Escape.escape(ywid));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try {
                        String s1 = Html.fromHtml(response.body().toString()).toString();
                        if (s1.length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            PassXg passXg = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                                    .create()
                                    .fromJson(response.body().toString(), PassXg.class);
                            // Flag "0" stores the token, posts a SysPass event on the default
                            // EventBus and leaves this screen. Flag "9" opens the login screen and
                            // closes this one. Flag "13" and any other flag store the token and
                            // show the message.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(mContext, passXg.getMsg());
                                mPreferenceManager.setApiToken(passXg.getTocken());
                                EventBus.getDefault().post(new SysPass("0", "", ""));
                                onBackPressed();
                            } else if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (passXg.getFlag() != null && passXg.getFlag().equals("13")) {
                                mPreferenceManager.setApiToken(passXg.getTocken());
                                ToastUtil.show(mContext, passXg.getMsg());
                            } else {
                                mPreferenceManager.setApiToken(passXg.getTocken());
                                ToastUtil.show(mContext, passXg.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }
}
