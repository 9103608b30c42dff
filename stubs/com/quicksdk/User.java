/*
 * Stand-in for QuickSDK (channel sign-in, billing and channel functions), which no registry
 * serves. Sign-in and billing are not rebuilt; see README.md for what the stand-in does.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Sign-in is a small dialog that asks for an account name; the account is made from what was typed.
 */
public class User {

    private static final User instance = new User();

    private UserInfo account;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        askAccount(activity, false);
    }

    /**
     * The float tool's "switch account": the same dialog, answered through the SwitchAccountNotifier.
     */
    void switchAccount(Activity activity) {
        askAccount(activity, true);
    }

    private void askAccount(Activity activity, final boolean switching) {
        final EditText name = new EditText(activity);
        name.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle(switching ? "Switch account" : "Login")
                .setView(name)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(name.getText().toString().trim(), switching);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (switching) {
                            QuickSDK.getInstance().switchAccountNotifier.onCancel();
                        } else {
                            QuickSDK.getInstance().loginNotifier.onCancel();
                        }
                    }
                })
                .show();
    }

    private void answer(String name, boolean switching) {
        QuickSDK sdk = QuickSDK.getInstance();
        if (name.isEmpty()) {
            if (switching) {
                sdk.switchAccountNotifier.onFailed("-1", "empty account name");
            } else {
                sdk.loginNotifier.onFailed("-1", "empty account name");
            }
            return;
        }
        account = new UserInfo("u_" + name, name, name + "-" + UUID.randomUUID());
        if (switching) {
            sdk.switchAccountNotifier.onSuccess(account);
        } else {
            sdk.loginNotifier.onSuccess(account);
        }
    }

    public void logout(Activity activity) {
        if (account == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("-1", "no account signed in");
            return;
        }
        account = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(Sdk.TAG, (isCreateRole ? "create role " : "role ") + roleInfo);
    }
}
