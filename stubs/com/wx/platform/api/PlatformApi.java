// Stand-in for the WX platform's server API (a game server, not rebuilt here): keeps the role data
// it is sent and checks orders locally.
package com.wx.platform.api;

import android.text.TextUtils;
import android.util.Log;

import com.wx.platform.callback.WXOrderCallBackListener;
import com.wx.platform.model.PMDetail;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

import java.util.ArrayList;
import java.util.List;

public class PlatformApi {
  private static final String TAG = "PlatformApi";
  /**
   * The pay types the server offers for an order; "6" alone means the channel's own payment.
   */
  public static String[] payTypes = {"1", "2"};
  public static final List<SubmitData> submitted = new ArrayList<>();

  public static void init() {
    Log.i(TAG, "init");
  }

  public static void submitData(SubmitData data) {
    submitted.add(data);
    Log.i(TAG, "submitData type=" + data.getTypeId() + " role=" + data.getRoleId() + " uid=" + data.getSdkUid());
  }

  /**
   * Refuses an empty order id or a price of 0 or less; otherwise offers payTypes.
   */
  public static void createOrder(String channelId, String channelName, WXPayInfo info, WXOrderCallBackListener listener) {
    Log.i(TAG, "createOrder " + info.getOrderId() + " for " + channelId + "/" + channelName);
    if (TextUtils.isEmpty(info.getOrderId())) {
      listener.orderFailure("order id missing");
      return;
    }
    if (info.getPrice() <= 0) {
      listener.orderFailure("price must be above 0");
      return;
    }
    List<PMDetail> list = new ArrayList<>();
    for (String type : payTypes) {
      PMDetail detail = new PMDetail();
      detail.setPaytype(type);
      list.add(detail);
    }
    listener.orderSuccess(list);
  }
}
