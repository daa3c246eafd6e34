/*
 * Single entry point between the game, one IChannel implementation and WXSDK. Each public action
 * stores the caller's Activity and listener, then forwards the work to the channel, often on the
 * UI thread, and to WXSDK. Results come back through the WX*Listener interfaces this class
 * implements and are relayed to the stored listeners. Static state is shared across calls: setting
 * is loaded by initConfig, channel is set by the no-argument init, and currentActivity is
 * overwritten by most entry points. Without a channel most actions only log and return, so
 * initConfig and init() must run first. login and pay share a two-second gate that drops repeated
 * calls.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.wx.common.tools.LogTools;
import com.wx.common.tools.SpTools;
import com.wx.payment.PaymentManager;
import com.wx.platform.abs.IChannel;
import com.wx.platform.api.PlatformApi;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXActivityListener;
import com.wx.platform.callback.WXAuthenticateCallListener;
import com.wx.platform.callback.WXBindCallListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXOrderCallBackListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.callback.WXSwitchListener;
import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.model.PMDetail;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.model.WXUser;
import com.wx.platform.plugin.SharePlugin;
import com.wx.platform.utils.ConfigLoader;
import com.wx.platform.utils.SplashHelper;
import com.wx.sdk.WXSDK;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.utils.PAlertManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内部拉取接口,解耦外部.
 */
public class WXControlCenter implements WXInitListener,
    WXLoginListener,
    WXPayListener,
    WXSwitchListener,
    WXLogoutListener,
    WXExitListener,
    WXAccountListener {

  /**
   * Overwritten by init, login, pay, switchAccount, logout and exit. bind, authenticate and the
   * no-argument login require it to be non-null, and onInitSuccess hands it to WXSDK.initSDK.
   */
  public static Activity currentActivity;
  private static WXControlCenter instance = null;
  /**
   * Null until initConfig runs. getWxSetting substitutes an empty WXSetting while it is null, but
   * onCreate reads this field directly.
   */
  private static WXSetting setting;
  /**
   * Set only by init() from IChannel.getInstance(). While it is null, init, login, pay, logout,
   * exit, submitRoleData and the onLogin* forwards do nothing beyond logging.
   */
  static IChannel channel;
  /**
   * The most recent order given to pay. onPaySuccess reads its price when reporting to the
   * channel.
   */
  public WXPayInfo wxPayInfo = null;
  /**
   * 监听 init 相关回调 及内部逻辑操作的监听
   */
  private WXInitListener initListener;
  /**
   * 监听 login 相关回调 及内部逻辑操作的监听
   */
  private WXLoginListener loginListener;
  /**
   * 监听 logout 相关回调 及内部逻辑操作的监听
   */
  private WXLogoutListener logoutListener;
  private WXSwitchListener switchListener;
  private WXPayListener payListener;
  private WXActivityListener activityListener;
  private WXAccountListener accountListener;
  private WXExitListener exitListener;
  /**
   * Set when WXSDK hands login over to the channel. switchAccount uses it to choose between the
   * channel's switch and a WXSDK logout followed by auto-login.
   */
  private boolean channelLoggedIn = false;
  /**
   * While true, results reaching onLoginSuccess or onLoginFailure go to switchListener instead of
   * loginListener, and the flag is cleared when one is delivered.
   */
  private boolean switchingAccount = false;
  /**
   * Cleared for two seconds by blockLoginTemporarily. Both login and pay check it, so a pay call
   * within two seconds of a login call is dropped silently, and the reverse is also true.
   */
  private boolean loginAllowed = true;

  private WXControlCenter() {
  }

  /**
   * Double-checked locking creates the single instance at most once across threads.
   */
  public static WXControlCenter getInstance() {
    if (instance == null) {
      synchronized (WXControlCenter.class) {
        if (instance == null) {
          instance = new WXControlCenter();
        }
      }
    }
    return instance;
  }

  /* 初始化SDK 所有渠道sdk init 函数都从这里调用  */
  public void init(Activity activity, WXInitListener initListener) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    currentActivity = activity;
    this.initListener = initListener;
    WXSetting setting = getWxSetting();
    if (channel != null) {
      LogTools.e("WXControlCenter", "init");
      channel.init(activity, setting);
      SdkModuleManager.getInstance().initActivitySdks(activity);
    }
  }

  /* 登录操作  所有渠道sdk login函数都从这里调用  */
  public void login(final Activity activity, WXLoginListener loginListener) {

    if (!loginAllowed) {
      return;
    }
    // The gate is closed before the activity is checked, so a call with a null activity still
    // blocks logins and payments for two seconds.
    blockLoginTemporarily();
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "login");
    currentActivity = activity;
    this.loginListener = loginListener;
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    // The listener is installed before WXSDK.login so that no result is missed. A user becomes a
    // channel login through onWxLogin, with its uid, account and session id also put in the params
    // map. A null user or a failure is relayed as a login failure, and onChannelLogin runs the
    // channel's own login on the UI thread.
    WXSDK.getInstance().setLoginListener(new PLoginListener() {
      @Override
      public void onLoginSuccess(UserEntity user) {
        if (user != null) {
          Map<String, String> map = new HashMap<>();
          map.put("uid", user.getUid());
          map.put("userName", user.getAccount());
          map.put("sessionid", user.getSessionid());
          WXControlCenter.this.onWxLogin(user.getUid(), user.getAccount(), user.getSessionid(), map);
        } else {
          WXControlCenter.this.onLoginFailure("登录失败");
        }
      }

      @Override
      public void onLoginFailure(String s) {
        // The explicit WXControlCenter.this is needed because this anonymous class has its own
        // method with the same signature, and an unqualified call would recurse into itself.
        WXControlCenter.this.onLoginFailure(s);
      }

      @Override
      public void onChannelLogin() {
        channelLoggedIn = true;
        if (channel != null) {
          runOnUiThread(activity, new Runnable() {
            @Override
            public void run() {
              channel.login(activity);
            }
          });
        }
      }
    });
    WXSDK.getInstance().login();
  }

  /* 充值操作  所有渠道sdk pay函数都从这里调用  */
  public void pay(final Activity activity, final WXPayInfo wxPayInfo, final WXPayListener payListener) {

    if (!loginAllowed) {
      return;
    }
    blockLoginTemporarily();
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    this.wxPayInfo = wxPayInfo;
    LogTools.e("WXControlCenter", "pay");
    currentActivity = activity;
    this.payListener = payListener;
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }

    // An empty channel id is treated as not logged in. The failure goes to the listener passed to
    // this call, together with the game's order id.
    if (TextUtils.isEmpty(channel.channel_id)) {
      payListener.onPayFailure("登录失败,请重新登录", wxPayInfo.getOrderId());
      return;
    }
    PlatformApi.createOrder(channel.channel_id, channel.channel_name, wxPayInfo, new WXOrderCallBackListener() {
      @Override
      public void orderFailure(final String s) {
        PAlertManager.showMessageOK(activity, s, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            payListener.onPayFailure(s, wxPayInfo.getOrderId());
          }
        });
      }

      @Override
      public void orderSuccess(List<PMDetail> list) {
        if (list != null && list.size() > 0) {
          // A list whose only entry has paytype "6" is handled like an empty or null list, by
          // falling back to the channel's own payment.
          if (list.size() == 1 && "6".equals(list.get(0).getPaytype())) {
            handleEmptyOrder();
            return;
          }
          // Showing the platform's payment methods needs a successfully loaded config. The price
          // is passed as its string form, so 600 becomes "600".
          if (getWxSetting().isSuccessful()) {
            PaymentManager.getInstance().startPay(activity, list,
                wxPayInfo.getOrderId(),
                wxPayInfo.getProductName(),
                "" + wxPayInfo.getPrice(),
                new WXPayListener() {
                  @Override
                  public void onPaySuccess(String s) {
                    WXControlCenter.this.onPaySuccess(s);
                  }

                  @Override
                  public void onPayFailure(String s, String s1) {
                    WXControlCenter.this.onPayFailure(s, s1);
                  }
                });
          } else {
            WXControlCenter.this.onPayFailure("初始化失败,检查WXApplication配置", wxPayInfo.getOrderId());
          }
        } else {
          handleEmptyOrder();
        }
      }

      // Runs the channel's own payment flow on the UI thread with the same Activity and order.
      public void handleEmptyOrder() {
        runOnUiThread(activity, new Runnable() {
          @Override
          public void run() {
            channel.pay(activity, wxPayInfo);
          }
        });
      }
    });
  }

  @Deprecated
  public void switchAccount(final Activity activity, WXSwitchListener switchListener) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "switchAccount");
    currentActivity = activity;
    this.switchListener = switchListener;
    // The flag is set before the channel check, so it stays set even when this call returns early.
    switchingAccount = true;
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    runOnUiThread(activity, new Runnable() {
      @Override
      public void run() {
        // Decided when the Runnable runs, not when switchAccount is called.
        if (channelLoggedIn) {
          channel.switchAccount(activity);
        } else {
          WXSDK.getInstance().logout();
          WXSDK.getInstance().autoLogin();
        }
      }

    });

  }

  /* 角色信息上报   所有渠道sdk submitRoleData函数都从这里调用  */
  public void submitRoleData(Activity activity, SubmitData data) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }

    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    // The channel receives the data before sdkUid and sdkName are filled in, while
    // SdkModuleManager receives it after. If channel_name is empty, sdkName falls back to
    // channel_id.
    channel.submitRoleData(activity, data);
    data.setSdkUid(channel.channel_id);
    data.setSdkName(TextUtils.isEmpty(channel.channel_name) ? channel.channel_id : channel.channel_name);
    SdkModuleManager.getInstance().submitRoleData(activity, data);
  }

  /* 登出操作   所有渠道sdk logout函数都从这里调用  */
  public void logout(final Activity activity, WXLogoutListener logoutListener) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    LogTools.e("WXControlCenter", "logout");
    currentActivity = activity;
    this.logoutListener = logoutListener;

    // Activity.runOnUiThread runs the task at once on the UI thread but queues it from other
    // threads. From a background thread, WXSDK.logout may therefore run before the channel's
    // logout.
    runOnUiThread(activity, new Runnable() {
      @Override
      public void run() {
        channel.logout(activity);
      }

    });
    WXSDK.getInstance().logout();
  }

  /* 退出应用操作   所有渠道sdk exit函数都从这里调用   */
  public void exit(final Activity activity, WXExitListener exitListener) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "exit");
    currentActivity = activity;
    this.exitListener = exitListener;
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }

    // Same ordering as logout: the channel exit is posted to the UI thread, while WXSDK.exit runs
    // on the caller's thread straight away.
    runOnUiThread(activity, new Runnable() {
      @Override
      public void run() {
        channel.exit(activity);
      }
    });
    WXSDK.getInstance().exit();
  }

  /**
   * 使用控制中心绑定手机
   */
  public void bind(final WXBindCallListener listener) {
    // Only checks that some earlier call has set currentActivity. The activity itself is not
    // passed to WXSDK.
    if (currentActivity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "bind");
    WXSDK.getInstance().bindingMobile(new PBindCallListener() {
      @Override
      public void onBindSucceed(String s) {
        listener.onBindSucceed(s);
      }

      @Override
      public void onBindFailure(String s) {
        listener.onBindFailure(s);
      }
    });
  }

  /**
   * 使用控制中心 认证用户
   */
  public void authenticate(final WXAuthenticateCallListener listener) {
    // Returns quietly when the listener is null as well, even though the log line mentions only
    // the activity.
    if (currentActivity == null || listener == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "authenticate");
    WXSDK.getInstance().authenticate(new PAuthenticationCallListener() {
      @Override
      public void onAuthenticationSucceed(String s) {
        listener.onAuthenticationSucceed(s);
      }

      @Override
      public void onAuthenticationCancel() {
        listener.onAuthenticationCancel();
      }
    });
  }

  public void share(Activity activity, String title, String content, String pic, String url, String extra, WXShareListener shareListener) {
    if (activity == null) {
      LogTools.e("WXControlCenter", "current activity may be null");
      return;
    }
    LogTools.e("WXControlCenter", "share");
    // Sharing goes straight to SharePlugin and needs no channel or login.
    SharePlugin.getInstance().share(activity, title, content, pic, url, extra, shareListener);
  }

  /**
   * new Handler() binds to the calling thread's Looper, so login and pay must be called from a
   * thread that has one, such as the main thread. The flag reopens after 2000 ms.
   */
  private void blockLoginTemporarily() {
    loginAllowed = false;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        loginAllowed = true;
      }
    }, 2000);
  }

  public void setActivityListener(WXActivityListener activityListener) {
    this.activityListener = activityListener;
  }

  /**
   * Keeps a single listener, so a second call replaces the first rather than adding another.
   */
  public void addAccountListener(WXAccountListener accountListener) {
    this.accountListener = accountListener;
  }

  public void onWxLogin(String uid, String userName, String sessionid, Map<String, String> params) {
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    channel.onWxLogin(uid, userName, sessionid, params);
  }

  /**
   * Forwards unchanged to the channel. With no channel, callBackListener is never invoked.
   */
  public void onLoginLow(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener) {
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    channel.onLoginLow(sessionid, uid, data, callBackListener);
  }

  public void onLoginNew(String sessionid, String uid, Map<String, String> data, WXUserCallBackListener callBackListener) {
    if (channel == null) {
      LogTools.e("WXControlCenter", "iChannel==null");
      return;
    }
    channel.onLoginNew(sessionid, uid, data, callBackListener);
  }

  public void getInfant(String successMsg, String failMsg) {
    WXSDK.getInstance().getInfant(successMsg, failMsg);
  }

  /**
   * Reads the static IChannel.channelId, not the channel_id field that pay and submitRoleData use.
   */
  public String getChannelId() {
    return IChannel.channelId;
  }

  /**
   * Must run before the other entry points, since it is the only place channel is assigned.
   */
  public void init() {
    channel = IChannel.getInstance();
  }

  /************** Activity 生命周期回调 **************/
  public void onCreate(final Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onCreate");
      activityListener.onCreate(activity);
    }
    // Reads the static setting directly rather than through getWxSetting, so initConfig must have
    // run before onCreate. The splash's finish callback does nothing.
    SplashHelper.show(activity, WXControlCenter.setting.getInt("time"), WXControlCenter.setting.getString("color"), new SplashHelper.OnFinishListener() {
      @Override
      public void onFinish() {
      }
    });
    //初始化第三方sdk
    SdkModuleManager.getInstance().onActivityCreate(activity);
  }

  public void onStart(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onStart");
      activityListener.onStart(activity);
    }
  }

  public void onRestart(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onRestart");
      activityListener.onRestart(activity);
    }
  }

  /**
   * Order is the game's activity listener first, then the plugins, then WXSDK. onPause uses the
   * same order.
   */
  public void onResume(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onResume");
      activityListener.onResume(activity);
    }
    SdkModuleManager.getInstance().onActivityResume(activity);
    WXSDK.getInstance().onResume();
  }

  public void onPause(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onPause");
      activityListener.onPause(activity);
    }
    SdkModuleManager.getInstance().onActivityPause(activity);
    WXSDK.getInstance().onPause();
  }

  public void onStop(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onStop");
      activityListener.onStop(activity);
    }
  }

  public void onDestroy(Activity activity) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onDestroy");
      activityListener.onDestroy(activity);
    }
    WXSDK.getInstance().onDestroy();
  }

  public void onNewIntent(Activity activity, Intent intent) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onNewIntent");
      activityListener.onNewIntent(activity, intent);
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onActivityResult");
      activityListener.onActivityResult(activity, requestCode, resultCode, data);
    }
    WXSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
  }

  public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onConfigurationChanged");
      activityListener.onConfigurationChanged(activity, newConfig);
    }
  }

  public void onSaveInstanceState(Activity activity, Bundle outState) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onSaveInstanceState");
      activityListener.onSaveInstanceState(activity, outState);
    }
  }

  public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onRestoreInstanceState");
      activityListener.onRestoreInstanceState(activity, savedInstanceState);
    }
  }

  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    if (activityListener != null) {
      LogTools.e("WXControlCenter", "onRequestPermissionsResult");
      activityListener.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
    WXSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
  }

  /**
   * While nothing is loaded, each call returns a new empty WXSetting, so anything stored in it is
   * lost.
   */
  public WXSetting getWxSetting() {
    if (setting != null) {
      return setting;
    }
    LogTools.e("WXControlCenter", "初始化失败,检查WXApplication配置");
    return new WXSetting();
  }

  /**
   * Loads the setting and initialises SpTools with the same context. SdkModuleManager.initSdks
   * also reaches this when the current setting is unsuccessful.
   */
  public void initConfig(Context context) {
    setting = ConfigLoader.getInstance().load(context);
    LogTools.e("WXControlCenter", "initConfig ");
    SpTools.getInstance().init(context);
  }

  //内部方法
  public void runOnUiThread(Activity activity, Runnable runnable) {
    activity.runOnUiThread(runnable);
  }

  /**
   * Repeats the last login using the stored activity and listener. It is subject to the same
   * two-second gate.
   */
  public void login() {
    if (currentActivity == null || loginListener == null) {
      return;
    }
    login(currentActivity, loginListener);
  }

  /**
   * Receives the channel's init success and starts WXSDK; the game's initListener hears success
   * only once WXSDK itself succeeds. site and key prefer their plain keys and fall back to the
   * houlang_ keys, while aid is always read from houlang_aid.
   */
  @Override
  public void onInitSuccess() {
    final InitInfo info = new InitInfo();
    WXSetting setting = getWxSetting();
    String channelId = setting.getString("channel");
    String site = setting.getString(setting.containsKey("site") ? "site" : "houlang_site");
    String key = setting.getString(setting.containsKey("key") ? "key" : "houlang_key");
    info.setAid(setting.getString("houlang_aid"));
    info.setChannelId(channelId);
    info.setSite(site);
    info.setKey(key);
    WXSDK.getInstance().setInitListener(new PInitListener() {
      @Override
      public void onInitSuccess(String s) {
        if (initListener != null) {
          initListener.onInitSuccess();
        }
      }

      @Override
      public void onInitFailure(String s) {
        if (initListener != null) {
          initListener.onInitFailure(s);
        }
      }
    });
    WXSDK.getInstance().initSDK(currentActivity, info);
  }

  @Override
  public void onInitFailure(String s) {
    if (initListener != null) {
      initListener.onInitFailure(s);
    }
  }

  /* 内部登录监听 监听范围 wxchannel.login(activity); 所有渠道sdk内部登录回调处理  */
  @Override
  public void onLoginSuccess(WXUser user) {
    // A pending switch takes precedence over a normal login. The floating tool is shown only after
    // a normal login.
    if (switchListener != null && switchingAccount) {
      switchingAccount = false;
      switchListener.onSwitchSuccess(user);
    } else if (loginListener != null) {
      loginListener.onLoginSuccess(user);
      WXSDK.getInstance().showFloatTool();
    }
  }

  /* 内部登录监听 监听范围 wxchannel.login(activity); 所有渠道sdk内部登录回调处理  */
  @Override
  public void onLoginFailure(String s) {
    if (switchListener != null && switchingAccount) {
      switchingAccount = false;
      switchListener.onSwitchFailure(s);
    } else if (loginListener != null) {
      loginListener.onLoginFailure(s);
    }
  }

  /* 渠道登出监听 监听范围 wxchannel.logout(activity); 所有渠道sdk内部登出回调处理  */
  @Override
  public void onLogoutSuccess() {
    if (logoutListener != null) {
      logoutListener.onLogoutSuccess();
    }
  }

  /* 渠道登出监听 监听范围 wxchannel.logout(activity); 所有渠道sdk内部登出回调处理  */
  @Override
  public void onLogoutFailure(String s) {
    if (logoutListener != null) {
      logoutListener.onLogoutFailure(s);
    }
  }

  /* 渠道帐户变更监听  */
  @Override
  public void onAccountLogout() {
    if (accountListener != null) {
      accountListener.onAccountLogout();
    }
  }

  @Override
  public void onSwitchSuccess(WXUser user) {
    if (switchListener != null) {
      switchListener.onSwitchSuccess(user);
    }
  }

  @Override
  public void onSwitchFailure(String s) {
    if (switchListener != null) {
      switchListener.onSwitchFailure(s);
    }
  }

  @Override
  public void onExitSuccess() {
    if (exitListener != null) {
      exitListener.onExitSuccess();
    }
  }

  @Override
  public void onGameExit() {
    if (exitListener != null) {
      exitListener.onGameExit();
    }
  }

  @Override
  public void onExitFailure(String s) {
    if (exitListener != null) {
      exitListener.onExitFailure(s);
    }
  }

  /**
   * The game is told first, then the channel receives the result and the price divided by 100 as a
   * string. That report is skipped when pay never stored an order.
   */
  @Override
  public void onPaySuccess(String s) {
    if (payListener != null) {
      payListener.onPaySuccess(s);
    }
    if (channel != null) {
      if (wxPayInfo != null) {
        channel.payHandler(s, "" + wxPayInfo.getPrice() / 100);
      }
    }
  }

  @Override
  public void onPayFailure(String s, String s1) {
    if (payListener != null) {
      payListener.onPayFailure(s, s1);
    }
  }
}
