/*
 * Exit callback with three outcomes: success, the game's own exit, or failure with a message.
 */
package com.wx.platform.callback;

public interface WXExitListener {
  void onExitSuccess();

  void onGameExit();

  void onExitFailure(String s);
}
