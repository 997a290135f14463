/*
 * Replaces the spinner's own dropdown with a dialog listing the entries given to setList; tapping
 * one moves the selection, stores that entry's getMc() value as the text and closes the dialog.
 * The list from setList feeds both the adapter and the lookup in onItemClick, so a tapped position
 * indexes that same list. The dialog reference and the text are static, so all instances share
 * them.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Spinner;

import com.valvotor.zhangshangyingxin.Bean.MyDate;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.ListviewAdapter;
import com.valvotor.zhangshangyingxin.Widget.SelectDialog;

import java.util.ArrayList;

public class CustomerSpinner extends Spinner implements OnItemClickListener {

	public static SelectDialog dialog;
	private ArrayList<MyDate> list ;
	/**
	 * Static, so a choice made in any instance overwrites the text every instance returns.
	 */
	public static String text;
	public CustomerSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomerSpinner(Context context) {
		super(context);
	}
	@Override
	public boolean performClick() {
		final Context con = getContext();
		final LayoutInflater in=LayoutInflater.from(getContext());
		View myView = in.inflate(R.layout.formcustomspinner, null);
		ListView list2 = (ListView) myView.findViewById(R.id.formcustomspinner_list);
		ListviewAdapter adapter = new ListviewAdapter(con, getList());
		list2.setAdapter(adapter);
		list2.setOnItemClickListener(this);
		dialog = new SelectDialog(con, R.style.dialog);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// Clears the shared reference only if it still points at this dialog, so a newer
				// dialog opened by another click is kept.
				if (dialog == d) {
					dialog = null;
				}
			}
		});
		// Fixed 650-pixel width with full parent height; the list view is added only after show().
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(650,LayoutParams.FILL_PARENT);
		dialog.setCanceledOnTouchOutside(true);//点击dialog外部可关闭
		dialog.show();
		dialog.addContentView(myView, params);

		return true;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.setSelection(position);
		setText(list.get(position).getMc());
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public ArrayList<MyDate> getList() {
		return list;
	}

	public void setList(ArrayList<MyDate> list) {
		this.list = list;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		CustomerSpinner.text = text;
	}
}
