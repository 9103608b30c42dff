/*
 * Mutable holder for product, channel, device, SDK version, session, debug and ad id strings, each
 * with a getter and setter pair. toString renders every value on its own bracketed line for
 * logging. Nothing is validated or defaulted, so every value stays null until its setter is
 * called.
 */
package com.albeza;

public class JWDeviceInfo{

/**
 * All fields are plain strings, including version numbers and debug, so callers decide their
 * format.
 */
private String product_code;
private String channel_code;
private String real_channel_code;
private String device_id;
private String device_name;
private String device_os_v;
private String sdk_v;
private String sdk_sub_v;
private String channel_sdk_v;
private String product_v;//游戏版本
private String session_id;
private String debug;
private String ad_id;

public String getProduct_code() {
    return product_code;
}

/**
 * Setters store the value as given, with no trimming, null check or format check.
 */
public void setProduct_code(String product_code) {
    this.product_code = product_code;
}

public String getChannel_code() {
    return channel_code;
} 

public void setChannel_code(String channel_code) {
    this.channel_code = channel_code;
}

public String getReal_channel_code() {
    return real_channel_code;
}


public void setReal_channel_code(String real_channel_code) {
    this.real_channel_code = real_channel_code;
}

public String getDevice_id() {
    return device_id;
}

public void setDevice_id(String device_id) {
    this.device_id = device_id;
}

public String getDevice_name() {
    return device_name;
}

public void setDevice_name(String device_name) {
    this.device_name = device_name;
}

public String getDevice_os_v() {
    return device_os_v;
}

public void setDevice_os_v(String device_os_v) {
    this.device_os_v = device_os_v;
}

public String getSdk_v() {
    return sdk_v;
}

public void setSdk_v(String sdk_v) {
    this.sdk_v = sdk_v;
}

public String getSdk_sub_v() {
    return sdk_sub_v;
}

public void setSdk_sub_v(String sdk_sub_v) {
    this.sdk_sub_v = sdk_sub_v;
}

public String getChannel_sdk_v() {
    return channel_sdk_v;
}

public void setChannel_sdk_v(String channel_sdk_v) {
    this.channel_sdk_v = channel_sdk_v;
}

public String getProduct_v() {
    return product_v;
}

public void setProduct_v(String product_v) {
    this.product_v = product_v;
}

public String getSession_id() {
    return session_id;
}

public void setSession_id(String session_id) {
    this.session_id = session_id;
}

public String getDebug() {
    return debug;
}

public void setDebug(String debug) {
    this.debug = debug;
}

public String getAd_id() {
    return ad_id;
}

public void setAd_id(String ad_id) {
    this.ad_id = ad_id;
}

@Override
public String toString() {
    // Each getter result is concatenated directly, so unset fields print as "null"; the lines are
    // joined with "\n" and the last one has no trailing newline.
    return "[DeviceInfo ;]\n"
            + "[jwprpduct_code==" + getProduct_code() + "]\n"
            + "[channel_code=" + getChannel_code() + "]\n"
            + "[real_channel_code=" + getReal_channel_code() + "]\n"
            + "[device_id=" + getDevice_id() + "]\n"
            + "[device_name=" + getDevice_name() + "]\n"
            + "[device_os_v=" + getDevice_os_v() + "]\n"
            + "[sdk_v=" + getSdk_v() + "]\n"
            + "[sdk_sub_v=" + getSdk_sub_v() + "]\n"
            + "[channel_sdk_v=" + getChannel_sdk_v() + "]\n"
            + "[product_v=" + getProduct_v() + "]\n"
            + "[session_id=" + getSession_id() + "]\n"
            + "[debug=" + getDebug() + "]\n"
            + "[ad_id=" + getAd_id() + "]";

}
}
