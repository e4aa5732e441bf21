package com.ralraro.weather.network;

/**
 * 
 * URL处理工具
 * 
 */
public class URLFormatUtil {
	public static String getDomain(String url) {
		String domain = "";
		if (url == null || "".equals(url)) {
			return domain;
		} else {
			domain = url.replaceAll("http://", "");
			domain = domain.indexOf('/') == -1 ? domain : domain.substring(0, domain.indexOf('/'));
		}

		return domain;
	}

	public static String getUrlNoDomain(String url) {
		String domain = "";
		if (url == null || "".equals(url)) {
			return domain;
		} else {
			domain = url.replaceAll("http://", "");
			domain = domain.indexOf('/') == -1 ? "" : domain.substring(domain.indexOf('/') + 1);
		}

		return domain;
	}
	
	/**
	 * 从URL中获取文件名
	 * @param url
	 * @return
	 */
	public static String getFileTitle(String url){
		String fileTitle = "";
		if(url != null && !"".equals(url)){
			int sIndex = url.lastIndexOf("/");
			int eIndex = url.lastIndexOf(".");
			// With no dot after the last slash, the title runs to the end: .../p/file gives file,
			// and .../img.png gives img.
			if(eIndex <= sIndex){
				eIndex = url.length();
			}
			fileTitle = url.substring(sIndex+1, eIndex);
		}
		
		return fileTitle;
	}
}
