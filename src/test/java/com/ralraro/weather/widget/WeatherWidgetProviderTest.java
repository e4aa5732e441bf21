/*
 * Draws the widget straight through updateAppWidget from prepared preferences, so no network is
 * used. It checks what each skin shows, the background colours by reading pixels, the clock tap,
 * and the removal of settings. draw writes values that match assertWeather's expected Nanjing
 * weather.
 */
package com.ralraro.weather.widget;

import static com.ralraro.weather.widget.WidgetTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;

import com.ralraro.weather.prefer.NotePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProviderTest {

    @Before
    public void setUp() throws Exception {
        setUpPhone(server());
    }

    /**
     * Builds a widget with fixed weather for the given skin and font, saves it, and renders it
     * once without the service.
     */
    private View draw(int skin, int fontType) {
        int id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), id);
        prefer.iSkinStyle = skin;
        prefer.fontType = fontType;
        prefer.iScreenW = 480;
        prefer.strCondition = "小雨";
        // The range "8°/14°" is drawn as 低: 8° and 高: 14°, and icon "7" as cow_w7.
        prefer.strRange = "8°/14°";
        prefer.strTemp = "12℃";
        prefer.strIcon = "7";
        prefer.savePostitConfig(app(), id);
        WeatherWidgetProvider.updateAppWidget(app(), AppWidgetManager.getInstance(app()), id, prefer);
        return widgets().getViewFor(id);
    }

    @Test
    public void clockSkinShowsTimeDigitsDatesAndWeather() throws Exception {
        View widget = draw(1, 0);
        assertWeather(widget);
        Time time = new Time();
        time.setToNow();
        // The first hour image is the tens digit, e.g. 14:37 gives htc_n0 + 1.
        assertEquals(R.drawable.htc_n0 + time.hour / 10, imageRes(widget, R.id.weather_hour01Image));
        assertEquals(R.drawable.htc_n0 + time.minute % 10, imageRes(widget, R.id.weather_minute02Image));
        assertNull(widget.findViewById(R.id.weather_timeIcon));
    }

    @Test
    public void timeImageSkinsDrawTheTimeInEachFont() throws Exception {
        // Skins 3 and 4 are drawn with fonts 1 and 2; both show the time as one image instead of
        // digit images, and only skin 3 has iconBg.
        for (int skin = 3; skin <= 4; skin++) {
            View widget = draw(skin, skin - 2);
            assertWeather(widget);
            assertNotNull(((android.widget.ImageView) widget.findViewById(R.id.weather_timeIcon)).getDrawable());
            assertNull(widget.findViewById(R.id.weather_hour01Image));
            assertEquals(skin == 3, widget.findViewById(R.id.iconBg) != null);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qqSkinShowsTimeBackgroundBehindTimeAndDates() throws Exception {
        int id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), id);
        prefer.iSkinStyle = 3;
        prefer.iScreenW = 480;
        // Each area gets a distinct colour so a pixel can tell which background is showing.
        prefer.timeBg = Color.argb(255, 128, 0, 0);
        prefer.iconBg = Color.BLUE;
        prefer.cityBg = Color.YELLOW;
        prefer.iPostitTxtBackg = Color.GREEN;
        WeatherWidgetProvider.updateAppWidget(app(), AppWidgetManager.getInstance(app()), id, prefer);
        ViewGroup widget = (ViewGroup) widgets().getViewFor(id);
        // The width is fixed at 480 and the height is left to the content; the widget is then laid
        // out and drawn into a bitmap of that size.
        widget.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        widget.layout(0, 0, 480, widget.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(480, widget.getHeight(), Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(drawn));

        Rect time = bounds(widget, R.id.weather_timeIcon);
        // A pixel two pixels inside the time image's corner shows the time background.
        assertEquals(prefer.timeBg, drawn.getPixel(time.left + 2, time.top + 2));
        Rect date = bounds(widget, R.id.weather_lunardateText);
        // The right edge on the lunar date row also shows timeBg, so that background spans the
        // date rows too.
        assertEquals(prefer.timeBg, drawn.getPixel(479, date.centerY()));
        Rect icon = bounds(widget, R.id.iconBg);
        assertEquals(Color.BLUE, drawn.getPixel(icon.left + 2, icon.top + 2));
        Rect city = bounds(widget, R.id.weather_cityText);
        assertEquals(Color.YELLOW, drawn.getPixel(479, city.centerY()));
        // The bottom row shows the general background colour.
        assertEquals(Color.GREEN, drawn.getPixel(479, widget.getHeight() - 1));
    }

    private static Rect bounds(ViewGroup widget, int id) {
        View view = widget.findViewById(id);
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // The rect is turned from the view's own coordinates into the widget's, so it can index
        // the bitmap.
        widget.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    @Test
    public void clockTapOpensSystemClockApp() throws Exception {
        // Registers a system app with a launcher activity so the clock tap has an app to resolve
        // to.
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.android.deskclock";
        clock.applicationInfo = new ApplicationInfo();
        clock.applicationInfo.packageName = clock.packageName;
        clock.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        pm.installPackage(clock);
        ComponentName deskClock = new ComponentName(clock.packageName, "com.android.deskclock.DeskClock");
        pm.addActivityIfNotPresent(deskClock);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(deskClock, launcher);

        draw(0, 0).findViewById(R.id.weather_hour01Image).performClick();

        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(deskClock, started.getComponent());
    }

    @Test
    public void removingWidgetDeletesItsSettings() throws Exception {
        // Two widgets with saved settings exist before the delete.
        draw(0, 0);
        int id = widgets().createWidget(WeatherWidgetProvider.class, R.layout.weatherwidget);
        NotePreference prefer = new NotePreference();
        prefer.loadPostitConfig(app(), id);
        prefer.savePostitConfig(app(), id);
        SharedPreferences prefs = app().getSharedPreferences("com.ralraro.weather.Preference", 0);
        int before = prefs.getAll().size();

        widgets().getAppWidgetProviderFor(id).onReceive(app(),
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));

        for (String key : prefs.getAll().keySet()) {
            // Settings keys end in "_" plus the widget id, and none may remain for the deleted
            // one.
            assertFalse(key, key.endsWith("_" + id));
        }
        // Both widgets store the same number of keys, so removing one halves the count, e.g. 2k
        // keys become k.
        assertEquals(before / 2, prefs.getAll().size());
    }
}
