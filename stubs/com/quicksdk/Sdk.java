/*
 * Stand-in for QuickSDK (channel sign-in, billing and channel functions), which no registry
 * serves. Sign-in and billing are not rebuilt; see README.md for what the stand-in does.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {

    static final String TAG = "QuickSDK";

    private static final Sdk instance = new Sdk();

    private static Activity activity;

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * The stand-in channel's settings are the app's manifest meta-data; null where one is absent.
     */
    static Object setting(String name) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void onCreate(Activity activity) {
        Sdk.activity = activity;
        Log.d(TAG, "onCreate " + activity);
    }

    /**
     * Answers the InitNotifier once init has returned: success, or failure where the product code
     * or key is empty.
     */
    public void init(Activity activity, final String productCode, final String productKey) {
        Sdk.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
                    QuickSDK.getInstance().initNotifier.onFailed("-1", "product code or key is empty");
                } else {
                    QuickSDK.getInstance().initNotifier.onSuccess();
                }
            }
        });
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart " + activity);
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    /**
     * With the channel's exit dialog, a confirm whose OK exits; without it, the exit is answered at once.
     */
    public void exit(Activity activity) {
        if (!QuickSDK.getInstance().isShowExitDialog()) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuickSDK.getInstance().exitNotifier.onSuccess();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
