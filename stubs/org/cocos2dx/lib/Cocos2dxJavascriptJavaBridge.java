// Stand-in for the Cocos2d-x JavaScript bridge: there is no script engine, so each script that
// the Java side sends to the game is logged, and a run shows what reached the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
