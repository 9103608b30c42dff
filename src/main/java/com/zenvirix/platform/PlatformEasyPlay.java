/*
 * Connects a Cocos2d-x JavaScript game to the QuickSDK channel SDK and a second reporting SDK
 * under com.albeza. initPlatform must run first: it stores the activity, registers the notifier
 * callbacks and then calls init, and every other method uses that stored activity. Calls from the
 * game (login, logout, exit, role reports, pay) are posted to the UI thread, where they call the
 * channel SDK and copy the same data into the shared com.albeza objects. SDK callbacks update the
 * static session fields and reply to the game by evaluating cc.NativeCall… scripts on the GL
 * thread. Static flags put a login requested before initialisation on hold until init succeeds.
 */
package com.zenvirix.platform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.albeza.JWDeviceInfo;
import com.albeza.JWGameRoleInfo;
import com.albeza.JWOrderInfo;
import com.albeza.JWUserInfo;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 说明: 平台渠道接入适配类
 */
public class PlatformEasyPlay {
    /**
     * TAG名称
     */
    private static final String TAG = "easySdk";

    /**
     * 当前游戏AppActivity对象
     */
    private static AppActivity _gameActivity = null;
    /**
     * Set to true only by the init success callback; doLogin reads it to choose between starting a
     * login and deferring one.
     */
    private static boolean isInitDone = false;             // sdk 初始化是否完成
    /**
     * Set to true by _doLogin before the SDK login UI opens, and cleared by login success, cancel
     * or failure; while it is true, doLogin only shows a toast.
     */
    private static boolean isInLogin = false;              // sdk 是否在登录中
    /**
     * Set by doLogin when login is requested before init finishes; the init success callback
     * clears it and calls doLogin once.
     */
    private static boolean needInitLogin = false;          // sdk 是否需要登录
    /**
     * Set by the switch-account callback before the game restarts; the next doLogin consumes it
     * and reports success straight away instead of opening the SDK login, because the switch
     * already signed the new user in.
     */
    private static boolean isSwitchAccount = false;        // sdk 是否切换账号
    /**
     * Last role built by submitRoleInfo, createRoleInfo or lvUpInfo, which pay passes to the
     * channel SDK; it stays null until one of those has run.
     */
    private static GameRoleInfo roleInfo;

    /**
     * 用户ID
     */
    private static String uid = "";
    /**
     * Cached from the login or switch callback and cleared on logout; getUserName returns it.
     */
    private static String userName = "";
    /**
     * 用户Token
     */
    private static String userToken = "";
    /**
     * String form of the channel type, filled on login or switch and emptied on logout.
     */
    private static String channelType = "";
    /**
     * Read from the extras config on login or switch, so it can be null; getChannelshortname
     * handles null and blank values.
     */
    private static String channelshortname = "";
    /**
     * These four report objects are created once and changed in place by the callbacks and the
     * role and pay methods, so each com.albeza call carries whatever was written to them last.
     */
    private static JWDeviceInfo jwDeviceInfo = new JWDeviceInfo();
    private static JWUserInfo jwUserInfo = new JWUserInfo();
    private static JWGameRoleInfo jwGameRoleInfo = new JWGameRoleInfo();
    private static JWOrderInfo jwOrderInfo = new JWOrderInfo();

    /**
     * 获取当前游戏Activity
     */
    public static AppActivity getGameActivity() {
        return _gameActivity;
    }

    /**
     * 初始化渠道平台SDK
     *
     * @param pActivity 当前游戏使用的Activity对象
     */
    public static void initPlatform(final AppActivity pActivity) {
        // Stored first because the Sdk lifecycle call, every callback and every public method
        // below dereference this field.
        _gameActivity = pActivity;

        Sdk.getInstance().onCreate(_gameActivity);

        // All notifiers are registered before Sdk.init at the end of this method, so the init and
        // later callbacks have handlers when they fire.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "初始化成功");
                isInitDone = true;
                jwDeviceInfo.setProduct_code("YOUR_JW_PRODUCT_CODE");
                jwDeviceInfo.setChannel_code("quick");
                // Falls back to "200" unless the extras config holds a non-blank value; for
                // example, " " or null keeps "200", and "305" replaces it. An exception also
                // resets the value to "200".
                String realChannelCode = "200";
                try {
                    String extrasChannel = Extend.getInstance().getExtrasConfig("com.jalriza.channel");
                    if (extrasChannel != null && !extrasChannel.trim().isEmpty()) {
                        realChannelCode = extrasChannel;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "JWchannel=" + e.getMessage());
                    realChannelCode = "200";
                }
                jwDeviceInfo.setReal_channel_code(realChannelCode);
                // The device fields below, apart from the device ID, are fixed strings and are not
                // read from the device.
                jwDeviceInfo.setDevice_id(Extend.getInstance().getDeviceID(_gameActivity));
                jwDeviceInfo.setDevice_name("android");
                jwDeviceInfo.setDevice_os_v("10");
                jwDeviceInfo.setSdk_v("4.0.0");
                jwDeviceInfo.setSdk_sub_v("4.0.0");
                jwDeviceInfo.setChannel_sdk_v("2.7.1");
                jwDeviceInfo.setProduct_v("1");
                jwDeviceInfo.setSession_id("1");
                jwDeviceInfo.setDebug("2");
                jwDeviceInfo.setAd_id("imei");
                // Init is reported to the com.albeza SDK only after every device field is filled,
                // because the same object goes with each later report.
                com.albeza.Sdk.getInstance().sdkInitSuccess(_gameActivity, jwDeviceInfo);
                // Resumes a login the game requested before init finished; the flag is cleared
                // before doLogin so the deferred login runs only once.
                if (needInitLogin) {
                    needInitLogin = false;
                    doLogin();
                }
            }

            @Override
            public void onFailed(String code, String message) {
                Log.d(TAG, "初始化失败:" + code);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                Log.d(TAG, "登录成功");
                // The channel UID fills both the user ID and the platform ID, and the user name
                // fills both name fields.
                jwUserInfo.setUser_id(userInfo.getUID());
                jwUserInfo.setUser_name(userInfo.getUserName());
                jwUserInfo.setPlatform_id(userInfo.getUID());
                jwUserInfo.setPlatform_username(userInfo.getUserName());
                // The com.albeza login report uses jwUserInfo as filled just above; the static
                // session fields below are updated afterwards.
                com.albeza.Sdk.getInstance().userLoginSuccess(_gameActivity, jwUserInfo, jwDeviceInfo);
                userToken = userInfo.getToken();
                uid = userInfo.getUID();
                userName = userInfo.getUserName();
                // Concatenating with an empty string gives the channel type's String form for the
                // getter.
                channelType = Extend.getInstance().getChannelType() + "";
                try {
                    // This can return null; getChannelshortname turns null or blank into
                    // "jalriza", and the catch below sets that value directly when the lookup
                    // throws.
                    channelshortname = Extend.getInstance().getExtrasConfig("channelshortname");
                } catch (Exception e) {
                    Log.d("sfwarning--", "JWchannelshortname=" + e.getMessage());
                    channelshortname = "jalriza";
                }

                // Cleared here and again in loginSucc, so the flag is already false before the
                // game is told.
                isInLogin = false;
                loginSucc();

                // Function 103 is called only when the channel reports it as supported; otherwise
                // the result is only logged.
                boolean isSupport = Extend.getInstance().isFunctionSupported(103);
                if (isSupport) {
                    Log.d(TAG, "支持浮动工具");
                    Extend.getInstance().callFunction(_gameActivity, 103);
                } else {
                    Log.d(TAG, "不支持浮动工具");
                }
            }

            @Override
            public void onCancel() {
                // Clearing the flag lets a later login() reach the SDK again instead of stopping
                // at the "logging in" toast.
                isInLogin = false;
                Log.d(TAG, "取消登陆");
                _gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallLogCancelSucc()");
                    }
                });
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failure sends the game the same script as a cancel, so the game handles both
                // the same way; the code and message are not logged.
                isInLogin = false;
                _gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallLogCancelSucc()");
                    }
                });
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "注销成功");
                // Cached identity is cleared before the restart, so the getters return empty
                // strings. getChannelshortname returns "jalriza" instead.
                userToken = "";
                uid = "";
                userName = "";
                channelType = "";

                channelshortname = "";
                // jwUserInfo is not cleared, so this logout report still carries the user who just
                // signed out.
                com.albeza.Sdk.getInstance().userLogoutSuccess(_gameActivity, jwUserInfo, jwDeviceInfo);
                // The game restarts after a logout; once it calls login() again, isSwitchAccount
                // is false and the SDK login UI opens.
                _gameRestart();

            }

            @Override
            public void onFailed(String code, String message) {
                Log.d(TAG, "注销失败:" + code);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d(TAG, "切换账号成功:");
                // Unlike the login callback, this path sends no com.albeza login report; it only
                // refreshes jwUserInfo for later reports.
                jwUserInfo.setUser_id(userInfo.getUID());
                jwUserInfo.setUser_name(userInfo.getUserName());
                jwUserInfo.setPlatform_id(userInfo.getUID());
                jwUserInfo.setPlatform_username(userInfo.getUserName());

                // The restart below makes the game call login() again, and this flag turns that
                // call into an immediate loginSucc.
                isSwitchAccount = true;

                userToken = userInfo.getToken();
                uid = userInfo.getUID();
                userName = userInfo.getUserName();
                channelType = Extend.getInstance().getChannelType() + "";
                try {
                    channelshortname = Extend.getInstance().getExtrasConfig("channelshortname");
                } catch (Exception e) {
                    Log.d("sfwarning--", "JWchannelshortname=" + e.getMessage());
                    channelshortname = "jalriza";
                }

                _gameRestart();
            }

            @Override
            public void onFailed(String code, String message) {
            }

            @Override
            public void onCancel() {
            }
        }).setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "SDK已退出");
                // Exit is reported to com.albeza first, and then the game receives
                // NativeCallExitGameSucc to finish shutting down itself.
                com.albeza.Sdk.getInstance().sdkExitSuccess(_gameActivity, jwDeviceInfo);
                _gameActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallExitGameSucc()");
                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {
                // Only the code is logged; the message argument is dropped.
                Log.d(TAG, "SDK退出失败，message：" + code);
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override//当取消支付时回调
            public void onCancel(String message) {
            }

            @Override//当支付失败时回调
            public void onFailed(String cpOrderId, String message, String trace) {
            }

            @Override//当支付成功时回调
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
            }
        });
        // Init comes last, after every notifier is in place, and its result arrives in the
        // InitNotifier registered above.
        Sdk.getInstance().init(_gameActivity, "YOUR_QUICK_PRODUCT_CODE", "YOUR_QUICK_PRODUCT_KEY");

    }


    /**
     * Asks the JavaScript side to restart the game; it is used after logout and after an account
     * switch.
     */
    private static void _gameRestart() {

        // Script evaluation is posted to the GL thread, where the Cocos2d-x JavaScript engine
        // runs, because these callbacks can arrive on other threads.
        _gameActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallGameRestart()");
            }
        });
    }

    /**
     * Tells the game that login succeeded. It is shared by the login callback and by doLogin's
     * switch-account path, so it clears isInLogin itself.
     */
    private static void loginSucc() {
        isInLogin = false;
        _gameActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallLoginSucc()");
            }
        });
    }

    /**
     * The checks run in this order: a pending account switch first (no init check), then init,
     * then a login already in progress. For example, a login before init shows a toast and sets
     * needInitLogin; when init succeeds, doLogin runs again and reaches _doLogin.
     */
    private static void doLogin() {
        if(isSwitchAccount){
            isSwitchAccount = false;
            loginSucc();
            return;
        }

        if (isInitDone) {
            if (isInLogin) {
                Toast.makeText(_gameActivity, "正在登录中,请稍后尝试。", Toast.LENGTH_SHORT).show();
            } else {
                _doLogin();
            }
        }else {
            Toast.makeText(_gameActivity, "游戏初始化中,请稍等", Toast.LENGTH_SHORT).show();
            needInitLogin = true;
        }
    }

    /**
     * The flag is set before the SDK login UI opens so that a repeated request shows the toast
     * instead of opening a second login; the com.albeza SDK is told that a login has started.
     */
    private static void _doLogin(){
        isInLogin = true;
        User.getInstance().login(_gameActivity);
        com.albeza.Sdk.getInstance().userLogin(_gameActivity, jwDeviceInfo);
    }

    /**
     * 登入
     */
    public static void login() {
        Log.e(TAG, "login calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "login run calling...");
                    doLogin();
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /**
     * 切换账号
     */
    public static void switchAccount(){
        // Switching goes through the normal logout, so the logout callback clears the cached
        // session and restarts the game.
        Log.e(TAG, "switchAccount calling...");
        logout();
    }

    /**
     * 注销登录
     */
    public static void logout() {
        Log.e(TAG, "logout calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The com.albeza logout call is made right after the request with the current
                // jwUserInfo, separate from the userLogoutSuccess report in the callback.
                User.getInstance().logout(_gameActivity);
                com.albeza.Sdk.getInstance().userLogout(_gameActivity, jwUserInfo, jwDeviceInfo);

            }
        });
    }

    /**
     * 游戏退出，如果sdk有退出提示框,调用sdk退出
     * sdk没有退出提示框时，由游戏显示退出确认框
     */
    public static void exitGame() {
        Log.e(TAG, "exitGame calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //判断当前渠道是否有退出框
                boolean isShowExitDialog = QuickSDK.getInstance().isShowExitDialog();
                // When the channel shows its own exit dialog, Sdk.exit leads to the ExitNotifier;
                // otherwise the game shows its own confirmation and, if the player accepts, calls
                // userConfirmExitGame.
                if (isShowExitDialog) {
                    Log.d(TAG, "SDK有退出框");
                    Sdk.getInstance().exit(_gameActivity);
                } else { //没有退出框时由游戏显示退出确认框
                    Log.d(TAG, "SDK没有退出框");
                    _gameActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallShowGameExitConfirm()");
                        }
                    });
                }
            }
        });
    }

    /**
     * Second step of the exit flow when the channel has no dialog: after the game's confirmation,
     * Sdk.exit is called and the result arrives in the ExitNotifier.
     */
    public static void userConfirmExitGame() {
        Log.e(TAG, "userConfirmExitGame calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().exit(_gameActivity);
            }
        });
    }

    /**
     * 获取用户Token/SID
     */
    public static String getSid() {
        // Returns the cached login token, which is empty before the first login and after a
        // logout.
        System.out.println("getSid ===========");
        return userToken;
    }

    /**
     * 获取用户uid
     */
    public static String getUid() {
        // Returns the cached channel UID, which is empty until login or switch succeeds and again
        // after logout.
        System.out.println("getUid =========== " + uid);
        return uid;
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        System.out.println("getUserName =========== " + userName);
        return userName;
    }

    /**
     * 获取渠道分类
     */
    public static String getChannelType() {
        System.out.println("getChannelType =========== " + channelType);
        return channelType;
    }

    /**
     * 获取渠道简称
     */
    public static String getChannelshortname() {
        System.out.println("getChannelshortname =========== " + channelshortname);
        // A null or blank short name, for example after logout, comes back as "jalriza".
        if (channelshortname == null || channelshortname.trim().isEmpty()) {
            return "jalriza";
        }
        return channelshortname;
    }


    /**
     * Copies the role into jwGameRoleInfo and into a new GameRoleInfo, and sends the second one to
     * the channel with false, unlike createRoleInfo, which passes true. roleCTime and gold reach
     * only the channel object; party, power and gender get fixed defaults.
     */
    public static void submitRoleInfo(final String serverId, final String serverName, final String roleId,
                                      final String roleName, final String roleLevel, final String roleCTime,
                                      final String vip, final String gold) {
        Log.e(TAG, "submitLoginInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jwGameRoleInfo.setRole_id(roleId);
                jwGameRoleInfo.setRole_name(roleName);
                jwGameRoleInfo.setServer_id(serverId);
                jwGameRoleInfo.setServer_name(serverName);
                jwGameRoleInfo.setLevel(roleLevel);
                jwGameRoleInfo.setVip_level(vip);

                roleInfo = new GameRoleInfo();
                roleInfo.setServerID(serverId);
                roleInfo.setServerName(serverName);
                roleInfo.setGameRoleName(roleName);
                roleInfo.setGameRoleID(roleId);
                roleInfo.setVipLevel(vip);
                roleInfo.setGameBalance(gold);
                roleInfo.setGameUserLevel(roleLevel);
                roleInfo.setPartyName("无帮派");
                roleInfo.setRoleCreateTime(roleCTime);
                roleInfo.setGameRolePower("0");
                roleInfo.setPartyId("");
                roleInfo.setPartyRoleId("");
                roleInfo.setPartyRoleName("");
                roleInfo.setGameRoleGender("0");
                roleInfo.setProfession("");
                roleInfo.setProfessionId("");
                roleInfo.setFriendlist("");
                // This replaces roleInfo, so a later pay uses this role.
                User.getInstance().setGameRoleInfo(_gameActivity, roleInfo, false);

                com.albeza.Sdk.getInstance().setRoleInfo(_gameActivity, jwUserInfo, jwDeviceInfo, jwGameRoleInfo);
            }
        });
    }

    /**
     * Same data flow as submitRoleInfo, except that the channel call passes true and the
     * com.albeza SDK receives createRole instead of setRoleInfo.
     */
    public static void createRoleInfo(final String serverId, final String serverName, final String roleId,
                                      final String roleName, final String roleLevel, final String roleCTime,
                                      final String vip, final String gold) {
        Log.e(TAG, "submitLoginInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jwGameRoleInfo.setRole_id(roleId);
                jwGameRoleInfo.setRole_name(roleName);
                jwGameRoleInfo.setServer_id(serverId);
                jwGameRoleInfo.setServer_name(serverName);
                jwGameRoleInfo.setLevel(roleLevel);
                jwGameRoleInfo.setVip_level(vip);

                roleInfo = new GameRoleInfo();
                roleInfo.setServerID(serverId);
                roleInfo.setServerName(serverName);
                roleInfo.setGameRoleName(roleName);
                roleInfo.setGameRoleID(roleId);
                roleInfo.setVipLevel(vip);
                roleInfo.setGameBalance(gold);
                roleInfo.setGameUserLevel(roleLevel);
                roleInfo.setPartyName("无帮派");
                roleInfo.setRoleCreateTime(roleCTime);
                roleInfo.setGameRolePower("0");
                roleInfo.setPartyId("");
                roleInfo.setPartyRoleId("");
                roleInfo.setPartyRoleName("");
                roleInfo.setGameRoleGender("0");
                roleInfo.setProfession("");
                roleInfo.setProfessionId("");
                roleInfo.setFriendlist("");
                User.getInstance().setGameRoleInfo(_gameActivity, roleInfo, true);

                com.albeza.Sdk.getInstance().createRole(_gameActivity, jwUserInfo, jwDeviceInfo, jwGameRoleInfo);
            }
        });
    }

    /**
     * Looks up the address on the calling thread before posting to the UI thread, and caches it in
     * outIp. Because getLocalIpAddress returns "" rather than null, an empty result is also cached
     * and never looked up again.
     */
    public static void reportChat(final String msgType, final String serverId, final String senderId,
                                  final String senderName, final String receiverId, final String receiverName,
                                  final String content, final String time) {
        Log.e(TAG, "reportChat calling...");

        if (outIp == null) {
            outIp = getLocalIpAddress();
            Log.e(TAG, "outIp..." + outIp);
        }
        Log.e(TAG, "ip..." + outIp);
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Cached result of getLocalIpAddress; reportChat fills it on its first call.
     */
    private static String outIp = null;

    /**
     * 获取本机IPv4地址，优先返回非局域网地址
     */
    public static String getLocalIpAddress() {
        String ipResult = "";
        try {
            boolean hasIp = false;
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                // The inner break only leaves the address loop, so this check stops the interface
                // loop once a public address is found.
                if (hasIp) {
                    break;
                }
                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {
                    // Textual addresses containing ':' are IPv6, so this check keeps only IPv4
                    // candidates.
                    if (!address.isSiteLocalAddress()
                            && !address.isLoopbackAddress()
                            && address.getHostAddress().indexOf(":") == -1) {
                        hasIp = true;
                        ipResult = address.getHostAddress();
                        break;
                    } else if (address.isSiteLocalAddress()
                            && !address.isLoopbackAddress()
                            && address.getHostAddress().indexOf(":") == -1) {
                        ipResult = address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("AsyncHttpClient", ex.toString());
        }
        return ipResult;
    }

    /**
     * 角色升级上报
     */
    public static void lvUpInfo(final String serverId, final String serverName, final String roleId,
                                final String roleName, final String roleLevel, final String roleCTime,
                                final String vip, final String gold) {
        Log.e(TAG, "submitLoginInfo calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jwGameRoleInfo.setRole_id(roleId);
                jwGameRoleInfo.setRole_name(roleName);
                jwGameRoleInfo.setServer_id(serverId);
                jwGameRoleInfo.setServer_name(serverName);
                jwGameRoleInfo.setLevel(roleLevel);
                jwGameRoleInfo.setVip_level(vip);

                roleInfo = new GameRoleInfo();
                roleInfo.setServerID(serverId);
                roleInfo.setServerName(serverName);
                roleInfo.setGameRoleName(roleName);
                roleInfo.setGameRoleID(roleId);
                roleInfo.setVipLevel(vip);
                roleInfo.setGameBalance(gold);
                roleInfo.setGameUserLevel(roleLevel);
                roleInfo.setPartyName("无帮派");
                roleInfo.setRoleCreateTime(roleCTime);
                roleInfo.setGameRolePower("0");
                roleInfo.setPartyId("");
                roleInfo.setPartyRoleId("");
                roleInfo.setPartyRoleName("");
                roleInfo.setGameRoleGender("0");
                roleInfo.setProfession("");
                roleInfo.setProfessionId("");
                roleInfo.setFriendlist("");
                User.getInstance().setGameRoleInfo(_gameActivity, roleInfo, false);

                com.albeza.Sdk.getInstance().setRoleInfo(_gameActivity, jwUserInfo, jwDeviceInfo, jwGameRoleInfo);
            }
        });
    }


    /**
     * 支付
     *
     * @param goodsID      商品ID
     * @param goodsName    商品名称
     * @param count        商品数量
     * @param amount       商品金额
     * @param cporderId    自定义订单号
     * @param callbackInfo 透传参数
     */
    public static void pay(final String goodsID, final String goodsName, final String cporderId,
                           final String count, final String amount, final String callbackInfo) {
        Log.e(TAG, "pay run calling...");
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //订单信息类
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(cporderId);

                //商品信息
                orderInfo.setGoodsName(goodsName);//商品名称
                int iCount = Integer.valueOf(count);
                orderInfo.setCount(iCount);//数量
                double fAmount = Double.valueOf(amount);
                orderInfo.setAmount(fAmount);//支付总金额
                orderInfo.setGoodsID(goodsID);//游戏商品ID
                orderInfo.setGoodsDesc(goodsName);//商品描述

                //透传参数
                orderInfo.setExtrasParams(callbackInfo);

                // The channel pay call is made first; its result comes back through the
                // PayNotifier registered in initPlatform. The shared jwOrderInfo is then filled
                // for the com.albeza pay report.
                Payment.getInstance().pay(_gameActivity, orderInfo, roleInfo);


                jwOrderInfo.setOrder_id(cporderId);
                jwOrderInfo.setGoods_id(goodsID);
                jwOrderInfo.setGoods_name(goodsName);
                jwOrderInfo.setAmount(fAmount);
                jwOrderInfo.setCount(iCount);
                jwOrderInfo.setPrice(fAmount / iCount);
                com.albeza.Sdk.getInstance().pay(_gameActivity, jwUserInfo, jwDeviceInfo, jwGameRoleInfo, jwOrderInfo);
            }
        });
    }

    /**
     * 玩家进入界面时sdk层应该实现的操作
     */
    public static void onResume() {
        // The lifecycle methods below forward the matching activity events to the channel Sdk with
        // the stored activity, so initPlatform must have run first.
        Sdk.getInstance().onResume(_gameActivity);
    }

    /**
     * 玩家退出界面时sdk层应该实现的操作
     */
    public static void onPause() {
        Sdk.getInstance().onPause(_gameActivity);
    }

    /**
     * 游戏销毁，实现sdk的销毁
     */
    public static void onDestroy() {
        Sdk.getInstance().onDestroy(_gameActivity);
    }

    /**
     * Activity停止时通知sdk
     */
    public static void onStop() {
        Sdk.getInstance().onStop(_gameActivity);
    }

    /**
     * 将Activity结果转交给sdk
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传的数据
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(_gameActivity, requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle arg0) {
    }

    public static void onStart() {
        Sdk.getInstance().onStart(_gameActivity);
    }

    public static void finish() {

    }

    /**
     * Unlike the other forwards, this passes only the intent and not the stored activity.
     */
    public static void onNewIntent(Intent intent) {
        // 渠道传入的intent
        Sdk.getInstance().onNewIntent(intent);
    }

    public static void onRestart() {
        Sdk.getInstance().onRestart(_gameActivity);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

}
