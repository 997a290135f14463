package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toolbar;

import com.valvotor.zhangshangyingxin.R;

/**
 * A web page inside the app: extras title (toolbar text) and ljdz (the page address); ljfs "1"
 * (the only value sent) opens the address in this screen's WebView.
 */
public class GenerayWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generay_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_generay_web_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.screen_generay_web);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("ljdz"));
    }
}
