// Stand-in for a distribution channel's SDK (a sign-in and billing service, not rebuilt here): the
// user the platform signed in is the channel's user; pay answers unpaid unless a test sets paid.
package com.wx.platform.channel;

import android.app.Activity;
import android.util.Log;

import com.wx.platform.abs.IChannel;
import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.control.SdkModuleManager;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.model.WXUser;

import org.json.JSONObject;

import java.util.Map;

public class WXChannel extends IChannel {
  private static final String TAG = "WXChannel";
  public static boolean paid;

  @Override
  public void init(Activity activity, WXSetting setting) {
    channelId = setting.getString("channel");
    Log.i(TAG, "init channel " + channelId);
    WXControlCenter.getInstance().onInitSuccess();
  }

  @Override
  public void login(Activity activity) {
    Log.i(TAG, "login");
  }

  @Override
  public void pay(Activity activity, WXPayInfo payInfo) {
    Log.i(TAG, "pay " + payInfo.getOrderId());
    if (paid) {
      WXControlCenter.getInstance().onPaySuccess(payInfo.getOrderId());
    } else {
      WXControlCenter.getInstance().onPayFailure("unpaid", payInfo.getOrderId());
    }
  }

  @Override
  public void switchAccount(Activity activity) {
    Log.i(TAG, "switchAccount");
  }

  @Override
  public void submitRoleData(Activity activity, SubmitData data) {
    Log.i(TAG, "submitRoleData type=" + data.getTypeId());
  }

  @Override
  public void logout(Activity activity) {
    channel_id = "";
    channel_name = "";
    WXControlCenter.getInstance().onLogoutSuccess();
  }

  @Override
  public void exit(Activity activity) {
    WXControlCenter.getInstance().onGameExit();
  }

  @Override
  public void onWxLogin(String uid, String userName, String sessionid, Map<String, String> params) {
    WXControlCenter.getInstance().onLoginSuccess(signIn(uid, userName, params));
  }

  @Override
  public void onLoginLow(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener) {
    callBackListener.onUserCallBack(signIn(uid, data.get("userName"), data));
  }

  @Override
  public void onLoginNew(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener) {
    callBackListener.onUserCallBack(signIn(uid, data.get("userName"), data));
  }

  @Override
  public void payHandler(String result, String price) {
    Log.i(TAG, "payHandler " + result + " " + price);
  }

  private WXUser signIn(String uid, String name, Map<String, String> params) {
    channel_id = uid;
    channel_name = name;
    SdkModuleManager.getInstance().onUserLogin(uid);
    WXUser user = new WXUser();
    user.setUid(uid);
    user.setName(name);
    user.setChannelId(channelId);
    user.setChannelName(TAG);
    user.setData(new JSONObject(params).toString());
    return user;
  }
}
