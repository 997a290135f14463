/*
 * Builds untitled dialogs in two ways: as a bare padded window that the caller fills, or with a
 * vertical layout of title, message and a row of buttons. The Builder collects texts and listeners
 * through chained setters that return itself. Each create call makes a new dialog from the current
 * values, so one Builder can produce several dialogs. In the button row the negative button sits
 * left of the positive one, and they share the width equally.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirmation dialog with an optional title, message and up to two buttons, built by
 * {@link Builder}.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Every field stays null until its setter runs, and create() leaves out any title, message or
     * button whose text is still null.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A dialog without its own content, for the caller's setContentView; padding is the
         * space around that content, in dp.
         */
        public CustomDialog create(int padding) {
            CustomDialog dialog = new CustomDialog(context);
            // The window feature has to be requested before any content is set, which is why it
            // comes first in both create methods. It also hides the platform title bar, so only
            // the caller's content shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The cast truncates, so adding 0.5 rounds positive values to the nearest pixel: 5 dp
            // at density 1.5 gives 7.5 + 0.5 = 8 px.
            int px = (int) (padding * context.getResources().getDisplayMetrics().density + 0.5f);
            dialog.getWindow().getDecorView().setPadding(px, px, px, px);
            return dialog;
        }

        /**
         * Title, message and the buttons that were set. A button calls its listener with the
         * dialog and BUTTON_POSITIVE / BUTTON_NEGATIVE; the listener closes the dialog.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16 dp of spacing, e.g. 48 px at density 3. It pads the whole layout and also
            // separates the message and button row from what sits above them.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setGravity(Gravity.CENTER);
                layout.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, pad, 0, 0);
                layout.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, pad, 0, 0);
            // The negative button is added first so it appears on the left.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            // The button row is added even when no button was set, leaving an empty strip of top
            // padding.
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Makes one row button whose click passes the dialog and the given which constant to
         * listener. The parameters are final because the anonymous click handler captures them.
         */
        private Button button(final CustomDialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            // Width 0 with weight 1 makes the buttons split the row: two buttons get half each,
            // and a single button fills it.
            button.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, which);
                }
            });
            return button;
        }
    }
}
