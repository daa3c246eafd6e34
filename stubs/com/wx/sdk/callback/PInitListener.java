// Stand-in for the WX platform sign-in SDK's init callback (outside code, not served here).
package com.wx.sdk.callback;

public interface PInitListener {
  void onInitSuccess(String s);

  void onInitFailure(String s);
}
