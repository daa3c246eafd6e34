// Stand-in for TalkingData's game analytics SDK (outside code, not served here): logs each call
// with its arguments.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onEvent(String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(String eventId, Map<String, Object> data) {
        Log.i(TAG, "onEvent " + eventId + " " + data);
    }
}
