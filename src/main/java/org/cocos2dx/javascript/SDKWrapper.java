/*
 * Singleton fan-out point between the game and its SDK classes. Every call goes to each SDKClass
 * in list order with the same arguments, and any listener given goes to all of them, so each class
 * decides whether to answer. The JSON config is read once, on applicationCreate or init, whichever
 * runs first. Nothing collects results or catches exceptions, so a throw in one class skips the
 * classes after it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.javascript.libs.utils.DxLog;
import org.cocos2dx.javascript.service.ILoginRespListener;
import org.cocos2dx.javascript.service.ILogoutRespListenner;
import org.cocos2dx.javascript.service.IPayRespListener;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.login.LoginReq;
import org.cocos2dx.javascript.service.pay.PayReq;
import org.cocos2dx.javascript.service.roleInfo.RoleInfo;
import org.cocos2dx.javascript.warp.DataWrapper;
import org.cocos2dx.javascript.warp.Play800SdkWrapper;
import org.cocos2dx.javascript.warp.TdWrapper;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Hands every call of the game and of AppActivity to each SDK class, and answers from the game
 * config in assets/dx_config.json ("game" and "channel" sections).
 */
public class SDKWrapper {
    private static final String Tag = "SDKWrapper";
    private static final String CONFIG = "dx_config.json";
    private static SDKWrapper mInstance;
    /**
     * DataWrapper first: its listeners must be set before Play800SdkWrapper's init answers.
     */
    private final List<SDKClass> sdkClasses = Arrays.asList(new DataWrapper(), new TdWrapper(), new Play800SdkWrapper());
    /**
     * Null until the first loadConfig. After that it is never null, and it is an empty object when
     * the asset failed, so a bad file is not read again.
     */
    private JSONObject config;

    private SDKWrapper() {
    }

    public static synchronized SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    private void loadConfig(Context context) {
        // This guard stops whichever of applicationCreate and init runs second from reading the
        // asset again.
        if (config != null) {
            return;
        }
        try (InputStream in = context.getAssets().open(CONFIG)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after all bytes are in, so a multi-byte character split across
            // two 4096-byte chunks still decodes correctly.
            config = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            // Catching Exception covers both IO failure and malformed JSON. Either way config
            // becomes empty, so lookups return "" instead of throwing.
            DxLog.e(Tag, CONFIG + " not loaded: " + e);
            config = new JSONObject();
        }
    }

    /**
     * Two-level lookup: a missing config or section gives "", and optString gives "" for a missing
     * key. With {"game":{"a":1}}, game/a gives "1" and game/b gives "".
     */
    private String value(String section, String key) {
        JSONObject values = config == null ? null : config.optJSONObject(section);
        return values == null ? "" : values.optString(key);
    }

    public String getGameValue(String key) {
        return value("game", key);
    }

    public String getChannelValue(String key) {
        return value("channel", key);
    }

    public String getChannelId() {
        return getChannelValue("dx_channelId");
    }

    /**
     * Runs from the Application before any activity exists; the config loads first so each SDK
     * class can read values in its own applicationCreate.
     */
    public void applicationCreate(Context context) {
        loadConfig(context);
        for (SDKClass sdk : sdkClasses) {
            sdk.applicationCreate(context);
        }
    }

    /**
     * loadConfig runs again in case applicationCreate did not come first; otherwise the guard
     * makes it a no-op.
     */
    public void init(Activity activity) {
        loadConfig(activity);
        for (SDKClass sdk : sdkClasses) {
            sdk.init(activity);
        }
    }

    /**
     * Every SDK class receives the same req and listener; if more than one answers, the listener
     * is called more than once.
     */
    public void login(LoginReq req, ILoginRespListener listener) {
        for (SDKClass sdk : sdkClasses) {
            sdk.login(req, listener);
        }
    }

    /**
     * The same fan-out as login, so which class reports the pay result is decided inside the SDK
     * classes.
     */
    public void pay(PayReq req, IPayRespListener listener) {
        for (SDKClass sdk : sdkClasses) {
            sdk.pay(req, listener);
        }
    }

    public void commitRoleInfo(RoleInfo roleInfo) {
        for (SDKClass sdk : sdkClasses) {
            sdk.commitRoleInfo(roleInfo);
        }
    }

    public void logout(ILogoutRespListenner listener) {
        for (SDKClass sdk : sdkClasses) {
            sdk.logout(listener);
        }
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * AppActivity skips super, so anything that happens on back is entirely up to these SDK
     * classes.
     */
    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }

    /**
     * Every td method passes the game's data string to each class unparsed; any parsing happens
     * inside the classes.
     */
    public void tdAccount(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdAccount(data);
        }
    }

    public void tdAccountLevelUp(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdAccountLevelUp(data);
        }
    }

    public void tdChargeRequest(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdChargeRequest(data);
        }
    }

    public void tdChargeSuccess(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdChargeSuccess(data);
        }
    }

    public void tdReward(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdReward(data);
        }
    }

    public void tdPurchase(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdPurchase(data);
        }
    }

    public void tdUse(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdUse(data);
        }
    }

    public void tdMissionBegin(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdMissionBegin(data);
        }
    }

    public void tdMissionFailed(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdMissionFailed(data);
        }
    }

    public void tdMissionCompleted(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdMissionCompleted(data);
        }
    }

    public void tdEvent(String data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.tdEvent(data);
        }
    }
}
