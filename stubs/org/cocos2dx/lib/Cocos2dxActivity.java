// Stand-in for the Cocos2d-x engine's activity: no GL view, no engine. Work posted to the GL
// thread runs on the UI thread instead.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
