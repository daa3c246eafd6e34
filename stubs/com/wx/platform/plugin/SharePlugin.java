// Stand-in for a share SDK (outside code, not served here): logs each call; share opens the system's
// share chooser with the text.
package com.wx.platform.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.wx.platform.callback.WXShareListener;

public class SharePlugin {
  private static final String TAG = "SharePlugin";
  private static SharePlugin instance;

  public static synchronized SharePlugin getInstance() {
    if (instance == null) {
      instance = new SharePlugin();
    }
    return instance;
  }

  public void init(Application application, String appKey, String appSecret) {
    Log.i(TAG, "init " + appKey);
  }

  public void share(Activity activity, String title, String content, String pic, String url, String extra, WXShareListener listener) {
    Log.i(TAG, "share " + title);
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_SUBJECT, title);
    send.putExtra(Intent.EXTRA_TEXT, content + " " + url);
    activity.startActivity(Intent.createChooser(send, title));
    if (listener != null) {
      listener.onShareSuccess(title);
    }
  }
}
