/*
 * Background service that keeps every placed weather widget current. Each start fetches weather
 * for every widget's own city, and each successful result is stored in that widget's preference
 * and drawn. While the service runs, a receiver for the system time tick redraws all widgets from
 * their saved data each minute, so the time shown stays current.
 */
package com.ralraro.weather.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.ralraro.weather.bean.WeatherBean;
import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.network.WeatherLoader;
import com.ralraro.weather.prefer.NotePreference;

/**
 * 
 * 后台服务：每次启动时更新各个部件的天气，运行期间每分钟刷新部件上的时间
 * 
 */
public class WeatherService extends Service {

	/**
	 * A null bean makes updateWidget only redraw from stored values, with no save.
	 */
	private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			for (int appWidgetId : getAppWidgetIds()) {
				updateWidget(appWidgetId, null);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// ACTION_TIME_TICK is sent once a minute and is received only by a receiver registered in
		// code like this one; onDestroy unregisters it.
		registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each widget id gets its own Handler that captures the id, so results that arrive out of
		// order still reach the right widget.
		for (final int appWidgetId : getAppWidgetIds()) {
			NotePreference prefer = new NotePreference();
			prefer.loadPostitConfig(this, appWidgetId);
			WeatherLoader.load(this, prefer.strPostitTxtCity, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == GlobalConstant.MSG_LOAD_SUC) {
						updateWidget(appWidgetId, (WeatherBean) msg.obj);
					}
				}
			});
		}
		// START_STICKY asks the system to recreate the service after killing it, which restores
		// the minute ticks.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(timeReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Lists only the widgets bound to WeatherWidgetProvider; the array is empty when none are
	 * placed.
	 */
	private int[] getAppWidgetIds() {
		return AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, WeatherWidgetProvider.class));
	}

	/**
	 * 重画部件，有新天气时先保存
	 * @param appWidgetId
	 * @param bean
	 */
	private void updateWidget(int appWidgetId, WeatherBean bean) {
		// Config is reloaded from storage on each call instead of being cached, so every redraw
		// uses the latest saved settings and weather.
		NotePreference prefer = new NotePreference();
		prefer.loadPostitConfig(this, appWidgetId);
		if (bean != null) {
			prefer.setWeather(bean);
			prefer.savePostitConfig(this, appWidgetId);
		}
		WeatherWidgetProvider.updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId, prefer);
	}
}
