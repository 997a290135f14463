/*
 * Fetches one step's form from getMenuInfo.action and draws its text blocks and fields into a
 * single layout. It posts the entered values to doMenuInfo.action, or to doMenuInfoUpload.action
 * when a file has been picked, and then refreshes the shown status from getMenuState.action. Every
 * request goes through Reply, which checks the body, handles the session flag and stores the new
 * token before passing a flag 0 body to the caller's ok. show fills mFields and mViews side by
 * side, and valueOf, check, submit and onActivityResult all read them by the same index, so the
 * two lists have to change together.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.ArrayDate;
import com.valvotor.zhangshangyingxin.Bean.BlockDate;
import com.valvotor.zhangshangyingxin.Bean.Field;
import com.valvotor.zhangshangyingxin.Bean.MenuInfoDate;
import com.valvotor.zhangshangyingxin.Bean.MenuStatusDate;
import com.valvotor.zhangshangyingxin.Bean.MyDate;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用环节页：环节信息（文字/HTML 块）与表单字段（按控件类型），按字段设置校验后提交，显示新的状态。
 * 由 HomeActivity 打开（extras hiname、menucode、menuname、dpzt、positionlast）。
 */
public class MenuInfoActivity extends Activity {
    public MyApplication MyApp;
    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private Gson mGson;
    private String mHjname;
    private MenuInfoDate mMenuInfoDate;
    private LinearLayout mLayout;
    private TextView mState;
    private Button mTj;
    /** 表单字段与其控件（EditText、Spinner、TextView），下标一一对应。 */
    private final ArrayList<Field> mFields = new ArrayList<Field>();
    private final ArrayList<View> mViews = new ArrayList<View>();
    /** 选中的附件（image 字段），提交时经 upload1 一起发送。 */
    private byte[] mFile;
    /**
     * This is the last path segment of the picked URI; it is shown in image fields and sent as the
     * upload part's file name.
     */
    private String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_info);
        mContext = this;
        mPreferenceManager = new PreferenceManager(this);
        MyApp = (MyApplication) getApplication();
        mGson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        mHjname = getIntent().getStringExtra("hiname");
        Toolbar toolbar = (Toolbar) findViewById(R.id.screen_menu_info_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("menuname"));
        toolbar.setNavigationIcon(R.drawable.ic_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mLayout = (LinearLayout) findViewById(R.id.screen_menu_info_layout);
        mState = (TextView) findViewById(R.id.screen_menu_info_state);
        mTj = (Button) findViewById(R.id.screen_menu_info_tj);
        mTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getMenuInfo();
    }

    private MyTestApiService service() {
        return MyApp.providesRetrofit(MyApp.providesOkHttpClientreguest(), "http://www.campus-service.example/").create(MyTestApiService.class);
    }

    private void getMenuInfo() {
        service().postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(mHjname)).enqueue(new Reply() {
            @Override
            void ok(String body) {
                // ok only receives bodies that Reply found to have flag 0, so the same body is
                // parsed a second time here into the full type.
                mMenuInfoDate = mGson.fromJson(body, MenuInfoDate.class);
                show();
            }
        });
    }

    /** 按回复画出信息块与字段；已保存的值（dataset）优先于字段的默认值 ctlinitmsg。 */
    private void show() {
        // All three are cleared together so that indices in mFields and mViews stay aligned after
        // a reload.
        mLayout.removeAllViews();
        mFields.clear();
        mViews.clear();
        if (mMenuInfoDate.getHjxx() != null && mMenuInfoDate.getHjxx().length() > 0) {
            addText(Html.fromHtml(mMenuInfoDate.getHjxx()));
        }
        if (mMenuInfoDate.getBlocks() != null) {
            for (BlockDate block : mMenuInfoDate.getBlocks()) {
                if (block.getBgalias() != null && block.getBgalias().length() > 0) {
                    addText(block.getBgalias()).setTextColor(getResources().getColor(R.color.Primary));
                }
                if (block.getContent() != null && block.getContent().length() > 0) {
                    // isescape 0 means the content is used as sent; any other value, an empty one
                    // included, goes through Escape.unescape.
                    String content = "0".equals(block.getIsescape()) ? block.getContent() : Escape.unescape(block.getContent());
                    // Only nodetype html renders markup; any other type shows the text with its
                    // tags as characters.
                    addText("html".equals(block.getNodetype()) ? Html.fromHtml(content) : content);
                }
                if (block.getFields() != null) {
                    for (Field field : block.getFields()) {
                        addField(field);
                    }
                }
            }
        }
        // 只有信息的环节（infoflag "1"）只显示，不提交。
        if ("1".equals(mMenuInfoDate.getInfoflag())) {
            mState.setVisibility(View.GONE);
            mTj.setVisibility(View.GONE);
        } else {
            showState(mMenuInfoDate.getStatus());
            mTj.setText(mMenuInfoDate.getBtntitle());
            mTj.setVisibility(View.VISIBLE);
        }
    }

    private void showState(String status) {
        // Only status 1 shows menu_info_ywc; any other value, null included, shows menu_info_wwc.
        mState.setText("1".equals(status) ? R.string.menu_info_ywc : R.string.menu_info_wwc);
    }

    private TextView addText(CharSequence text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        // setPadding takes pixels, so this is 8 px above and below each text.
        tv.setPadding(0, 8, 0, 8);
        mLayout.addView(tv);
        return tv;
    }

    private String savedValue(Field field) {
        // The first dataset entry with the same field name wins, even when its value is empty;
        // ctlinitmsg applies only when no entry matches, and a null ctlinitmsg becomes an empty
        // string.
        if (mMenuInfoDate.getDataset() != null) {
            for (ArrayDate d : mMenuInfoDate.getDataset()) {
                if (field.getFieldname().equals(d.getFieldname())) {
                    return d.getValue();
                }
            }
        }
        return field.getCtlinitmsg() == null ? "" : field.getCtlinitmsg();
    }

    /** ctltype：select 下拉（选项 data 的 mc）、label 只读、image 选文件、textarea 多行，其余单行输入。 */
    private void addField(final Field field) {
        addText(field.getCtltitle());
        String value = savedValue(field);
        View view;
        if ("select".equals(field.getCtltype())) {
            Spinner spinner = new Spinner(mContext);
            ArrayList<String> items = new ArrayList<String>();
            if (field.getData() != null) {
                for (MyDate d : field.getData()) {
                    items.add(d.getMc());
                }
            }
            spinner.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, items));
            // The saved value is matched against the shown names, not codes: with items [A, B] and
            // value B the spinner selects index 1, while a value that matches nothing leaves the
            // first item selected.
            if (items.indexOf(value) >= 0) {
                spinner.setSelection(items.indexOf(value));
            }
            view = spinner;
        } else if ("label".equals(field.getCtltype())) {
            // A label only displays its value, and submit leaves it out of the dataset.
            view = new TextView(mContext);
            ((TextView) view).setText(value);
        } else if ("image".equals(field.getCtltype())) {
            // The field's view is this name label, not the button, so valueOf returns the shown
            // file name, and an empty name fails a required check.
            final TextView name = new TextView(mContext);
            name.setText(value);
            Button pick = new Button(mContext);
            pick.setText(R.string.menu_info_xzwj);
            pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // Request code 1 is the only one onActivityResult accepts; every image field
                    // uses it, so one picked file serves all of them.
                    startActivityForResult(intent, 1);
                }
            });
            mLayout.addView(pick);
            view = name;
        } else {
            EditText edit = new EditText(mContext);
            edit.setText(value);
            edit.setHint(field.getCtltitle1());
            if ("textarea".equals(field.getCtltype())) {
                edit.setMinLines(3);
            } else {
                edit.setSingleLine(true);
            }
            if ("number".equals(field.getCtlvaltype())) {
                // Numeric input only restricts the keyboard; check applies no numeric rule.
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            view = edit;
        }
        // The field and its view are appended at the same index, after any title and pick button.
        mLayout.addView(view);
        mFields.add(field);
        mViews.add(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves any earlier file in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                // Copies up to 8192 bytes at a time until read reports no more data.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                // mFile is set only after the whole read, so a failure leaves any earlier file
                // untouched; the bytes stay in memory until a successful submit clears them.
                mFile = out.toByteArray();
                mFileName = uri.getLastPathSegment();
                // Every image field shows the same name, because only one file is kept.
                for (int i = 0; i < mFields.size(); i++) {
                    if ("image".equals(mFields.get(i).getCtltype())) {
                        ((TextView) mViews.get(i)).setText(mFileName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(mContext, R.string.ffzyw);
            }
        }
    }

    private String valueOf(int i) {
        View view = mViews.get(i);
        // A spinner gives the selected name mc, so select fields are submitted as names.
        if (view instanceof Spinner) {
            Object item = ((Spinner) view).getSelectedItem();
            return item == null ? "" : item.toString();
        }
        // EditText and label views are both read as trimmed text, so input made only of spaces
        // counts as empty.
        return ((TextView) view).getText().toString().trim();
    }

    /**
     * 字段自身的校验：ctlchecknull "1" 不许为空，ctlchecklen / ctlcheckmax 为最少 / 最多字数；
     * 不合格时提示 ctlredmsg 并返回 false。
     */
    private boolean check() {
        for (int i = 0; i < mFields.size(); i++) {
            Field field = mFields.get(i);
            String value = valueOf(i);
            boolean ok = true;
            // An empty value fails only when ctlchecknull is 1, and the length limits are not
            // applied to it.
            if (value.length() == 0) {
                ok = !"1".equals(field.getCtlchecknull());
            } else {
                // A limit of 0 or an unparsable limit is ignored; with ctlchecklen 6 and
                // ctlcheckmax 11, values of 6 to 11 characters pass and a 5-character value fails.
                if (number(field.getCtlchecklen()) > 0 && value.length() < number(field.getCtlchecklen())) {
                    ok = false;
                }
                if (number(field.getCtlcheckmax()) > 0 && value.length() > number(field.getCtlcheckmax())) {
                    ok = false;
                }
            }
            // The first failing field stops the loop, so only one message is shown at a time.
            if (!ok) {
                ToastUtil.show(mContext, field.getCtlredmsg());
                return false;
            }
        }
        return true;
    }

    /**
     * Null, blank or non-numeric text gives 0, which check treats as no limit.
     */
    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 校验通过后提交 dataset（字段名/值）；选了文件时经 upload1 连文件一起提交。 */
    private void submit() {
        if (!check()) {
            return;
        }
        ArrayList<ArrayDate> dataset = new ArrayList<ArrayDate>();
        for (int i = 0; i < mFields.size(); i++) {
            // Label fields are shown but not sent.
            if (!"label".equals(mFields.get(i).getCtltype())) {
                dataset.add(new ArrayDate(mFields.get(i).getFieldname(), valueOf(i)));
            }
        }
        // A missing ywset is sent as an empty JSON array, [].
        String ywset = mGson.toJson(mMenuInfoDate.getYwset() == null ? new ArrayList<Object>() : mMenuInfoDate.getYwset());
        Call<String> call;
        // The upload action is chosen only while a file is held, and it carries the same values
        // plus a form part named file.
        if (mFile != null) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", mFileName,
                    RequestBody.create(MediaType.parse("image/*"), mFile));
            call = service().upload1(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfoUpload.action", part,
                    Escape.escape(mPreferenceManager.getUserId()),
                    Escape.escape(mPreferenceManager.getXxdm()),
                    Escape.escape(mPreferenceManager.getApiToken()),
                    Escape.escape(mHjname),
                    Escape.escape(mGson.toJson(dataset)),
                    Escape.escape(ywset));
        } else {
            call = service().doMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfo.action",
                    Escape.escape(mPreferenceManager.getUserId()),
                    Escape.escape(mPreferenceManager.getXxdm()),
                    Escape.escape(mPreferenceManager.getApiToken()),
                    Escape.escape(mHjname),
                    Escape.escape(mGson.toJson(dataset)),
                    Escape.escape(ywset));
        }
        call.enqueue(new Reply() {
            @Override
            void ok(String body) {
                PassXg pass = mGson.fromJson(body, PassXg.class);
                ToastUtil.show(mContext, pass.getMsg());
                // Clearing the file sends the next submit to the plain action unless another file
                // is picked, even though image fields still show the old name.
                mFile = null;
                // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                EventBus.getDefault().post(pass);
                // The status is fetched again instead of being read from this reply.
                getMenuState();
            }
        });
    }

    private void getMenuState() {
        service().postMenuState(mPreferenceManager.getServiceUrl() + "/wap/getMenuState.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(mHjname)).enqueue(new Reply() {
            @Override
            void ok(String body) {
                MenuStatusDate state = mGson.fromJson(body, MenuStatusDate.class);
                showState(state.getStatus());
            }
        });
    }

    /** 通用回复处理：flag "0" 交给 ok，"9" 回登录，其他提示 msg。 */
    private abstract class Reply implements Callback<String> {
        abstract void ok(String body);

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Only 2xx responses are handled; any other status ends without a toast.
            if (response.isSuccessful()) {
                try {
                    String body = response.body().toString();
                    // A body shorter than four characters once HTML is rendered to text is
                    // rejected before parsing.
                    if (Html.fromHtml(body).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    // Every reply is first read as PassXg only for flag, tocken and msg, whatever
                    // its full type.
                    PassXg reply = mGson.fromJson(body, PassXg.class);
                    if (reply.getFlag() != null && reply.getFlag().equals("9")) {
                        ToastUtil.show(mContext, getResources().getString(R.string.dlsx));
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (reply.getFlag() != null && reply.getFlag().equals("0")) {
                        // The token is stored before ok runs, so a request started inside ok, such
                        // as getMenuState after a submit, already uses it.
                        mPreferenceManager.setApiToken(reply.getTocken());
                        ok(body);
                    } else {
                        mPreferenceManager.setApiToken(reply.getTocken());
                        ToastUtil.show(mContext, reply.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure inside ok also ends up here.
                    ToastUtil.show(mContext, R.string.ffzyw);
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            ToastUtil.show(mContext, R.string.wlljcw);
        }
    }
}
