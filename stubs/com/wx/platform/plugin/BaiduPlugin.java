// Stand-in for an ad attribution SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Application;
import android.util.Log;

public class BaiduPlugin {
  private static final String TAG = "BaiduPlugin";
  private static BaiduPlugin instance;

  public static synchronized BaiduPlugin getInstance() {
    if (instance == null) {
      instance = new BaiduPlugin();
    }
    return instance;
  }

  public void init(Application application, String appId, String appSecret) {
    Log.i(TAG, "init " + appId);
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
