/*
 * Checks a plain start: which plugins and SDKs initialised, the splash view's colour and removal,
 * and the first two reports sent to GameTestBase's server.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class AppStartTest extends GameTestBase {

    @Test
    public void theAppStartsThroughTheWxPlatform() throws Exception {
        // the Application loaded the WX config: only the plugins with all keys set started
        assertTrue(logs("GdtPlugin").contains("init 10001"));
        assertTrue(logs("PushPlugin").contains("init"));
        assertTrue(logs("UcPlugin").contains("init hl 20001"));
        // Plugins whose config lacks keys log nothing at all.
        assertTrue(logs("SharePlugin").isEmpty());
        assertTrue(logs("BaiduPlugin").isEmpty());
        assertTrue(logs("TalkingData").contains("init TD_APP_ID td_7_native"));
        // the channel, then the platform SDK, then init success
        assertTrue(logs("WXChannel").contains("init channel 1001"));
        assertTrue(logs("Play800SdkWrapper").contains("play800 init ok"));
        assertTrue(logs("KuaishouPlugin").contains("init hl 30001"));
        // No init line for this plugin, whatever else it logs.
        assertFalse(logs("ToutiaoPlugin").toString().contains("init"));
        // the splash covers the activity in the configured colour, then goes after 2 seconds
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splash = content.getChildAt(0);
        // The splash is the content view's first child and has a plain colour background.
        assertEquals(Color.parseColor("#1E1E1E"), ((ColorDrawable) splash.getBackground()).getColor());
        idle(2000);
        // After two seconds of looper time the splash is gone and the content view is empty.
        assertEquals(0, content.getChildCount());
        // DataWrapper reported events 0 and 1 with the channel id
        String first = nextReport();
        String second = nextReport();
        // The imei field is empty in this environment.
        assertTrue(first + " " + second, (first + second).contains("event=0&channel=7&imei=&package=com.alriza.hl"));
        assertTrue(first + " " + second, (first + second).contains("event=1&channel=7"));
        assertFalse(activity.isFinishing());
    }
}
