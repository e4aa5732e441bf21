/*
 * Holds one app's name, package name, version name and version code, starting as empty strings and
 * zero.
 */
package com.ralraro.weather.bean;

public class AppInfo {
	
	public String appname;
	public String pname;
	public String versionName;
	public int versionCode;

	public AppInfo() {
		appname = "";
		pname = "";
		versionName = "";
		versionCode = 0;
	}
}
