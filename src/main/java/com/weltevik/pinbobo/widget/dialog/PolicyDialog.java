package com.weltevik.pinbobo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.weltevik.pinbobo.R;

/**
 * Privacy consent dialog on the dialog_policy layout. Both tv_cancel and tv_confirm hand the tapped
 * view to the listener (set before showing) and close the dialog; Back does not close it.
 */
public class PolicyDialog extends Dialog implements View.OnClickListener {

    private OnclickListener onclickListener;

    public PolicyDialog(Context context) {
        super(context, R.style.customDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policy, null);
        setContentView(contentView);
        setCancelable(false);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {

        void onClick(View v);
    }

    @Override
    public void onClick(View v) {
        onclickListener.onClick(v);
        dismiss();
    }
}
