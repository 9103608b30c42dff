package com.zenvirix.platform;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.javascript.AppActivity;

/**
 * Splash screen shown on a black background; when the splash stops it opens AppActivity.
 */
public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        Intent mainIntent = new Intent(this, AppActivity.class);
        SplashActivity.this.startActivity(mainIntent);
        // Finishing here removes the splash from the back stack, so Back does not return to it.
        SplashActivity.this.finish();
    }

    /**
     * 设置欢迎页背景颜色
     *
     * @return 一个颜色Color int值
     */
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }
}
