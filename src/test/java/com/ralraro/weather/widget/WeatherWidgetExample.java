/*
 * Sets up the phone, adds one widget and opens its configuration page. It runs the service that
 * the page starts and waits for the load to end, then prints each visible field. The server
 * defaults to local port 8080 unless the weather.server property names another.
 */
package com.ralraro.weather.widget;

import static com.ralraro.weather.widget.WidgetTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the home screen's and the phone's part, as a phone would, and prints what the widget and the
 * weather page show. Not in the default test run; the README gives its command (-Dweather.server=...).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetExample {

    @Test
    public void addWidget() throws Exception {
        setUpPhone(System.getProperty("weather.server", "http://127.0.0.1:8080"));

        int id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The configure intent carries the widget id, as the launcher sends it when a widget is
        // placed.
        MyWeatherConf2 page = Robolectric.buildActivity(MyWeatherConf2.class, configure).setup().get();
        Intent service = shadowOf(app()).getNextStartedService();
        // The service is built from the intent the page started, so it gets the same extras.
        Robolectric.buildService(WeatherService.class, service).create().startCommand(0, 1);
        // The latest dialog closing is taken as the end of the load.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        View widget = widgets().getViewFor(id);
        System.out.println("== widget " + id + " ==");
        // The clock is four digit images printed as hh : mm by their drawable names.
        System.out.println("clock:    " + image(widget, R.id.weather_hour01Image) + " " + image(widget, R.id.weather_hour02Image)
                + " : " + image(widget, R.id.weather_minute01Image) + " " + image(widget, R.id.weather_minute02Image));
        System.out.println("forecast: " + image(widget, R.id.weather_forecastImage));
        for (int text : new int[] { R.id.weather_solardateText, R.id.weather_lunardateText, R.id.weather_cityText,
                R.id.weather_currentTemp, R.id.weather_conditionText, R.id.weather_lowTemp, R.id.weather_highTemp }) {
            System.out.println(app().getResources().getResourceEntryName(text) + ": " + text(widget, text));
        }
        System.out.println("== weather page ==");
        View root = page.findViewById(R.id.weather_page);
        for (int text : new int[] { R.id.page_city, R.id.page_update, R.id.page_temp, R.id.page_condition,
                R.id.page_range, R.id.page_kongqi, R.id.page_fengxiang, R.id.page_fengli, R.id.page_shidu }) {
            System.out.println(text(root, text));
        }
        LinearLayout days = (LinearLayout) page.findViewById(R.id.page_days);
        // Each child of page_days is one forecast day row.
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            System.out.println(text(day, R.id.day_name) + "  " + image(day, R.id.day_icon) + "  "
                    + text(day, R.id.day_condition) + "  " + text(day, R.id.day_range) + "  " + text(day, R.id.day_wind));
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Gives the drawable's resource entry name, which is more readable than its id.
     */
    private static String image(View view, int id) {
        return app().getResources().getResourceEntryName(imageRes(view, id));
    }
}
