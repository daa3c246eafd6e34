// Stand-in for an ad attribution SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Activity;
import android.util.Log;

public class ToutiaoPlugin {
  private static final String TAG = "ToutiaoPlugin";
  private static ToutiaoPlugin instance;

  public static synchronized ToutiaoPlugin getInstance() {
    if (instance == null) {
      instance = new ToutiaoPlugin();
    }
    return instance;
  }

  public void init(Activity activity, String appName, String appId) {
    Log.i(TAG, "init " + appName + " " + appId);
  }

  public void onCreateRole() {
    Log.i(TAG, "onCreateRole");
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
