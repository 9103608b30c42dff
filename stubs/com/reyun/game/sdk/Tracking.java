/*
 * Stand-in for Reyun's game analytics SDK, which no registry serves. The analytics service is not
 * rebuilt: each call writes one log line under the tag "ReyunTracking" with the values it got, so
 * that a run reads what the game reported. exitSdk ends the session that init started.
 */
package com.reyun.game.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Tracking {

    public static final String TAG = "ReyunTracking";

    public enum Gender { M, F }

    /** a: quest started, c: completed, f: failed. */
    public enum QuestStatus { a, c, f }

    private static String session;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        session = appKey + "/" + channelId;
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channelId + " package=" + context.getPackageName());
    }

    public static void exitSdk() {
        Log.i(TAG, "exit session=" + session);
        session = null;
    }

    public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age,
                                                String serverId, String ext) {
        Log.i(TAG, "register session=" + session + " account=" + accountId + " type=" + accountType
                + " gender=" + gender + " age=" + age + " server=" + serverId + " ext=" + ext);
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName,
                                             Gender gender, String age) {
        Log.i(TAG, "login session=" + session + " account=" + accountId + " level=" + level + " server=" + serverId
                + " role=" + roleName + " gender=" + gender + " age=" + age);
    }

    public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice, int level) {
        Log.i(TAG, "economy session=" + session + " item=" + itemName + " amount=" + itemAmount
                + " totalPrice=" + itemTotalPrice + " level=" + level);
    }

    public static void setQuest(String questId, QuestStatus status, String questType, int count) {
        Log.i(TAG, "quest session=" + session + " id=" + questId + " status=" + status + " type=" + questType
                + " count=" + count);
    }

    public static void setEvent(String eventName, Map<String, Object> extra) {
        Log.i(TAG, "event session=" + session + " name=" + eventName + " extra=" + extra);
    }

    public static void setPayment(String orderId, String paymentType, String currencyType, float currencyAmount,
                                  float virtualCurrencyAmount, String iapName, int iapAmount, int level) {
        Log.i(TAG, "payment session=" + session + " order=" + orderId + " type=" + paymentType
                + " currency=" + currencyType + " amount=" + currencyAmount + " virtual=" + virtualCurrencyAmount
                + " iap=" + iapName + " iapAmount=" + iapAmount + " level=" + level);
    }
}
