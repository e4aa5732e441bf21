/*
 * Abstract no-op implementation of the callback, so subclasses override only what they need.
 */
package com.ralraro.weather.httpclient;

/**
 * 
 * 默认监听器，避免有的子类无需实现全部方法时，仍需要实现这些方法的问题。
 * 
 * 
 */
public abstract class BaseMyHttpClientListener implements MyHttpClientListener {

    @Override
    public void HttpClientCallBack(String buf) {

    }

}
