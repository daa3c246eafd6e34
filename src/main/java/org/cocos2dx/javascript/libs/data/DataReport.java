/*
 * Fire-and-forget event report. It builds a GET address from the base url with event, channel,
 * device id and package query parameters, sends it on a new thread, and only logs the response
 * code or the failure. Nothing is returned to the caller, and there is no retry.
 */
package org.cocos2dx.javascript.libs.data;

import android.content.Context;
import android.net.Uri;

import org.cocos2dx.javascript.libs.utils.ContextUtil;
import org.cocos2dx.javascript.libs.utils.DxLog;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one event to the report server on a background thread. The system property dx.report.url,
 * when set, replaces the given url.
 */
public class DataReport {
    private static final String Tag = "DataReport";

    public static void record(String url, String eventId, String channelId, Context context) {
        // The query is built on the caller's thread, so ContextUtil.getIMEI runs there, and
        // Uri.Builder encodes each value.
        final String address = Uri.parse(System.getProperty("dx.report.url", url)).buildUpon()
                .appendQueryParameter("event", eventId)
                .appendQueryParameter("channel", channelId)
                .appendQueryParameter("imei", ContextUtil.getIMEI(context))
                .appendQueryParameter("package", context.getPackageName())
                .build().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    // A server that stalls fails after 5 s of connecting or 5 s without data.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    // Calling getResponseCode is what actually sends the request; openConnection
                    // alone makes no connection.
                    DxLog.d(Tag, address + " -> " + connection.getResponseCode());
                } catch (Exception e) {
                    DxLog.e(Tag, "report failed: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
