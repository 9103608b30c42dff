/*
 * Stand-in for QuickSDK (channel sign-in, billing and channel functions), which no registry
 * serves. Sign-in and billing are not rebuilt; see README.md for what the stand-in does.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing is not rebuilt: every order is logged and answered unpaid.
 */
public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(Sdk.TAG, "pay " + orderInfo + " role " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid: billing is not available", "");
    }
}
