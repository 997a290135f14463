/*
 * Shows and hides one cancellable loading dialog, built by ProgressDialogNew.Builder, on top of an
 * Activity. Each startLoading call replaces the held progressDialog with a new instance, so each
 * start should be paired with a dimLoading before the next start. Tapping the dialog's layout or
 * pressing back dismisses it through the listeners set here.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class MyloadProgress {
	private ProgressDialogNew progressDialog;

	public ProgressDialogNew getProgressDialog() {
		return progressDialog;
	}

	public void setProgressDialog(ProgressDialogNew progressDialog) {
		this.progressDialog = progressDialog;
	}

	public void startLoading(Context context, String str) {

		// The context must be an Activity, since it is cast for the isFinishing check; any other
		// Context throws ClassCastException.
		if(context!=null) {
			if(!((Activity) context).isFinishing()) {
				// The given text replaces the layout's default loading message.
				progressDialog = new ProgressDialogNew.Builder(context,str)
						.setNegativeButton(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								progressDialog.dismiss();
							}
						}).create();
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						progressDialog.dismiss();
					}
				});
				// Lets the back key cancel the dialog, which fires the cancel listener above and
				// dismisses it.
				progressDialog.setCancelable(true);
				progressDialog.show();
			}
			else{
				LogUtil.i("MyloadProgress","MyloadProgress activity dead");
			}
		}
		else {
			LogUtil.i("MyloadProgress","MyloadProgress activity dead");
		}
	}

	public void startLoading(Context context) {

		if(context!=null) {
			if(!((Activity) context).isFinishing()) {
				// Same setup as the other overload, but the layout's default loading text is kept.
				progressDialog = new ProgressDialogNew.Builder(context)
						.setNegativeButton(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								progressDialog.dismiss();
							}
						}).create();
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						progressDialog.dismiss();
					}
				});
				progressDialog.setCancelable(true);
				progressDialog.show();
		    }else{
				LogUtil.i("MyloadProgress","MyloadProgress activity dead");
			}
		}
		else {
			LogUtil.i("MyloadProgress","MyloadProgress activity dead");
		}
	}

	public void dimLoading() {
		try {
			// Dismisses only a dialog that exists and is showing; any exception from dismissing is
			// printed rather than passed on.
			if (progressDialog != null && progressDialog.isShowing()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void dimLoading(Context context) {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				if (progressDialog != null ) {
					progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
