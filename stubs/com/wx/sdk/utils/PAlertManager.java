// Stand-in for the WX platform sign-in SDK's alert helper (outside code, not served here).
package com.wx.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PAlertManager {
  /**
   * A real dialog with the message and one OK button.
   */
  public static void showMessageOK(Activity activity, String message, DialogInterface.OnClickListener okListener) {
    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, okListener)
        .setCancelable(false)
        .show();
  }
}
