/*
 * Drives the WXControlCenter singleton directly under the app that GameTestBase starts, and checks
 * the listener callbacks and plugin logs each call produces. Listeners are proxies that append
 * "method arg" to one list, so each test compares the whole callback order as one string. Login
 * and pay are accepted only once per two seconds, so the helpers first advance the main looper by
 * two seconds.
 */
package com.wx.platform.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wx.platform.api.PlatformApi;
import com.wx.platform.callback.WXActivityListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXSwitchListener;
import com.wx.platform.channel.WXChannel;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

import org.cocos2dx.javascript.GameTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WXControlCenterTest extends GameTestBase {
    /**
     * The singleton, shared by every test here and by the app under test.
     */
    private final WXControlCenter center = WXControlCenter.getInstance();
    /** Every callback of every listener below, as "method arg". */
    private final List<String> heard = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only the first argument is kept, and a WXUser becomes its uid; a call with no
            // arguments is stored with a trailing space, as in "onLogoutSuccess ".
            Object arg = args == null ? "" : args[0] instanceof WXUser ? ((WXUser) args[0]).getUid() : args[0];
            heard.add(method.getName() + " " + arg);
            return null;
        });
    }

    /**
     * Returns the user only if success arrives before center.login returns, and null otherwise; a
     * failure goes into heard.
     */
    private WXUser login() {
        List<WXUser> users = new ArrayList<>();
        // Lets an earlier login's two-second gate lapse so this call is not dropped without a
        // callback.
        idle(2000);
        center.login(activity, new WXLoginListener() {
            @Override
            public void onLoginSuccess(WXUser user) {
                users.add(user);
            }

            @Override
            public void onLoginFailure(String s) {
                heard.add("onLoginFailure " + s);
            }
        });
        return users.isEmpty() ? null : users.get(0);
    }

    private void pay(String orderId, int price) {
        WXPayInfo info = new WXPayInfo();
        info.setOrderId(orderId);
        info.setPrice(price);
        idle(2000);
        center.pay(activity, info, listener(WXPayListener.class));
    }

    @Test
    public void initPrefersSiteAndKeyAndTellsTheCallerAfterBoth() throws Exception {
        // houlang_site is set but site is empty, so this init must fail with the site-or-key
        // message.
        setSetting("site", "", "houlang_site", "s", "key", "k");
        center.init(activity, listener(WXInitListener.class));
        // With both site and key set the second init succeeds, and each init is answered once, in
        // call order.
        setSetting("site", "s", "key", "k");
        center.init(activity, listener(WXInitListener.class));
        assertEquals("[onInitFailure site or key missing, onInitSuccess ]", heard.toString());
    }

    @Test
    public void loginGivesTheDeviceUserOnceEvery2Seconds() {
        WXUser user = login();
        // The name is a five-character prefix followed by the uid.
        assertEquals(user.getUid(), user.getName().substring(5));
        assertTrue(user.getData().contains(user.getUid()));
        assertTrue(logs("WXSDK").contains("showFloatTool"));
        assertTrue(logs("GdtPlugin").contains("onLogin " + user.getUid()));
        // A second login within two seconds gets no callback at all, not even a failure.
        center.login(activity, listener(WXLoginListener.class));
        assertTrue(heard.isEmpty());
        WXUser again = login();
        assertEquals(user.getUid(), again.getUid());
        // Once the gate lapses, the same device user returns with new login data.
        assertNotEquals(user.getData(), again.getData());
    }

    @Test
    public void payGoesByLoginOrderAndPayTypes() {
        pay("o1", 600);
        // Paying before any login fails at once, before any payment starts.
        assertEquals("[onPayFailure 登录失败,请重新登录]", heard.toString());
        login();
        heard.clear();
        // An empty order id shows an alert, and its failure callback fires only when the positive
        // button is clicked, so heard is still empty below.
        pay("", 600);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("order id missing", shadowOf(alert).getMessage().toString());
        assertTrue(heard.isEmpty());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pay("o3", 600);
        // The two shipped pay types start the payment manager; unpaid, it answers with the second
        // failure in the expected list.
        assertTrue(logs("PaymentManager").contains("startPay o3 null 600 with 2 pay types"));
        String[] offered = PlatformApi.payTypes;
        try {
            // A single offered type "6" and a paid channel send o4 through the channel's
            // payHandler, which succeeds.
            PlatformApi.payTypes = new String[]{"6"};
            WXChannel.paid = true;
            pay("o4", 600);
            // With no pay types, o5 goes to the channel's plain pay and fails as unpaid.
            PlatformApi.payTypes = new String[0];
            WXChannel.paid = false;
            pay("o5", 600);
        } finally {
            // Static switches go back even when an assertion fails, so later tests see the shipped
            // state.
            PlatformApi.payTypes = offered;
            WXChannel.paid = false;
        }
        assertEquals("[onPayFailure order id missing, onPayFailure unpaid, onPaySuccess o4,"
                + " onPayFailure unpaid]", heard.toString());
        assertTrue(logs("WXChannel").contains("payHandler o4 6"));
        assertTrue(logs("WXChannel").contains("pay o5"));
    }

    @Test
    public void roleDataGetsTheSdkUserAndIsRoutedByType() {
        SubmitData create = new SubmitData();
        create.setTypeId(1);
        center.submitRoleData(activity, create);
        // Role data sent before any login carries user id 0.
        assertTrue(logs("PushPlugin").contains("setUserProperty UserId=0"));
        WXUser user = login();
        SubmitData enter = new SubmitData();
        center.submitRoleData(activity, enter);
        // The object passed in is stored as is and filled with the signed-in user's uid and name.
        assertEquals(enter, PlatformApi.submitted.get(PlatformApi.submitted.size() - 1));
        assertEquals(user.getUid(), enter.getSdkUid());
        assertEquals(user.getName(), enter.getSdkName());
    }

    @Test
    public void accountCallsAnswerFromTheSignedInUser() {
        assertEquals("1001", center.getChannelId());
        WXUser user = login();
        center.bind(listener(com.wx.platform.callback.WXBindCallListener.class));
        // A null listener is accepted and records nothing.
        center.authenticate(null);
        center.authenticate(listener(com.wx.platform.callback.WXAuthenticateCallListener.class));
        center.getInfant("adult", "unknown");
        center.addAccountListener(listener(com.wx.platform.callback.WXAccountListener.class));
        center.onAccountLogout();
        HashMap<String, String> data = new HashMap<>();
        data.put("userName", "low");
        center.onLoginLow("s1", "u1", data, listener(com.wx.platform.callback.WXUserCallBackListener.class));
        center.onLoginNew("s2", "u2", data, listener(com.wx.platform.callback.WXUserCallBackListener.class));
        center.share(activity, "title", "text", "", "http://x", "", listener(com.wx.platform.callback.WXShareListener.class));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        idle(2000);
        center.switchAccount(activity, listener(WXSwitchListener.class));
        center.logout(activity, listener(WXLogoutListener.class));
        // After logout, bind fails with "not logged in" instead of answering a uid.
        center.bind(listener(com.wx.platform.callback.WXBindCallListener.class));
        center.exit(activity, listener(WXExitListener.class));
        assertEquals("[onBindSucceed " + user.getUid() + ", onAuthenticationSucceed " + user.getUid()
                + ", onAccountLogout , onUserCallBack u1, onUserCallBack u2, onShareSuccess title, onSwitchSuccess "
                + user.getUid() + ", onLogoutSuccess , onBindFailure not logged in, onGameExit ]", heard.toString());
        assertTrue(logs("WXSDK").contains("getInfant: adult"));
        assertTrue(logs("WXSDK").contains("exit"));
    }

    @Test
    public void everyLifecycleCallReachesTheActivityListener() {
        center.setActivityListener(listener(WXActivityListener.class));
        try {
            center.onCreate(activity);
            center.onNewIntent(activity, new Intent());
            center.onActivityResult(activity, 1, 2, null);
            center.onResume(activity);
            center.onPause(activity);
        } finally {
            // Cleared so that later tests and app code do not record into this list.
            center.setActivityListener(null);
        }
        assertEquals(5, heard.size());
        assertTrue(heard.toString().contains("onActivityResult"));
        // The same calls also reach plugins and the platform SDK, as their log tags show.
        assertTrue(logs("ToutiaoPlugin").contains("onPause"));
        assertTrue(logs("WXSDK").contains("onPause"));
        assertTrue(logs("WXSDK").contains("onActivityResult 1 2"));
    }
}
