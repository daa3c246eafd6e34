// Stand-in for the WX platform's payment UI (a billing service, not rebuilt here): it answers
// unpaid; only a test's own call to setPaid(true) makes it answer paid.
package com.wx.payment;

import android.app.Activity;
import android.util.Log;

import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.PMDetail;

import java.util.List;

public class PaymentManager {
  private static PaymentManager instance;
  private boolean paid;

  public static synchronized PaymentManager getInstance() {
    if (instance == null) {
      instance = new PaymentManager();
    }
    return instance;
  }

  public void setPaid(boolean paid) {
    this.paid = paid;
  }

  public void startPay(Activity activity, List<PMDetail> payTypes, String orderId, String productName, String price, WXPayListener listener) {
    Log.i("PaymentManager", "startPay " + orderId + " " + productName + " " + price + " with " + payTypes.size() + " pay types");
    if (paid) {
      listener.onPaySuccess(orderId);
    } else {
      listener.onPayFailure("unpaid", orderId);
    }
  }
}
