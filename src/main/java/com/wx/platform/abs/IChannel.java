/*
 * Abstract base that every channel adapter extends. getInstance always builds a WXChannel, so this
 * build has one concrete channel. The action methods take the current Activity, while the login
 * and pay hooks receive strings and maps from the channel's side. channelId is static and shared
 * by every instance, whereas the user fields belong to each instance.
 */
package com.wx.platform.abs;

import android.app.Activity;

import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.channel.WXChannel;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;

import java.util.Map;

/**
 * A distribution channel's SDK. The channel reports its results back through WXControlCenter's
 * listener methods.
 */
public abstract class IChannel {
  /**
   * The distribution channel's id, from the "channel" config key at init.
   */
  public static String channelId = "";
  /**
   * The logged-in user's uid and name; empty means not logged in.
   */
  public String channel_id = "";
  public String channel_name = "";

  /**
   * Creates the one channel class this build ships.
   */
  public static IChannel getInstance() {
    // Returns a new WXChannel on every call, so a caller that needs one shared channel must keep
    // the returned object itself.
    return new WXChannel();
  }

  public abstract void init(Activity activity, WXSetting setting);

  public abstract void login(Activity activity);

  public abstract void pay(Activity activity, WXPayInfo payInfo);

  public abstract void switchAccount(Activity activity);

  public abstract void submitRoleData(Activity activity, SubmitData data);

  public abstract void logout(Activity activity);

  public abstract void exit(Activity activity);

  public abstract void onWxLogin(String uid, String userName, String sessionid, Map<String, String> params);

  public abstract void onLoginLow(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener);

  public abstract void onLoginNew(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener);

  public abstract void payHandler(String result, String price);
}
