// Stand-in for the WX platform's sign-in SDK (a sign-in service, not rebuilt here): a guest
// account kept on the device, a new session on each login.
package com.wx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.UserEntity;

import java.util.UUID;

public class WXSDK {
  private static final String TAG = "WXSDK";
  private static WXSDK instance;
  private Activity activity;
  private PInitListener initListener;
  private PLoginListener loginListener;
  private boolean inited;
  private UserEntity user;

  public static synchronized WXSDK getInstance() {
    if (instance == null) {
      instance = new WXSDK();
    }
    return instance;
  }

  public void setInitListener(PInitListener listener) {
    initListener = listener;
  }

  public void setLoginListener(PLoginListener listener) {
    loginListener = listener;
  }

  /**
   * Fails without site or key.
   */
  public void initSDK(Activity activity, InitInfo info) {
    this.activity = activity;
    inited = !TextUtils.isEmpty(info.getSite()) && !TextUtils.isEmpty(info.getKey());
    Log.i(TAG, "initSDK aid=" + info.getAid() + " channel=" + info.getChannelId() + " ok=" + inited);
    if (initListener == null) {
      return;
    }
    if (inited) {
      initListener.onInitSuccess("init ok");
    } else {
      initListener.onInitFailure("site or key missing");
    }
  }

  /**
   * Logs in the device's guest account, made on the first login.
   */
  public void login() {
    if (loginListener == null) {
      return;
    }
    if (!inited) {
      loginListener.onLoginFailure("sdk not initialised");
      return;
    }
    SharedPreferences sp = activity.getSharedPreferences("wx_sdk_guest", Activity.MODE_PRIVATE);
    String uid = sp.getString("uid", null);
    if (uid == null) {
      uid = String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode() % 900000));
      sp.edit().putString("uid", uid).apply();
    }
    user = new UserEntity(uid, "guest" + uid, UUID.randomUUID().toString());
    Log.i(TAG, "login uid=" + uid);
    loginListener.onLoginSuccess(user);
  }

  public void autoLogin() {
    login();
  }

  public void logout() {
    Log.i(TAG, "logout");
    user = null;
  }

  public void bindingMobile(PBindCallListener listener) {
    if (user != null) {
      listener.onBindSucceed(user.getUid());
    } else {
      listener.onBindFailure("not logged in");
    }
  }

  public void authenticate(PAuthenticationCallListener listener) {
    if (user != null) {
      listener.onAuthenticationSucceed(user.getUid());
    } else {
      listener.onAuthenticationCancel();
    }
  }

  public void getInfant(String successMsg, String failMsg) {
    Log.i(TAG, "getInfant: " + (user != null ? successMsg : failMsg));
  }

  public void showFloatTool() {
    Log.i(TAG, "showFloatTool");
  }

  public void exit() {
    Log.i(TAG, "exit");
  }

  public void onResume() {
    Log.i(TAG, "onResume");
  }

  public void onPause() {
    Log.i(TAG, "onPause");
  }

  public void onDestroy() {
    Log.i(TAG, "onDestroy");
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    Log.i(TAG, "onRequestPermissionsResult " + requestCode);
  }
}
