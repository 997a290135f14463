/*
 * Shows the activity_my_bao_biao layout and nothing else; it keeps no state and handles no input.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.valvotor.zhangshangyingxin.R;

public class MyBaoBiaoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bao_biao);
    }
}
