/*
 * Android helpers: the telephony device id with an empty-string fallback, and dip-to-pixel
 * conversion for the current display density.
 */
package org.cocos2dx.javascript.libs.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ContextUtil {

    /**
     * The device id, or "" where the system refuses it or has none.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dipValue * scale + 0.5f);
    }
}
