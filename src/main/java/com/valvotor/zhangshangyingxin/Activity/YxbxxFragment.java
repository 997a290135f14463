/*
 * Shows one ContactsOption row per entry of a JSONArray inside the yxbxx_banner layout, and makes
 * values of exactly eleven digits open the phone dialer. The array arrives through setData. It
 * survives recreation by being saved to the state bundle as a JSON string and read back in
 * onCreate. Rows are built in onViewCreated, so both the data and a context from onAttach or
 * setContext must be in place by then.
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

public class YxbxxFragment extends Fragment {
    private LinearLayout banner;
    private Context mContext;
    private JSONArray data = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved copy is restored only when no data was supplied already, so an array given
        // through setData before onCreate wins. A saved string that is not valid JSON leaves data
        // null.
        if (this.data == null && savedInstanceState != null && savedInstanceState.getString("data") != null) {
            try {
                this.data = new JSONArray(savedInstanceState.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With null data no "data" key is written, so a recreated fragment restores nothing.
        if (this.data != null) {
            outState.putString("data", this.data.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yxbxx, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.banner = (LinearLayout) view.findViewById(R.id.yxbxx_banner);
        listInit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the first context it receives, so a context set earlier through setContext is not
        // replaced by the host's.
        if (this.mContext == null) {
            this.mContext = context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void listInit() {
        try {
            // Each entry needs "title" and "value" keys. A missing key throws JSONException, which
            // is caught after the loop, so rows added before the bad entry stay and the remaining
            // entries are skipped.
            for (int i = 0; i < this.data.length(); i++) {
                final JSONObject item = this.data.getJSONObject(i);
                ContactsOption option = new ContactsOption(this.mContext);
                // The title gets a full-width colon appended, so "Phone" becomes "Phone：".
                option.getOptionKey().setText(item.getString("title") + "：");
                option.getOptionVal().setText(item.getString("value"));
                // 11-digit values are phone numbers: make them tappable to dial
                if (item.getString("value").matches("[0-9]{11}")) {
                    option.getOptionVal().setTextColor(this.mContext.getResources().getColor(R.color.generay_titlebar_bg));
                    option.getOptionVal().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The DIAL action opens the dialer with the number filled in; it does
                            // not place the call itself.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            try {
                                intent.setData(Uri.parse("tel:" + item.getString("value")));
                                YxbxxFragment.this.mContext.startActivity(intent);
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

    /**
     * Returns the stored context rather than the host's, so the result is null before onAttach
     * unless setContext was called.
     */
    @Override
    public Context getContext() {
        return this.mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public JSONArray getData() {
        return this.data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
