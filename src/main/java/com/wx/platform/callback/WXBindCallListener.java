/*
 * Reports a bind outcome, and each side carries a single string.
 */
package com.wx.platform.callback;

public interface WXBindCallListener {
  void onBindSucceed(String s);

  void onBindFailure(String s);
}
