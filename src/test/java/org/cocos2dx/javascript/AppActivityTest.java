package org.cocos2dx.javascript;

import static com.zenvirix.platform.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenvirix.platform.GameTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void gameActivityHandsLifecycleToPlatform() throws Exception {
        GameTestSupport.resetPlatform();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity game = controller.get();
        game.startActivityForResult(new Intent("pick"), 7);
        shadowOf(game).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
        controller.pause().stop().restart().newIntent(new Intent("again")).resume().pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        for (String line : logs("QuickSDK")) {
            calls.add(line.split(" ")[0]);
        }
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onActivityResult", "onPause", "onStop",
                "onRestart", "onStart", "onNewIntent", "onResume", "onPause", "onStop", "onDestroy"), calls);
        assertTrue(logs("QuickSDK").contains("onActivityResult 7 -1 null"));
    }
}
