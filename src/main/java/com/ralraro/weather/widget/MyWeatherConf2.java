/*
 * Activity that serves both as the widget configuration screen and as the detail page for today's
 * weather and the next six days. On creation it loads this widget's saved NotePreference and
 * copies its style fields into GlobalVariable, where the settings screen reads and changes them.
 * It then shows the cached weather at once and starts a network load. Both a successful load and a
 * return from settings write the values back to the preference, save them and redraw the widget.
 */
package com.ralraro.weather.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraro.weather.bean.WeatherBean;
import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.network.WeatherLoader;
import com.ralraro.weather.prefer.NotePreference;
import com.ralraro.weather.util.DialogUtils;
import com.ralraro.weather.util.ResourceUtils;
import com.ralraro.weather.util.WeatherUtil;

/**
 * 
 * 部件的配置页面，也是点击部件天气图标打开的未来6日天气详情页面
 * 
 */
public class MyWeatherConf2 extends Activity {
	/**
	 * Static, so other classes can read the screen size in pixels; it is set again on every
	 * onCreate.
	 */
	public static int screenW;
	public static int screenH;

	private static final int MENU_SETTING = 1;
	private static final int MENU_SHARE = 2;
	private static final int MENU_HELP = 3;
	private static final int MENU_MORE = 4;

	private int mAppWidgetId;
	private NotePreference prefer;

	/**
	 * Receives the WeatherLoader result. The loading dialog is closed for every message, success
	 * or not, but only MSG_LOAD_SUC stores the bean, saves it, redraws the widget and refreshes
	 * this page.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DialogUtils.getInstance().closeDialog();
			if (msg.what == GlobalConstant.MSG_LOAD_SUC) {
				prefer.setWeather((WeatherBean) msg.obj);
				saveAndUpdateWidget();
				showWeather();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_page);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		// Density is placed in GlobalVariable here and is copied back into prefer.density only
		// after returning from settings.
		GlobalVariable.density = dm.density;

		Intent intent = getIntent();
		// With no widget id in the intent this becomes INVALID_APPWIDGET_ID, and the preference is
		// then loaded and saved under that id.
		mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		prefer = new NotePreference();
		prefer.loadPostitConfig(this, mAppWidgetId);
		// GlobalVariable holds the working copy of the style that the settings screen edits;
		// onActivityResult copies it back field by field, so a new setting has to be added both
		// here and there.
		GlobalVariable.skinStyle = prefer.iSkinStyle;
		GlobalVariable.bgColor = prefer.iPostitTxtBackg;
		GlobalVariable.textColor = prefer.iPostitTxtColor;
		GlobalVariable.tempColor = prefer.iPostitTempColor;
		GlobalVariable.rangeColor = prefer.iRangeColor;
		GlobalVariable.textSize = prefer.iPostitLeftTxtSize;
		GlobalVariable.tempSize = prefer.iPostitRightTxtSize;
		GlobalVariable.citySize = prefer.iCityTxtSize;
		GlobalVariable.textCity = prefer.strPostitTxtCity;
		GlobalVariable.iconBg = prefer.iconBg;
		GlobalVariable.cityBg = prefer.cityBg;
		GlobalVariable.timeBg = prefer.timeBg;
		GlobalVariable.fontType = prefer.fontType;
		GlobalVariable.weatherBg = prefer.weatherBg;

		// When the launcher opens this screen to place a new widget, the config is saved and the
		// widget drawn first. RESULT_OK with the widget id tells the host to keep the widget;
		// without it the placement is cancelled.
		if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction())) {
			saveAndUpdateWidget();
			Intent result = new Intent();
			result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
			setResult(RESULT_OK, result);
		}
		// Cached values appear right away, and loadWeather later overwrites them through mHandler.
		showWeather();
		loadWeather();
	}

	private void loadWeather() {
		// The dialog stays open until mHandler receives a message.
		DialogUtils.getInstance().showRoundProcessDialog(this, R.layout.dialog_loading);
		WeatherLoader.load(this, prefer.strPostitTxtCity, mHandler);
	}

	private void saveAndUpdateWidget() {
		prefer.savePostitConfig(this, mAppWidgetId);
		// Order matters: the config is saved first, then updateAppWidget draws from the same
		// prefer object.
		WeatherWidgetProvider.updateAppWidget(this, AppWidgetManager.getInstance(this), mAppWidgetId, prefer);
	}

	/**
	 * 显示今日天气和未来6日天气
	 */
	private void showWeather() {
		findViewById(R.id.weather_page).setBackgroundDrawable(
				ResourceUtils.setWeatherBitmapBg(getResources(), ResourceUtils.getWeatherBgType(GlobalVariable.weatherBg)));
		((TextView) findViewById(R.id.page_city)).setText(prefer.strPostitTxtCity);
		((TextView) findViewById(R.id.page_update)).setText(prefer.strUpdate);
		((TextView) findViewById(R.id.page_temp)).setText(prefer.strTemp);
		((TextView) findViewById(R.id.page_condition)).setText(prefer.strCondition);
		((TextView) findViewById(R.id.page_range)).setText(prefer.strRange);
		((TextView) findViewById(R.id.page_kongqi)).setText(prefer.strKongqi);
		((TextView) findViewById(R.id.page_fengxiang)).setText(prefer.strFengxiang);
		((TextView) findViewById(R.id.page_fengli)).setText(prefer.strFengli);
		((TextView) findViewById(R.id.page_shidu)).setText(prefer.strShidu);
		((ImageView) findViewById(R.id.page_icon)).setImageResource(WeatherUtil.getForecastImage_Cow(prefer.strIcon));

		LinearLayout days = (LinearLayout) findViewById(R.id.page_days);
		// Clearing first lets showWeather run many times, once on create and again after each load
		// or settings return, without stacking duplicate forecast rows.
		days.removeAllViews();
		// Six rows in a fixed order, tomorrow first, each read from its own group of day fields in
		// the preference.
		addDay(days, prefer.strMingName, prefer.strMingIcon, prefer.strMingCondition, prefer.strMingRange, prefer.strMingFengxiang);
		addDay(days, prefer.strHouName, prefer.strHouIcon, prefer.strHouCondition, prefer.strHouRange, prefer.strHouFengxiang);
		addDay(days, prefer.strFourName, prefer.strFourIcon, prefer.strFourCondition, prefer.strFourRange, prefer.strFourFengxiang);
		addDay(days, prefer.strFiveName, prefer.strFiveIcon, prefer.strFiveCondition, prefer.strFiveRange, prefer.strFiveFengxiang);
		addDay(days, prefer.strSixName, prefer.strSixIcon, prefer.strSixCondition, prefer.strSixRange, prefer.strSixFengxiang);
		addDay(days, prefer.strSevenName, prefer.strSevenIcon, prefer.strSevenCondition, prefer.strSevenRange, prefer.strSevenFengxiang);
	}

	private void addDay(LinearLayout days, String name, String icon, String condition, String range, String fengxiang) {
		// Inflating with attachToRoot false gives the layout params of days to the new row without
		// adding it yet; addView below attaches it.
		View item = getLayoutInflater().inflate(R.layout.weather_day_item, days, false);
		((TextView) item.findViewById(R.id.day_name)).setText(name);
		((ImageView) item.findViewById(R.id.day_icon)).setImageResource(WeatherUtil.getForecastImage_Cow(icon));
		((TextView) item.findViewById(R.id.day_condition)).setText(condition);
		((TextView) item.findViewById(R.id.day_range)).setText(range);
		((TextView) item.findViewById(R.id.day_wind)).setText(fengxiang);
		days.addView(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_SETTING, 0, "设置");
		menu.add(0, MENU_SHARE, 1, "分享");
		menu.add(0, MENU_HELP, 2, "帮助");
		menu.add(0, MENU_MORE, 3, "更多应用");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_SETTING:
			// This request code is what onActivityResult checks before applying settings.
			startActivityForResult(new Intent(this, SettingActivity.class), GlobalConstant.MSG_SETTING_RESULT);
			break;
		case MENU_SHARE:
			ResourceUtils.sendShareMail(this);
			break;
		case MENU_HELP:
			new AlertDialog.Builder(this).setTitle("帮助").setMessage(Html.fromHtml(GlobalConstant.HELP_TXT))
					.setPositiveButton(R.string.btn_ok, null).show();
			break;
		case MENU_MORE:
			ResourceUtils.otherProduct(this);
			break;
		}
		return true;
	}

	/**
	 * 从设置页面返回（标题栏按钮或返回键）：设置存入此部件并重画
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from any other request are ignored.
		if (requestCode != GlobalConstant.MSG_SETTING_RESULT) {
			return;
		}
		// Must run before strPostitTxtCity is overwritten below, because it compares the city
		// picked in settings with the one saved before. It applies whatever the result code is,
		// including the back key.
		boolean cityChanged = !GlobalVariable.textCity.equals(prefer.strPostitTxtCity);
		prefer.iSkinStyle = GlobalVariable.skinStyle;
		prefer.iPostitTxtBackg = GlobalVariable.bgColor;
		prefer.iPostitTxtColor = GlobalVariable.textColor;
		prefer.iPostitTempColor = GlobalVariable.tempColor;
		prefer.iRangeColor = GlobalVariable.rangeColor;
		prefer.iPostitLeftTxtSize = GlobalVariable.textSize;
		prefer.iPostitRightTxtSize = GlobalVariable.tempSize;
		prefer.iCityTxtSize = GlobalVariable.citySize;
		prefer.strPostitTxtCity = GlobalVariable.textCity;
		prefer.iconBg = GlobalVariable.iconBg;
		prefer.cityBg = GlobalVariable.cityBg;
		prefer.timeBg = GlobalVariable.timeBg;
		prefer.fontType = GlobalVariable.fontType;
		prefer.weatherBg = GlobalVariable.weatherBg;
		prefer.density = GlobalVariable.density;
		saveAndUpdateWidget();
		showWeather();
		// The network is called again only for a new city; a style change just redraws with cached
		// data.
		if (cityChanged) {
			loadWeather();
		}
	}
}
