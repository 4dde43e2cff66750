package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;

/**
 * The picture grid of one row in a list (a BOM row): picked pictures with a delete mark, then an
 * add cell while fewer than selectMax are shown. Its listener is set after it is made.
 */
public class ListGridImageAdapter extends GridImageAdapter {

    public ListGridImageAdapter(Context context) {
        super(context, null);
    }

    public void setmOnAddPicClickListener(onAddPicClickListener listener) {
        mOnAddPicClickListener = listener;
    }
}
