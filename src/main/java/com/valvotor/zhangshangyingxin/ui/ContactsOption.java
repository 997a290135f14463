/*
 * A contact row built from the contacts_option layout, holding a label view and a value view that
 * callers fill through the two getters.
 */
package com.valvotor.zhangshangyingxin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;

/**
 * One contact row: a label (key) followed by its value.
 */
public class ContactsOption extends LinearLayout {
    private TextView optionKey;
    private TextView optionVal;

    public ContactsOption(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout's views become children of this row and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.contacts_option, this, true);
        optionKey = (TextView) findViewById(R.id.contacts_option_key);
        optionVal = (TextView) findViewById(R.id.contacts_option_val);
    }

    public TextView getOptionKey() {
        return optionKey;
    }

    public TextView getOptionVal() {
        return optionVal;
    }
}
