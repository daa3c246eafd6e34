// Stand-in for an ad attribution SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Activity;
import android.util.Log;

public class KuaishouPlugin {
  private static final String TAG = "KuaishouPlugin";
  private static KuaishouPlugin instance;

  public static synchronized KuaishouPlugin getInstance() {
    if (instance == null) {
      instance = new KuaishouPlugin();
    }
    return instance;
  }

  public void init(Activity activity, String appName, String appId) {
    Log.i(TAG, "init " + appName + " " + appId);
  }

  public void onCreateRole(String roleName) {
    Log.i(TAG, "onCreateRole " + roleName);
  }

  public void onLevelUp(String level) {
    Log.i(TAG, "onLevelUp " + level);
  }

  public void onLogin(String uid) {
    Log.i(TAG, "onLogin " + uid);
  }

  public void onResume(Activity activity) {
    Log.i(TAG, "onResume");
  }

  public void onPause(Activity activity) {
    Log.i(TAG, "onPause");
  }
}
