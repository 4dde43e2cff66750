package com.weltevik.pinbobo.app.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base for data-binding fragments: the subclass returns the layout from initContentView and fills
 * it in initData, which runs on each view creation. It has nothing to load lazily.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends BaseLazyFragment<V> {

    @Override
    public void onLazyLoad() {
    }
}
