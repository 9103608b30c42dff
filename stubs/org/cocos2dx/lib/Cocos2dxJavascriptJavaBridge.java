/*
 * Stand-in for the Cocos2d-x JS-to-Java bridge. The script engine is not rebuilt: each script
 * handed to evalString is written to the log under the tag "Cocos2dxJsBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
