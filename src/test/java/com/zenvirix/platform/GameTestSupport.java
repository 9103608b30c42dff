package com.zenvirix.platform;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.albeza.dataserver.DataServer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game activity as the splash does and plays the game's side: the bridge's scripts,
 * the stand-in's dialogs and the app's log lines.
 */
public final class GameTestSupport {

    private GameTestSupport() {
    }

    /** The manifest meta-data: the stand-in channel's settings and the report address. */
    public static Bundle settings() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    /** PlatformEasyPlay keeps its state in statics, which outlive one test's Android. */
    public static void resetPlatform() throws Exception {
        for (String flag : new String[]{"isInitDone", "isInLogin", "needInitLogin", "isSwitchAccount"}) {
            set(flag, false);
        }
        for (String identity : new String[]{"uid", "userName", "userToken", "channelType", "channelshortname"}) {
            set(identity, "");
        }
        set("outIp", null);
        set("roleInfo", null);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = PlatformEasyPlay.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static AppActivity startGame() throws Exception {
        resetPlatform();
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return game;
    }

    /** Runs the data-server stand-in on a free port for each test, with the report setting pointed at it. */
    public static class DataServerRule extends ExternalResource {

        private DataServer server;

        @Override
        protected void before() throws Exception {
            int port;
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
            settings().putString(com.albeza.Sdk.REPORT_URL_KEY, "http://127.0.0.1:" + port + "/report");
            server = new DataServer(port);
        }

        @Override
        protected void after() {
            stop();
        }

        public void stop() {
            server.stop();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<String> bridgeCalls() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** Runs the main looper until a log line under tag contains text; the line is returned. */
    public static String awaitLog(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            for (String message : logs(tag)) {
                if (message.contains(text)) {
                    return message;
                }
            }
            Thread.sleep(10);
        }
        fail("no " + tag + " log line with " + text + " in " + logs(tag));
        return null;
    }

    /** Types name into the stand-in's open login dialog and presses OK. */
    public static void answerLogin(String name) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
