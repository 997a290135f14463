/*
 * Turns a JSONArray of objects, each with title and value, into ContactsOption rows appended to
 * the yxbxx_banner layout once the view is created. The array comes from setData. It is also
 * written to the saved state as a JSON string under bjxx_data, so onCreate can rebuild it when the
 * fragment is recreated without setData. The context comes from setContext or, if none was given,
 * from onAttach.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.ui.ContactsOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级信息: the same rows as YxbxxFragment ("title：value", 11-digit values dial), from the bjset
 * array. setContext and setData must be called before the view is created.
 */
public class BjxxFragment extends Fragment {
    private LinearLayout banner;
    private Context mContext;
    private JSONArray data = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given through setContext before attaching is kept; onAttach only fills the
        // field when it is still null.
        if (this.mContext == null) {
            this.mContext = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when setData has not already supplied an array, so a fresh setData takes
        // priority over saved state; an unparsable saved string leaves data null and no rows are
        // drawn.
        if (this.data == null && savedInstanceState != null && savedInstanceState.getString("bjxx_data") != null) {
            try {
                this.data = new JSONArray(savedInstanceState.getString("bjxx_data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.data != null) {
            outState.putString("bjxx_data", this.data.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yxbxx, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.banner = (LinearLayout) view.findViewById(R.id.yxbxx_banner);
        listInit();
    }

    private void listInit() {
        // With no data the banner stays empty and no rows are added.
        if (this.data == null) {
            return;
        }
        try {
            for (int i = 0; i < this.data.length(); i++) {
                // getJSONObject and getString throw if an element is not an object or lacks title
                // or value; the outer catch then ends the loop, so rows before the bad element
                // stay and later ones are dropped.
                final JSONObject item = this.data.getJSONObject(i);
                ContactsOption option = new ContactsOption(this.mContext);
                option.getOptionKey().setText(item.getString("title") + "：");
                option.getOptionVal().setText(item.getString("value"));
                // matches needs the whole string to be exactly eleven characters 0 to 9, so a
                // value with a dash, a space or a twelfth digit stays plain text and is not
                // clickable.
                if (item.getString("value").matches("[0-9]{11}")) {
                    option.getOptionVal().setTextColor(this.mContext.getResources().getColor(R.color.generay_titlebar_bg));
                    option.getOptionVal().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            try {
                                intent.setData(Uri.parse("tel:" + item.getString("value")));
                                BjxxFragment.this.mContext.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                this.banner.addView(option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
