/*
 * Stand-in for the Cocos2d-x engine's game activity. The engine, its GL view and its GL thread are
 * not rebuilt: this is a plain Activity, and runOnGLThread runs each runnable in order on the UI
 * thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
