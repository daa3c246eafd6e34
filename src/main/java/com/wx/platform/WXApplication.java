/*
 * Application subclass that lets the framework's onCreate finish first and then hands itself to
 * SdkModuleManager. initSdks therefore runs once for each process start, before any activity.
 */
package com.wx.platform;

import android.app.Application;

import com.wx.platform.control.SdkModuleManager;

/**
 * Loads the WX config and starts the configured plugins.
 */
public class WXApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    SdkModuleManager.getInstance().initSdks(this);
  }
}
