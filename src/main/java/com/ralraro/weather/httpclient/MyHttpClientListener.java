package com.ralraro.weather.httpclient;

/**
 * Http客户端回调监听器
 * 
 * 
 */
public interface MyHttpClientListener {
    /**
     * 请求成功后，返回响应内容
     * 
     * @param buf
     */
    void HttpClientCallBack(String buf);
}
