/*
 * Adapts BaseQuickAdapter for subclasses: its convert hook only forwards each item of type T to
 * the abstract onBindView, which fills a BaseViewHolder built from the layout resource given to
 * the constructor.
 */
package com.weltevik.pinbobo.data.source;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T t) {
        onBindView(holder, t);
    }

    abstract protected void onBindView(BaseViewHolder holder, T t);
}
