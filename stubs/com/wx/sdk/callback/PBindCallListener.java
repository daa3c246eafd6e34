// Stand-in for the WX platform sign-in SDK's bind-mobile callback (outside code, not served here).
package com.wx.sdk.callback;

public interface PBindCallListener {
  void onBindSucceed(String s);

  void onBindFailure(String s);
}
