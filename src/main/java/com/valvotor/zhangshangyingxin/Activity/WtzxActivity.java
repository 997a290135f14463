/*
 * Shows a searchable list of questions. Tapping a question opens its answer, and a trailing row or
 * button opens a screen for submitting a new question. onCreate loads the full list with an empty
 * query, and a keyboard search posts the typed query, which replaces the list with the matches.
 * getWtzxDate is the only network path. The ISURL preference serves as an in-flight flag that most
 * callers check before they start a request. The answer screen posts a WtzxTjDate event when the
 * user goes back, and onEvent handles it by clearing the box and reloading the full list.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Adapter.WtzxDateAdapter;
import com.valvotor.zhangshangyingxin.Bean.ReturnWtzxDate;
import com.valvotor.zhangshangyingxin.Bean.WtzxDate;
import com.valvotor.zhangshangyingxin.Bean.WtzxTjDate;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.MyEditText;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WtzxActivity extends Activity implements WtzxDateAdapter.OnItemClick {
    /**
     * These seven fields are filled by WtzxActivity$$ViewBinder during ButterKnife.bind and are
     * null until then.
     */
    MyEditText mScreenWtzxEditSs;
    ListView mScreenWtzxList;
    TextView mScreenWtzxBtnTextWytw;
    TextView mScreenWtzxViewText;
    LinearLayout mScreenWtzxView;
    LinearLayout mScreenWtzxBtnLayoutWytw;
    TextView mScreenWtzxTextBtnQx;

    private Context mContext;
    private PreferenceManager mPreferenceManager;
    public MyApplication MyApp;
    /**
     * mWtzxDates caches the last full list so it can be restored whenever the search box becomes
     * empty; mWtzxNewDates holds the latest search matches.
     */
    private ArrayList<WtzxDate> mWtzxDates;
    private ArrayList<WtzxDate> mWtzxNewDates;
    private WtzxDateAdapter mWtzxDateAdapter;

    /**
     * This flag is false right after a keyboard search, so the next tap on the search box does not
     * reveal the cancel text; onClick sets it back to true.
     */
    private Boolean IsOclick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wtzx);

        EventBus.getDefault().register(this);

        // This must come after setContentView so the binder can find the views; the code below
        // uses the bound fields straight away.
        ButterKnife.bind(this);


        mContext = this;
        mPreferenceManager = new PreferenceManager(WtzxActivity.this);
        MyApp = (MyApplication) getApplication();
        mWtzxDates = new ArrayList<WtzxDate>();
        mWtzxNewDates = new ArrayList<WtzxDate>();
        // The activity is passed twice, once as the context and once as the OnItemClick listener
        // that receives onItemTextClick.
        mWtzxDateAdapter = new WtzxDateAdapter(WtzxActivity.this, WtzxActivity.this);
        mScreenWtzxList.setAdapter(mWtzxDateAdapter);
        Drawable drawable = DrawableUtil.getNewDrawable(mContext, R.drawable.search_icon);
        // setCompoundDrawables uses the bounds already set on the drawable, so without setBounds
        // the icon would have zero size.
        drawable.setBounds(0, 0, 30, 30);//第一0是距左边距离，第二0是距上边距离，30分别是长宽
        mScreenWtzxEditSs.setCompoundDrawables(drawable,null,null,null);//只放左边


        SpannableStringBuilder style=new SpannableStringBuilder(mScreenWtzxViewText.getText().toString());
        // Colours characters 15 through 20 of the layout's text green; that text must be at least
        // 21 characters long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(Color.GREEN), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mScreenWtzxViewText.setText(style);

        mScreenWtzxEditSs.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false lets the default
                // editor handling run as well.
                if  (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    mScreenWtzxTextBtnQx.setVisibility(View.GONE);
                    IsOclick = false;
                    if (mScreenWtzxEditSs.getText().toString().length() > 0){

                        // ISURL "0" means no request is in flight. getWtzxDate sets it to "1" and
                        // the request's end sets it back, so searches are dropped until then.
                        if (mPreferenceManager.getISURL().equals("0")){
                            // The query is read here, before the box is cleared below, so the
                            // request still carries the typed text.
                            getWtzxDate(mScreenWtzxEditSs.getText().toString());
                        }


                        mScreenWtzxBtnLayoutWytw.setVisibility(View.GONE);
                        // Clearing the box fires afterTextChanged, which shows the cached full
                        // list again until the search response replaces it.
                        mScreenWtzxEditSs.setText("");
                    }else {

                        // An empty query starts no request and only hides the keyboard.
                        InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
                        imm.hideSoftInputFromWindow( mScreenWtzxEditSs.getWindowToken(), 0 );
                    }
                }
                return false;
            }
        });

        mScreenWtzxEditSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. When the box becomes empty, the cached full list is
                // restored, the highlight key is dropped, the list scrolls to the top, and the
                // no-result view is hidden.
                if (s.length() < 1){
                    mWtzxDateAdapter.add(mWtzxDates);
                    mWtzxDateAdapter.cleanKey();
                    mScreenWtzxList.setSelection(0);
                    mScreenWtzxView.setVisibility(View.GONE);
                }
            }
        });



        // The box is still empty here, so this first request loads the full list into mWtzxDates.
        if (mPreferenceManager.getISURL().equals("0")){
            getWtzxDate(mScreenWtzxEditSs.getText().toString());
        }
    }


    /**
     * Posts the query to getQuestion.action. An empty wtzx refreshes the cached full list in
     * mWtzxDates; otherwise the matches replace what the adapter shows. ISURL stays "1" until the
     * request ends.
     */
    private  void getWtzxDate(final String wtzx){
        // Set before the request starts, so callers that check ISURL skip new searches until the
        // response or failure resets it.
        mPreferenceManager.setISURL("1");
        final MyTestApiService myTestApiService = MyApp.providesRetrofit(MyApp.providesOkHttpClient(),
                "http://www.campus-app.example/").create(MyTestApiService.class);
        Call<String> postCall = myTestApiService.postWtzxDate(mPreferenceManager.getServiceUrl()+"/wap/getQuestion.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(wtzx));

        postCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Reset before any other step, so every later outcome leaves the flag clear,
                // including an unsuccessful status or a parse exception.
                mPreferenceManager.setISURL("0");
                if (response.isSuccessful()) {
                    LogUtil.show(response.body().toString());
                    try {
                        String htmlstring = response.body().toString();
                        // A body whose rendered text is shorter than four characters, for example
                        // an empty body, only shows the fwqzzwh message, and the list stays as it
                        // is.
                        if ((Html.fromHtml(htmlstring).length()) < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                            ReturnWtzxDate c = gson.fromJson(response.body().toString(), ReturnWtzxDate.class);

                            LogUtil.show(c.toString());

                            // Flag "0" means success, and "9" sends the user to login and closes
                            // this screen. Any other flag shows fwsb. The token from the response
                            // is stored in both the "0" branch and the other branch.
                            if (c.getFlag() != null && c.getFlag().equals("0")) {


                                mPreferenceManager.setApiToken(c.getTocken());
                                mPreferenceManager.setISURL("0");
                                mScreenWtzxView.setVisibility(View.GONE);
                                // The same callback serves both loads: an empty query means the
                                // full list, which also refreshes the cache.
                                if (wtzx.length() < 1){
                                    mWtzxDates = c.getResultSet();
                                    mWtzxDateAdapter.add(mWtzxDates);
                                }else {
                                    mWtzxNewDates = c.getResultSet();
                                    if (mWtzxNewDates != null && !mWtzxNewDates.isEmpty()){
                                        for (WtzxDate item:mWtzxNewDates){
                                            // Every match is typed "0" and one extra row is
                                            // appended, so three matches become four rows, and
                                            // index 3 is the row that onItemTextClick sends to the
                                            // submit screen.
                                            item.setType("0");
                                        }
                                        WtzxDate wtzxdate = new WtzxDate();
                                        wtzxdate.setType("0");
                                        wtzxdate.setTitle("没有我想找的问题");
                                        mWtzxNewDates.add(wtzxdate);
                                        // The query is handed to the adapter as its highlight key;
                                        // cleanKey removes it when the box empties.
                                        mWtzxDateAdapter.addKey(wtzx);
                                        mWtzxDateAdapter.add(mWtzxNewDates);
                                    }else {
                                        // With no matches, the list is emptied and the no-result
                                        // view is shown; its text is bound to open the submit
                                        // screen.
                                        mWtzxDateAdapter.clean();
                                        mScreenWtzxView.setVisibility(View.VISIBLE);
                                    }
                                }
                                mScreenWtzxList.setSelection(0);
                            } else if (c.getFlag() != null && c.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                mPreferenceManager.setApiToken(c.getTocken());
                                mPreferenceManager.setISURL("0");
                                ToastUtil.show(mContext, R.string.fwsb);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing or updating the views ends here with
                        // the ffzyw message; ISURL has already been reset.
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.ffzyw);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPreferenceManager.setISURL("0");
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    @Override
    public void onItemTextClick(int position) {
        Intent intent = new Intent();
        WtzxDate wtzxDate = mWtzxDateAdapter.getDate().get(position);
        // The last row with type "0" is the appended entry, which opens the submit screen without
        // extras. Any other row passes its Questionid and Title to WtzxContentActivity.
        if (wtzxDate.getType().equals("0") && position == mWtzxDateAdapter.getDate().size()-1){
            intent.setClass(mContext,WtzxTjActivity.class);
        }else {
            intent.putExtra("Questionid", wtzxDate.getQuestionid());
            intent.putExtra("Title", wtzxDate.getTitle());
            intent.setClass(mContext, WtzxContentActivity.class);
        }
        startActivity(intent);
    }


    /**
     * Delivered on the main thread, so the views can be changed here. The event is posted by
     * WtzxContentActivity.onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WtzxTjDate event) {
        // Clearing the box restores the cached list through afterTextChanged, and the empty text
        // then reloads the full list. This call does not check ISURL first.
        mScreenWtzxEditSs.setText("");
        LogUtil.show("WTZX");
        LogUtil.show(mPreferenceManager.getISURL());
        getWtzxDate(mScreenWtzxEditSs.getText().toString());
        // Shows the ask button again, since a search hides it.
        mScreenWtzxBtnLayoutWytw.setVisibility(View.VISIBLE);
    }


    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.screen_wtzx_edit_ss:

                // The cancel text appears on a tap on the search box, except on the first tap
                // after a keyboard search.
                if (IsOclick){
                    mScreenWtzxTextBtnQx.setVisibility(View.VISIBLE);
                }
                IsOclick = true;
                break;
            case R.id.screen_wtzx_text_btn_qx:
                // Clearing the box brings back the cached full list through afterTextChanged.
                mScreenWtzxEditSs.setText("");

                InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow( mScreenWtzxEditSs.getWindowToken(), 0 );
                mScreenWtzxTextBtnQx.setVisibility(View.GONE);
                mScreenWtzxBtnLayoutWytw.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * This overload is wired to the ask button and the no-result text, and both open the submit
     * screen.
     */
    public void onClick(){
        Intent intent = new Intent();
        intent.setClass(mContext,WtzxTjActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops onEvent from being called on this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
