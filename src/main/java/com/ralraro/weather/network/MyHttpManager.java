/*
 * Runs HTTP GET requests on a new background thread and reports the outcome through two channels.
 * A 200 response body goes to the listener set with setListener, while any other status or an
 * exception sends MSG_LOAD_FAIL to the caller's Handler. One shared instance keeps the context
 * from the first getInstance call. An optional dialog is shown before the thread starts and is
 * dismissed in finally when the thread ends.
 */
package com.ralraro.weather.network;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.httpclient.MyHttpClientListener;

import java.net.HttpURLConnection;

/**
 * 
 * Http数据请求和接收
 * 
 */
public class MyHttpManager {
	public static final int MYHTTP_OK = 100;
	public static final int MYHTTP_ERROR = 101;

	private MyHttpClientListener listener;

	public void setListener(MyHttpClientListener listener) {
		this.listener = listener;
	}

	private static MyHttpManager myself = null;

	private Context mContext;

	private MyHttpManager(Context context) {
		myself = this;
		this.mContext = context;
	}

	/**
	 * Later calls ignore their context argument and reuse the first instance and its context.
	 */
	public static MyHttpManager getInstance(Context context) {
		if (myself == null) {
			myself = new MyHttpManager(context);
		}

		return myself;
	}

	/**
	 * Http GET请求
	 * @param url
	 * @param handler
	 */
	public void connection(String url, final Handler handler) {
		connection(url, handler, null);
	}

	/**
	 * Http GET请求
	 * @param url
	 * @param handler
	 * @param dialog
	 */
	public void connection(String url, final Handler handler, final Dialog dialog) {
		final MyHttpRequest request = new MyHttpRequest(mContext, url);
		if(dialog != null) dialog.show();
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(500);
					MyHttpResponse response = request.fetch();
					System.out.println("code = " + response.code);
					if(response.code == HttpURLConnection.HTTP_OK){
						// The listener is called on the worker thread, not on the Handler's
						// thread.
						listener.HttpClientCallBack(response.content);
					}else{
						handler.sendEmptyMessage(GlobalConstant.MSG_LOAD_FAIL);
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(e.toString());

					handler.sendEmptyMessage(GlobalConstant.MSG_LOAD_FAIL);
				}finally{
					if(dialog != null) dialog.dismiss();
				}
			}
		}.start();
	}
}
