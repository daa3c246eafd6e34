/*
 * Tests SDKWrapper on a freshly started app: login, pay, role data, logout, exit, lifecycle
 * forwarding, analytics and a failed report. Login and pay answer synchronously into the answers
 * list, so each helper reads it right after the call. Private state is read or reset by
 * reflection, and static switches are put back in finally blocks so tests stay independent.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.util.Base64;

import com.wx.payment.PaymentManager;
import com.wx.platform.api.PlatformApi;
import com.wx.platform.callback.WXActivityListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXUser;

import org.cocos2dx.javascript.libs.data.DataReport;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.login.LoginReq;
import org.cocos2dx.javascript.service.login.LoginResp;
import org.cocos2dx.javascript.service.pay.PayReq;
import org.cocos2dx.javascript.service.pay.PayResp;
import org.cocos2dx.javascript.service.roleInfo.RoleInfo;
import org.cocos2dx.javascript.warp.TdWrapper;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class SdkWrapperTest extends GameTestBase {
    /**
     * Every LoginResp or PayResp delivered during the current helper call; cleared at the start of
     * each call.
     */
    private final List<Object> answers = new ArrayList<>();

    private LoginResp login() {
        answers.clear();
        SDKWrapper.getInstance().login(new LoginReq(), answers::add);
        // Null when no answer came back before login returned.
        return answers.isEmpty() ? null : (LoginResp) answers.get(0);
    }

    private boolean play800IsLogout() throws Exception {
        Field list = SDKWrapper.class.getDeclaredField("sdkClasses");
        list.setAccessible(true);
        Field isLogout = SDKClass.class.getDeclaredField("isLogout");
        isLogout.setAccessible(true);
        // Reads isLogout from the third SDK class in SDKWrapper's list, the one whose logout state
        // these tests track.
        return isLogout.getBoolean(((List<?>) list.get(SDKWrapper.getInstance())).get(2));
    }

    @Test
    public void loginAnswersTheUserAndReportsEvent2() throws Exception {
        // Drains the start-up reports for events 0 and 1 so the next one read belongs to login.
        nextReport();
        nextReport();
        LoginResp resp = login();
        assertEquals(0, resp.getCode());
        JSONObject data = resp.getData();
        String uid = data.getString("id");
        // The login data holds id, a name of "guest" plus that id, the channel, and an empty
        // device id.
        assertEquals("guest" + uid, data.getString("name"));
        assertEquals("12345", data.getString("channel"));
        assertEquals("", data.getString("imei"));
        // The data field is Base64 JSON without line wrapping, holding the uid and a session id.
        JSONObject token = new JSONObject(new String(Base64.decode(data.getString("data"), Base64.NO_WRAP)));
        assertEquals(uid, token.getString("uid"));
        assertNotNull(token.getString("sessionid"));
        assertTrue(nextReport().startsWith("event=2&channel=7"));
        answers.clear();
        // A user with no login data turns a platform success into code 1 for the game.
        WXControlCenter.getInstance().onLoginSuccess(new WXUser()); // a user with no login data
        assertEquals(1, ((LoginResp) answers.get(0)).getCode());
    }

    @Test
    public void loginBeforeInitAnswersCode4WithoutThePlatform() throws Exception {
        // Config without the keys the platform SDK needs, so rebuilding the activity makes its
        // init fail.
        setSetting("channel", "1001", "houlang_aid", "345");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertTrue(logs("Play800SdkWrapper").contains("play800 init error"));
        // Login then answers code 4 at once and never reaches the platform SDK's login.
        assertEquals(4, login().getCode());
        assertFalse(logs("WXSDK").toString().contains("login"));
    }

    private PayResp pay(String orderId, String price) {
        PayReq req = new PayReq();
        req.setOrderId(orderId);
        req.setnPrice(price);
        req.setProductName("gems");
        answers.clear();
        // Opens the two-second pay gate; answers.get(0) throws if no answer came back
        // synchronously.
        idle(2000);
        SDKWrapper.getInstance().pay(req, answers::add);
        return (PayResp) answers.get(0);
    }

    @Test
    public void payAnswers0WhenPaidAndMinus1Otherwise() {
        login();
        // Unpaid, both whole and decimal price text answer -1.
        assertEquals(-1, pay("o1", "600").getCode());
        assertEquals(-1, pay("o3", "6.00").getCode());
        PaymentManager.getInstance().setPaid(true);
        try {
            assertEquals(0, pay("o2", "600").getCode());
        } finally {
            PaymentManager.getInstance().setPaid(false);
        }
        assertTrue(logs("PaymentManager").contains("startPay o2 gems 600 with 2 pay types"));
    }

    private SubmitData commit(String eventType) {
        RoleInfo role = new RoleInfo();
        role.setEventType(eventType);
        role.setRoleId("r1");
        role.setRoleLevel("9");
        role.setRoleCreateTime("1700000000123");
        // The count taken before the call means the returned element is the one this commit added,
        // or null if it added none.
        int before = PlatformApi.submitted.size();
        SDKWrapper.getInstance().commitRoleInfo(role);
        return PlatformApi.submitted.size() > before ? PlatformApi.submitted.get(before) : null;
    }

    @Test
    public void roleDataMapsEventTypesAndSkips5() {
        SubmitData enter = commit("1");
        // Event type "1" becomes platform type 0, and the millisecond creation time is cut to
        // seconds.
        assertEquals(0, enter.getTypeId());
        assertEquals("1700000000", enter.getCreateRoleTime());
        // Create-role submits no role data; only a plugin hears it.
        assertNull(commit("0"));
        assertTrue(logs("GdtPlugin").contains("onCreateRole"));
        // Level-up also skips submission and passes the role level 9 to a plugin.
        assertNull(commit("2"));
        assertTrue(logs("KuaishouPlugin").contains("onLevelUp 9"));
        int channelCalls = logs("WXChannel").size();
        assertNull(commit("5"));
        assertEquals(channelCalls, logs("WXChannel").size());
    }

    @Test
    public void logoutIsHeardAndTheNextLoginClearsIt() throws Exception {
        login();
        List<String> heard = new ArrayList<>();
        SDKWrapper.getInstance().logout(() -> heard.add("logout"));
        assertEquals("[logout]", heard.toString());
        // Logout reaches the game's listener synchronously and marks that SDK class as logged out.
        assertTrue(play800IsLogout());
        // Lets the login gate lapse so the next login is accepted and clears the flag.
        idle(2000);
        login();
        assertFalse(play800IsLogout());
    }

    @Test
    public void backKeyRunsTheExitFlow() {
        ShadowProcess.clearKilledProcesses();
        // Back runs the exit flow: platform exit, then finish and process kill.
        activity.onBackPressed();
        assertTrue(logs("WXSDK").contains("exit"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        AppActivity next = Robolectric.buildActivity(AppActivity.class).setup().get();
        // An exit reported by the platform alone finishes the activity built just before but,
        // unlike the back key, does not kill the process.
        WXControlCenter.getInstance().onExitSuccess();
        assertTrue(next.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleCallsReachThePlatformWithTheActivity() {
        List<String> calls = new ArrayList<>();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity current = controller.get();
        WXControlCenter.getInstance().setActivityListener((WXActivityListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WXActivityListener.class}, (proxy, method, args) -> {
                    // Records the method name and whether its first argument is this activity, so
                    // "true" marks the right one.
                    calls.add(method.getName() + (args[0] == current));
                    return null;
                }));
        try {
            // The listener is set after setup, so setup's own create, start and resume are not
            // recorded; restart comes before start in the expected list.
            controller.saveInstanceState(new Bundle()).pause().stop().restart()
                    .restoreInstanceState(new Bundle()).resume();
            current.onConfigurationChanged(new Configuration());
            current.onRequestPermissionsResult(1, new String[0], new int[0]);
            controller.pause().stop().destroy();
        } finally {
            WXControlCenter.getInstance().setActivityListener(null);
        }
        assertEquals("[onSaveInstanceStatetrue, onPausetrue, onStoptrue, onRestarttrue, onStarttrue,"
                + " onRestoreInstanceStatetrue, onResumetrue, onConfigurationChangedtrue,"
                + " onRequestPermissionsResulttrue, onPausetrue, onStoptrue, onDestroytrue]", calls.toString());
        assertTrue(logs("WXSDK").contains("onDestroy"));
    }

    @Test
    public void analyticsReachTalkingDataWithTheirValues() throws Exception {
        SDKWrapper sdk = SDKWrapper.getInstance();
        // Clears TdWrapper's static account so the level-up before tdAccount is dropped rather
        // than applied to an account left by an earlier test.
        Field account = TdWrapper.class.getDeclaredField("account");
        account.setAccessible(true);
        account.set(null, null);
        sdk.tdAccountLevelUp("{\"level\":2}"); // before tdAccount: dropped
        sdk.tdAccount("{\"accountId\":\"a1\",\"level\":3,\"gameServer\":5,\"accountName\":\"Ann\"}");
        sdk.tdAccountLevelUp("{\"level\":4}");
        sdk.tdChargeRequest("{\"orderId\":\"o1\",\"iapId\":\"gems\",\"currencyAmount\":6,\"currencyType\":\"CNY\","
                + "\"virtualCurrencyAmount\":60,\"paymentType\":\"alipay\"}");
        // A charge request with only an order id is not logged; it is absent from the expected
        // list.
        sdk.tdChargeRequest("{\"orderId\":\"o2\"}");
        sdk.tdChargeSuccess("{\"orderId\":\"o1\"}");
        sdk.tdUse("{\"item\":\"potion\",\"itemNumber\":2}");
        sdk.tdEvent("{\"eventId\":\"e1\",\"eventData\":{\"k\":\"v\"}}");
        sdk.tdEvent("{\"eventId\":\"e2\"}");
        // An event with no eventId is dropped as well.
        sdk.tdEvent("{\"eventData\":{}}");
        // Entry 0 is the start-up init line, and a size of 11 shows that nothing else was logged.
        assertEquals("[setAccount a1, setLevel a1 3, setGameServer a1 5, setAccountName a1 Ann, setLevel a1 4,"
                + " onChargeRequest o1 gems 6.0 CNY 60.0 alipay, onChargeSuccess o1, onUse potion 2,"
                + " onEvent e1 {k=v}, onEvent e2]", logs("TalkingData").subList(1, 11).toString());
        assertEquals(11, logs("TalkingData").size());
    }

    @Test
    public void aFailedReportIsLoggedAndDropped() throws Exception {
        // Port 1 on loopback is expected to refuse the connection, so the report fails.
        System.setProperty("dx.report.url", "http://127.0.0.1:1/report");
        try {
            DataReport.record("https://report.example", "9", "7", activity);
            // The report runs on another thread, so this waits up to 50 × 100 ms for the failure
            // log.
            for (int i = 0; i < 50 && !logs("DataReport").toString().contains("report failed"); i++) {
                Thread.sleep(100);
            }
            assertTrue(logs("DataReport").toString().contains("report failed"));
        } finally {
            // Resets the report URL to the shared server; the server itself is not recreated.
            startReportServer();
        }
    }
}
