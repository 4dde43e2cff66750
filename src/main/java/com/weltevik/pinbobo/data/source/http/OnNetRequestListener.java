/*
 * Callback for one request: onSuccess gets the typed result, and onFailure gets the Throwable that
 * ended it.
 */
package com.weltevik.pinbobo.data.source.http;

public interface OnNetRequestListener<T> {
    void onSuccess(T t);

    void onFailure(Throwable throwable);
}
