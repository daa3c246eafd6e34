// Stand-in for an ad attribution SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Application;
import android.util.Log;

public class GdtPlugin {
  private static final String TAG = "GdtPlugin";
  private static GdtPlugin instance;

  public static synchronized GdtPlugin getInstance() {
    if (instance == null) {
      instance = new GdtPlugin();
    }
    return instance;
  }

  public void init(Application application, String userId, String appSecretKey) {
    Log.i(TAG, "init " + userId);
  }

  public void onCreateRole() {
    Log.i(TAG, "onCreateRole");
  }

  public void onLogin(String uid) {
    Log.i(TAG, "onLogin " + uid);
  }

  public void onResume() {
    Log.i(TAG, "onResume");
  }
}
