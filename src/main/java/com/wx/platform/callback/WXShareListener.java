/*
 * Share callback with a single success hook that carries a string.
 */
package com.wx.platform.callback;

public interface WXShareListener {
  void onShareSuccess(String s);
}
