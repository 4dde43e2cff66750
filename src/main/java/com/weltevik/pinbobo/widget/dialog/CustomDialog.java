/*
 * Shows a dialog with a title, a message and a single confirm button, built from a fixed layout.
 * Each constructor stores the context and then calls initView, which inflates the layout, routes
 * the confirm button to onClick and makes the back key close it. Confirm passes the tapped view to
 * the registered OnclickListener and then closes the dialog, so a listener must be set before the
 * dialog is shown.
 */
package com.weltevik.pinbobo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltevik.pinbobo.R;

public class CustomDialog extends Dialog implements View.OnClickListener {

    /**
     * This stays false except in the protected constructor, so the public constructors build
     * dialogs that outside touches do not cancel.
     */
    private boolean cancelable = false;
    private Context context;
    View contentView;


    public CustomDialog(Context context) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        initView();
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        setContentView(contentView);
        setCancelable(cancelable);
        // This is the only view routed to onClick, so a user can close the dialog only with
        // confirm or the back key.
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(this);
        // Returning true consumes the back key, so the dialog closes even when it is not
        // cancelable, and dismiss does not fire any cancel listener.
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setTitle(String title) {
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void setContent(String content) {
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;

    }

    public OnclickListener onclickListener;


    public interface  OnclickListener {

        void onClick(View v);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.tvConfirm) {
            // The listener runs before dismiss and with no null check, so it must be registered
            // before the user can tap confirm.
            onclickListener.onClick(v);
            this.dismiss();
        }
    }

}
