/*
 * Drives the app's start the way the launcher would. The test resolves the launcher intent, runs
 * the splash until its delay has passed, and follows the intent the splash starts. It then checks
 * that the resulting game activity is registered with an initialised platform.
 */
package com.zenvirix.platform;

import static com.zenvirix.platform.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, as Android starts it: the launcher intent, the splash, then the game.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensSplashThenGameWithPlatformInitialised() throws Exception {
        // Platform state lives in statics that survive between tests, so it is cleared first.
        GameTestSupport.resetPlatform();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper's clock by the splash duration so the splash's delayed hand-off
        // to the game runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so any extras it sets reach the game.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        GameTestSupport.idle();
        assertSame(game, PlatformEasyPlay.getGameActivity());
        // The platform's init success log line shows that init finished during setup.
        assertTrue(logs("easySdk").contains("初始化成功"));
    }
}
