/*
 * Handler bound to the main looper that re-posts success and failure results to a RequestCallback,
 * so the callback always runs on the main thread. When the callback is null, results are dropped
 * silently.
 */
package com.albeza;

import android.os.Handler;
import android.os.Looper;

import com.albeza.util.RequestCallback;

public class MainThreadHandler extends Handler {

    private RequestCallback callback;

    public MainThreadHandler(RequestCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    /**
     * Copies the other handler's callback reference, so both handlers report to the same callback.
     */
    public MainThreadHandler(MainThreadHandler handler) {
        super(Looper.getMainLooper());
        this.callback = handler.callback;
    }

    public synchronized void onSuccess(final String data) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }
    }

    public synchronized void onFailure(final int code, final String msg){
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(code, msg);
                }
            });
        }
    }
}
