/*
 * Bridges the game's SDKClass calls to the WXCommPlatform SDK. init starts the platform and stores
 * the outcome in the static isInit flag. login checks that flag before it opens the platform login
 * on the main thread, and setUserInfo turns a successful login into a LoginResp that carries a
 * JSON object with a Base64 token. pay and commitRoleInfo copy the game's requests into WXPayInfo
 * and SubmitData, while logout and the back button hand control to the platform's own listeners.
 * Each activity lifecycle method calls super and then forwards the same event to the platform with
 * the current activity.
 */
package org.cocos2dx.javascript.warp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;
import com.wx.platform.utils.WXHelper;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.libs.utils.ContextUtil;
import org.cocos2dx.javascript.libs.utils.DxLog;
import org.cocos2dx.javascript.libs.utils.Util;
import org.cocos2dx.javascript.service.ILoginRespListener;
import org.cocos2dx.javascript.service.ILogoutRespListenner;
import org.cocos2dx.javascript.service.IPayRespListener;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.login.LoginReq;
import org.cocos2dx.javascript.service.login.LoginResp;
import org.cocos2dx.javascript.service.pay.PayReq;
import org.cocos2dx.javascript.service.pay.PayResp;
import org.cocos2dx.javascript.service.roleInfo.RoleInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc:play800
 */
public class Play800SdkWrapper extends SDKClass {
    /**
     * Static, so every instance shares it; it stays false until the platform reports init success,
     * and an init failure sets it back to false.
     */
    private static boolean isInit = false;
    private static final String Tag = "Play800SdkWrapper";

    @Override
    public void init(Context context) {
        super.init(context);
        DxLog.d(Tag, "play800 init");
        // The result arrives later through the listener and is passed on with onInitCallback; a
        // login made before onInitSuccess fires still sees isInit as false.
        WXCommPlatform.getInstance().onCreate(getCurrentActivity(), new WXInitListener() {
            @Override
            public void onInitSuccess() {
                DxLog.d(Tag, "play800 init ok");
                isInit = true;
                onInitCallback(true);

            }

            @Override
            public void onInitFailure(String s) {
                DxLog.d(Tag, "play800 init error");
                isInit = false;
                onInitCallback(false);
            }
        });
    }

    @Override
    public void login(LoginReq req, final ILoginRespListener loginRespListener) {
        super.login(req, loginRespListener);
        DxLog.d(Tag, "play800sdk onLogin");
        // Without a successful init the platform login is never opened, and the listener gets code
        // 4 at once.
        if (isInit) {
            // The platform login is started inside RunMainUI, so it runs on the main thread and
            // login returns before the result is known.
            RunMainUI(new Runnable() {
                @Override
                public void run() {
                    WXCommPlatform.getInstance().login(getCurrentActivity(), new WXLoginListener() {
                        @Override
                        public void onLoginSuccess(WXUser wxUser) {
                            // Clears isLogout, which logout sets to true after a successful
                            // platform logout.
                            isLogout=false;
                            setUserInfo(wxUser, loginRespListener);
                        }

                        @Override
                        public void onLoginFailure(String s) {
                            // The platform's reason string s is only logged; the listener always
                            // receives the fixed code 1.
                            LoginResp loginResp = new LoginResp(1, "登录失败", null);
                            onUserLoginCallback(loginResp, loginRespListener);
                            DxLog.d(Tag, s);
                        }
                    });

                }
            });

        } else {
            onUserLoginCallback(new LoginResp(4, "初始化失败", null), loginRespListener);
        }
    }

    /**
     * @param wxUser
     * @param listener
     */
    private void setUserInfo(WXUser wxUser, ILoginRespListener listener) {
        // the login data is a credential, so it is kept out of the log
        DxLog.d(Tag, "登录成功:"
                + "@uid:" + wxUser.getUid() + "," +
                "@name:" + wxUser.getName() + "," +
                "@channelName:" + wxUser.getChannelName() + "," +
                "@channelId:" + wxUser.getChannelId());

        try {
            // NO_WRAP keeps the Base64 string free of line breaks. If getData() returns null, the
            // outer catch takes the exception and the listener gets a login failure (code 1).
            String encodeTokenCode = Base64.encodeToString(wxUser.getData().getBytes(), Base64.NO_WRAP);
            WXHelper.getInstance().getAid();
            // The object is created outside the inner try. If a put throws JSONException, the keys
            // added before it remain, and the login is still reported as success (code 0) with
            // that partial object.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("data", encodeTokenCode);
                jsonObject.put("id", wxUser.getUid());
                jsonObject.put("name", wxUser.getName());
                jsonObject.put("gameId", "fuck");
                jsonObject.put("appId", "YOUR_APP_ID");
                jsonObject.put("imei", ContextUtil.getIMEI(getContext()));
                // channel is the dx_channelNum channel value with the platform aid appended as
                // text, e.g. "12" and "345" give "12345".
                jsonObject.put("channel", SDKWrapper.getInstance().getChannelValue("dx_channelNum") + WXHelper.getInstance().getAid());
                DxLog.d(Tag, "channel:" + SDKWrapper.getInstance().getChannelValue("dx_channelNum") + WXHelper.getInstance().getAid());
                Log.d(Tag, "channel:" + SDKWrapper.getInstance().getChannelValue("dx_channelNum") + WXHelper.getInstance().getAid());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DxLog.d(Tag, "loginSuccess");
            // Only the success path attaches the JSON object; both failure paths in this method
            // pass null data.
            onUserLoginCallback(new LoginResp(0, "登录成功", jsonObject), listener);
        } catch (Exception e) {
            DxLog.e("", "值未收到");
            onUserLoginCallback(new LoginResp(1, "登录失败", null), listener);
        }

    }

    @Override
    public void pay(PayReq payReq, final IPayRespListener payRespListener) {
        DxLog.d(Tag, payReq.toString());
        RunMainUI(new Runnable() {
            @Override
            public void run() {
                WXPayInfo info = new WXPayInfo();// 封装计费点信息对象
                info.setProductId(payReq.getProductId());// 计费商品ID
                info.setProductName(payReq.getProductName());// 商品名称
                info.setProductDesc(payReq.getProductDesc());// 商品描述
                // The ratio and the goods count of 1 below are fixed for every order and are not
                // taken from the request.
                info.setRatio(10); // 充值比例
                info.setOrderId(payReq.getOrderId()); // 游戏订单号
                info.setRoleId(payReq.getRoleId()); // 设置进行充值的玩家ID
                info.setRoleName(payReq.getRoleName()); // 设置进行充值的玩家名称
                info.setRoleLevel(payReq.getRoleLevel()); // 设置玩家游戏级别
                info.setServerId(payReq.getServerId());// 设置服务器编号
                info.setServerName(payReq.getServerName());// 设置服务器名称
                info.setGoodsCount(1); // 设置本次支付计费点购买数量
                info.setExtraInfo(payReq.getExtraInfo()); // 透传扩展信息
                // nPrice must be a plain integer string. Values such as "6.00" or "" are
                // answered with a pay failure (-1) before pay is called.
                try {
                    info.setPrice(Integer.parseInt(payReq.getnPrice())); // 设置付款价格
                } catch (NumberFormatException e) {
                    onPayCallback(new PayResp(-1, "支付失败", null), payRespListener);
                    return;
                }
                // Reached only if the price parsed. Success and failure both go through
                // onPayCallback with codes 0 and -1 and null data, and the platform's two failure
                // strings are dropped.
                WXCommPlatform.getInstance().pay(getCurrentActivity(), info, new WXPayListener() {
                    @Override
                    public void onPaySuccess(String s) {
                        PayResp payResp = new PayResp(0, "支付成功", null);
                        onPayCallback(payResp, payRespListener);
                    }

                    @Override
                    public void onPayFailure(String s, String s1) {
                        PayResp payResp = new PayResp(-1, "支付失败", null);
                        onPayCallback(payResp, payRespListener);
                    }
                });
            }
        });
    }

    @Override
    public void commitRoleInfo(RoleInfo roleInfo) {
        super.commitRoleInfo(roleInfo);
        DxLog.d(Tag, roleInfo.toString());
        SubmitData data = new SubmitData();
        //上报角色信息
        int typeId = 0;
        // Event types map "0" to 1, "1" to 0 and "2" to 2, and "5" returns without submitting. Any
        // other value keeps the default 0, the same as "1"; for example "3" is submitted with
        // typeId 0.
        if ("0".equals(roleInfo.getEventType())) {
            typeId = 1; //创建角色

        } else if ("1".equals(roleInfo.getEventType())) {
            typeId = 0; // 登录角色

        } else if ("2".equals(roleInfo.getEventType())) {
            typeId = 2; // 角色升级
        }else if("5".equals(roleInfo.getEventType())){
            return;
        }

        data.setTypeId(typeId);
        data.setRoleId(roleInfo.getRoleId());
        data.setRoleName(roleInfo.getRoleName());
        data.setRoleLevel(roleInfo.getRoleLevel());
        data.setZoneId(roleInfo.getServerId()); //服务器ID
        data.setZoneName(roleInfo.getServerName());  //服务器名称
        data.setVip(roleInfo.getVipLevel());  //角色VIP等级
        // Party name and online time are fixed values. The role create time passes through
        // Util.getCreateTime before it is set.
        data.setPartyName("无帮派");
        data.setCreateRoleTime(Util.getCreateTime(roleInfo.getRoleCreateTime()));  //角色创建时间
        data.setOnLineTime("0");
        // Submitted without a callback, so this method never sees the platform's result.
        WXCommPlatform.getInstance().submitRoleData(getCurrentActivity(), data);
    }

    @Override
    public void logout(final ILogoutRespListenner logoutRespListenner) {
        DxLog.d(Tag, "logout 000");
        // Only onLogoutSuccess sets isLogout and notifies the game through onLogoutSuccessAnd. A
        // logout failure is only logged, and logoutRespListenner receives no call.
        WXCommPlatform.getInstance().logout(getCurrentActivity(), new WXLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                isLogout=true;
                DxLog.d(Tag, "logout onLogoutSuccess");
                onLogoutSuccessAnd(logoutRespListenner);

            }

            @Override
            public void onLogoutFailure(String s) {
                DxLog.d(Tag, "logout onLogoutFailure");
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        WXCommPlatform.getInstance().onStart(getCurrentActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        WXCommPlatform.getInstance().onRestart(getCurrentActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        WXCommPlatform.getInstance().onPause(getCurrentActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        WXCommPlatform.getInstance().onStop(getCurrentActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        WXCommPlatform.getInstance().onResume(getCurrentActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        WXCommPlatform.getInstance().onDestroy(getCurrentActivity());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        WXCommPlatform.getInstance().onRestoreInstanceState(getCurrentActivity(), savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        WXCommPlatform.getInstance().onSaveInstanceState(getCurrentActivity(), outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WXCommPlatform.getInstance().onConfigurationChanged(getCurrentActivity(), newConfig);
    }

    /**
     * Request code, permissions and grant results are passed to the platform unchanged after the
     * base class has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WXCommPlatform.getInstance().onRequestPermissionsResult(getCurrentActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DxLog.d(Tag, "onBackPressed");
        // super.onBackPressed runs before the platform exit flow starts. The platform then decides
        // the outcome: onExitSuccess finishes only the current activity, onGameExit calls exitApp,
        // and onExitFailure does nothing.
        WXCommPlatform.getInstance().exit(getCurrentActivity(), new WXExitListener() {
            @Override
            public void onExitSuccess() {
                DxLog.d(Tag, "onExitSuccess");
                getCurrentActivity().finish();
            }

            @Override
            public void onGameExit() {
                DxLog.d(Tag, "onGameExit");
                exitApp();
            }

            @Override
            public void onExitFailure(String s) {

            }
        });
    }
}
