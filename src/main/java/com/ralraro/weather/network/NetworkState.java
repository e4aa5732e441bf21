/*
 * Sorts the active connection into one of four ApnType values. As a side effect it records, in a
 * shared static flag, whether a usable network existed. isAvailable returns that flag, which stays
 * true until getApnType first finds no network.
 */
package com.ralraro.weather.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

/**
 * 
 * 用于关于网络连接状况的封装,利用apn对象可以知道信息 
 * 
 * 
 */
public class NetworkState {
	private static final String APN_WAP = "cmwapuniwap3gwap";
	private static boolean isConnect = true;
	
	public static boolean isAvailable() {
		return isConnect;
	}


	public static ApnType getApnType(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// NET is kept when there is no network, for types other than Wi-Fi and mobile, and for
		// mobile with empty extra info.
		ApnType apnType = ApnType.NET;
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isAvailable()){
			isConnect = true;
			//判断是否是WIFI连接
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				apnType = ApnType.WIFI;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String apn = networkInfo.getExtraInfo();
				Log.e("NetworkState", String.valueOf(apn));
				if (!TextUtils.isEmpty(apn)) {
					// 注：好像有的手机，cmwap的apn对象是 uniwap，所以此处取 cmwap uniwap，其中一个相同接可行
					if (apn.equals("ctwap")) {
						apnType = ApnType.CTWAP;
					} else if (APN_WAP.contains(apn)) {
						apnType = ApnType.WAP;
					} else {
						apnType = ApnType.NET;
					}
				}
			}
			
		}else{
			//系统判定无网络连接
			isConnect = false;
		}
		return apnType;
	}

	public enum ApnType {
		WIFI, NET, WAP, CTWAP
	}
}
