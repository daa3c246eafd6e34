/*
 * Sends DataReport records tagged with the SDKWrapper channel id at three points: code "0" as soon
 * as init runs, "1" when the registered init listener reports success, and "2" when the registered
 * login listener reports success. Both listeners are set before super.init(context) is called, so
 * they are already registered when the base class init begins.
 */
package org.cocos2dx.javascript.warp;

import android.content.Context;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.libs.data.DataReport;
import org.cocos2dx.javascript.libs.utils.DxLog;
import org.cocos2dx.javascript.service.Ilistener.InitListener;
import org.cocos2dx.javascript.service.Ilistener.LoginListener;
import org.cocos2dx.javascript.service.SDKClass;

public class DataWrapper extends SDKClass implements InitListener {
    private final static String Tag="DataWrapper";

    @Override
    public void init(Context context) {
        DxLog.d(Tag,"init");
        DataReport.record("https://report.example","0", SDKWrapper.getInstance().getChannelId(),context);
        // Only a true isInit produces the "1" record; false is logged and nothing is sent.
        setInitListener(new InitListener() {
            @Override
            public void init(boolean isInit) {
                DxLog.d(Tag,"isInit:"+isInit);
                if(isInit){
                    DataReport.record("https://report.example","1",SDKWrapper.getInstance().getChannelId(),getContext());
                }
            }
        });

        setLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess() {
                DxLog.d(Tag,"onLoginSuccess");
                 DataReport.record("https://report.example","2",SDKWrapper.getInstance().getChannelId(),getContext());
            }

            // A failed login sends no record.
            @Override
            public void onLoginFail() {

            }
        });


        super.init(context);
    }

    @Override
    public void init(boolean isInit) {

    }
}
