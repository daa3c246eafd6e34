/*
 * A single hook that hands back a WXUser; IChannel's onLoginLow and onLoginNew each take one of
 * these.
 */
package com.wx.platform.callback;

import com.wx.platform.model.WXUser;

public interface WXUserCallBackListener {
  void onUserCallBack(WXUser user);
}
