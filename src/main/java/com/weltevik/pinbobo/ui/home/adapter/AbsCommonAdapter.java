/*
 * Backs a ListView with a private list that addData fills. Each recycled row inflates layoutId
 * only once. Each row's AbsViewHolder, item and position then go to the subclass's convert.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over one row layout; subclasses fill each row in convert.
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> datas = new ArrayList<>();

    public AbsCommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Appends the items when append is true, else replaces the list with them.
     */
    public void addData(List<T> list, boolean append) {
        // With append false the old items go first, so the list then holds exactly the new ones.
        if (!append) {
            datas.clear();
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in its tag, so its view lookups are reused. convert runs
        // on every bind and must set each view, or a reused row shows the previous row's values.
        AbsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new AbsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(AbsViewHolder holder, T data, int position);
}
