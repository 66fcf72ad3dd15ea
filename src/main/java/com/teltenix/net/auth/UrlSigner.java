package com.teltenix.net.auth;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.XxteaCipher;
import com.renvivel.mgutil.DeviceInfo2;

/**
 * url地址签名类
 */

public class UrlSigner {

	private String url;
	private int sourceType;
	private int connectTimeout = 15000;
	private int readTimeout = 15000;

	private boolean enabled = false;

	/**
	 * 获取id参数的值，格式是：id=<数据值>。如果不存在，则返回null。
	 */
	public static String extractIdParam(String query) {
		// Returns the value after the first "id=" pair split on '&' or '?'. For "a=1&id=42" it returns
		// "42"; a bare "id=" with no value returns "id=" unchanged, and null when no pair matches.
		String id = null;
		// A null query throws here; callers pass the whole URL, so splitting on '?' as well keeps
		// the path before '?' out of the first pair.
		String[] temp = query.split("[&?]");
		if (temp != null && temp.length > 0) {
			for (int i = 0; i < temp.length; i++) {
				String pair = temp[i];
				if (pair.startsWith("id=")) {
					id = pair;
					break;
				}
			}
		}

		// Only strips the prefix when a value follows it, so "id=" is handed back as is.
		if (id != null && id.length() > 3) {
			return id.substring(3);
		}
		return id;
	}

	public UrlSigner() {
		super();
	}

	public String getUrl() {
		return url;
	}

	public UrlSigner setUrl(String url) {
		this.url = url;
		return this;
	}

	public UrlSigner setSourceType(int sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	/**
	 * 为url地址添加auth授权参数
	 */
	public UrlSigner addAuthParams(Context context) {

            // Signs only URLs on the ad server host and modifies this instance's url in place; a
            // null url throws here.
            if(url.contains("adserver.example")) {
				// 添加&auver=v1
				String pn = StringUtils2.md5(DeviceInfo2.getImei(context));
				String id = extractIdParam(url);
				String au = null;
				if (!TextUtils.isEmpty(id)) {
					try {
						// The plaintext is the MD5 of the IMEI joined by '^' to the current Unix
						// time in seconds, keyed by the id value; any exception leaves au null and
						// the URL unsigned.
						au = XxteaCipher.encryptToEncodedString(pn
								+ "^" + String.valueOf(System.currentTimeMillis() / 1000), id);
					} catch (Exception e) {
					}
				}

				// Both parameters are appended together or not at all, always with '&', so the URL
				// is expected to already carry a query.
				if (!TextUtils.isEmpty(au)) {
					url = url + "&auver=v1";
					url = url + "&au=" + StringUtils2.urlEncode(au);
				}else{
					SourceKitLogger.d("mgmi","FDSAFDS");
                }
		}

            return this;
	}

	/**
	 * Static form of addAuthParams that returns the new string; empty or null input comes back
	 * unchanged.
	 */
	public static String signUrl(String url, Context context) {
                    if (TextUtils.isEmpty(url)) {
		    		return url;
		    }

		    if(url.contains("adserver.example")) {
				// 添加&auver=v1
				String pn = StringUtils2.md5(DeviceInfo2.getImei(context));
				String id = UrlSigner.extractIdParam(url);
				String au = null;
				if (!TextUtils.isEmpty(id)) {
					try {
						au = XxteaCipher.encryptToEncodedString(pn
								+ "^" + String.valueOf(System.currentTimeMillis() / 1000), id);
					} catch (Exception e) {
					}
				}

				if (!TextUtils.isEmpty(au)) {
					url = url + "&auver=v1";
					url = url + "&au=" + StringUtils2.urlEncode(au);
				}
		}
		return url;
	}
}
