/*
 * Each public method names one event and passes on whichever records that event carries. report
 * turns those records into a URL-encoded GET query aimed at the address in the app's manifest
 * meta-data. It hands that query to HttpGetRequest together with the game id, real channel code,
 * device id and a seconds timestamp. The callback only logs the outcome under TAG: nothing is
 * retried or queued. With no address configured, the event is logged as not reported and dropped.
 */
package com.albeza;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.albeza.util.RequestCallback;
import com.zenvirix.platform.PlatformConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 数据SDK: 把初始化、登录、登出、退出、角色和支付事件上报到数据服务器
 */
public class Sdk {

    /**
     * Tag for every outcome line; tests wait for lines such as "pay reported" under it.
     */
    private static final String TAG = "albezaSdk";

    /**
     * Manifest meta-data that holds the data server's report address.
     */
    public static final String REPORT_URL_KEY = "com.albeza.report_url";

    /**
     * Created eagerly. The class has no mutable fields, so every call stands alone.
     */
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void sdkInitSuccess(Activity activity, JWDeviceInfo deviceInfo) {
        report(activity, "sdk_init_success", deviceInfo, null, null, null);
    }

    public void userLogin(Activity activity, JWDeviceInfo deviceInfo) {
        report(activity, "user_login", deviceInfo, null, null, null);
    }

    public void userLoginSuccess(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo) {
        report(activity, "user_login_success", deviceInfo, userInfo, null, null);
    }

    public void userLogout(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo) {
        report(activity, "user_logout", deviceInfo, userInfo, null, null);
    }

    public void userLogoutSuccess(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo) {
        report(activity, "user_logout_success", deviceInfo, userInfo, null, null);
    }

    public void sdkExitSuccess(Activity activity, JWDeviceInfo deviceInfo) {
        report(activity, "sdk_exit_success", deviceInfo, null, null, null);
    }

    public void setRoleInfo(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo, JWGameRoleInfo roleInfo) {
        report(activity, "role_info", deviceInfo, userInfo, roleInfo, null);
    }

    public void createRole(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo, JWGameRoleInfo roleInfo) {
        report(activity, "role_create", deviceInfo, userInfo, roleInfo, null);
    }

    /**
     * The only event that carries all four records.
     */
    public void pay(Activity activity, JWUserInfo userInfo, JWDeviceInfo deviceInfo, JWGameRoleInfo roleInfo,
                    JWOrderInfo orderInfo) {
        report(activity, "pay", deviceInfo, userInfo, roleInfo, orderInfo);
    }

    /**
     * Sends one report: the event and the records' fields in the query, followed by HttpGetRequest's
     * signed game_id, channel_id (the real channel code), device_id and time.
     */
    private void report(Activity activity, final String event, JWDeviceInfo device, JWUserInfo user,
                        JWGameRoleInfo role, JWOrderInfo order) {
        // Looked up on every report, so a meta-data value changed at run time applies from the
        // next event on.
        String reportUrl = reportUrl(activity);
        if (reportUrl == null) {
            Log.e(TAG, event + " not reported: no " + REPORT_URL_KEY + " meta-data");
            return;
        }
        // Every append ends with '&', so the string handed on always ends in '&' after at least
        // the event parameter, as in "<report url>?event=pay&...&price=6.25&".
        StringBuilder query = new StringBuilder(reportUrl).append('?');
        append(query, "event", event);
        // device is required because its getters are called with no null check. user, role and
        // order are skipped when null.
        append(query, "product_code", device.getProduct_code());
        append(query, "channel_code", device.getChannel_code());
        append(query, "device_name", device.getDevice_name());
        append(query, "device_os_v", device.getDevice_os_v());
        append(query, "sdk_v", device.getSdk_v());
        append(query, "sdk_sub_v", device.getSdk_sub_v());
        append(query, "channel_sdk_v", device.getChannel_sdk_v());
        append(query, "product_v", device.getProduct_v());
        append(query, "session_id", device.getSession_id());
        append(query, "debug", device.getDebug());
        append(query, "ad_id", device.getAd_id());
        if (user != null) {
            append(query, "user_id", user.getUser_id());
            append(query, "user_name", user.getUser_name());
            append(query, "platform_id", user.getPlatform_id());
            append(query, "platform_username", user.getPlatform_username());
        }
        if (role != null) {
            append(query, "role_id", role.getRole_id());
            append(query, "role_name", role.getRole_name());
            append(query, "server_id", role.getServer_id());
            append(query, "server_name", role.getServer_name());
            append(query, "level", role.getLevel());
            append(query, "vip_level", role.getVip_level());
        }
        if (order != null) {
            append(query, "order_id", order.getOrder_id());
            append(query, "goods_id", order.getGoods_id());
            append(query, "goods_name", order.getGoods_name());
            // String.valueOf keeps Java's double text, so 12.5 goes out as "12.5" and 12.0 as
            // "12.0".
            append(query, "amount", String.valueOf(order.getAmount()));
            append(query, "count", String.valueOf(order.getCount()));
            append(query, "price", String.valueOf(order.getPrice()));
        }
        // Whole seconds since the epoch. Integer division drops the milliseconds, so 1700000000999
        // ms gives "1700000000".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // event is final so the anonymous callback can use it in its log lines.
        new HttpGetRequest(query.toString(), PlatformConfig.jwGameId, device.getReal_channel_code(),
                device.getDevice_id(), time, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, event + " reported: " + data);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e(TAG, event + " report failed: " + code + " " + msg);
            }
        }).get();
    }

    /**
     * Returns null both when the manifest has no meta-data bundle and when the key is absent.
     * Bundle.getString also gives null for a value that is not a string.
     */
    private static String reportUrl(Activity activity) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(REPORT_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            // Treated like a missing setting, so the caller logs the event and skips it.
            return null;
        }
    }

    /**
     * Null becomes an empty value so the key is still sent. URLEncoder form-encodes, turning "Ann
     * Lee&Co" into "Ann+Lee%26Co", so spaces and '&' cannot split the query.
     */
    private static void append(StringBuilder query, String name, String value) {
        try {
            query.append(name).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8")).append('&');
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8; the catch exists only because the exception
            // is checked.
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }
}
