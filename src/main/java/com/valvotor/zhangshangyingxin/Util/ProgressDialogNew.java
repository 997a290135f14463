/*
 * Provides a loading dialog that ignores show and dismiss calls once its Activity is gone, plus a
 * Builder that inflates the dialog_new layout, sets optional text, turns the layout area into a
 * negative button and sizes the window to the display width minus 40 pixels. The context given to
 * the constructors and to the Builder must be an Activity, because show, dismiss and create cast
 * it. mTextView exposes the loading TextView so callers can change the message after creation.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;

public class ProgressDialogNew extends Dialog {
	public TextView mTextView;
	private Context mContext;

	public ProgressDialogNew(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	public ProgressDialogNew(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
    public void show() {
		// isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so that check is gated; older
		// devices rely on the isFinishing test below.
		if (Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			if ((Activity) mContext == null || ((Activity) mContext).isDestroyed() || ((Activity) mContext).isFinishing()) {
				return;
			}
		}
		// Skipping when already showing makes repeated show calls harmless.
		if(!((Activity) mContext).isFinishing() && !isShowing()) {
			super.show();
		}
    }
    @Override
    public void dismiss() {
		if (Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			// Only a destroyed Activity blocks dismissal, so a finishing one can still close its
			// dialog.
			if ((Activity) mContext == null || ((Activity) mContext).isDestroyed()) {
				return;
			}
		}
		// The isShowing guard makes repeated dismiss calls no-ops.
		if(isShowing()) {
			super.dismiss();
		}
    }

	public static class Builder {
		private Context context;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private String loadingText;
		public TextView loading_text;

		public Builder(Context mContext,String text) {
			this.context = mContext;
			this.loadingText=text;
		}
		public Builder(Context mContext) {
			this.context = mContext;
			this.loadingText=null;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setNegativeButton(
				DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		public ProgressDialogNew create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final ProgressDialogNew dialog = new ProgressDialogNew(context,
					R.style.new_loading_progress);
			View layout = inflater.inflate(R.layout.dialog_new, null);
			loading_text = (TextView) layout.findViewById(R.id.loading_text);
			if(loadingText!=null){
				loading_text.setText(loadingText);
			}
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			// Without a listener, tapping the layout does nothing; with one, the listener receives
			// this dialog and BUTTON_NEGATIVE.
			if (negativeButtonClickListener != null) {
				((LinearLayout) layout.findViewById(R.id.layout))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEGATIVE);
							}
						});
			}
			dialog.setContentView(layout);
			// Touches outside the window do not close it; only the layout tap or back key do.
			dialog.setCanceledOnTouchOutside(false);

			WindowManager m = ((Activity) context).getWindowManager();
			Display d = m.getDefaultDisplay();
			Window win = dialog.getWindow();
			WindowManager.LayoutParams p = win.getAttributes();
			// Width in pixels, e.g. a 1080-pixel-wide display gives a 1040-pixel dialog.
			p.width = d.getWidth()-40;
			win.setAttributes(p);

			// Points to the same TextView as the Builder's loading_text, so text set after
			// creation shows in the dialog.
			dialog.mTextView = (TextView) layout.findViewById(R.id.loading_text);
			return dialog;
		}
	}
}
