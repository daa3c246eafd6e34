/*
 * Starts optional third-party plugins from keys in the WXSetting held by WXControlCenter, then
 * fans game lifecycle, login and role events out to them. initSdks runs with the Application and
 * loads the config first if it has not loaded successfully. initActivitySdks runs with an Activity
 * and reads the setting without reloading it. A plugin's init call is made only when every key it
 * needs passes isConfigured. The event methods call their plugins without checking configuration.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.wx.common.tools.LogTools;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;
import com.wx.platform.plugin.AppPlugin;
import com.wx.platform.plugin.BaiduPlugin;
import com.wx.platform.plugin.GdtPlugin;
import com.wx.platform.plugin.KuaishouPlugin;
import com.wx.platform.plugin.PushPlugin;
import com.wx.platform.plugin.SharePlugin;
import com.wx.platform.plugin.ToutiaoPlugin;
import com.wx.platform.plugin.UcPlugin;

public class SdkModuleManager {
    private static SdkModuleManager instance;

    private SdkModuleManager() {
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static SdkModuleManager getInstance() {
        if (instance == null) {
            synchronized(SdkModuleManager.class) {
                if (instance == null) {
                    instance = new SdkModuleManager();
                }
            }
        }
        return instance;
    }

    /**
     * getWxSetting returns a new empty WXSetting rather than null when nothing is loaded, so
     * isSuccessful is the test for whether the config still needs loading.
     */
    public void initSdks(Application application) {
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        if(!setting.isSuccessful()){
            loadConfig(application);
            // Re-read because the local variable still refers to the empty fallback object, not to
            // the setting that initConfig just stored.
            setting = WXControlCenter.getInstance().getWxSetting();
        }

        // A plugin starts only when all of its keys are usable. For example, gdt_userId set but
        // gdt_appSecretKey "0" skips GdtPlugin entirely.
        if (isConfigured("gdt_userId", setting) &&
            isConfigured("gdt_appSecretKey", setting)) {
            GdtPlugin.getInstance().init(application, setting.getString("gdt_userId"), setting.getString("gdt_appSecretKey"));
        }

        if (isConfigured("share_appKey", setting) &&
            isConfigured("share_appSecret", setting)) {

            SharePlugin.getInstance().init(application, setting.getString("share_appKey"), setting.getString("share_appSecret"));
        }

        if (isConfigured("push_pushSecret", setting)) {
            PushPlugin.getInstance().init(application, setting.getString("push_pushSecret"));
        }

        if (isConfigured("uc_appName", setting) &&
            isConfigured("uc_appId", setting)) {
            UcPlugin.getInstance().init(application, setting.getString("uc_appName"), setting.getString("uc_appId"));
        }

        if (isConfigured("baidu_appId", setting) &&
            isConfigured("baidu_appSecret",setting)) {
            BaiduPlugin.getInstance().init(application, setting.getString("baidu_appId"), setting.getString("baidu_appSecret"));
        }

        // AppPlugin needs no keys, so it is initialised on every call.
        AppPlugin.getInstance().init(application);

    }

    /**
     * Does not reload the config the way initSdks does, so it works from whatever setting
     * WXControlCenter already holds. WXControlCenter.init calls it right after the channel's own
     * init.
     */
    public void initActivitySdks(Activity activity) {

        WXSetting setting = WXControlCenter.getInstance().getWxSetting();

        // Gated on the same two keys initSdks used for UcPlugin.init, so the activity step runs
        // only for a UC plugin that was set up.
        if (isConfigured("uc_appName", setting) &&
            isConfigured("uc_appId", setting)) {
            UcPlugin.getInstance().onActivityInit();
        }

        // Runs unconditionally, between the UC step and the Kuaishou and Toutiao steps.
        ChannelDataManager.getInstance().init();

        // Keys are checked id-first but passed to init name-first.
        if (isConfigured("kuaishou_appId", setting) &&
            isConfigured("kuaishou_appName", setting)) {
            KuaishouPlugin.getInstance().init(activity, setting.getString("kuaishou_appName"), setting.getString("kuaishou_appId"));
        }

        if (isConfigured("toutiao_appName", setting) &&
            isConfigured("toutiao_appId",setting)) {
            ToutiaoPlugin.getInstance().init(activity, setting.getString("toutiao_appName"), setting.getString("toutiao_appId"));
        }

    }

    public void onActivityCreate(Activity activity) {
        PushPlugin.getInstance().onCreate(activity);
    }

    /**
     * Type ids follow the log tags: 0 is entering a server, 1 is creating a role and 2 is
     * levelling up. Any other id is ignored. Only type 0 reaches ChannelDataManager.
     */
    public void submitRoleData(Activity activity, SubmitData data) {
        switch(data.getTypeId()){
            case 0:

                LogTools.e("Data","submitRoleData;@type:SubmitData.TYPEID_ENTER_SERVER");

                ChannelDataManager.getInstance().submitData(data);

                break;
            case 1:

                LogTools.e("Data","submitRoleData;@type:SubmitData.TYPEID_CREATE_ROLE");

                GdtPlugin.getInstance().onCreateRole();

                // WXControlCenter.submitRoleData fills sdkUid with the channel id before calling
                // here. An empty value is sent as the string "0" rather than left blank.
                PushPlugin.getInstance().setUserProperty(activity, "UserId",  TextUtils.isEmpty(data.getSdkUid()) ? "0" : data.getSdkUid());


                ToutiaoPlugin.getInstance().onCreateRole();


                // UC and Baidu each get a register event followed by a create-role event for the
                // same submission.
                UcPlugin.getInstance().onRegister();
                UcPlugin.getInstance().onCreateRole();


                BaiduPlugin.getInstance().onRegister();
                BaiduPlugin.getInstance().onCreateRole();

                KuaishouPlugin.getInstance().onCreateRole(data.getRoleName());


                break;
            case 2:

                LogTools.e("Data","submitRoleData;@type:SubmitData.TYPEID_LEVELUP");

                UcPlugin.getInstance().onLevelUp();

                BaiduPlugin.getInstance().onLevelUp();

                KuaishouPlugin.getInstance().onLevelUp(data.getRoleLevel());

                break;
            default:
                break;
        }
    }

    /**
     * Only the Gdt, Toutiao and Kuaishou plugins receive the uid. UC and Baidu are told only that
     * a login happened.
     */
    public void onUserLogin(String uid){

        GdtPlugin.getInstance().onLogin(uid);

        ToutiaoPlugin.getInstance().onLogin(uid);

        UcPlugin.getInstance().onLogin();


        BaiduPlugin.getInstance().onLogin();



        KuaishouPlugin.getInstance().onLogin(uid);

    }

    /**
     * Resume reaches Gdt, Toutiao and Kuaishou, while pause reaches only Toutiao and Kuaishou.
     */
    public void onActivityResume(Activity activity) {
      GdtPlugin.getInstance().onResume();
      ToutiaoPlugin.getInstance().onResume(activity);

      KuaishouPlugin.getInstance().onResume(activity);

    }

    public void onActivityPause(Activity activity) {
        ToutiaoPlugin.getInstance().onPause(activity);
        KuaishouPlugin.getInstance().onPause(activity);

    }

    private void loadConfig(Context context){
        WXControlCenter.getInstance().initConfig(context);
    }

    /**
     * False when the value is null, empty or the literal "0". For example, "123" passes and "0"
     * does not. The value is looked up twice, once for each test.
     */
    private boolean isConfigured(String key, WXSetting setting) {
        return !("0".equals(setting.getString(key))||
            TextUtils.isEmpty(setting.getString(key)));

    }
}
