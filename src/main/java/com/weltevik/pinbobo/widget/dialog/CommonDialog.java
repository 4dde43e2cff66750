/*
 * Shows a confirm-or-cancel dialog from a fixed layout, and callers set its title and body text
 * after construction. Each constructor stores the context and then calls initView, which inflates
 * the layout, routes both buttons to this dialog's onClick and makes the back key close it.
 * Confirm passes the tapped view to the registered OnclickListener before closing, so a listener
 * must be set before that button can be pressed.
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

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the protected constructor changes this, so the other two constructors build a dialog
     * that touches outside do not cancel.
     */
    private boolean cancelable = false;
    private Context context;
    View contentView;

    public CommonDialog(Context context) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        // Inflating with a null parent drops the root's layout params, and setContentView then
        // gives the root the dialog window's defaults.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        setContentView(contentView);
        setCancelable(cancelable);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Back still closes the dialog when cancelable is false, because this listener returns
        // true and so consumes the key; dismiss does not call the cancel listener given to the
        // protected constructor.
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

    /**
     * Only one listener is kept, and a later call replaces it.
     */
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
        } else if (v.getId() == R.id.tv_confirm) {
            // This call has no null check, so setOnclickListener must come before any confirm tap;
            // the dialog closes only after the callback returns.
            onclickListener.onClick(v);
            this.dismiss();
        }
    }

}
