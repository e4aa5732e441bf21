/*
 * Loads one city's weather in two HTTP steps and reports the result to the caller's Handler. The
 * city name is first turned into a code from the bundled city database. Loaders wait in a static
 * queue, and only the head of the queue has a request running. The head fetches current weather,
 * then the forecast, into one WeatherBean. When it finishes, mDone reports the outcome, drops the
 * head and starts the next queued loader. Failures before queueing (no network, unknown city) are
 * reported at once.
 */
package com.ralraro.weather.network;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralraro.weather.bean.WeatherBean;
import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.httpclient.BaseMyHttpClientListener;
import com.ralraro.weather.util.DBFileHelper;
import com.ralraro.weather.util.DialogUtils;
import com.ralraro.weather.util.ParseJson;
import com.ralraro.weather.util.ResourceUtils;

import java.util.LinkedList;

/**
 * 
 * 天气加载：城市名称 → 城市代码(chinacity.db) → 今日天气、未来天气两次请求 → WeatherBean。
 * MyHttpManager只有一个监听器，所以每次加载依次进行。
 * 
 */
public class WeatherLoader extends BaseMyHttpClientListener {
	/**
	 * Pending loads in arrival order; the first element is the load in progress, and it stays in
	 * the queue until its mDone message has been handled.
	 */
	private static final LinkedList<WeatherLoader> QUEUE = new LinkedList<WeatherLoader>();

	private Context mContext;
	private String mCode;
	private Handler mHandler;
	/**
	 * One bean holds both stages' results; which stage a response belongs to is decided from
	 * whether its today part is still empty.
	 */
	private WeatherBean mBean = new WeatherBean();
	// 本次加载结束（成功或失败）后通知调用者，再开始下一次加载
	private Handler mDone = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// what is MSG_LOAD_SUC or MSG_LOAD_FAIL here, and the bean goes out as the message
			// object in either case.
			report(mContext, mHandler, msg.what, mBean);
			// The finished loader is removed before the next head is read, so getFirst returns the
			// next waiting loader rather than this one.
			QUEUE.remove(WeatherLoader.this);
			if (!QUEUE.isEmpty()) {
				QUEUE.getFirst().request("/data/sk/");
			}
		}
	};

	private WeatherLoader(Context context, String code, Handler handler) {
		this.mContext = context;
		this.mCode = code;
		this.mHandler = handler;
	}

	/**
	 * 加载城市天气，handler收到MSG_LOAD_SUC(obj为WeatherBean)、MSG_LOAD_FAIL或MSG_NO_NET
	 * @param context
	 * @param city
	 * @param handler
	 */
	public static void load(Context context, String city, Handler handler) {
		// The application context is used for the database, toasts and requests, and it is the one
		// the queued loader keeps.
		Context appContext = context.getApplicationContext();
		NetworkState.getApnType(appContext);
		// Without a network nothing is queued, so the caller hears MSG_NO_NET at once and the
		// running load is not disturbed.
		if (!NetworkState.isAvailable()) {
			report(appContext, handler, GlobalConstant.MSG_NO_NET, null);
			return;
		}
		String code = getCityCode(appContext, city);
		// A name with no row in the city table (or a database error) fails here, synchronously,
		// with a null bean.
		if (code == null) {
			report(appContext, handler, GlobalConstant.MSG_LOAD_FAIL, null);
			return;
		}
		QUEUE.add(new WeatherLoader(appContext, code, handler));
		// A size of 1 means nothing else is running; otherwise the current head's mDone starts
		// this loader when its turn comes.
		if (QUEUE.size() == 1) {
			QUEUE.getFirst().request("/data/sk/");
		}
	}

	/**
	 * The query is an exact match on name, so only the first row's code is used; it returns null
	 * on no match or on any exception.
	 */
	private static String getCityCode(Context context, String city) {
		// The database is imported from the assets before it is opened, so the city table exists
		// on first use.
		ResourceUtils.importExistDBFromAsset(context);
		String code = null;
		try {
			SQLiteDatabase db = DBFileHelper.getSQLiteDatabase();
			Cursor cursor = db.rawQuery("select code from city where name = ?", new String[] { city });
			if (cursor.moveToFirst()) {
				code = cursor.getString(0);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	private static void report(Context context, Handler handler, int what, WeatherBean bean) {
		// No network and every failure get a toast; success is passed on silently.
		if (what == GlobalConstant.MSG_NO_NET) {
			DialogUtils.getInstance().showToast(context, "网络不可用，请检查网络设置");
		} else if (what != GlobalConstant.MSG_LOAD_SUC) {
			DialogUtils.getInstance().showToast(context, "天气加载失败，请稍后再试");
		}
		handler.obtainMessage(what, bean).sendToTarget();
	}

	private void request(String path) {
		MyHttpManager manager = MyHttpManager.getInstance(mContext);
		manager.setListener(this);
		// The URL is the server, the path and the code, plus ".html", e.g. server + "/data/sk/" +
		// code + ".html" for current weather and server + "/data/" + code + ".html" for the
		// forecast.
		manager.connection(GlobalVariable.weatherServer + path + mCode + ".html", mDone);
	}

	@Override
	public void HttpClientCallBack(String buf) {
		try {
			// An empty today part means this is the reply to "/data/sk/"; otherwise it is the
			// forecast reply.
			if (mBean.isTodayEmpty()) {
				ParseJson.getTodayWeather(mContext, buf, mBean);
				// Only after today's weather was parsed is the forecast requested, and returning
				// skips mDone so the queue keeps waiting for the second reply.
				if (!mBean.isTodayEmpty()) {
					request("/data/");
					return;
				}
			} else {
				ParseJson.getFutureWeather(mContext, buf, mBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse exception falls through to here, and the load succeeds only when both parts of
		// the bean were filled.
		mDone.sendEmptyMessage(mBean.isTodayEmpty() || mBean.isFutureEmpty()
				? GlobalConstant.MSG_LOAD_FAIL : GlobalConstant.MSG_LOAD_SUC);
	}
}
