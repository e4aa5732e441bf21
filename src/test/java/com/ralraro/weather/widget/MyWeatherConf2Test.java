package com.ralraro.weather.widget;

import static com.ralraro.weather.widget.WidgetTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWeatherConf2Test {
    // the page's menu items, in the order onCreateOptionsMenu adds them
    private static final int SETTING = 1, SHARE = 2, HELP = 3, MORE = 4;

    private int id;

    /**
     * Each test gets a new widget id on a phone pointed at the local weather server.
     */
    @Before
    public void setUp() throws Exception {
        setUpPhone(server());
        id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
    }

    /** The launcher adds the widget: its configure activity starts, and the weather loads. */
    private MyWeatherConf2 configure() throws Exception {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        MyWeatherConf2 page = Robolectric.buildActivity(MyWeatherConf2.class, intent).setup().get();
        // The loading dialog closes when the weather comes back, so waiting on it waits for the
        // load.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    /**
     * day counts rows of page_days from 0, and id is a view inside that row.
     */
    private static String dayText(MyWeatherConf2 page, int day, int id) {
        return text(((LinearLayout) page.findViewById(R.id.page_days)).getChildAt(day), id);
    }

    @Test
    public void addedWidgetShowsNanjingWeather() throws Exception {
        MyWeatherConf2 page = configure();

        ShadowActivity result = shadowOf(page);
        // The configure activity must return RESULT_OK with the same widget id, or the launcher
        // drops the widget.
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(id, result.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        View widget = widgets().getViewFor(id);
        assertWeather(widget);
        assertEquals("12℃", text(page.findViewById(R.id.weather_page), R.id.page_temp));
        assertEquals("风向: 东北风", text(page.findViewById(R.id.weather_page), R.id.page_fengxiang));
    }

    @Test
    public void weatherIconTapOpensThatWidgetsDays() throws Exception {
        configure();

        widgets().getViewFor(id).findViewById(R.id.weather_forecastImage).performClick();
        Intent tap = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyWeatherConf2.class.getName(), tap.getComponent().getClassName());
        MyWeatherConf2 page = Robolectric.buildActivity(MyWeatherConf2.class, tap).setup().get();

        // Six day rows are expected from the server's forecast data.
        assertEquals(6, ((LinearLayout) page.findViewById(R.id.page_days)).getChildCount());
        assertEquals("多云", dayText(page, 0, R.id.day_condition));
        assertEquals("6°/13°", dayText(page, 0, R.id.day_range));
        assertEquals("北风3-4级", dayText(page, 0, R.id.day_wind));
        assertEquals("小雨", dayText(page, 5, R.id.day_condition));
        // The page opened by the tap loads again. The test waits for its dialog to close before
        // ending.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsReachTheWidget() throws Exception {
        MyWeatherConf2 page = configure();
        shadowOf(page).clickMenuItem(SETTING);
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GlobalConstant.MSG_SETTING_RESULT, forResult.requestCode);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, forResult.intent).setup().get();

        settings.findViewById(R.id.page_setting_skinType).performClick();
        // Item 3 is the skin that shows iconBg.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.page_setting_iconBg).getVisibility());

        settings.findViewById(R.id.page_setting_fontColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.sbBgGreen)).setProgress(0);
        ((SeekBar) dialog.findViewById(R.id.sbBgBlue)).setProgress(0);
        dialog.findViewById(R.id.about_dialog_left).performClick();

        settings.findViewById(R.id.page_setting_fontSize).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText size = (EditText) dialog.findViewById(R.id.textSize);
        // An oversized font size is refused, and the dialog stays open.
        size.setText("99999999999");
        dialog.findViewById(R.id.about_dialog_left).performClick();
        assertTrue(dialog.isShowing());
        size.setText("15");
        dialog.findViewById(R.id.about_dialog_left).performClick();

        settings.findViewById(R.id.page_setting_cityName).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText city = (EditText) dialog.findViewById(R.id.cityName);
        // A blank city name is refused. The dialog stays open and the city stays 南京.
        city.setText("  ");
        dialog.findViewById(R.id.about_dialog_left).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("南京", GlobalVariable.textCity);
        city.setText("北京");
        dialog.findViewById(R.id.about_dialog_left).performClick();
        assertFalse(dialog.isShowing());

        // Back finishes the settings page. Its result is then handed to the page by hand through
        // receiveResult.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
        shadowOf(page).receiveResult(forResult.intent, shadowOf(settings).getResultCode(), null);
        // The reload for 北京 has finished once its condition shows 晴.
        idleUntil(() -> text(widgets().getViewFor(id), R.id.weather_conditionText).equals("晴"));

        View widget = widgets().getViewFor(id);
        assertNotNull(widget.findViewById(R.id.weather_timeIcon));
        assertEquals("北京", text(widget, R.id.weather_cityText));
        assertEquals("低: -6°", text(widget, R.id.weather_lowTemp));
        TextView condition = (TextView) widget.findViewById(R.id.weather_conditionText);
        // These are the colour and size chosen above.
        assertEquals(Color.RED, condition.getCurrentTextColor());
        assertEquals(15f, condition.getTextSize(), 0.01f);
        assertEquals("北京", text(page.findViewById(R.id.weather_page), R.id.page_city));
    }

    @Test
    public void menuOffersShareHelpAndMoreApps() throws Exception {
        MyWeatherConf2 page = configure();

        shadowOf(page).clickMenuItem(SHARE);
        ShadowActivity.IntentForResult share = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
        assertEquals(GlobalConstant.SHARE_REQUEST_CODE, share.requestCode);
        Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        shadowOf(page).clickMenuItem(HELP);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertTrue(shadowOf(help).getMessage().toString().startsWith("常见问题："));

        shadowOf(page).clickMenuItem(MORE);
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=晴空工坊", more.getData().toString());
    }
}
