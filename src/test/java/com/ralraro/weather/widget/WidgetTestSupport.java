/*
 * Shared helpers for the widget tests. setUpPhone prepares storage, the data folder, the clock and
 * the server URL. server starts the local weather server process once per test JVM and caches its
 * URL. idleUntil pumps the main looper until responses from background requests are handled. The
 * view helpers read text and drawable ids, and assertWeather checks the fixed Nanjing weather with
 * today's dates.
 */
package com.ralraro.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.util.Lunar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The phone's part in the tests: storage, data folder, clock, and the weather server's stand-in at 127.0.0.1. */
class WidgetTestSupport {
    /**
     * Cached URL of the running server; null until the first call to server().
     */
    private static String server;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /** As a phone: storage mounted, the app's data folder made at install, the clock set, the weather server given. */
    static void setUpPhone(String weatherServer) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File("/data/data/com.ralraro.weather.widget").mkdirs();
        // Robolectric's clock is set to the real time, since the assertions compare with new
        // Date() and Time.setToNow.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        GlobalVariable.weatherServer = weatherServer;
    }

    /** Starts stubs/WeatherServer.java once, as the README does, on a free port. */
    static synchronized String server() throws Exception {
        if (server == null) {
            int port;
            // Binding port 0 picks a free port, which is closed again and handed to the server
            // process.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            String java = System.getProperty("java.home") + "/bin/java";
            // The java launcher runs the source file directly, with the port and the data file as
            // arguments.
            final Process process = new ProcessBuilder(java, "stubs/WeatherServer.java", String.valueOf(port),
                    "stubs/weather-data.properties").redirectErrorStream(true).start();
            // The server process is killed when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Reading the first output line blocks until the server reports it is listening, so no
            // request goes out before it is up.
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            server = "http://127.0.0.1:" + port;
        }
        return server;
    }

    /** Runs the main looper until the condition holds, as background requests come back. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Fails after 15 seconds; the 20 ms sleep lets the background request threads run between
        // idles.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    static int imageRes(View widget, int id) {
        // Gives the resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The Nanjing weather of the stand-in's data, with today's dates, as the widget draws it. */
    static void assertWeather(View widget) {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MM月dd ", Locale.getDefault()).format(now)
                + GlobalConstant.WEEKS[cal.get(Calendar.DAY_OF_WEEK) - 1], text(widget, R.id.weather_solardateText));
        assertEquals(new Lunar(now.getTime()).getAnimalDateString(), text(widget, R.id.weather_lunardateText));
        assertEquals("小雨", text(widget, R.id.weather_conditionText));
        assertEquals("低: 8°", text(widget, R.id.weather_lowTemp));
        assertEquals("高: 14°", text(widget, R.id.weather_highTemp));
        assertEquals("12℃", text(widget, R.id.weather_currentTemp));
        assertEquals("南京", text(widget, R.id.weather_cityText));
        assertEquals(R.drawable.cow_w7, imageRes(widget, R.id.weather_forecastImage));
    }
}
