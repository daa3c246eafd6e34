/*
 * Singleton facade the game calls for all SDK work; each public method passes its arguments
 * unchanged to the WXControlCenter singleton, so every piece of state lives there. Each method
 * returns void, and outcomes arrive later through the listener given with the call. onCreate must
 * come first because it runs the start sequence. The lifecycle methods are meant to be called from
 * the matching Activity callbacks with the same activity.
 */
package com.wx.platform;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

/**
 * The platform's facade for the game: each call goes to WXControlCenter.
 */
public class WXCommPlatform {
  /**
   * Built lazily by getInstance; the synchronized getter stops two threads from creating separate
   * facades.
   */
  private static WXCommPlatform instance;

  private WXCommPlatform() {
  }

  public static synchronized WXCommPlatform getInstance() {
    if (instance == null) {
      instance = new WXCommPlatform();
    }
    return instance;
  }

  /**
   * The SDK's start: creates the channel, initialises it and the platform SDK, then shows the
   * splash.
   */
  public void onCreate(Activity activity, WXInitListener initListener) {
    // Three calls in a fixed order on the same WXControlCenter: the argument-free init, then init
    // with the activity and listener, then onCreate. Only the second call receives initListener.
    WXControlCenter.getInstance().init();
    WXControlCenter.getInstance().init(activity, initListener);
    WXControlCenter.getInstance().onCreate(activity);
  }

  /**
   * Nothing is returned; success or failure reaches loginListener later.
   */
  public void login(Activity activity, WXLoginListener loginListener) {
    WXControlCenter.getInstance().login(activity, loginListener);
  }

  /**
   * payInfo is handed over as given, so any checks on price or orderId happen past this point.
   */
  public void pay(Activity activity, WXPayInfo payInfo, WXPayListener payListener) {
    WXControlCenter.getInstance().pay(activity, payInfo, payListener);
  }

  public void submitRoleData(Activity activity, SubmitData data) {
    WXControlCenter.getInstance().submitRoleData(activity, data);
  }

  public void logout(Activity activity, WXLogoutListener logoutListener) {
    WXControlCenter.getInstance().logout(activity, logoutListener);
  }

  public void exit(Activity activity, WXExitListener exitListener) {
    WXControlCenter.getInstance().exit(activity, exitListener);
  }

  public void onStart(Activity activity) {
    WXControlCenter.getInstance().onStart(activity);
  }

  public void onRestart(Activity activity) {
    WXControlCenter.getInstance().onRestart(activity);
  }

  public void onResume(Activity activity) {
    WXControlCenter.getInstance().onResume(activity);
  }

  public void onPause(Activity activity) {
    WXControlCenter.getInstance().onPause(activity);
  }

  public void onStop(Activity activity) {
    WXControlCenter.getInstance().onStop(activity);
  }

  public void onDestroy(Activity activity) {
    WXControlCenter.getInstance().onDestroy(activity);
  }

  public void onSaveInstanceState(Activity activity, Bundle outState) {
    WXControlCenter.getInstance().onSaveInstanceState(activity, outState);
  }

  public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    WXControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);
  }

  public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    WXControlCenter.getInstance().onConfigurationChanged(activity, newConfig);
  }

  /**
   * The request code and both arrays pass through untouched; matching them to an earlier request
   * is left to the receiver.
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    WXControlCenter.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
  }
}
