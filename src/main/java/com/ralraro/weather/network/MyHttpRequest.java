/*
 * Wraps one Apache HttpClient request, GET or POST, that the constructor prepares in full. It
 * reads the network type, then builds a client with a 15-second connect timeout, redirects turned
 * off and, on the WAP types, a fixed proxy. The request gets the same accept headers either way.
 * fetch runs it once and stop aborts it. Both paths shut down the client's connection manager, so
 * an instance serves a single request.
 */
package com.ralraro.weather.network;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class MyHttpRequest {
	private String mHttpUrl;
	private HttpEntity mEntity; // 请求体，用于POST请求

	private NetworkState.ApnType apnType;
	private HttpClient mClient;
	private HttpUriRequest mRequest;

	/**
	 * HttpGet requests
	 * 
	 * @param httpUrl
	 */
	public MyHttpRequest(Context context, String httpUrl) {
		this.mHttpUrl = httpUrl;
		this.mEntity = null;

		apnType = NetworkState.getApnType(context);

		this.mClient = newHttpClient();
		this.mRequest = newHttpGet(mHttpUrl);
	}

	/**
	 * HttpPost request with param
	 * 
	 * @param httpUrl
	 */
	public MyHttpRequest(Context context, String httpUrl, HttpEntity entity) {
		this.mHttpUrl = httpUrl;
		this.mEntity = entity;

		apnType = NetworkState.getApnType(context);

		this.mClient = newHttpClient();
		this.mRequest = newHttpPost(mHttpUrl, mEntity);
	}

	public MyHttpResponse fetch() {
		return exec();
	}

	public void stop() {
		abort();
	}

	/**
	 * Returns a response only for status 200, or for an exception (code -1, the exception's
	 * message, empty content); any other status leaves res null.
	 */
	private MyHttpResponse exec() {
		MyHttpResponse res = null;

		try {
			// Timeouts and I/O failures throw here, and the catch turns them into code -1.
			HttpResponse response = mClient.execute(mRequest);
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == 200) {
				String responseMsg = "OK";
				String content = EntityUtils.toString(response.getEntity(),
						HTTP.UTF_8);
				res = new MyHttpResponse(responseCode, responseMsg, content);
			} else {
				// The body of a non-200 response is read and dropped.
				EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 网络访问出错（如超时、解析异常等），统一规定responseCode = -1，作为请求未成功的错误码
			res = new MyHttpResponse(-1, e.getMessage(), "");
		} finally {
			// Runs on every path, so the client cannot be used again after exec.
			mClient.getConnectionManager().shutdown();
		}

		return res;
	}

	/**
	 * Errors from aborting or shutting down are only printed, so stop never throws.
	 */
	private void abort() {
		try {
			mRequest.abort();
			mClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private HttpClient newHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 15 * 1000); // 连接到服务器的最大时间
		HttpClientParams.setRedirecting(httpParams, false); // 不允许进行302重定向

		// WIFI and NET set no proxy and connect directly.
		switch (apnType) {
		case WAP:
			httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(
					"10.0.0.172", 80));
			break;
		case CTWAP:
			httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost("10.0.0.200", 80));
			break;
		}

		return new DefaultHttpClient(httpParams);
	}

	private HttpGet newHttpGet(String url) {
		HttpGet httpGet = new HttpGet(url);
		httpGet.setHeader("Accept", "*/*");
		httpGet.setHeader("Accept-Language", "zh-CN");
		httpGet.setHeader("Charset", "UTF-8");
		return httpGet;

	}

	private HttpPost newHttpPost(String url, HttpEntity entity) {
		HttpPost httpPost = new HttpPost(url);

		httpPost.setHeader("Accept", "*/*");
		httpPost.setHeader("Accept-Language", "zh-CN");
		httpPost.setHeader("Charset", "UTF-8");
		httpPost.setEntity(entity);
		return httpPost;
	}
}
