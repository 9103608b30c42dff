/*
 * Mutable holder for one game character's identity and progress. Every field is a string, so a
 * level of 10 is held as "10". Sdk.report copies all six fields into the query of role_info,
 * role_create and pay events, and sends a field left unset as an empty value.
 */
package com.albeza;

public class JWGameRoleInfo{

private String role_id;
private String role_name;
private String server_id;
private String server_name;
private String level;
private String vip_level;

public String getRole_id() {
    return role_id;
}

public void setRole_id(String role_id) {
    this.role_id = role_id;
}

public String getRole_name() {
    return role_name;
}

public void setRole_name(String role_name) {
    this.role_name = role_name;
}

public String getServer_id() {
    return server_id;
}

public void setServer_id(String server_id) {
    this.server_id = server_id;
}

public String getServer_name() {
    return server_name;
}

public void setServer_name(String server_name) {
    this.server_name = server_name;
}

public String getLevel() {
    return level;
}

public void setLevel(String level) {
    this.level = level;
}

public String getVip_level() {
    return vip_level;
}

public void setVip_level(String vip_level) {
    this.vip_level = vip_level;
}
}
