/*
 * Runs one HTTP exchange with HttpURLConnection on a newly created thread and reports the result
 * through two abstract hooks. Both hooks run on that worker thread, not on the thread that called
 * start. url must be set before start; the method and content type are optional. Each start opens
 * a fresh connection and disconnects it once a hook has returned.
 */
package com.albeza.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求基类: start()在工作线程发送请求, 2xx的响应体交给onReceiveData, 其余状态或IO异常交给onError
 */
public abstract class HttpBaseRequest {

    /** onError's code when no HTTP status was received. */
    private static final int NETWORK_ERROR = -1;

    /**
     * Applies to the connect and the read separately, so a silent server can hold each phase for
     * about 10 s before onError(-1, ...).
     */
    private static final int TIMEOUT_MILLIS = 10000;

    protected String url;
    private String contentType;
    private String requestMethod = "GET";

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send();
            }
        }).start();
    }

    private void send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            // The request is actually sent here. A refused connection, a timeout or a malformed
            // url throws, and the IOException branch handles it.
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                onReceiveData(read(connection.getInputStream()));
            } else {
                InputStream error = connection.getErrorStream();
                // The error body is preferred. When there is none, the status text such as "Not
                // Found" is passed instead.
                onError(code, error != null ? read(error) : connection.getResponseMessage());
            }
        } catch (IOException e) {
            onError(NETWORK_ERROR, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads to the end of the stream in 4 KB chunks and decodes the bytes as UTF-8. The stream is
     * closed even when reading fails.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    protected abstract void onReceiveData(String data);

    protected abstract void onError(int code, String msg);
}
