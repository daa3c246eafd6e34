/*
 * Shared Robolectric setup: one loopback HTTP server puts report queries in a queue, each test
 * gets a newly built AppActivity, and helpers swap the WX config, advance the main looper and read
 * logs by tag. After each test, three seconds of looper time pass and the shipped config is
 * reloaded, so gates, splashes and config changes stay within that test.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.ConfigLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its host does (the manifest's Application, then AppActivity) with DataReport
 * pointed at a report server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Static so the server's handler thread can add to it; cleared at the start of every test.
     */
    protected static final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private static HttpServer server;
    protected AppActivity activity;

    @BeforeClass
    public static void startReportServer() throws Exception {
        ShadowLog.stream = System.out;
        // @BeforeClass runs once per test class, but the static server outlives classes, so it is
        // created only the first time; later calls only reset the URL property.
        if (server == null) {
            // Port 0 lets the system pick a free port, which is read back below.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                reports.add(exchange.getRequestURI().getQuery());
                // -1 sends the 200 with no body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }
        System.setProperty("dx.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @Before
    public void startApp() {
        reports.clear();
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Lets the 2-second login/pay gate and the splash run out; puts the shipped config back. */
    @After
    public void idle() throws Exception {
        idle(3000);
        setSetting(ConfigLoader.getInstance().load(RuntimeEnvironment.getApplication()));
    }

    /** Replaces the loaded WX config with these key/value pairs (and a splash). */
    protected static void setSetting(String... keyValues) throws Exception {
        // Defaults go in first so caller pairs can override them; pairs are read as key then
        // value, so an odd count throws.
        HashMap<String, String> values = new HashMap<>();
        values.put("time", "100");
        values.put("color", "#000000");
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        setSetting(new WXSetting(values, true));
    }

    private static void setSetting(WXSetting setting) throws Exception {
        // The config lives in a private static field, reached by reflection and set with a null
        // target.
        Field field = WXControlCenter.class.getDeclaredField("setting");
        field.setAccessible(true);
        field.set(null, setting);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next report's query, waiting for the background thread. */
    protected static String nextReport() throws InterruptedException {
        // Waits up to five seconds; returns null if no report arrived.
        return reports.poll(5, TimeUnit.SECONDS);
    }

    protected static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }
}
