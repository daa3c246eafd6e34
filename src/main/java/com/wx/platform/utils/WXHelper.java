/*
 * Singleton shortcut that reads one key from the WXSetting that WXControlCenter.getWxSetting
 * returns. An absent key yields "" through getString.
 */
package com.wx.platform.utils;

import com.wx.platform.control.WXControlCenter;

public class WXHelper {
  private static WXHelper instance;

  private WXHelper() {
  }

  public static synchronized WXHelper getInstance() {
    if (instance == null) {
      instance = new WXHelper();
    }
    return instance;
  }

  /**
   * The houlang_aid of the loaded WX config.
   */
  public String getAid() {
    return WXControlCenter.getInstance().getWxSetting().getString("houlang_aid");
  }
}
