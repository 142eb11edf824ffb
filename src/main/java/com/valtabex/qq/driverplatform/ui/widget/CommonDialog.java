/*
 * Builds and shows a confirm dialog. The Builder collects the options, and show creates the dialog
 * with the CustomDialog style and the dialog_common layout. show fills in the title and message
 * and wires both buttons through bind, so a click runs the caller's listener first and then
 * dismisses the dialog. Both buttons are always wired, so the layout must contain both ids, and a
 * button given no text shows empty text.
 */
package com.valtabex.qq.driverplatform.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valtabex.qq.driverplatform.R;

/**
 * 通用的确认对话框：标题、内容、确定和取消按钮
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults to true, so a touch outside closes the dialog unless the caller turns this off,
         * as UpdateManager does.
         */
        private boolean cancelOutside = true;
        private String title, message, positiveText, negativeText;
        private View.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            cancelOutside = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Every call creates and shows a new dialog from the builder's current values, so one
         * builder can show the same dialog more than once.
         */
        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_common);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            bind(dialog, R.id.btn_dialog_positive, positiveText, positiveListener);
            bind(dialog, R.id.btn_dialog_negative, negativeText, negativeListener);
            dialog.show();
            return dialog;
        }

        //按钮先执行自己的监听，再关闭对话框
        private void bind(final Dialog dialog, int id, String text, final View.OnClickListener listener) {
            Button button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener, like the one UpdateManager gives its second button, leaves
                    // the button only dismissing the dialog.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
