// Stand-in for TalkingData's game analytics SDK (outside code, not served here): logs each call
// with its arguments.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
    public static void onUse(String item, int itemNumber) {
        Log.i(TalkingDataGA.TAG, "onUse " + item + " " + itemNumber);
    }
}
