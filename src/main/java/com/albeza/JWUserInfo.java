/*
 * Mutable holder for an account's ids and names. Sdk.report adds its four fields to login-success,
 * logout, role and pay events, and sends any unset field as an empty value, such as "user_id=&".
 */
package com.albeza;

public class JWUserInfo{

private String user_id;
private String user_name;
private String platform_id;
private String platform_username;

public String getUser_id() {
    return user_id;
}

public void setUser_id(String user_id) {
    this.user_id = user_id;
}

public String getUser_name() {
    return user_name;
}

public void setUser_name(String user_name) {
    this.user_name = user_name;
}

public String getPlatform_id() {
    return platform_id;
}

public void setPlatform_id(String platform_id) {
    this.platform_id = platform_id;
}

public String getPlatform_username() {
    return platform_username;
}

public void setPlatform_username(String platform_username) {
    this.platform_username = platform_username;
}
}
