// Stand-in for the Unity engine's activity that runs the game; the engine is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerProxyActivity extends Activity{
}
