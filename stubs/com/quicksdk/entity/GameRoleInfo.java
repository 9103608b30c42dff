/*
 * Stand-in for QuickSDK (channel sign-in, billing and channel functions), which no registry
 * serves. Sign-in and billing are not rebuilt; see README.md for what the stand-in does.
 */
package com.quicksdk.entity;

public class GameRoleInfo {

    private String serverID;
    private String serverName;
    private String gameRoleID;
    private String gameRoleName;
    private String gameUserLevel;
    private String vipLevel;
    private String gameBalance;
    private String roleCreateTime;
    private String gameRolePower;
    private String gameRoleGender;
    private String partyId;
    private String partyName;
    private String partyRoleId;
    private String partyRoleName;
    private String professionId;
    private String profession;
    private String friendlist;

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameUserLevel = gameUserLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameBalance(String gameBalance) {
        this.gameBalance = gameBalance;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    @Override
    public String toString() {
        return "server=" + serverID + "/" + serverName + " role=" + gameRoleID + "/" + gameRoleName
                + " level=" + gameUserLevel + " vip=" + vipLevel + " balance=" + gameBalance
                + " created=" + roleCreateTime + " power=" + gameRolePower + " gender=" + gameRoleGender
                + " party=" + partyId + "/" + partyName + " partyRole=" + partyRoleId + "/" + partyRoleName
                + " profession=" + professionId + "/" + profession + " friends=" + friendlist;
    }
}
