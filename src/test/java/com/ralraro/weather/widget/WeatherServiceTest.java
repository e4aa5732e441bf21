/*
 * Runs WeatherService against the local weather server with widgets added as a launcher would. It
 * checks that each widget gets its own city's weather, that the clock follows TIME_TICK, and that
 * failed loads only toast. Every test starts from setUpPhone with the shared server URL.
 */
package com.ralraro.weather.widget;

import static com.ralraro.weather.widget.WidgetTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.View;

import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.prefer.NotePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    @Before
    public void setUp() throws Exception {
        setUpPhone(server());
    }

    /** A widget as the launcher adds it; onUpdate asks for the service. */
    private int addWidget(String city) {
        // Creating the widget calls the provider's onUpdate, which must start WeatherService, as
        // the next started service shows.
        int id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
        assertEquals(WeatherService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The city is stored under this widget's id, which is how the service knows what to load
        // for each widget.
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), id);
        prefer.strPostitTxtCity = city;
        prefer.savePostitConfig(app(), id);
        return id;
    }

    private static void runService() {
        // Start flags 0 and start id 1, as for a plain startService call.
        Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
    }

    @Test
    public void serviceLoadsEachWidgetsOwnCity() throws Exception {
        int nanjing = addWidget("南京");
        int beijing = addWidget("北京");

        runService();
        // Both widgets must be drawn and Beijing's condition must read 晴; the loop idles the main
        // looper while the requests return.
        idleUntil(() -> widgets().getViewFor(beijing) != null && widgets().getViewFor(nanjing) != null
                && text(widgets().getViewFor(beijing), R.id.weather_conditionText).equals("晴"));

        assertWeather(widgets().getViewFor(nanjing));
        View widget = widgets().getViewFor(beijing);
        assertEquals("北京", text(widget, R.id.weather_cityText));
        assertEquals("低: -6°", text(widget, R.id.weather_lowTemp));
        assertEquals("2℃", text(widget, R.id.weather_currentTemp));

        // Besides redrawing, the service writes the detail and forecast fields into the widget's
        // preferences.
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), nanjing);
        assertEquals("风向: 东北风", prefer.strFengxiang);
        assertEquals("湿度: 65%", prefer.strShidu);
        assertEquals("舒适: 较舒适", prefer.strKongqi);
        assertEquals("多云", prefer.strMingCondition);
        assertEquals("6°/13°", prefer.strMingRange);
        assertEquals("小雨", prefer.strSevenCondition);
    }

    @Test
    public void clockMovesEachMinute() throws Exception {
        int id = addWidget("南京");
        runService();
        idleUntil(() -> widgets().getViewFor(id) != null);

        // The clock moves one minute before TIME_TICK, so the minute digit the widget redraws
        // comes from the new time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 60000);
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();

        Time time = new Time();
        time.setToNow();
        // Digit drawables are taken as consecutive ids from htc_n0, e.g. minute 37 gives htc_n0 +
        // 7.
        assertEquals(R.drawable.htc_n0 + time.minute % 10, imageRes(widgets().getViewFor(id), R.id.weather_minute02Image));
    }

    @Test
    public void loadingErrorsShowToastAndKeepTheWidgetsWeather() throws Exception {
        int id = addWidget("南京");

        // Nothing listens on port 1, so the request fails and the toast comes back asynchronously.
        GlobalVariable.weatherServer = "http://127.0.0.1:1";
        runService();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("天气加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        GlobalVariable.weatherServer = server();
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), id);
        // This name has no row in the city table, so load fails synchronously and no idling is
        // needed before the assertion.
        prefer.strPostitTxtCity = "江苏";
        prefer.savePostitConfig(app(), id);
        runService();
        assertEquals("天气加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the no-network toast is shown straight from load.
        shadowOf(cm).setActiveNetworkInfo(null);
        runService();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        prefer.loadPostitConfig(app(), id);
        // After all three failures the stored condition is still the expected 多云转晴, so none of
        // them overwrote it.
        assertEquals("多云转晴", prefer.strCondition);
    }
}
