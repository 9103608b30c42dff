/*
 * Stand-in for QuickSDK (channel sign-in, billing and channel functions), which no registry
 * serves. Sign-in and billing are not rebuilt; see README.md for what the stand-in does.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.UUID;

/**
 * The channel's own answers, read from the manifest meta-data: "quicksdk.extras.&lt;key&gt;",
 * "quicksdk.channel_type" and "quicksdk.functions" (a comma-separated list of function ids).
 */
public class Extend {

    /** The float tool, which offers "switch account". */
    private static final int FUNCTION_FLOAT_TOOL = 103;

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getExtrasConfig(String key) {
        Object value = Sdk.setting("quicksdk.extras." + key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * An id made once and kept on the device.
     */
    public String getDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("quicksdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public int getChannelType() {
        Object value = Sdk.setting("quicksdk.channel_type");
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    public boolean isFunctionSupported(int function) {
        Object value = Sdk.setting("quicksdk.functions");
        if (value != null) {
            for (String supported : String.valueOf(value).split(",")) {
                if (supported.trim().equals(String.valueOf(function))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void callFunction(final Activity activity, int function) {
        if (function != FUNCTION_FLOAT_TOOL || !isFunctionSupported(function)) {
            Log.d(Sdk.TAG, "function " + function + " is not supported");
            return;
        }
        if (activity.getWindow().getDecorView().findViewWithTag(FUNCTION_FLOAT_TOOL) != null) {
            return;
        }
        Button floatTool = new Button(activity);
        floatTool.setTag(FUNCTION_FLOAT_TOOL);
        floatTool.setText("Switch account");
        floatTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User.getInstance().switchAccount(activity);
            }
        });
        activity.addContentView(floatTool, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
