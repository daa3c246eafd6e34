/*
 * Keeps the Context from init, sends login, pay and logout results to the game's listeners, and
 * leaves every lifecycle, account and analytics hook to subclasses. getContext,
 * getCurrentActivity, RunMainUI and exitApp all read the stored Context, so init must run first.
 * Because both listeners are static, the instance that set one last decides who hears every
 * instance's callbacks.
 */
package org.cocos2dx.javascript.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import org.cocos2dx.javascript.service.Ilistener.InitListener;
import org.cocos2dx.javascript.service.Ilistener.LoginListener;
import org.cocos2dx.javascript.service.login.LoginReq;
import org.cocos2dx.javascript.service.login.LoginResp;
import org.cocos2dx.javascript.service.pay.PayReq;
import org.cocos2dx.javascript.service.pay.PayResp;
import org.cocos2dx.javascript.service.roleInfo.RoleInfo;

/**
 * Base of the SDK classes that SDKWrapper drives. Every hook is empty here; the init and login
 * listeners are shared by all SDK classes.
 */
public abstract class SDKClass {
    /**
     * Static, so setInitListener on any instance replaces it for all instances; while it is null,
     * onInitCallback does nothing.
     */
    private static InitListener initListener;
    private static LoginListener loginListener;
    private Context mContext;
    /**
     * Protected so subclasses can track a finished logout; nothing in this class reads or writes
     * it.
     */
    protected boolean isLogout;

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getCurrentActivity() {
        // Precondition: init must have been given an Activity, or this cast throws.
        return (Activity) mContext;
    }

    public void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void onInitCallback(boolean isInit) {
        if (initListener != null) {
            initListener.init(isInit);
        }
    }

    /**
     * Hands the response to the game and tells the shared LoginListener success (code 0) or
     * failure.
     */
    public void onUserLoginCallback(LoginResp resp, ILoginRespListener listener) {
        // The game's listener hears first, then the shared LoginListener; a null game listener
        // skips only the first step.
        if (listener != null) {
            listener.onLoginResp(resp);
        }
        if (loginListener != null) {
            // Any non-zero code, such as 1 or 4, counts as failure.
            if (resp.getCode() == 0) {
                loginListener.onLoginSuccess();
            } else {
                loginListener.onLoginFail();
            }
        }
    }

    public void onPayCallback(PayResp resp, IPayRespListener listener) {
        // No shared listener is told about payments, and the code is not checked.
        if (listener != null) {
            listener.onPayResp(resp);
        }
    }

    public void onLogoutSuccessAnd(ILogoutRespListenner listener) {
        if (listener != null) {
            listener.onLogoutSuccess();
        }
    }

    public void RunMainUI(Runnable runnable) {
        // Posts to the stored Activity's UI thread; runOnUiThread runs the task at once when
        // already on that thread.
        getCurrentActivity().runOnUiThread(runnable);
    }

    public void exitApp() {
        // The Activity is finished before the process is killed, because once killProcess ends
        // this process no later line runs.
        getCurrentActivity().finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Every hook from here down is an empty default, so a subclass overrides only what its SDK
     * needs and calls to the rest do nothing.
     */
    public void applicationCreate(Context context) {
    }

    public void login(LoginReq req, ILoginRespListener loginRespListener) {
    }

    public void pay(PayReq payReq, IPayRespListener payRespListener) {
    }

    public void commitRoleInfo(RoleInfo roleInfo) {
    }

    public void logout(ILogoutRespListenner logoutRespListenner) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onBackPressed() {
    }

    public void tdAccount(String data) {
    }

    public void tdAccountLevelUp(String data) {
    }

    public void tdChargeRequest(String data) {
    }

    public void tdChargeSuccess(String data) {
    }

    public void tdReward(String data) {
    }

    public void tdPurchase(String data) {
    }

    public void tdUse(String data) {
    }

    public void tdMissionBegin(String data) {
    }

    public void tdMissionFailed(String data) {
    }

    public void tdMissionCompleted(String data) {
    }

    public void tdEvent(String data) {
    }
}
