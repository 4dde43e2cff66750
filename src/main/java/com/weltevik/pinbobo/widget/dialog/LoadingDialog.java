/*
 * Shows a loading indicator, a spinning image in a dialog styled with loadingDialogStyle. Both
 * constructors store their arguments and then call initView, which inflates the layout, applies
 * the cancelable flag, starts the spin and makes the back key close the dialog. The animation
 * starts inside the constructor, before show is ever called.
 */
package com.weltevik.pinbobo.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.weltevik.pinbobo.R;

public class LoadingDialog extends Dialog {

    /**
     * Only the three-argument constructor sets this; the one-argument form stays non-cancelable.
     */
    private boolean cancelable = false;
    private Context context;
    private boolean finishActivity;
    private ViewGroup ll_circle;


    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        initView();
    }

    public LoadingDialog(Context context, boolean cancelable, boolean finishActivity) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.cancelable = cancelable;
        this.finishActivity = finishActivity;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        setCancelable(cancelable);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        ll_circle = findViewById(R.id.ll_circle);
        // The view's rotation goes from 0 to 360 degrees every 1500 ms, which is a steady 240
        // degrees per second.
        ObjectAnimator animation = ObjectAnimator.ofFloat(iv_loading, "rotation", 0f, 360.0f)
                .setDuration(1500);
        // INFINITE with a linear interpolator makes the spin repeat at a constant speed, with no
        // easing at the wrap from 360 back to 0.
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        // Returning true consumes the back key, so the dialog closes even when it is not
        // cancelable.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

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

}
