// Stand-in for the platform's app statistics SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Application;
import android.util.Log;

public class AppPlugin {
  private static final String TAG = "AppPlugin";
  private static AppPlugin instance;

  public static synchronized AppPlugin getInstance() {
    if (instance == null) {
      instance = new AppPlugin();
    }
    return instance;
  }

  public void init(Application application) {
    Log.i(TAG, "init");
  }
}
