/*
 * Draws a home-screen weather widget: a clock, the solar and lunar date, and the current
 * condition, temperatures and city from a NotePreference. onUpdate only starts WeatherService;
 * updateAppWidget builds the RemoteViews for one widget id, choosing a layout by screen size and
 * skin style, and hands them to the AppWidgetManager. Tapping the weather icon opens
 * MyWeatherConf2 for that widget, and tapping the clock launches a clock app found among launcher
 * apps. The clock PendingIntent and the package list behind it are static and shared by every
 * widget, and are only looked up again while that list is empty. onDeleted removes each deleted
 * widget's stored settings.
 */
package com.ralraro.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.ralraro.weather.bean.AppInfo;
import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.prefer.NotePreference;
import com.ralraro.weather.util.Lunar;
import com.ralraro.weather.util.ResourceUtils;
import com.ralraro.weather.util.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeatherWidgetProvider extends AppWidgetProvider {

    /**
     * Shared by every call of updateAppWidget and reset with setToNow on each one, so its hour and
     * minute hold the time of the latest redraw.
     */
    private static Time TIME_WIDGET = new Time();
    /**
     * Month and day followed by a space, so the weekday name appended in updateAppWidget reads as
     * a separate word.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd ", Locale.getDefault());
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Cached launcher for the clock app; stays null when no matching package exists, in which case
     * no clock view gets a click action.
     */
    private static PendingIntent clockPending = null;
    /**
     * Package names of clock apps, rebuilt by getAllSystemApp; while it is non-empty,
     * updateAppWidget reuses clockPending instead of querying the PackageManager again.
     */
    private static ArrayList<String> pagList = new ArrayList<String>();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        System.out.println("##weather onUpdate##");
        // Does no drawing here.
        context.startService(new Intent(context, WeatherService.class));
    }

    /**
     * 更新采用了三种部件
     * @param context
     * @param appWidgetManager
     * @param appWidgetId
     * @param prefer
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId, NotePreference prefer) {
        // One Lunar built from the current time supplies the solar date, the weekday and the lunar
        // string, so all three agree with each other.
        Lunar lunar = new Lunar(System.currentTimeMillis());
        RemoteViews views;

        // 在宽高较大时，使用大部件
        if ((prefer.iScreenW >= 540) || (prefer.iScreenH >= 960)) {
            // Either dimension is enough for the large layout: 540x960 and 480x960 both land here,
            // and the skin style indexes the layout array, so it must be within its bounds.
            views = new RemoteViews(context.getPackageName(), GlobalConstant.LAYOUT_ID_1[prefer.iSkinStyle]);
        } else {
            // 宽高都小于480*854时使用小部件
            if ((prefer.iScreenW < 480) && (prefer.iScreenH < 854)) {
                // Both dimensions must be below 480x854 for the small layout: 320x480 lands here,
                // while 480x800 falls through to the medium layout because its width is not below
                // 480.
                views = new RemoteViews(context.getPackageName(), GlobalConstant.LAYOUT_ID_3[prefer.iSkinStyle]);
            } else {
                // 在宽高在480*854到540*960属于中等部件
                views = new RemoteViews(context.getPackageName(), GlobalConstant.LAYOUT_ID_2[prefer.iSkinStyle]);
            }
        }

        // Refreshed before any digit is drawn, so all four clock images show the same minute.
        TIME_WIDGET.setToNow();
        
        // HTC类型的部件
        if (prefer.iSkinStyle == 0) {
        	
        	// 更新时 时和分 切换不同的图片
        	
            views.setImageViewResource(R.id.weather_hour01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour / 10));
            // Each digit is its own image, tens by division and units by remainder: at 14:07 the
            // four views get 1, 4, 0 and 7.
            views.setImageViewResource(R.id.weather_hour02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour % 10));

            views.setImageViewResource(R.id.weather_minute01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute / 10));
            views.setImageViewResource(R.id.weather_minute02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute % 10));

            // 根据天气情况更新图片
            
            views.setImageViewResource(R.id.weather_forecastImage, WeatherUtil.getForecastImage_Cow(prefer.strIcon));
        } else if (prefer.iSkinStyle == 1) {
            views.setImageViewResource(R.id.weather_hour01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour / 10));
            views.setImageViewResource(R.id.weather_hour02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour % 10));

            views.setImageViewResource(R.id.weather_minute01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute / 10));
            views.setImageViewResource(R.id.weather_minute02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute % 10));

            views.setImageViewResource(R.id.weather_forecastImage, WeatherUtil.getForecastImage_Cow(prefer.strIcon));
        } else if (prefer.iSkinStyle == 2) {
            views.setImageViewResource(R.id.weather_hour01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour / 10));
            views.setImageViewResource(R.id.weather_hour02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.hour % 10));

            views.setImageViewResource(R.id.weather_minute01Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute / 10));
            views.setImageViewResource(R.id.weather_minute02Image, WeatherUtil.getImageNumber_HTC(TIME_WIDGET.minute % 10));

            views.setImageViewResource(R.id.weather_forecastImage, WeatherUtil.getForecastImage_Cow(prefer.strIcon));
        } else if (prefer.iSkinStyle == 3) {
        	
        	// 获取图标
			views.setImageViewResource(R.id.weather_forecastImage, WeatherUtil.getForecastImage_Cow(prefer.strIcon));
			
			// 更新图片
			views.setImageViewBitmap(R.id.weather_timeIcon, ResourceUtils.buildUpdate(timeFormat.format(lunar.getCurrentDateTime()),
                    120, prefer.iPostitTxtColor, prefer.iScreenW, 95, context, prefer.fontType));

			// Style 3 draws its backgrounds as bitmaps from the stored colours through
			// ResourceUtils.drawColor, the icon background at 128 by 128 and the others at 1 by 1.
			views.setImageViewBitmap(R.id.iconBg, ResourceUtils.drawColor(prefer.iconBg, 128, 128));
			views.setImageViewBitmap(R.id.cityBg, ResourceUtils.drawColor(prefer.cityBg, 1, 1));
			views.setImageViewBitmap(R.id.timeBg, ResourceUtils.drawColor(prefer.timeBg, 1, 1));
			views.setImageViewBitmap(R.id.widgetBkgLayer, ResourceUtils.drawColor(prefer.iPostitTxtBackg, 1, 1));

        } else if (prefer.iSkinStyle == 4) {
        	
        	// 获取图标
            views.setImageViewResource(R.id.weather_forecastImage, WeatherUtil.getForecastImage_Cow(prefer.strIcon));
            
            // 更新图片
            views.setImageViewBitmap(R.id.weather_timeIcon, ResourceUtils.buildUpdate(timeFormat.format(lunar.getCurrentDateTime()),
                    80, prefer.iPostitTxtColor, 250, 85, context, prefer.fontType));
        }
        
        // 更新显示在部件上的文字
 
        views.setTextViewText(R.id.weather_solardateText, dateFormat.format(lunar.getCurrentDateTime())
                + GlobalConstant.WEEKS[lunar.getDayOfWeek() - 1]);
        // Unlike the solar date, which takes its weekday from GlobalConstant.WEEKS at
        // getDayOfWeek() - 1 and so needs a day of week from 1 to 7, this string comes straight
        // from Lunar.
        views.setTextViewText(R.id.weather_lunardateText, lunar.getAnimalDateString());
        views.setTextViewText(R.id.weather_conditionText, prefer.strCondition);
        // strRange must hold low and high split by a slash, as in "3/12", which gives 3 here and
        // 12 on the next line; with no slash, index 1 is out of bounds.
        views.setTextViewText(R.id.weather_lowTemp, "低: " + prefer.strRange.split("/")[0]);
        views.setTextViewText(R.id.weather_highTemp, "高: " + prefer.strRange.split("/")[1]);
        views.setTextViewText(R.id.weather_currentTemp, prefer.strTemp);
        views.setTextViewText(R.id.weather_cityText, prefer.strPostitTxtCity);
        views.setTextColor(R.id.weather_cityText, prefer.iPostitTxtColor);
        views.setTextColor(R.id.weather_conditionText, prefer.iPostitTxtColor);
        views.setTextColor(R.id.weather_lunardateText, prefer.iPostitTxtColor);
        views.setTextColor(R.id.weather_solardateText, prefer.iPostitTxtColor);
        views.setTextColor(R.id.weather_highTemp, prefer.iRangeColor);
        views.setTextColor(R.id.weather_lowTemp, prefer.iRangeColor);
        views.setTextColor(R.id.weather_currentTemp, prefer.iPostitTempColor);
        // Each text size is the stored size times the screen density, so with size 14 and density
        // 1.5 the view gets 21.
        views.setFloat(R.id.weather_conditionText, "setTextSize", prefer.iPostitLeftTxtSize * prefer.density);
        views.setFloat(R.id.weather_lowTemp, "setTextSize", prefer.iPostitLeftTxtSize * prefer.density);
        views.setFloat(R.id.weather_highTemp, "setTextSize", prefer.iPostitLeftTxtSize * prefer.density);
        views.setFloat(R.id.weather_cityText, "setTextSize", prefer.iCityTxtSize * prefer.density);
        views.setFloat(R.id.weather_lunardateText, "setTextSize", prefer.iPostitLeftTxtSize * prefer.density);
        views.setFloat(R.id.weather_solardateText, "setTextSize", prefer.iPostitLeftTxtSize * prefer.density);
        views.setFloat(R.id.weather_currentTemp, "setTextSize", prefer.iPostitRightTxtSize * prefer.density);

        // Widget 点击图标后，打开设置界面
        Intent intent = new Intent(context, MyWeatherConf2.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The data URI carries the widget id, so intents for different widgets do not compare
        // equal and each gets its own PendingIntent with its own id extra, even though every
        // request code is 0.
        intent.setData(Uri.withAppendedPath(Uri.parse("weather_widget://widget/id/"), String.valueOf(appWidgetId)));
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.weather_forecastImage, pending);
        
        // Widget 点击时钟后，开启Clock APP

        if ((pagList == null) || (pagList.size() == 0)) {
            // Only runs while no clock package is known, so a device without a clock app repeats
            // the lookup on every redraw.
            clockPending = getClockPendingIntent(context, context.getPackageManager());
        }
        if (clockPending != null) {
            // Styles 3 and 4 show the time as one bitmap, so only that view gets the click, while
            // the other styles wire all four digit images.
            if (prefer.iSkinStyle == 3 || prefer.iSkinStyle == 4) {
                views.setOnClickPendingIntent(R.id.weather_timeIcon, clockPending);
            } else {
                views.setOnClickPendingIntent(R.id.weather_hour01Image, clockPending);
                views.setOnClickPendingIntent(R.id.weather_hour02Image, clockPending);
                views.setOnClickPendingIntent(R.id.weather_minute01Image, clockPending);
                views.setOnClickPendingIntent(R.id.weather_minute02Image, clockPending);
            }
        }

        // Instruct the widget manager to update the widget
        // 更新widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static PendingIntent getClockPendingIntent(Context context, PackageManager pkgManager) {
        PendingIntent pending = null;
        Intent clockIntent;
        // Refills pagList; the first name it holds decides which app is launched.
        getAllSystemApp(pkgManager);
        if ((pagList != null) && (pagList.size() != 0)) {
            System.out.println("paglist = " + pagList.size());
            clockIntent = pkgManager.getLaunchIntentForPackage(pagList.get(0));
            pending = PendingIntent.getActivity(context, 0, clockIntent, 0);
        }
        return pending;
    }

    /**
     * Empties pagList before refilling, so names from an earlier lookup never build up.
     */
    private static void getAllSystemApp(PackageManager pkgManager) {
        initPackageList();
        pagList.clear();
        ArrayList<AppInfo> clockAppList = getInstalledApps(pkgManager, false);
        if (clockAppList != null) {
            for (int i = 0; i < clockAppList.size(); i++) {
                // Keeps package names containing "clock" but not "widget", which drops clock
                // widget packages returned by getInstalledApps.
                if ((clockAppList.get(i).pname.indexOf("clock") != -1)
                        && (clockAppList.get(i).pname.indexOf("widget") == -1)) {
                    pagList.add(clockAppList.get(i).pname);
                }
            }
        }
    }

    /**
     * Asks only for MAIN/LAUNCHER activities, so packages without a launcher entry are never
     * found.
     */
    private static ArrayList<AppInfo> getInstalledApps(PackageManager pkgManager, boolean getSysPackages) {
        ArrayList<AppInfo> res = new ArrayList<AppInfo>();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pkgManager.queryIntentActivities(mainIntent, 0);
        if (apps != null) {
            final int count = apps.size();
            for (int i = 0; i < count; i++) {
                ResolveInfo info = apps.get(i);
                // An app is kept only if its package name contains "clock" and
                // ResourceUtils.isNonSystemApp returns false for it.
                if (info.activityInfo.applicationInfo.packageName.indexOf("clock") != -1
                        && !ResourceUtils.isNonSystemApp(info)) {
                    AppInfo newInfo = new AppInfo();
                    newInfo.appname = info.loadLabel(pkgManager).toString();
                    newInfo.pname = info.activityInfo.applicationInfo.packageName;
                    res.add(newInfo);
                }
            }
        }
        System.out.println("clockAppSize = " + res.size());
        return res;
    }

    private static void initPackageList() {
        // pagList starts as an empty list, so this only matters if the field is later set to null.
        if (pagList == null) {
            pagList = new ArrayList<String>();
        }
    }

    /*
     * 当删除Widget时，调用onDeleted(int appWidgetIds[])方法
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        System.out.println("##weather onDeleted##");
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            // Settings are stored per widget id, so each deleted id is removed one at a time.
            NotePreference notePref = new NotePreference();
            notePref.deletePostitConfig(context, appWidgetId);
        }
        // When the user deletes the widget, delete the preference
        // associated with it.
        super.onDeleted(context, appWidgetIds);
    }
}
