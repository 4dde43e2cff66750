package com.weltevik.pinbobo.ui.home.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one ListView row of an AbsCommonAdapter and the views found in it.
 */
public class AbsViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public AbsViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
