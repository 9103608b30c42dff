/*
 * Builds a signed GET request and sends the result back on the main thread. The constructor hashes
 * game_id, device_id and time into an MD5 hex signature. It then appends every query parameter and
 * the signature to the base URL, and wraps the callback in a main-thread handler. get() sets the
 * method and starts the base request, whose onReceiveData and onError overrides pass the outcome
 * to that handler.
 */
package com.albeza;

import android.util.Log;

import com.albeza.util.HttpBaseRequest;
import com.albeza.util.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpGetRequest extends HttpBaseRequest {

    private static final String TAG = "sfwarning-";

    private MainThreadHandler mainHandler;

    public HttpGetRequest(String url, String game_id, String channel_id,
                          String device_id, String time, RequestCallback callback) {
        this.url = url;

        Log.d(TAG, "game_id :" + game_id);
        Log.d(TAG, "channel_id :" + channel_id);
        Log.d(TAG, "device_id :" + device_id);

        //生成签名
        String signSource = String.format("game_id=%s&device_id=%s&time=%s", game_id, device_id, time);
        // Only game_id, device_id and time are signed, in that fixed order; channel_id goes into
        // the URL unsigned.
        String sign = md5Sign(signSource);
        mainHandler = new MainThreadHandler(callback);
        init(game_id, channel_id, device_id, time, sign);
    }

    public static String md5Sign(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Single-digit bytes get a leading zero, e.g. 0x0A becomes "0a" rather than "a", so
            // the 16-byte digest always yields 32 hex characters.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString().toLowerCase();
    }

    private void init(String game_id, String channel_id, String device_id, String time, String sign) {
        setContentType("application/json");
        // Parameters are appended directly after the base URL, so the url passed to the
        // constructor must already end with "?" or "&".
        url = String.format("%sgame_id=%s&channel_id=%s&device_id=%s&time=%s&sign=%s", url, game_id, channel_id, device_id, time, sign);
    }

    public void get() {
        setRequestMethod("GET");
        start();
    }

    @Override
    protected void onReceiveData(String data) {
        mainHandler.onSuccess(data);
    }

    @Override
    protected void onError(int code, String msg) {
        mainHandler.onFailure(code, msg);
    }

}
