/*
 * Raw-typed lazy fragment base that also requires subclasses to implement onRefresh.
 */
package com.weltevik.pinbobo.app.base;

public abstract class BaseLazyOnRefreshFragment extends BaseLazyFragment {

    public abstract void onRefresh();
}
