/*
 * Exercises the platform facade the way the game's scripts do, with an activity started for each
 * test and the channel's login and exit dialogs. Results are read from three places: the script
 * calls the bridge logs, the facade's cached account getters, and the report lines the data SDK
 * logs once the local data server answers. Platform state is static, so tests begin with
 * startGame, which clears it. Any settings() change must come before the step that reads it.
 */
package com.zenvirix.platform;

import static com.zenvirix.platform.GameTestSupport.answerLogin;
import static com.zenvirix.platform.GameTestSupport.awaitLog;
import static com.zenvirix.platform.GameTestSupport.bridgeCalls;
import static com.zenvirix.platform.GameTestSupport.idle;
import static com.zenvirix.platform.GameTestSupport.logs;
import static com.zenvirix.platform.GameTestSupport.settings;
import static com.zenvirix.platform.GameTestSupport.startGame;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;


import org.cocos2dx.javascript.AppActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The channel jobs, played as the game's scripts call PlatformEasyPlay, through the QuickSDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformEasyPlayTest {

    /**
     * Script calls the platform sends back to the game. The bridge logs each one, so frequency
     * counts how many times each answer was given.
     */
    private static final String LOGIN_SUCC = "cc.NativeCallLoginSucc()";
    private static final String LOGIN_CANCEL = "cc.NativeCallLogCancelSucc()";
    private static final String RESTART = "cc.NativeCallGameRestart()";
    private static final String EXIT_SUCC = "cc.NativeCallExitGameSucc()";

    /**
     * Gives every test a fresh data server, so report lines can be awaited.
     */
    @Rule
    public final GameTestSupport.DataServerRule dataServer = new GameTestSupport.DataServerRule();

    @Test
    public void initReportsDeviceWithDefaultChannel() throws Exception {
        startGame();
        // The init report goes out before any login, so it carries only device fields with the
        // default channel 200.
        String report = awaitLog("albezaSdk", "sdk_init_success reported");
        assertTrue(report, report.contains("\"channel_id\":\"200\""));
        assertTrue(report, report.contains("\"device_id\":\""));
    }

    @Test
    public void extrasSettingsGiveRealChannelAndShortName() throws Exception {
        // These are set before startGame because the init report already carries the channel. The
        // short name is checked after login.
        settings().putString("quicksdk.extras.com.jalriza.channel", "3001");
        settings().putString("quicksdk.extras.channelshortname", "qk");
        startGame();
        String report = awaitLog("albezaSdk", "sdk_init_success reported");
        assertTrue(report, report.contains("\"channel_id\":\"3001\""));

        PlatformEasyPlay.login();
        answerLogin("alice");
        assertEquals("qk", PlatformEasyPlay.getChannelshortname());
    }

    @Test
    public void loginSuccessCachesAccountAndOpensFloatTool() throws Exception {
        AppActivity game = startGame();
        PlatformEasyPlay.login();
        answerLogin("alice");

        // A single OK must produce exactly one success answer to the scripts.
        assertEquals(1, frequency(bridgeCalls(), LOGIN_SUCC));
        // The identity follows from the typed name: uid "u_alice", sid "alice-" plus a suffix,
        // channel type "1" and the default short name.
        assertEquals("u_alice", PlatformEasyPlay.getUid());
        assertEquals("alice", PlatformEasyPlay.getUserName());
        assertTrue(PlatformEasyPlay.getSid().startsWith("alice-"));
        assertEquals("1", PlatformEasyPlay.getChannelType());
        assertEquals("jalriza", PlatformEasyPlay.getChannelshortname());
        // Once logged in, the floating tool appears; it is found by its "Switch account" text.
        assertNotNull(floatTool(game));
        awaitLog("albezaSdk", "user_login reported");
    }

    @Test
    public void loginBeforeInitToastsThenLogsInOnceAfterInit() throws Exception {
        GameTestSupport.resetPlatform();
        // The activity is created but not started, so platform init has not finished when login is
        // asked for.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        PlatformEasyPlay.login();
        assertEquals("游戏初始化中,请稍等", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Completing the lifecycle finishes init, and the deferred login then opens its dialog
        // exactly once.
        controller.start().resume().visible();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        answerLogin("alice");
        // Recreating the activity after login must not replay the deferred login, so the dialog
        // count stays at 1.
        controller.get().recreate();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void secondLoginWhileLoggingInShowsToast() throws Exception {
        startGame();
        PlatformEasyPlay.login();
        // The second call arrives while the first dialog is still open, so it only shows a toast.
        PlatformEasyPlay.login();
        assertEquals("正在登录中,请稍后尝试。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelAndFailureBothAnswerLoginCancel() throws Exception {
        startGame();
        PlatformEasyPlay.login();
        // Cancelling the dialog and submitting an empty name both end as a login cancel, never as
        // a success.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        PlatformEasyPlay.login();
        answerLogin("");

        assertEquals(2, frequency(bridgeCalls(), LOGIN_CANCEL));
        assertEquals(0, frequency(bridgeCalls(), LOGIN_SUCC));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logoutClearsIdentityReportsAndRestarts() throws Exception {
        startGame();
        PlatformEasyPlay.login();
        answerLogin("alice");
        // Logout clears uid, sid and name but keeps the channel short name, then asks the game to
        // restart.
        PlatformEasyPlay.logout();

        assertEquals(1, frequency(bridgeCalls(), RESTART));
        assertEquals("", PlatformEasyPlay.getUid());
        assertEquals("", PlatformEasyPlay.getSid());
        assertEquals("", PlatformEasyPlay.getUserName());
        assertEquals("jalriza", PlatformEasyPlay.getChannelshortname());
        awaitLog("albezaSdk", "user_logout_success reported");
    }

    @Test
    public void switchFromFloatToolRestartsAndAnswersNextLoginOnce() throws Exception {
        AppActivity game = startGame();
        PlatformEasyPlay.login();
        answerLogin("alice");
        // A switch called from script restarts the game at once and drops the account.
        PlatformEasyPlay.switchAccount();
        assertEquals(1, frequency(bridgeCalls(), RESTART));
        assertEquals("", PlatformEasyPlay.getUid());

        // A switch from the floating tool logs in as bob in the same step and restarts the game
        // again.
        floatTool(game).performClick();
        answerLogin("bob");
        assertEquals(2, frequency(bridgeCalls(), RESTART));
        assertEquals("u_bob", PlatformEasyPlay.getUid());

        int dialogs = ShadowDialog.getShownDialogs().size();
        // The next login is answered from the cached bob account without a dialog. Only the login
        // after that opens one.
        PlatformEasyPlay.login();
        assertEquals(2, frequency(bridgeCalls(), LOGIN_SUCC));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        PlatformEasyPlay.login();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void exitThroughGameConfirmOrChannelDialog() throws Exception {
        startGame();
        // By default, exit asks the game to show its own confirm, and nothing exits until
        // userConfirmExitGame is called. That call then sends the exit success and the
        // sdk_exit_success report.
        PlatformEasyPlay.exitGame();
        assertEquals(1, frequency(bridgeCalls(), "cc.NativeCallShowGameExitConfirm()"));
        assertEquals(0, frequency(bridgeCalls(), EXIT_SUCC));
        PlatformEasyPlay.userConfirmExitGame();
        assertEquals(1, frequency(bridgeCalls(), EXIT_SUCC));
        awaitLog("albezaSdk", "sdk_exit_success reported");

        // With this setting the channel's dialog replaces the game's confirm. The confirm count
        // stays at 1, and OK produces the second exit success.
        settings().putBoolean("quicksdk.exit_dialog", true);
        PlatformEasyPlay.exitGame();
        assertEquals(1, frequency(bridgeCalls(), EXIT_SUCC));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, frequency(bridgeCalls(), EXIT_SUCC));
        assertEquals(1, frequency(bridgeCalls(), "cc.NativeCallShowGameExitConfirm()"));
    }

    @Test
    public void roleReportsGoToChannelAndDataSdk() throws Exception {
        startGame();
        // The arguments begin with server id, server name, role id, role name and level.
        PlatformEasyPlay.submitRoleInfo("s1", "Server One", "r1", "Hero", "10", "1700000000", "2", "500");
        PlatformEasyPlay.createRoleInfo("s1", "Server One", "r2", "Mage", "1", "1700000001", "0", "0");
        PlatformEasyPlay.lvUpInfo("s1", "Server One", "r2", "Mage", "2", "1700000001", "0", "0");

        // createRoleInfo logs its own create line, while submitRoleInfo and lvUpInfo each log a
        // plain role line, two in all.
        assertTrue(logs("QuickSDK").stream()
                .anyMatch(m -> m.startsWith("create role server=s1/Server One role=r2/Mage level=1")));
        assertEquals(2, logs("QuickSDK").stream().filter(m -> m.startsWith("role server=s1")).count());
        assertTrue(awaitLog("albezaSdk", "role_create reported").contains("\"role_name\":\"Mage\""));
        // The level-up is reported as role_info with level "2", not as a separate event.
        assertTrue(awaitLog("albezaSdk", "\"level\":\"2\"").startsWith("role_info reported"));
    }

    @Test
    public void payParsesOrderPaysWithLastRoleAndRecordsIt() throws Exception {
        startGame();
        PlatformEasyPlay.submitRoleInfo("s1", "Server One", "r1", "Hero", "10", "1700000000", "2", "500");
        // The arguments are goods id, goods name, order id, count, amount text and extras; "12.50"
        // is parsed to 12.5.
        PlatformEasyPlay.pay("g1", "Gems", "order-1", "2", "12.50", "cb");

        // The pay line is the newest channel log line, and it must name the role from the last
        // submitRoleInfo.
        String pay = logs("QuickSDK").get(logs("QuickSDK").size() - 1);
        assertTrue(pay, pay.startsWith("pay order=order-1 goods=g1/Gems (Gems) count=2 amount=12.5 extras=cb"));
        assertTrue(pay, pay.contains("role server=s1/Server One role=r1/Hero"));
        String report = awaitLog("albezaSdk", "pay reported");
        // Price is amount divided by count: 12.5 / 2 = 6.25.
        assertTrue(report, report.contains("\"order_id\":\"order-1\",\"goods_id\":\"g1\",\"goods_name\":\"Gems\","
                + "\"amount\":\"12.5\",\"count\":\"2\",\"price\":\"6.25\""));
    }

    @Test
    public void reportChatLooksUpAddressOnce() throws Exception {
        startGame();
        // Two chat reports: the outward address is looked up only on the first, while the local
        // address is logged on both.
        PlatformEasyPlay.reportChat("1", "s1", "r1", "Hero", "", "", "hi", "1700000000");
        PlatformEasyPlay.reportChat("1", "s1", "r1", "Hero", "", "", "hi again", "1700000001");

        String address = PlatformEasyPlay.getLocalIpAddress();
        // The address is either a dotted IPv4 address or empty when none is found.
        assertTrue(address, address.matches("(\\d{1,3}\\.){3}\\d{1,3}|"));
        assertEquals(1, frequency(logs("easySdk"), "outIp..." + address));
        assertEquals(2, frequency(logs("easySdk"), "ip..." + address));
    }

    /**
     * Searches the activity's whole view tree by visible text, and returns null when the floating
     * tool is absent.
     */
    private static View floatTool(AppActivity game) {
        ArrayList<View> found = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(found, "Switch account", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
