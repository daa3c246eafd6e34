/*
 * Application entry point: WXApplication's onCreate starts the WX platform first, and then
 * SDKWrapper loads the game config and runs each SDK class's applicationCreate.
 */
package org.cocos2dx.javascript;

import com.wx.platform.WXApplication;

/**
 * The game's Application: the WX platform first, then the SDK classes (TalkingData starts here).
 */
public class AppApplication extends WXApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKWrapper.getInstance().applicationCreate(this);
    }
}
