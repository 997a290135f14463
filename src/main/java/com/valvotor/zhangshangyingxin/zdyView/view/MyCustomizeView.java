/*
 * Builds one form field from a ZdyViewBean. The constructor wraps a padded vertical layout, and
 * initView adds the label plus a single control chosen by the trimmed field_ctr and by whether the
 * field is editable. Every control writes its answer straight into the shared bean, so the owning
 * form reads all answers through getZdyViewBean. Editable photo fields subscribe to EventBus and
 * take their new value from an EventZdyPass sent back by ImageSelectActivity, so the owner should
 * call unRegusterEventBus before dropping such a view.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvotor.zhangshangyingxin.Bean.dyn.bean.XqergridBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.EventZdyPass;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyViewBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.ImageSelectActivity;
import com.valvotor.zhangshangyingxin.zdyView.callback.CallBackZdyClean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One field of a dynamic form (ZdyKjView), drawn from its ZdyViewBean: the label (a "*" marks a
 * required editable field) and the control for field_ctr: "1" text shown, "25" single choice,
 * "55" multiple choice (codes joined by multisep), "11" text, "9" longer text, "14" number
 * (field_gl "integer digits:decimal digits:hint"), "10_3" photos picked through
 * ImageSelectActivity (local paths joined by ","), "10_5" photos shown (URLs joined by "#").
 * field_editflag "0" shows the value read-only. The answer is kept in the bean's field_value.
 */
public class MyCustomizeView extends LinearLayout {
    public LinearLayout mLayout;
    public TextView zdy_text_value;
    public EditText zdy_edit_value;
    public Spinner zdy_spinner_value;
    public Spinner zdy_spinner_value1;

    /**
     * The bean whose field_value every control updates in place.
     */
    private final ZdyViewBean mBean;
    /**
     * Separator between selected option codes, supplied by the form and matched literally when
     * splitting.
     */
    private final String multisep;
    /**
     * Row of picture thumbnails, created only for "10_3" and "10_5" fields, which are the only
     * callers of showImages.
     */
    private LinearLayout mImages;
    private String lcid = "";
    private String systemsource = "";
    private boolean issjyl, issjylQj, isylqtsj;
    private OnCallback mOnCallback;
    private OnCallbackYlJs mOnCallbackYlJs;
    private OnCallbackXqerbtngrid mOnCallbackXqerbtngrid;
    private CallBackZdyClean mCallBackZdyClean;

    public interface OnCallback {
        void OnCallbackYl(ZdyViewBean bean);
    }

    public interface OnCallbackYlJs {
        void OnCallbackYlJs(ZdyViewBean bean);
    }

    public interface OnCallbackXqerbtngrid {
        void OnCallbackXqerbtngrid(ZdyViewBean bean, XqergridBean beans);
    }

    public MyCustomizeView(Context context, ZdyViewBean bean, String multisep) {
        super(context);
        this.mBean = bean;
        this.multisep = multisep;
        setOrientation(VERTICAL);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(VERTICAL);
        // 10 dp in pixels, for example 30 px at density 3.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mLayout.setPadding(pad, pad, pad, pad);
        addView(mLayout);
        initView(context);
    }

    /**
     * Only the exact string "1" counts as editable, while null, "0" or any other value gives a
     * read-only field.
     */
    private boolean editable() {
        return "1".equals(mBean.getField_editflag());
    }

    private String value() {
        // Null becomes "" so that setText, split and equals never receive null.
        return mBean.getField_value() == null ? "" : mBean.getField_value();
    }

    private void initView(final Context context) {
        TextView label = new TextView(context);
        // The "* " prefix appears only when the field is both editable and marked with field_need
        // "1".
        label.setText((editable() && "1".equals(mBean.getField_need()) ? "* " : "") + mBean.getField_lable());
        label.setTextColor(getResources().getColor(R.color.text_balck_3));
        mLayout.addView(label);
        // A null code becomes "", and codes not matched below, including "1", end in the read-only
        // text branch.
        String ctr = mBean.getField_ctr() == null ? "" : mBean.getField_ctr().trim();
        if (ctr.equals("25")) {
            RadioGroup group = new RadioGroup(context);
            for (final KpFieldOptionsBean op : options()) {
                RadioButton rb = new RadioButton(context);
                rb.setText(op.getMc());
                rb.setEnabled(editable());
                group.addView(rb);
                // The button is checked after it joins the group, so the group can keep a single
                // selection, and before its listener is set, so the initial state is not written
                // back.
                rb.setChecked(op.getDm().equals(value()));
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean checked) {
                        // The button losing its check also calls this with false, so only the
                        // newly checked button sets the value.
                        if (checked) {
                            mBean.setField_value(op.getDm());
                        }
                    }
                });
            }
            mLayout.addView(group);
        } else if (ctr.equals("55")) {
            final List<String> chosen = new ArrayList<>();
            // An empty value is skipped because splitting "" yields one empty code, and
            // Pattern.quote keeps separators such as "|" literal.
            if (value().length() > 0) {
                chosen.addAll(Arrays.asList(value().split(Pattern.quote(multisep))));
            }
            for (final KpFieldOptionsBean op : options()) {
                CheckBox cb = new CheckBox(context);
                cb.setText(op.getMc());
                cb.setEnabled(editable());
                cb.setChecked(chosen.contains(op.getDm()));
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean checked) {
                        // Removing first stops a code from being added twice when it is checked
                        // again.
                        chosen.remove(op.getDm());
                        if (checked) {
                            chosen.add(op.getDm());
                        }
                        // Joined in the options' order.
                        StringBuilder v = new StringBuilder();
                        // The value is rebuilt in option order, for example options A, B, C with
                        // chosen [C, A] and multisep "|" give "A|C".
                        for (KpFieldOptionsBean o : options()) {
                            if (chosen.contains(o.getDm())) {
                                v.append(v.length() > 0 ? multisep : "").append(o.getDm());
                            }
                        }
                        mBean.setField_value(v.toString());
                    }
                });
                mLayout.addView(cb);
            }
        } else if (editable() && (ctr.equals("11") || ctr.equals("9") || ctr.equals("14"))) {
            zdy_edit_value = new EditText(context);
            zdy_edit_value.setText(value());
            if (ctr.equals("9")) {
                zdy_edit_value.setMinLines(3);
            }
            zdy_edit_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change stores the whole current text.
                    mBean.setField_value(s.toString());
                }
            });
            // Added after the value watcher: DecimalInputTextWatcher re-adds itself while the
            // watchers run, which would skip a watcher placed after it.
            if (ctr.equals("14")) {
                // field_gl "15:2:请输入": at most 15 integer and 2 decimal digits, hint 请输入.
                String[] f = ((mBean.getField_gl() == null ? "" : mBean.getField_gl()) + "::").split(":", -1);
                zdy_edit_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // f always has at least three entries because "::" is appended and split with
                // limit -1 keeps trailing empties, so a null field_gl gives ["", "", ""], an empty
                // hint and no digit limit.
                zdy_edit_value.setHint(f[2]);
                // The digit limit applies only when both counts are present, so "15::x" adds none.
                if (!f[0].isEmpty() && !f[1].isEmpty()) {
                    zdy_edit_value.addTextChangedListener(new DecimalInputTextWatcher(zdy_edit_value, Integer.parseInt(f[0]), Integer.parseInt(f[1])));
                }
            }
            mLayout.addView(zdy_edit_value);
        } else if (ctr.equals("10_3") || ctr.equals("10_5")) {
            mImages = new LinearLayout(context);
            mLayout.addView(mImages);
            // Shows the current pictures, whether or not the field can be changed.
            showImages();
            if (editable()) {
                // Only editable photo fields subscribe, because only they can receive new
                // pictures.
                EventBus.getDefault().register(this);
                zdy_text_value = new TextView(context);
                zdy_text_value.setText("添加图片");
                zdy_text_value.setTextColor(getResources().getColor(R.color.Primary));
                zdy_text_value.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker gets the field id, control code, current paths and maximum
                        // count, and answers through an EventZdyPass event rather than an activity
                        // result.
                        Intent intent = new Intent(context, ImageSelectActivity.class);
                        intent.putExtra("type", "zdyview");
                        intent.putExtra("dm", mBean.getField_ywid());
                        intent.putExtra("lx", mBean.getField_ctr());
                        intent.putExtra("benimage", value());
                        intent.putExtra("max", mBean.getField_u());
                        context.startActivity(intent);
                    }
                });
                mLayout.addView(zdy_text_value);
            }
        } else {
            zdy_text_value = new TextView(context);
            zdy_text_value.setText(value());
            mLayout.addView(zdy_text_value);
        }
    }

    private List<KpFieldOptionsBean> options() {
        // Missing options become an empty list, so a choice field then shows only its label.
        return mBean.getField_options() == null ? new ArrayList<KpFieldOptionsBean>() : mBean.getField_options();
    }

    /** One thumbnail per picture of the value: local files (",") or URLs ("#"). */
    private void showImages() {
        // Clears the row first, so redrawing after an event replaces the thumbnails instead of
        // adding to them.
        mImages.removeAllViews();
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        // Editable values hold local paths split on "," and read-only values hold addresses split
        // on "#", and the empty piece that "" yields is skipped.
        for (String p : value().split(editable() ? "," : "#")) {
            if (p.trim().isEmpty()) {
                continue;
            }
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setTag(p);
            if (editable()) {
                // Editable values are local files and load through File, while read-only ones load
                // from their address string.
                Picasso.with(getContext()).load(new File(p)).into(iv);
            } else {
                Picasso.with(getContext()).load(p).into(iv);
            }
            mImages.addView(iv);
        }
    }

    /** The pictures chosen in ImageSelectActivity for this field. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventZdyPass event) {
        // Matching both field_ywid and the control code means several photo fields on one form
        // each take only their own result.
        if (event.getTag() != null && event.getTag().equals(mBean.getField_ywid()) && mBean.getField_ctr().equals(event.getLx())
                && event.getObj() instanceof Intent) {
            // The returned paths replace the old value entirely.
            mBean.setField_value(((Intent) event.getObj()).getStringExtra("benimage"));
            showImages();
        }
    }

    public void unRegusterEventBus() {
        // The check lets the owner call this on every field, including those that never
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public ZdyViewBean getZdyViewBean() {
        return mBean;
    }

    public void setIssjyl(boolean issjyl) {
        this.issjyl = issjyl;
    }

    public void setIssjylQj(boolean issjylQj) {
        this.issjylQj = issjylQj;
    }

    public void setIsylqtsj(boolean isylqtsj) {
        this.isylqtsj = isylqtsj;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setSystemsource(String systemsource) {
        this.systemsource = systemsource;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.mOnCallback = onCallback;
    }

    public void setOnCallbackYlJs(OnCallbackYlJs onCallbackYlJs) {
        this.mOnCallbackYlJs = onCallbackYlJs;
    }

    public void setmOnCallbackXqerbtngrid(OnCallbackXqerbtngrid onCallbackXqerbtngrid) {
        this.mOnCallbackXqerbtngrid = onCallbackXqerbtngrid;
    }

    public void setmCallBackZdyClean(CallBackZdyClean callBackZdyClean) {
        this.mCallBackZdyClean = callBackZdyClean;
    }
}
