/*
 * Builds a GET HttpURLConnection for a URL, shaped by the network type that the constructor reads
 * once. On Wi-Fi or plain mobile data it opens the URL directly, with a 20-second connect timeout
 * and accept headers. On the two WAP types it sends the request to a fixed proxy address and
 * passes the real host in the X-Online-Host and Host headers. The connection is returned unopened,
 * so the caller decides when to connect.
 */
package com.ralraro.weather.network;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * HttpURLConnection的建立
 * 
 */
public class MyHttpConnection {

	private NetworkState.ApnType apnType;

	public MyHttpConnection(Context context) {
		apnType = NetworkState.getApnType(context);
	}

	public HttpURLConnection getConnection(String url) throws IOException {
		HttpURLConnection conn = null;
		String domain = URLFormatUtil.getDomain(url);
		switch (apnType) {
		case WIFI:
		case NET: {
			URL downUrl = new URL(url);
			conn = (HttpURLConnection) downUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "*/*");
			conn.setConnectTimeout(20000);
			conn.setRequestProperty("Accept-Language", "zh-CN");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setDoInput(true);
		}
			break;
		case WAP: {
			String s = "http://10.0.0.172:80/"
					+ URLFormatUtil.getUrlNoDomain(url);
			URL downUrl = new URL(s);
			conn = (HttpURLConnection) downUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("X-Online-Host", domain);
			conn.setRequestProperty("Host", domain);
		}
			break;
		case CTWAP: {
			String s = "http://10.0.0.200:80/"
					+ URLFormatUtil.getUrlNoDomain(url);
			URL downUrl = new URL(s);
			conn = (HttpURLConnection) downUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("X-Online-Host", domain);
			conn.setRequestProperty("Host", domain);
		}
			break;
		}
		return conn;
	}
}
