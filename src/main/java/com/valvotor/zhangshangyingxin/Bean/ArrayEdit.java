/*
 * Checks a pair of EditText inputs that are meant to be filled in together. The constructor hooks
 * a TextWatcher on each field that resets its hint color after every edit. Ishege marks the empty
 * field's hint red when only one of the two has text, and IsTijiao is the stricter test that both
 * hold text. Whitespace never counts as text, since every check strips it first. The members list
 * is only stored and handed back here.
 */
package com.valvotor.zhangshangyingxin.Bean;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.ui.PropertyItem;

import java.util.ArrayList;

public class ArrayEdit {
    private EditText mEditText1;
    private EditText mEditText2;
    private Context mContext;
    private ArrayList<ArrayList<PropertyItem>> members;
    public ArrayEdit(){}

    /**
     * Only this constructor sets mContext, which the watchers and Ishege read for colors; after
     * the empty constructor every field stays null.
     */
    public ArrayEdit(EditText mEditText1, EditText mEditText2,final Context mContext) {
        this.mEditText1 = mEditText1;
        this.mEditText2 = mEditText2;
        this.mContext=mContext;
        mEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Resetting the hint color after each edit clears any red mark left by Ishege as
                // soon as the user types.
                ArrayEdit.this.mEditText2.setHintTextColor(mContext.getResources().getColor(R.color.generay_listview_lable_value));
            }
        });
        this.mEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayEdit.this.mEditText1.setHintTextColor(mContext.getResources().getColor(R.color.generay_listview_lable_value));
            }
        });
    }
    public EditText getEditText1() {
        return mEditText1;
    }

    /**
     * The watcher stays on the old view but looks this field up on each edit, so after a swap,
     * typing in the old view recolors the new view's hint.
     */
    public void setEditText1(EditText mEditText1) {
        this.mEditText1 = mEditText1;
    }

    public EditText getEditText2() {
        return mEditText2;
    }

    public void setEditText2(EditText mEditText2) {
        this.mEditText2 = mEditText2;
    }
    public Boolean Ishege(){
        // Whitespace is stripped first, so "  " counts as empty; "a" with "b" passes here.
        if (mEditText1.getText().toString().replaceAll("\\s*", "").length()>0
                &&mEditText2.getText().toString().replaceAll("\\s*","").length()>0){
            return true;
        }else if (
                mEditText1.getText().toString().replaceAll("\\s*", "").length()==0
                &&
                mEditText2.getText().toString().replaceAll("\\s*", "").length()>0){
            // Only the second field has text, e.g. "" and "12": the first field's hint turns red
            // and the result is false.
            mEditText1.setHintTextColor(mContext.getResources().getColor(R.color.Red));
            return false;
        }else if (
                mEditText2.getText().toString().replaceAll("\\s*", "").length()==0
                &&
                        mEditText1.getText().toString().replaceAll("\\s*", "").length()>0){
            mEditText2.setHintTextColor(mContext.getResources().getColor(R.color.Red));
            return false;
        }else{
            // Reached when both fields are empty, so an untouched pair passes and only a
            // half-filled pair fails.
            return true;
        }
    }

    /**
     * Unlike Ishege, two empty fields fail here, and no hint color changes.
     */
    public Boolean IsTijiao() {
        if (mEditText1.getText().toString().replaceAll("\\s*", "").length()>0
                &&mEditText2.getText().toString().replaceAll("\\s*","").length()>0){
            return true;
        }else {
            return false;
        }
    }

    public ArrayList<ArrayList<PropertyItem>> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<ArrayList<PropertyItem>> members) {
        this.members = members;
    }
}
