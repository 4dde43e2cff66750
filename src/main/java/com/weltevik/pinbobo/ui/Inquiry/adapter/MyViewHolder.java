/*
 * A BaseViewHolder that adds a public CountDownTimer field, so each recycled row view has a slot
 * where its own timer can be kept.
 */
package com.weltevik.pinbobo.ui.Inquiry.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyViewHolder extends BaseViewHolder {
    public CountDownTimer countDownTimer;

    public MyViewHolder(View createViewByFactory) {
        super(createViewByFactory);
    }
}
