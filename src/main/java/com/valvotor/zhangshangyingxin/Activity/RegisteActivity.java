/*
 * Lets the user pick a school. It loads the school list from the server, adds pinyin, sorts it and
 * shows it in a list with a letter index and a search box. The full list lives in mSchoolinfos;
 * typing filters it by name into mTextChangeSchoolinfos, which replaces the adapter's contents.
 * Tapping a row posts the chosen Schoolinfo on the default EventBus and closes the screen. The
 * view fields are package-visible because RegisteActivity$$ViewBinder assigns them during
 * ButterKnife.bind.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valvotor.zhangshangyingxin.Adapter.RegisterAdapter;
import com.valvotor.zhangshangyingxin.Bean.Schoolinfo;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.Widget.MyEditText;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.ui.FancyIndexer;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description 注册界面
 */
public class RegisteActivity extends Activity implements RegisterAdapter.OnItemClick {

    MyEditText mEditSs;
    LinearLayout mLlSelect;
    ListView mList;
    public MyApplication MyApp;
    Toolbar mScreenRegistToolbar;
    private RegisterAdapter mRegisterAdapter;
    private ArrayList<Schoolinfo> mSchoolinfos;
    /**
     * Reused for each text change: it is cleared and refilled, then copied into the adapter.
     */
    private ArrayList<Schoolinfo> mTextChangeSchoolinfos;
    FancyIndexer mScreenRegistFancyIndexer;
    TextView mScreenRegistIndexCenter;
    String fwqurl = "";//服务器地址
    LinearLayout mMyText;
    ImageView mMyTextviewImage;
    TextView mScreenRegistTextBtnQx;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        // Must run before any view field is used, because mList, mEditSs and the other views are
        // still null until the binder fills them.
        ButterKnife.bind(this);
        MyApp = (MyApplication) getApplication();
        mRegisterAdapter = new RegisterAdapter(this, this);
        mList.setAdapter(mRegisterAdapter);
        mContext = this;
        mSchoolinfos = new ArrayList<>();
        mTextChangeSchoolinfos = new ArrayList<>();
        mScreenRegistToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenRegistToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The load dialog uses mContext, so this call must follow the assignment above; the empty
        // string is escaped and sent as the school name.
        registerInteface("");

        mScreenRegistFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String letter) {
                System.out.println("letter: " + letter);
                // Scans the full list in sorted order and selects the first school whose pinyin
                // starts with the touched letter; if none matches, the list does not move. Each
                // pinyin must be non-empty.
                for (int i = 0; i < mSchoolinfos.size(); i++) {
                    if (TextUtils.equals("" + mSchoolinfos.get(i).getPinyin().charAt(0), letter)) {
                        mList.setSelection(i);
                        return;
                    }
                }
            }
        });
        mEditSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The indexer is hidden while text is entered because its positions refer to the
                // full list, not the filtered one shown during a search.
                if (s.toString().length() > 0) {
                    mScreenRegistFancyIndexer.setVisibility(View.GONE);
                } else {
                    mScreenRegistFancyIndexer.setVisibility(View.VISIBLE);
                }
                if (mTextChangeSchoolinfos != null) {
                    mTextChangeSchoolinfos.clear();
                }
                for (Schoolinfo schoolinfo : mSchoolinfos) {
                    // The match is a plain substring check on the school name, so an empty box
                    // keeps every school and restores the full list.
                    if (schoolinfo.getXxmc().contains(s)) {
                        mTextChangeSchoolinfos.add(schoolinfo);
                    }
                }
                mRegisterAdapter.clean();
                mRegisterAdapter.add(mTextChangeSchoolinfos);
            }
        });

        mEditSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(mEditSs.getWindowToken(), 0);
                    mScreenRegistTextBtnQx.setVisibility(View.GONE);
                }
                // Returning false lets the editor's default handling of the action go on after the
                // keyboard is hidden.
                return false;
            }
        });

    }

    /**
     * description 注册接口
     *
     * @param xxmc String
     */
    public void registerInteface(String xxmc) {
        LoadDialog.show(mContext);
        MyApp.providesRetrofit(MyApp.providesOkHttpClientreguest(), "http://www.xiqueer.com/")
                .create(MyTestApiService.class)
                .postRegisterSchool("getAgent", Escape.escape(xxmc))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is dismissed and the indexer shown before the status is
                        // checked, so both happen for every reply.
                        LoadDialog.dismiss(mContext);
                        mScreenRegistFancyIndexer.setVisibility(View.VISIBLE);
                        if (response.isSuccessful()) {
                            try {
                                // Old rows are cleared before parsing, so a bad or empty reply
                                // leaves an empty list with mMyText as its empty view instead of
                                // stale schools.
                                mList.setEmptyView(mMyText);
                                mRegisterAdapter.clean();
                                mSchoolinfos.clear();
                                // Text under 4 characters after HTML is stripped is treated as no
                                // matching school and gets the same toast as an empty array.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(mContext, R.string.nsrdxxmcyw);
                                    mMyText.setVisibility(View.VISIBLE);
                                } else {
                                    // The factory registered here is used so that null strings in
                                    // the JSON become empty strings in Schoolinfo.
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapterFactory(
                                                    new NullStringToEmptyAdapterFactory()).create();
                                    Type type = new TypeToken<ArrayList<Schoolinfo>>() {
                                    }.getType();
                                    // The parsed list replaces the field, so later filtering and
                                    // index lookups read this new list.
                                    mSchoolinfos = gson.fromJson(response.body().toString(), type);
                                    if (mSchoolinfos.isEmpty()) {
                                        ToastUtil.show(mContext, R.string.nsrdxxmcyw);
                                        mMyText.setVisibility(View.VISIBLE);
                                    } else {
                                        // Pinyin must be set before sorting, because the index
                                        // lookup reads the first character of each school's
                                        // pinyin.
                                        for (Schoolinfo schoolln : mSchoolinfos) {
                                            schoolln.setPinyin();
                                        }
                                        Collections.sort(mSchoolinfos);
                                        mRegisterAdapter.add(mSchoolinfos);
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
                        LoadDialog.dismiss(mContext);
                        // A network failure keeps the previous list and only shows the
                        // R.string.wlljcw toast.
                        ToastUtil.show(mContext, R.string.wlljcw);
                    }
                });
    }

    @Override
    public void onItemTextClick(int position) {
        ToastUtil.show(mContext, R.string.xzcg);
        // getDate returns the adapter's current rows, which may be the filtered list, so position
        // maps to the row that was tapped.
        Schoolinfo sp = mRegisterAdapter.getDate().get(position);
        // The service URL is replaced, after trimming, only when fwqurl is non-empty.
        if (!fwqurl.isEmpty()) {
            sp.setServiceUrl(fwqurl.trim());
        }
        // Any EventBus subscriber for Schoolinfo receives the choice before this screen finishes.
        EventBus.getDefault().post(sp);
        mEditSs.setText(mRegisterAdapter.getDate().get(position).getXxmc());
        RegisteActivity.this.finish();
    }

    /**
     * Called through the binder's debounced listeners: tapping the search box shows the cancel
     * button; tapping cancel clears the search, which restores the full list, hides the keyboard
     * and hides the cancel button again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_regist_edit_ss:
                mScreenRegistTextBtnQx.setVisibility(View.VISIBLE);
                break;
            case R.id.screen_regist_text_btn_qx:
                mEditSs.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(mEditSs.getWindowToken(), 0);
                mScreenRegistTextBtnQx.setVisibility(View.GONE);

                break;
        }
    }

}
