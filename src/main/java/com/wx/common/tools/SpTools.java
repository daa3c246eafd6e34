/*
 * Lazily created singleton that opens the SDK's private SharedPreferences file "wx_platform". sp
 * stays null until init is called with a Context, so init must run before anything reads it.
 */
package com.wx.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences, opened once the config is loaded.
 */
public class SpTools {
  private static SpTools instance;
  private SharedPreferences sp;

  private SpTools() {
  }

  public static synchronized SpTools getInstance() {
    if (instance == null) {
      instance = new SpTools();
    }
    return instance;
  }

  public void init(Context context) {
    sp = context.getSharedPreferences("wx_platform", Context.MODE_PRIVATE);
  }
}
