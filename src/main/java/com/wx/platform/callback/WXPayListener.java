/*
 * Pay outcome callback; a failure carries both a message and the order id.
 */
package com.wx.platform.callback;

public interface WXPayListener {
  void onPaySuccess(String s);

  void onPayFailure(String s, String orderId);
}
