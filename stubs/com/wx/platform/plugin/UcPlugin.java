// Stand-in for an ad attribution SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Application;
import android.util.Log;

public class UcPlugin {
  private static final String TAG = "UcPlugin";
  private static UcPlugin instance;

  public static synchronized UcPlugin getInstance() {
    if (instance == null) {
      instance = new UcPlugin();
    }
    return instance;
  }

  public void init(Application application, String appName, String appId) {
    Log.i(TAG, "init " + appName + " " + appId);
  }

  public void onActivityInit() {
    Log.i(TAG, "onActivityInit");
  }

  public void onRegister() {
    Log.i(TAG, "onRegister");
  }

  public void onCreateRole() {
    Log.i(TAG, "onCreateRole");
  }

  public void onLogin() {
    Log.i(TAG, "onLogin");
  }

  public void onLevelUp() {
    Log.i(TAG, "onLevelUp");
  }
}
