/*
 * Adapts an RxJava error consumer so each Throwable reaches onError already wrapped, with the
 * backend message parsed.
 */
package com.weltevik.pinbobo.data.source.http.service;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 请求的异常回调：subscribe 的第二个参数，把异常包装成 ErrorInfo 交给 onError
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
