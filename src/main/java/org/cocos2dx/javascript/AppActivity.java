/*
 * Game activity that ties the channel platform to Android's lifecycle. Creation initialises the
 * platform, and each later callback is passed on with its arguments unchanged. Every override
 * calls super first, so the platform sees each event only after the base activity has handled it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.zenvirix.platform.PlatformEasyPlay;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主Activity: 初始化渠道平台与热云SDK, 并把生命周期转交给渠道平台
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform is initialised with this activity before the second init call runs.
        // LaunchTest checks that the platform then returns this same instance as its game
        // activity.
        PlatformEasyPlay.initPlatform(this);
        ReyunGameUtils.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformEasyPlay.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformEasyPlay.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformEasyPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformEasyPlay.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlatformEasyPlay.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here too the platform is told last, after the base class has run its own teardown.
        PlatformEasyPlay.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PlatformEasyPlay.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformEasyPlay.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PlatformEasyPlay.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlatformEasyPlay.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
