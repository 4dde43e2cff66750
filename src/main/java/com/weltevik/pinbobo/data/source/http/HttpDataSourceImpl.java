package com.weltevik.pinbobo.data.source.http;

/**
 * 远程服务数据的实现
 */
public class HttpDataSourceImpl {
}
