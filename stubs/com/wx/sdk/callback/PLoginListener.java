// Stand-in for the WX platform sign-in SDK's login callback (outside code, not served here).
package com.wx.sdk.callback;

import com.wx.sdk.model.UserEntity;

public interface PLoginListener {
  void onLoginSuccess(UserEntity user);

  void onLoginFailure(String s);

  void onChannelLogin();
}
