/*
 * Loads the saved loan answer for the "hiname" step from getMenuInfo.action as a raw JsonObject
 * and fills the radio groups, fields and contract image from it. onClick then validates the form
 * and submits a new answer as a small JSON object. A "no" answer goes as form data to
 * doMenuInfo.action; a "yes" answer goes with the picked photo as a multipart upload to
 * doMenuInfoUpload.action. Both submits share the saved() callback, which handles login expiry,
 * stores the token, posts the result on the EventBus and reloads on success. The photo path comes
 * back from MultiImageSelectorActivity in onActivityResult and is kept in mPath.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 生源地贷款 (step syddk): whether the student takes an origin-place loan, and if so the lender
 * type (国开行 / 其他), the amount, the receipt code (国开行 only) and a photo of the contract; the
 * saved answer and its review state show when the screen opens.
 */
public class SyddkActivity extends Activity {
    Toolbar mScreenSyddkToolbar;
    TextView mActivitySyddkTj;
    LinearLayout mActivitySyddk;
    LinearLayout mActivitySyddkMylayout;
    RadioButton mActivityRadioGroupBanliNo;
    RadioButton mActivityRadioGroupBanliYes;
    RadioGroup mActivityRadioGroupBanli;
    RadioButton mActivityRadioGroupSydGkh;
    RadioButton mActivityRadioGroupSydFgkh;
    RadioGroup mActivityRadioGroupSyd;
    LinearLayout mActivityLayoutQita;
    LinearLayout mActivityLayoutDkje;
    LinearLayout mActivityLayoutYzm;
    LinearLayout mActivityLayoutTpsc;
    ImageView mActivityImageMySelect;
    EditText mActivityEditJine;
    EditText mActivityEditYzm;
    TextView mActivityTextMax;
    TextView mActivityTextStaue;
    TextView mActivityTextResult;
    LinearLayout mActivityLayoutStaue;
    TextView text_syddk_htzp;

    /**
     * Request code for the picker; onActivityResult accepts a result only when it carries this
     * code.
     */
    private final int REQUEST_IMAGE = 2;
    private PreferenceManager mPreferenceManager;
    private Context mContext;
    public MyApplication MyApp;
    /**
     * Parses the fetch and submit replies; onClick builds its answer with JsonObject directly
     * rather than through this Gson.
     */
    Gson gson;
    private String hiname;
    /** The contract photo picked on this screen, null while none. */
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syddk);
        ButterKnife.bind(this);
        mScreenSyddkToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenSyddkToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScreenSyddkToolbar.setTitle(getIntent().getStringExtra("menuname"));
        hiname = getIntent().getStringExtra("hiname");
        MyApp = (MyApplication) getApplication();
        mPreferenceManager = new PreferenceManager(this);
        mContext = this;
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        // Taking the loan opens the loan fields; the receipt code belongs to 国开行 loans only.
        mActivityRadioGroupBanli.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking "no" hides the loan fields but keeps whatever was typed in them;
                // onClick ignores those fields while "no" is checked.
                mActivityLayoutQita.setVisibility(checkedId == R.id.activity_RadioGroup_banli_yes ? View.VISIBLE : View.GONE);
            }
        });
        mActivityRadioGroupSyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mActivityLayoutYzm.setVisibility(checkedId == R.id.activity_RadioGroup_syd_gkh ? View.VISIBLE : View.GONE);
            }
        });
        // All optional sections start hidden. The check calls in setSyddk then fire the listeners
        // above and reopen the sections to match the saved answer.
        mActivityLayoutQita.setVisibility(View.GONE);
        mActivityLayoutYzm.setVisibility(View.GONE);
        mActivityLayoutStaue.setVisibility(View.GONE);
        getSyddk();
    }

    private MyTestApiService api(boolean upload) {
        // Uploads use the client from providesOkHttpClientreguest, and all other requests use
        // providesOkHttpClient; the base URL is the same for both.
        return MyApp.providesRetrofit(upload ? MyApp.providesOkHttpClientreguest() : MyApp.providesOkHttpClient(),
                "http://www.campus-app.example/").create(MyTestApiService.class);
    }

    private void getSyddk() {
        api(false).postMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/getMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(mContext, R.string.fwqzzwh);
                        return;
                    }
                    // The reply is read as a plain JsonObject, so each get(...) below needs its
                    // key: a missing "flag", "tocken" or "msg" makes getAsString throw into the
                    // catch.
                    JsonObject date = gson.fromJson(response.body().toString(), JsonObject.class);
                    String flag = date.get("flag").getAsString();
                    if (flag.equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    } else if (flag.equals("0")) {
                        mPreferenceManager.setApiToken(date.get("tocken").getAsString());
                        setSyddk(date);
                    } else {
                        mPreferenceManager.setApiToken(date.get("tocken").getAsString());
                        ToastUtil.show(mContext, date.get("msg").getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        });
    }

    /** Shows the largest loan, the review state once submitted, and the saved answer. */
    private void setSyddk(JsonObject date) {
        // The keys "max", "status" and "data" must all be present; a missing one stops the fill
        // part-way, and the caller's catch shows the generic toast.
        mActivityTextMax.setText(getString(R.string.syddk_max) + date.get("max").getAsString());
        // The review block is shown only when status is "1".
        if (date.get("status").getAsString().equals("1")) {
            mActivityLayoutStaue.setVisibility(View.VISIBLE);
            mActivityTextStaue.setText(R.string.syddk_ytj);
            mActivityTextResult.setText(date.get("hjxx").getAsString());
        }
        JsonObject data = date.getAsJsonObject("data");
        // Each saved field is optional, and only keys present in data update the screen.
        if (data.has("sfbl")) {
            // Any sfbl other than "1" checks the "no" button.
            mActivityRadioGroupBanli.check(data.get("sfbl").getAsString().equals("1")
                    ? R.id.activity_RadioGroup_banli_yes : R.id.activity_RadioGroup_banli_no);
        }
        if (data.has("dklx")) {
            // Any dklx other than "gkh" checks the other-lender button.
            mActivityRadioGroupSyd.check(data.get("dklx").getAsString().equals("gkh")
                    ? R.id.activity_RadioGroup_syd_gkh : R.id.activity_RadioGroup_syd_fgkh);
        }
        if (data.has("je")) {
            mActivityEditJine.setText(data.get("je").getAsString());
        }
        if (data.has("yzm")) {
            mActivityEditYzm.setText(data.get("yzm").getAsString());
        }
        if (data.has("htzp")) {
            // htzp is a path appended to the stored service address. It only displays the saved
            // photo and leaves mPath unset, so resubmitting a "yes" answer still needs a newly
            // picked photo.
            Picasso.with(mContext).load(mPreferenceManager.getServiceUrl() + data.get("htzp").getAsString()).into(mActivityImageMySelect);
        }
    }

    /**
     * Serves two kinds of view: the image-select button opens the picker, and any other view
     * submits the form.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.activity_image_select_button) {
            // One image, as QrbdActivity asks the picker; the path comes back as REQUEST_IMAGE.
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 1);
            intent.putExtra("select_count_mode", 1);
            startActivityForResult(intent, REQUEST_IMAGE);
            return;
        }
        // Validation follows the form's order and stops at the first gap with a toast: yes/no,
        // lender type, amount, receipt code (国开行 only), then photo.
        JsonObject set = new JsonObject();
        if (mActivityRadioGroupBanli.getCheckedRadioButtonId() == -1) {
            ToastUtil.show(mContext, R.string.syddk_qxzbl);
            return;
        }
        // A "no" answer sends only {"sfbl":"0"} and needs no photo, so it goes through the plain
        // form request.
        if (mActivityRadioGroupBanliNo.isChecked()) {
            set.addProperty("sfbl", "0");
            tjSyddk(set.toString());
            return;
        }
        set.addProperty("sfbl", "1");
        if (mActivityRadioGroupSyd.getCheckedRadioButtonId() == -1) {
            ToastUtil.show(mContext, R.string.syddk_qxzlx);
            return;
        }
        set.addProperty("dklx", mActivityRadioGroupSydGkh.isChecked() ? "gkh" : "fgkh");
        // The amount is checked only for being non-blank after trimming, and the trimmed text is
        // what gets sent.
        if (mActivityEditJine.getText().toString().trim().isEmpty()) {
            ToastUtil.show(mContext, R.string.syddk_qsrje);
            return;
        }
        set.addProperty("je", mActivityEditJine.getText().toString().trim());
        // Example: 国开行 with amount 8000 and code 1234 gives
        // {"sfbl":"1","dklx":"gkh","je":"8000","yzm":"1234"}; another lender leaves out yzm.
        if (mActivityRadioGroupSydGkh.isChecked()) {
            if (mActivityEditYzm.getText().toString().trim().isEmpty()) {
                ToastUtil.show(mContext, R.string.syddk_qsryzm);
                return;
            }
            set.addProperty("yzm", mActivityEditYzm.getText().toString().trim());
        }
        if (mPath == null) {
            ToastUtil.show(mContext, R.string.syddk_qsczp);
            return;
        }
        File file = new File(mPath);
        // The whole file goes as the "fileName" part under its own name; the other form values are
        // passed here without Escape.escape, unlike in the form requests.
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", file.getName(), mFile);
        api(true).upload1(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfoUpload.action", part,
                mPreferenceManager.getUserId(), mPreferenceManager.getXxdm(), mPreferenceManager.getApiToken(),
                hiname, set.toString(), "").enqueue(saved());
    }

    /**
     * Used only for the "no" answer; the JSON text is escaped like the other form values.
     */
    private void tjSyddk(String dataset) {
        api(false).doMenuInfoDate(mPreferenceManager.getServiceUrl() + "/wap/doMenuInfo.action",
                Escape.escape(mPreferenceManager.getUserId()),
                Escape.escape(mPreferenceManager.getXxdm()),
                Escape.escape(mPreferenceManager.getApiToken()),
                Escape.escape(hiname),
                Escape.escape(dataset), "").enqueue(saved());
    }

    /**
     * A new callback is created for each submit and shared by both submit paths.
     */
    private Callback<String> saved() {
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // An empty or null body fails here or at the flag read and ends in the catch.
                    PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                    if (passXg.getFlag() != null && passXg.getFlag().equals("9")) {
                        ToastUtil.show(mContext, R.string.dlsx);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                        return;
                    }
                    // The token and the message are applied for every flag other than "9".
                    mPreferenceManager.setApiToken(passXg.getTocken());
                    ToastUtil.show(mContext, passXg.getMsg());
                    // HomeActivity 收到 flag "0" 的 PassXg 后重新取菜单（完成标记）。
                    EventBus.getDefault().post(passXg);
                    // Only flag "0" reloads the form, so the screen then shows the answer and
                    // review state as the server stored them.
                    if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                        getSyddk();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "返回值有误");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(mContext, R.string.wlljcw);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null intent leaves any earlier photo and mPath in place.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // The picker returns a one-element list; the preview decodes the file at full
            // resolution straight from disk.
            mPath = data.getStringArrayListExtra("select_result").get(0);
            mActivityImageMySelect.setImageBitmap(BitmapFactory.decodeFile(mPath));
        }
    }
}
