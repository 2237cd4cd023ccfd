// Stand-in for the Cocos2d-x engine's host activity. The engine (its GL view and native game) is
// not rebuilt here; AppActivity runs on this plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
