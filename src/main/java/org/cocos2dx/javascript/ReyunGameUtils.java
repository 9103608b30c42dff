/*
 * Static bridge that forwards game events to the Tracking SDK. init must run first: it stores the
 * activity, and every event method uses that activity to post work to the UI thread. Each method
 * logs the call, then converts its string arguments to ints, floats or SDK enums inside the posted
 * runnable before calling Tracking. Parse errors therefore surface on the UI thread rather than in
 * the caller. finish ends the SDK session.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.reyun.game.sdk.Tracking;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 热云数据收集SDK
 *
 * @description 游戏中用户的角色信息、关卡、虚拟币流向，以及用户自定义等行为事件的收集和上传。
 */
public class ReyunGameUtils {

    private static final String TAG = "renyunSdk";
    private static AppActivity _gameActivity = null;

    /**
     * 初始化reyun sdk
     *
     * @param activity
     */
    public static void init(AppActivity activity) {
        // Every event method dereferences this static activity, so calling any of them before init
        // throws NullPointerException.
        _gameActivity = activity;
        Tracking.initWithKeyAndChannelId(_gameActivity.getApplication(), "YOUR_REYUN_APP_KEY", "easyPlay");
    }

    public static void finish() {
        Tracking.exitSdk();
    }

    // 收集创建角色(账号)信息
    public static void createRoleInfo(String accountId, String accountType, String sex,
                                      String age, String serverId, String ext) {
        Log.e(TAG, "createRoleInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tracking.Gender gender;
                // "0" maps to male and any other value, including an empty string, maps to female;
                // a null sex throws inside the runnable.
                if (sex.equals("0")) {
                    gender = Tracking.Gender.M;
                } else {
                    gender = Tracking.Gender.F;
                }
                Tracking.setRegisterWithAccountID(accountId, accountType, gender, age, serverId, ext);
            }
        });
    }

    // -----------------------游戏角色登陆----------------------------
    // 收集登录游戏角色信息；性别取自 roleId 参数
    public static void submitRoleInfo(String serverId, String serverName, String roleId, String roleName,
                                      String roleLevel, String accountId, String age) {
        Log.e(TAG, "submitRoleInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-integer level such as "12.5" makes Integer.parseInt throw
                // NumberFormatException on the UI thread, and the login event is not sent.
                int _roleLevel = Integer.parseInt(roleLevel);
                Tracking.Gender _gender;
                if (roleId.equals("0")) {
                    _gender = Tracking.Gender.M;
                } else {
                    _gender = Tracking.Gender.F;
                }
                Tracking.setLoginWithAccountID(accountId, _roleLevel, serverId, roleName, _gender, age);
            }
        });
    }

    // -----------------virtualCost 虚拟币花销事件接口-----------------------
    // 收集游戏里虚拟币花销数据
    public static void virtualCost(String itemName, String itemAmount, String gameLevel, String itemTotalPrice) {
        Log.e(TAG, "virtualCost calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int _itemAmount = Integer.parseInt(itemAmount);
                int _gameLevel = Integer.parseInt(gameLevel);
                // Amount and level must be integer strings and the price a decimal string; if any
                // parse fails, setEconomy is skipped.
                float _itemTotalPrice = Float.parseFloat(itemTotalPrice);
                Tracking.setEconomy(itemName, _itemAmount, _itemTotalPrice, _gameLevel);
            }
        });
    }

    // ----------------------setQuest   关卡事件接口--------------------------
    public static void setQuest(String questId, String questStatus, String questType) {
        Log.e(TAG, "setQuest calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "0" maps to QuestStatus.a and "1" to QuestStatus.c; any other value, including
                // an empty string, falls through to QuestStatus.f. The last argument is always 1.
                if (questStatus.equals("0")) {
                    Tracking.setQuest(questId, Tracking.QuestStatus.a, questType, 1);
                } else if (questStatus.equals("1")) {
                    Tracking.setQuest(questId, Tracking.QuestStatus.c, questType, 1);
                } else {
                    Tracking.setQuest(questId, Tracking.QuestStatus.f, questType, 1);
                }
            }
        });
    }

    public static void diyEvent(String eventname, String extra) {
        Log.e(TAG, "diyEvent calling...");
        // The JSON is parsed on the calling thread before posting; invalid JSON yields null, and
        // that null map is still passed to setEvent.
        final Map<String, Object> mapJson = getMapForJson(extra);
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tracking.setEvent(eventname, mapJson);
            }
        });
    }

    /**
     * Copies only the top-level keys of a JSON object into a HashMap, so nested objects and arrays
     * stay as JSONObject or JSONArray values and key order is not kept. Any exception while
     * parsing is printed and null is returned, e.g. for "[1,2]" or malformed text.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void callPayInfo(String orderid, String paymentType, String currencyType, String currencyAmount,
                                   String virtualCurrencyAmount, String iapName, String gameLevel, String iapAmount) {
        Log.e(TAG, "callPayInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The four numbers are parsed in order before setPayment; the first parse that
                // fails aborts the runnable, so that payment is not reported.
                float _currencyAmount = Float.parseFloat(currencyAmount);
                float _virtualCurrencyAmount = Float.parseFloat(virtualCurrencyAmount);
                int _iapAmount = Integer.parseInt(iapAmount);
                int _gameLevel = Integer.parseInt(gameLevel);
                Tracking.setPayment(orderid, paymentType, currencyType, _currencyAmount, _virtualCurrencyAmount, iapName, _iapAmount, _gameLevel);

            }
        });
    }
}
