/*
 * Lazily created singleton that forwards channel-data setup and role submissions directly to
 * PlatformApi and holds no state beyond its own instance. SdkModuleManager calls init during
 * activity setup and submitData for enter-server reports.
 */
package com.wx.platform.control;

import com.wx.platform.api.PlatformApi;
import com.wx.platform.model.SubmitData;

public class ChannelDataManager {
    private static ChannelDataManager instance;

    private ChannelDataManager() {
    }

    public static ChannelDataManager getInstance() {
        if (ChannelDataManager.instance == null) {
            synchronized(ChannelDataManager.class) {
                if (ChannelDataManager.instance == null) {
                    ChannelDataManager.instance = new ChannelDataManager();
                }
            }
        }
        return ChannelDataManager.instance;
    }

    public void init() {
      PlatformApi.init();
    }

    public void submitData(SubmitData message) {
    PlatformApi.submitData(message);
    }
}
