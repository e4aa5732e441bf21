/*
 * Plain holder for one HTTP reply: its status code, status message and body text, all kept in
 * public mutable fields.
 */
package com.ralraro.weather.network;

/**
 * 
 * Http请求的响应：状态码、状态信息和响应内容
 * 
 */
public class MyHttpResponse {
	public int code;
	public String message;
	public String content;

	public MyHttpResponse(int code, String message, String content) {
		this.code = code;
		this.message = message;
		this.content = content;
	}
}
