package com.weltevik.pinbobo.data.source.http.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.utils.Tip;

import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * 请求的异常信息。errorMsg 是后台错误应答里的说明：{"error":"invalid_sms_code"} 里的 error，
 * 或 {"error":{"message":"..."}} 里的 message；网络或解析失败时没有
 */
public class ErrorInfo {
    private final Throwable throwable;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof HttpStatusCodeException) {
            try {
                JSONObject body = JSON.parseObject(((HttpStatusCodeException) throwable).getResult());
                Object error = body.get("error");
                errorMsg = error instanceof JSONObject ? ((JSONObject) error).getString("message") : body.getString("error");
            } catch (RuntimeException e) {
                // not a JSON error answer: no message
            }
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Shows the backend's message, else the error's own.
     */
    public void show() {
        show(throwable.getMessage());
    }

    /**
     * Shows the backend's message, else the given text.
     */
    public void show(String defaultMsg) {
        Tip.show(TextUtils.isEmpty(errorMsg) ? defaultMsg : errorMsg);
    }
}
