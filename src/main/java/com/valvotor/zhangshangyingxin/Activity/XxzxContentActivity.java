/*
 * Shows one article, fetched by a code that the launching intent passes under "key". onCreate
 * binds the views, starts an asynchronous POST and configures the WebView. The Retrofit callback
 * later fills the title, the category-and-time line and the HTML body. The parsed bean is kept in
 * mXxzxDateContent so onKeyDown can reload the body after back navigation. Long-pressing an image
 * stores its address in mUrl and shows the popup, and the popup's confirm button passes mUrl to
 * download, which saves the bitmap as a PNG through Picasso.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.XxzxDateContent;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.FileUtil;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Util.WebTextUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomPopup;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class XxzxContentActivity extends Activity {
    public MyApplication MyApp;
    Toolbar mScreenXxzxContentToolbar;
    TextView mScreenXxzxContentTitle;
    TextView mScreenXxzxContentTime;
    WebView mScreenXxzxContentContent;
    CustomPopup mScreenXxzxContentCustomPopupZxdl;
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private String mDm;
    /**
     * Holds the address of the last image found by a long press; download reads it when the
     * confirm button is tapped.
     */
    private String mUrl = "";
    /**
     * Stays null until a response with flag "0" arrives; onKeyDown checks for null before
     * reloading from it.
     */
    private XxzxDateContent mXxzxDateContent;
    /**
     * Kept in a field because Picasso holds targets weakly; a Target referenced only locally could
     * be collected before onBitmapLoaded runs.
     */
    private Target mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxzx_content);
        // Binding must come before any use of the view fields below, which stay null until the
        // generated binder fills them.
        ButterKnife.bind(this);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        MyApp = (MyApplication) getApplication();
        mScreenXxzxContentToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenXxzxContentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        mDm = intent.getStringExtra("key");
        // The request is enqueued, so its callback runs after onCreate returns, by which time the
        // WebView settings below are in place.
        getContentDate(mDm);
        WebSettings settings = mScreenXxzxContentContent.getSettings();
        settings.setJavaScriptEnabled(true);
        //优先使用缓存,无缓存时从网络获取.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mScreenXxzxContentContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, including external ones, is loaded inside this WebView instead of
                // being handed to another app; returning true marks the load as handled here.
                view.loadUrl(url); // 根据传入的参数再去加载新的网页
                return true; // 表示当前WebView可以打开这个网址
            }
        });
        mScreenXxzxContentContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = mScreenXxzxContentContent.getHitTestResult();
                // Only image hits open the popup; for any other hit type the method returns false,
                // so the long press keeps its default handling.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String extra = result.getExtra();
                    mUrl = extra;
                    mScreenXxzxContentCustomPopupZxdl.show();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 获得新闻公告内容
     */
    private void getContentDate(String dm) {
        Retrofit ret = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://api.campus.example/");
        MyTestApiService mService = ret.create(MyTestApiService.class);
        // The endpoint is the stored service URL plus the action path, and the user id, article
        // code, xxdm and token are each passed through Escape.escape first.
        Call<String> c = mService.postXxzxContentDate(mPreferenceManager.getServiceUrl() + "/wap/getArticle.action", Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(dm), Escape.escape(mPreferenceManager.getXxdm()), Escape.escape(mPreferenceManager.getApiToken()));
        c.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-successful HTTP status falls through without any toast; only transport
                // failures reach onFailure.
                if (response.isSuccessful()) {
                    LogUtil.v("TEXT", response.body().toString());
                    try {
                        LogUtil.show(response.body().toString());
                        // Html.fromHtml strips the markup, so a reply whose visible text has fewer
                        // than 4 characters is treated as unusable and only a toast is shown; an
                        // empty body, for example, has length 0.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, R.string.fwqzzwh);
                        } else {
                            // The body goes through WebTextUtil.formatWebview before parsing, and
                            // Gson is built with NullStringToEmptyAdapterFactory registered.
                            String returnValue = WebTextUtil.formatWebview(response.body().toString());
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                            XxzxDateContent contentBean = gson.fromJson(returnValue, XxzxDateContent.class);
                            LogUtil.show(contentBean.toString());
                            // Flag "0" is the only branch that displays content and remembers the
                            // bean; the returned token is stored so the next request sends it.
                            if (contentBean.getFlag() != null && contentBean.getFlag().equals("0")) {//请求成功
                                mXxzxDateContent = contentBean;
                                mPreferenceManager.setApiToken(contentBean.getTocken());
                                mScreenXxzxContentTitle.setText(contentBean.getTitle());
                                mScreenXxzxContentTime.setText(contentBean.getLbmc() + "　" + contentBean.getPublish_time());
                                String content;
                                // Any value other than "0", including a null isescape, sends the
                                // notice through Escape.unescape; onKeyDown applies the same rule.
                                if (contentBean.getIsescape() != null && contentBean.getIsescape().equals("0")) {
                                    //不需要转义
                                    content = contentBean.getNotice();
                                } else {
                                    content = Escape.unescape(contentBean.getNotice());
                                }
                                // Using the service URL as the base lets relative links and image
                                // paths inside the notice resolve against that server.
                                mScreenXxzxContentContent.loadDataWithBaseURL(mPreferenceManager.getServiceUrl(), content, "text/html", "utf-8", null);
                            } else if (contentBean.getFlag() != null && contentBean.getFlag().equals("9")) {
                                ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {//返回值没有数据
                                // Any other flag still saves the returned token before the toast
                                // is shown.
                                mPreferenceManager.setApiToken(contentBean.getTocken());
                                ToastUtil.show(mContext, R.string.fwsb);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenXxzxContentContent.canGoBack()) {
            // From this point the WebView stays in LOAD_NO_CACHE for later loads, replacing the
            // cache-first mode set in onCreate.
            mScreenXxzxContentContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mScreenXxzxContentContent.goBack();
            // When the original URL contains no "http" and a bean has been saved, the notice is
            // loaded again from mXxzxDateContent, using the same escape rule as getContentDate.
            if (!mScreenXxzxContentContent.getOriginalUrl().contains("http") && mXxzxDateContent != null) {
                String notice = mXxzxDateContent.getNotice();
                if (!"0".equals(mXxzxDateContent.getIsescape())) {
                    notice = Escape.unescape(notice);
                }
                mScreenXxzxContentContent.loadDataWithBaseURL(mPreferenceManager.getServiceUrl(), notice, "text/html", "utf-8", null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下载图片
     *
     * @param url
     */
    private void download(String url) {
        // The popup is closed before the loading dialog appears, and the dialog is dismissed on
        // either load outcome.
        mScreenXxzxContentCustomPopupZxdl.dismiss();
        LoadDialog.show(mContext);
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                LoadDialog.dismiss(mContext);
                // Each file is named from the current time in milliseconds plus ".png", so
                // successive downloads get distinct names unless two happen within the same
                // millisecond.
                String fileName = System.currentTimeMillis() + ".png";
                File file = FileUtil.getDCIMFile(FileUtil.PATH_PHOTOGRAPH, fileName);
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the encoder ignores the quality argument of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    Toast.makeText(mContext, "图片下载至:" + file, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A write failure is only printed; the user sees no message on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load only removes the dialog; no message is shown.
                LoadDialog.dismiss(mContext);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(this).load(url).into(mTarget);
    }

    /**
     * Receives the clicks that the generated binder routes here. The popup's own id and btn_Qx
     * both dismiss the popup, while btn_Qr downloads the image at mUrl.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_xxzx_content_CustomPopup_zxdl:
                mScreenXxzxContentCustomPopupZxdl.dismiss();
                break;
            case R.id.screen_xxzx_content_CustomPopup_btn_Qx:
                mScreenXxzxContentCustomPopupZxdl.dismiss();
                break;
            case R.id.screen_xxzx_content_CustomPopup_btn_Qr:
                download(mUrl);
                break;
        }
    }
}
