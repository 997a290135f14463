package com.valvotor.zhangshangyingxin.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.ZszfBean;
import com.valvotor.zhangshangyingxin.Bean.jffsitemDTO;
import com.valvotor.zhangshangyingxin.callback.OnWxItemClickListener;

/**
 * A dialog in two styles. Alert: a title, a message and one button per text (the destructive
 * ones, the others, then cancel); a tap closes it and gives the listener the button's position in
 * that order, cancel being -1. Wxpay: an order (description and total) with one button per way
 * its group can be paid; a tap puts the way into the bean and hands the bean on. "pcpay" keeps
 * the dialog open and passes the views for the QR code and its note (onItemClickImagew); any
 * other way closes it (onItemClick).
 */
public class AlertView extends Dialog {

    public enum Style {
        Alert, Wxpay
    }

    private final LinearLayout layout;
    private final int pad;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        this(context);
        text(title, 18);
        text(msg, 14);
        int position = 0;
        for (String[] texts : new String[][]{destructive, others}) {
            if (texts != null) {
                for (String t : texts) {
                    alertButton(t, position++, listener);
                }
            }
        }
        if (cancel != null) {
            alertButton(cancel, -1, listener);
        }
    }

    /**
     * type is the caller's kind of order (WsjfActivity passes 1); the dialog does not depend on it.
     */
    public AlertView(Style style, Context context, int type, final ZszfBean bean,
                     final OnWxItemClickListener listener) {
        this(context);
        text("选择支付方式", 18);
        text(bean.getDdms(), 14);
        text("￥" + bean.getHjje(), 16);
        final ImageView qr = new ImageView(context);
        qr.setVisibility(View.GONE);
        final TextView info = new TextView(context);
        info.setGravity(Gravity.CENTER);
        info.setVisibility(View.GONE);
        if (bean.getZflxs() != null) {
            for (final jffsitemDTO way : bean.getZflxs()) {
                button(way.getPaywaymc()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setPayway(way.getPayway());
                        bean.setPaywaymc(way.getPaywaymc());
                        if ("pcpay".equals(way.getPayway())) {
                            listener.onItemClickImagew(bean, qr, info);
                        } else {
                            dismiss();
                            listener.onItemClick(bean);
                        }
                    }
                });
            }
        }
        layout.addView(qr);
        layout.addView(info);
        button("取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private AlertView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        pad = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        setContentView(scroll);
    }

    private TextView text(String s, int size) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, pad);
        layout.addView(view);
        return view;
    }

    private Button button(String s) {
        Button button = new Button(getContext());
        button.setText(s);
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    private void alertButton(String s, final int position, final OnItemClickListener listener) {
        button(s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(AlertView.this, position);
            }
        });
    }
}
