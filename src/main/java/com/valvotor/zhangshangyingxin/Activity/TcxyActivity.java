/*
 * Shows a list of contact rows fetched from the server, filters it live by the text typed into a
 * search field, and opens the dialer for a tapped row's phone number once the call permission is
 * held. getTcxyDate posts the user's id, Xxdm value and API token, fills the adapter on success
 * and stores the returned token; the full list lives in mTcxyDates and each edit rebuilds
 * mTextChangeTcxyDates from it. The ISURL preference marks a request in flight ("1" while pending,
 * "0" otherwise) and isNocount marks an empty or failed load, so onResume reloads only when both
 * allow it. A tapped number is kept in bhStr so the permission callback can dial it.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.TcxyDateAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnTcxyDate;
import com.valvotor.zhangshangyingxin.Bean.TcxyDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.PermissionPageUtils;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.MyEditText;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcxyActivity extends Activity implements TcxyDateAdapter.OnItemClick {
    public MyApplication MyApp;
    ListView mScreenTcxyList;

    MyEditText mScreenTcxyEditSs;
    LinearLayout mMyText;
    ImageView mMyTextviewImage;
    Toolbar mScreenXxzxToolbar;
    TextView mScreenTcxyTextBtnQx;
    LinearLayout mLlSelect;

    private TcxyDateAdapter mTcxyDateAdapter;
    private Toolbar mToolbar;
    /**
     * Complete result of the last successful load; the search filter always reads from this list,
     * not from the adapter.
     */
    private ArrayList<TcxyDate> mTcxyDates;
    /**
     * Rows matching the current search text; rebuilt from scratch after every edit and handed to
     * the adapter.
     */
    private ArrayList<TcxyDate> mTextChangeTcxyDates;
    private PreferenceManager mPreferenceManager;

    private Context mContext;
    /**
     * True when no usable rows were loaded, which lets onResume retry; it starts true, but
     * getTcxyDate clears it at once, so the request started in onCreate is not repeated by the
     * onResume that follows.
     */
    private boolean isNocount=true;
    /**
     * Phone number of the last tapped row, kept for onRequestPermissionsResult, which receives no
     * row.
     */
    private String bhStr = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcxy);
        ButterKnife.bind(this);
        mContext=this;
        mPreferenceManager = new PreferenceManager(this);
        MyApp = (MyApplication)this.getApplication();
        mTcxyDateAdapter=new TcxyDateAdapter(this,this);
        mToolbar =  (Toolbar)this.findViewById(R.id.screen_xxzx_toolbar);
        mScreenTcxyList.setAdapter(mTcxyDateAdapter);

        mTcxyDates=new ArrayList<>();
        mTextChangeTcxyDates=new ArrayList<>();
        mToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScreenTcxyEditSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a plain substring test on each row's toTextString; an empty query
                // matches every row, so clearing the field restores the whole list. Typing "138"
                // keeps only rows whose text contains "138".
                if (mTextChangeTcxyDates!=null)
                {
                    mTextChangeTcxyDates.clear();;
                }
                for (TcxyDate user : mTcxyDates) {
                    if (user.toTextString().contains(s)) {
                        mTextChangeTcxyDates.add(user);
                    }
                }
                // The adapter is emptied first so the filtered rows replace, rather than append
                // to, what was shown.
                mTcxyDateAdapter.clean();

                // 刷新过程
                mTcxyDateAdapter.add(mTextChangeTcxyDates);
            }
        });
        mScreenTcxyEditSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clearing the text here runs the watcher above with an empty query, restoring all
                // rows; returning false leaves the Done key's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mScreenTcxyEditSs.setText("");
                    InputMethodManager imm =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mScreenTcxyEditSs.getWindowToken(), 0);
                    mScreenTcxyTextBtnQx.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // A load starts only when no other request is marked in flight.
        if (mPreferenceManager.getISURL().equals("0"))
        {
            getTcxyDate();
        }

    }

    @Override
    public void onItemTextClick(int Position) {
        // Position indexes the rows shown (the filtered list while searching).
        TcxyDate tcxyDate = mTcxyDateAdapter.getDate().get(Position);
        // Values of length 0 or 1 are ignored, so a blank or single-character value never reaches
        // the dialer.
        if (tcxyDate.getLxdh().length()>1){
            // Stored before any permission request because the result arrives later in
            // onRequestPermissionsResult.
            bhStr = tcxyDate.getLxdh();
            // Without CALL_PHONE nothing is dialled now; a rationale dialog or the system prompt
            // asks for it, both using request code 68, and dialling resumes in
            // onRequestPermissionsResult.
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CALL_PHONE)) {
                    //自定义文字提示框
                    CustomDialog dialog = new CustomDialog.Builder(mContext)
                            .setTitle("掌上迎新获取打电话权限")
                            .setMessage("为了使用拨号功能我们需要打电话权限，是否去申请权限")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 68 must match the case handled in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 68);
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    // Not cancelable, so the user must pick one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE},68);
                }
            } else {
                try {
                    // Opens the dialer with the number filled in; a failure to start it is only
                    // printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tcxyDate.getLxdh());
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {
            // 码值
            case 68:
            {
                // 如果请求被取消了，那么结果数组就是空的
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                    // Dials bhStr, the number saved when the row was tapped.
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + bhStr);
                        intent.setData(data);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // Denial, including a cancelled request with an empty result array, leads to
                    // the dialog pointing the user to the app's permission settings.
                    showDialogQx(0);
                }
                return;
            }
        }
        // Any other request code goes to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Only i == 0 shows anything; other values do nothing.
     */
    private void showDialogQx(int i)
    {
        //提示框
        if (i==0)
        {
            new AlertDialog.Builder(this).setTitle("请前往应用权限界面设置手动开启打电话权限，用于使用一键拨号功能。")
                    .setMessage("设置->应用管理->校园助手->应用权限->打电话")
                    .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The only button opens the permission settings page through
                            // PermissionPageUtils.
                            PermissionPageUtils permissionPageUtils = new  PermissionPageUtils(mContext);
                            permissionPageUtils.jumpPermissionPage();
                        }
                    })
                    .show();
        }
    }

    private void getTcxyDate()
    {
        // Marks a request in flight before sending, so onCreate and onResume start no other until
        // a callback resets it to "0".
        mPreferenceManager.setISURL("1");
        isNocount=false;
        MyTestApiService retrofit_getTcxydata = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.app-server.example/").create(MyTestApiService.class);
        // Each value sent is passed through Escape.escape first.
        Call<String> call_getTcxydata = retrofit_getTcxydata.postTcxyDate(mPreferenceManager.getServiceUrl() + "/wap/getTcxy.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()),Escape.escape(mPreferenceManager.getApiToken()));
        call_getTcxydata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // Reset on any HTTP response, successful or not, so a later onResume may retry.
                mPreferenceManager.setISURL("0");
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try
                    {
                        // A body whose text, with HTML markup rendered away, is shorter than 4
                        // characters is treated as a server fault and shows the not-found image
                        // instead of being parsed.
                        if (Html.fromHtml(response.body().toString()).length()<4)
                        {
                            ToastUtil.show(mContext,R.string.fwqzzwh);
                            mMyTextviewImage.setImageResource(R.drawable.image404);
                            mMyText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Parsing errors throw and land in the catch below, which shows a
                            // toast.
                            ReturnTcxyDate LoginKk = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(response.body().toString(), ReturnTcxyDate.class);
                            // Flag "9" sends the user to LoginActivity and closes this screen; "0"
                            // is success; any other flag shows the server's message.
                            if (LoginKk.getFlag()!=null && LoginKk.getFlag().equals("9"))//无效
                            {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent t = new Intent(mContext, LoginActivity.class);
                                startActivity(t);
                                finish();
                            }
                            else if (LoginKk.getFlag()!=null && LoginKk.getFlag().equals("0"))//成功
                            {
                                mPreferenceManager.setApiToken(LoginKk.getTocken());
                                mPreferenceManager.setISURL("0");
                                LogUtil.show(LoginKk.toString());
                                // The returned list replaces the full list the filter reads from;
                                // a null result set throws at size() and ends in the catch below.
                                mTcxyDates = LoginKk.getResultSet();
                                // An empty result keeps isNocount true so the next onResume
                                // reloads.
                                if (mTcxyDates.size()>0)
                                {
                                    isNocount=false;
                                }
                                else
                                {
                                    isNocount=true;
                                }
                                mTcxyDateAdapter.add(mTcxyDates);
                                LogUtil.show(mTcxyDates.toString());
                                if (mTcxyDates.size() == 0) {
                                    mMyTextviewImage.setImageResource(R.drawable.image404);
                                    mMyText.setVisibility(View.VISIBLE);
                                } else {
                                    mMyText.setVisibility(View.GONE);
                                }
                            }
                            else//失败
                            {
                                // The returned token is stored even on failure, replacing the
                                // previous one.
                                mPreferenceManager.setApiToken(LoginKk.getTocken());
                                mPreferenceManager.setISURL("0");
                                isNocount=true;
                                ToastUtil.show(mContext,LoginKk.getMsg());
                            }
                            // From here the list shows mMyText whenever the adapter is empty.
                            mScreenTcxyList.setEmptyView(mMyText);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        ToastUtil.show(mContext,R.string.ffzyw);
                    }
                }
                else
                {
                    // Non-success HTTP status: flag for retry and toast; the ISURL flag was
                    // already reset above.
                    isNocount=true;
                    ToastUtil.show(mContext, R.string.wlljcw);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure resets both flags so onResume retries, and sets the empty view
                // so an empty list shows mMyText.
                mPreferenceManager.setISURL("0");
                isNocount=true;
                ToastUtil.show(mContext, R.string.wlljcw);
                mScreenTcxyList.setEmptyView(mMyText);
            }
        });
    }

    /**
     * Called by the bound click listeners: tapping the search field reveals the cancel button, and
     * cancel clears the query (restoring all rows through the watcher), hides the keyboard and
     * hides itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_tcxy_edit_ss:
                mScreenTcxyTextBtnQx.setVisibility(View.VISIBLE);
                break;
            case R.id.screen_tcxy_text_btn_qx:
                mScreenTcxyEditSs.setText("");
                InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mScreenTcxyEditSs.getWindowToken(), 0);
                mScreenTcxyTextBtnQx.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onResume() {
        // Retries the load on return to the screen only after an empty or failed result and only
        // when no request is in flight.
        if (isNocount)
        {

            if (mPreferenceManager.getISURL().equals("0"))
            {
                getTcxyDate();
            }
        }
        super.onResume();
    }
}
