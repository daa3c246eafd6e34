/*
 * Puts a plain coloured overlay over the activity's content, removes it after a delay on the main
 * thread, then calls the listener. show returns at once, and the end is signalled later through
 * OnFinishListener.
 */
package com.wx.platform.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Covers the activity with a full-screen view in the configured colour for the configured time.
 */
public class SplashHelper {

  public interface OnFinishListener {
    void onFinish();
  }

  /**
   * time is in milliseconds; color is a colour string such as "#1E1E1E".
   */
  public static void show(Activity activity, int time, String color, final OnFinishListener listener) {
    final View splash = new View(activity);
    // Color.parseColor throws IllegalArgumentException for an unknown colour string, before any
    // view is added.
    splash.setBackgroundColor(Color.parseColor(color));
    activity.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // Posting to the main looper keeps the removal on the UI thread; with time 1500, the overlay
    // goes about 1.5 s later.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        ((ViewGroup) splash.getParent()).removeView(splash);
        if (listener != null) {
          listener.onFinish();
        }
      }
    }, time);
  }
}
