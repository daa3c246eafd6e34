// Stand-in for a push SDK (outside code, not served here): logs each call.
package com.wx.platform.plugin;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class PushPlugin {
  private static final String TAG = "PushPlugin";
  private static PushPlugin instance;

  public static synchronized PushPlugin getInstance() {
    if (instance == null) {
      instance = new PushPlugin();
    }
    return instance;
  }

  public void init(Application application, String pushSecret) {
    Log.i(TAG, "init");
  }

  public void onCreate(Activity activity) {
    Log.i(TAG, "onCreate");
  }

  public void setUserProperty(Activity activity, String key, String value) {
    Log.i(TAG, "setUserProperty " + key + "=" + value);
  }
}
