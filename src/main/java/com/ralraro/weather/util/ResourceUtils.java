/*
 * Static helpers for copying the bundled database on first run, drawing solid-colour and text
 * bitmaps, and building intents for navigation, sharing and a market search. Other helpers check
 * connectivity and external storage and map between weekday indexes and the names in
 * GlobalConstant.WEEKS. Text bitmaps rely on getDefineFontType storing a typeface in
 * GlobalVariable.typeFace before the Paint reads it. Errors from bitmap allocation in drawColor,
 * from geocoding and from the market intent are caught and logged instead of thrown.
 */
package com.ralraro.weather.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.widget.R;

import java.util.List;
import java.util.Locale;

public class ResourceUtils {

	public static void importExistDBFromAsset(Context context) {
		// Copies the asset database only when external storage is mounted and the target file is
		// missing, so once the copy exists later calls do nothing.
		if (ResourceUtils.isHaveSD(context) && !DBFileHelper.checkFileExist()) {
			DBFileHelper.copyDataBase(context);
		}
	}

	/**
	 * 根据给出的颜色大小绘制bitmap
	 * 
	 * @param color
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap drawColor(int color, int width, int height) {
		// Stays null if allocating the bitmap runs out of memory, and the caller then gets null.
		// ARGB_8888 uses 4 bytes per pixel, so 480x800 needs 1,536,000 bytes.
		Bitmap bitmap = null;
		try {
			Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
			bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
			Canvas mCanvas = new Canvas(bitmap);
			mCanvas.drawColor(color);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static void pageForward(Activity context, Class<?> mClass) {
		Intent intent = new Intent();
		intent.setClass(context, mClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean sendShareMail(Activity mContext) {
		Intent intent = new Intent(Intent.ACTION_SEND);

		// 邮件标题
		intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_email_title));
		intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.share_email_content)
				+ mContext.getString(R.string.share_content_bottom_hint));
		intent.setType("text/*");
		// The result returns to the calling Activity under SHARE_REQUEST_CODE. The method returns
		// true whether or not a target is chosen.
		mContext.startActivityForResult(Intent.createChooser(intent, mContext.getString(R.string.share_choose_title)),
				GlobalConstant.SHARE_REQUEST_CODE);
		return true;
	}

	/**
	 * 检测网络是否存在
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		Context mContext = context.getApplicationContext();
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true as soon as any network reports CONNECTED. A missing service, a missing
		// network list or no connected network all give false.
		if (connectivity == null) {
			return false;
		}
		NetworkInfo[] info = connectivity.getAllNetworkInfo();
		if (info == null) {
			return false;
		}
		for (int i = 0; i < info.length; i++) {
			if (info[i].getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据经纬度返回地址
	 * 
	 * @param location
	 * @return
	 */
	@SuppressWarnings("null")
	public String getAddressbyGeoPoint(Context context, Location location) {
		// Asks the Geocoder for at most one address and returns its locality followed by a
		// newline. With no result, no locality, or a thrown lookup, it returns an empty string.
		String strReturn = "";
		try {
			Geocoder gc = new Geocoder(context, Locale.getDefault());
			Log.d("==============", "" + location.getLatitude());
			Log.d("++++++++++++++++++++", "" + location.getLongitude());
			List<Address> lstAddress = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			StringBuilder sb = new StringBuilder();
			if (lstAddress.size() > 0) {
				Address adsLocation = lstAddress.get(0);
				if (adsLocation.getLocality() != null) {
					sb.append(adsLocation.getLocality()).append("\n");
				}
			}
			strReturn = sb.toString();
			Log.v("citycity1", strReturn + "citycity1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strReturn;
	}

	public static void otherProduct(Context mContext) {
		try {
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			// Opens a market: search URI. If no app handles it, startActivity throws and the catch
			// shows a toast instead.
			Uri localUri = Uri.parse("market://search?q=" + "晴空工坊");
			localIntent.setData(localUri);
			mContext.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.toString());
			DialogUtils.getInstance().showToast(mContext, "没有发现合适的应用程序！");
		}
	}

	/**
	 * 返回相应数字的星期
	 * 
	 * @param int
	 * @return String 星期
	 */
	public static String getDayOfWeek(int key) {
		// Indexes WEEKS with key % 7, so key 9 reads entry 2. key must not be negative, because
		// Java's % keeps the sign of the dividend.
		return GlobalConstant.WEEKS[key % 7];
	}

	/**
	 * 返回相应字符的星期对应的数字
	 * 
	 * @param str
	 *            字符的星期
	 * @return 返回相应的数字下标
	 */
	public static int getIndexOfWeek(String str) {
		// Linear search for an exact match that returns -1 when str is absent. A null str also
		// gives -1, since equals is called on the array entry.
		for (int i = 0; i < GlobalConstant.WEEKS.length; i++) {
			if (GlobalConstant.WEEKS[i].equals(str)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 判断是否为非系统应用
	 * 
	 * @param pInfo
	 * @return
	 */
	public static boolean isNonSystemApp(ResolveInfo pInfo) {
		// Tests the FLAG_SYSTEM bit of the resolved activity's application; zero means the app is
		// not flagged as a system app.
		return ((pInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
	}

	/**
	 * 判断是否不是更新过的系统应用
	 * 
	 * @param pInfo
	 * @return
	 */
	public static boolean isNotUpdatedSystemApp(ResolveInfo pInfo) {
		return ((pInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0);
	}

	/**
	 * 检查SD卡是否存在
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */
	public static boolean isHaveSD(Context context) {
		String sdStatus = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, including a read-only mount, counts as no card.
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 根据分辨率调整字体大小
	 * 
	 * @param width
	 * @param height
	 * @return
	 */
	public static int adjustFontSize(int width, int height) {
		// The width thresholds are inclusive: 240 gives 10, 320 gives 14, 360 gives 24, and
		// anything above 540 gives 30. height is never consulted.
		int fontSize = 30;
		if (width <= 240) {
			fontSize = 10;
		} else if (width <= 320) {
			fontSize = 14;
		} else if (width <= 480) {
			fontSize = 24;
		} else if (width <= 540) {
			fontSize = 26;
		} else if (width <= 800) {
			fontSize = 30;
		} else {
			fontSize = 30;
		}

		return fontSize;
	}

	public static int getWeatherBgType(int condition) {
		// condition indexes WEATHER_BG directly, so it must lie within that array's bounds.
		return GlobalConstant.WEATHER_BG[condition];
	}

	public static BitmapDrawable setWeatherBitmapBg(Resources res, int condition) {
		Bitmap bm = BitmapFactory.decodeResource(res, condition);
		BitmapDrawable bd = new BitmapDrawable(bm);
		// REPEAT on both axes tiles the bitmap to fill a larger view instead of stretching it, and
		// dithering reduces colour banding.
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bd.setDither(true);

		return bd;
	}

	/**
	 * 画字符
	 * 
	 * @return
	 */
	public static Bitmap buildUpdate(String time, int fontSize, int fontColor, int width, int height, Context context,
			int fontType) {
		// Loads the typeface first so GlobalVariable.typeFace matches fontType before the paint
		// uses it. For a fontType other than 0, 1 or 2, the stored typeface is left as it was and
		// is still applied.
		getDefineFontType(context, fontType);
		Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas myCanvas = new Canvas(myBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setSubpixelText(true);			
		if (fontType != 0) {
			paint.setTypeface(GlobalVariable.typeFace);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fontColor);
		paint.setTextSize(fontSize);
		paint.setTextAlign(Paint.Align.CENTER);
		Path mPath = new Path();
		// The text is centred horizontally along a line at mid height. The vertical offset of half
		// the text-bounds height moves the baseline down so the glyphs sit about centred:
		// 40px-tall text in a 100px bitmap gets its baseline at 70.
		mPath.moveTo(0, height / 2);
		mPath.lineTo(width, height / 2);
		Rect textRect = new Rect();
		paint.getTextBounds(time, 0, time.length(), textRect);
		myCanvas.drawTextOnPath(time, mPath, 0, textRect.height() / 2, paint);
		return myBitmap;
	}

	/**
	 * Sets the shared typeface from assets for types 1 and 2 only; other values leave it
	 * unchanged.
	 */
	private static void getDefineFontType(Context context, int fontType) {
		if (fontType == 1) {
			GlobalVariable.typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/clock.ttf");
		} else if (fontType == 2) {
			GlobalVariable.typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Clockopia.ttf");
		}
	}
}
