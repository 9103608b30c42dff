/*
 * Receives either a reply body or a failure code with message.
 */
package com.albeza.util;

/**
 * 请求结果回调, 由MainThreadHandler在主线程调用
 */
public interface RequestCallback {

    void onSuccess(String data);

    void onFailure(int code, String msg);
}
