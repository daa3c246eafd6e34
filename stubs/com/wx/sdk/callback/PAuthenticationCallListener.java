// Stand-in for the WX platform sign-in SDK's authentication callback (outside code, not served here).
package com.wx.sdk.callback;

public interface PAuthenticationCallListener {
  void onAuthenticationSucceed(String s);

  void onAuthenticationCancel();
}
