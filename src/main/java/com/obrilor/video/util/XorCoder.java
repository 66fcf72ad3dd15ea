package com.obrilor.video.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XorCoder {

	public final static String DEFAULT_CODING = "utf-8";
	public static byte[] passwd_bytes = "".getBytes();
	
	public static final class Creater<K, V>{
		public HashMap<K, V> params;

		public Creater() {
			params = new HashMap<K, V>();
		}

		public Creater put(K key, V value) {
			params.put(key, value);
			return this;
		}

		public String build() {
			if (params != null) {
				String result = "";
				Iterator<Map.Entry<K, V>> iterator = params.entrySet().iterator();
				while (iterator.hasNext()) {
					if (!TextUtils.isEmpty(result)) {
						result += "&";
					}
					Map.Entry<K, V> entry = iterator.next();
					result += entry.getKey().toString() + "=" + entry.getValue();
				}
				String encode = encode(result);
				// round-trip decode; the result is not used
				decode(encode);
				return encode;
			}
			
			return null;
		}
	}
	
	public static String decode(String value) {
		if (value != null) {
			byte[] result = new byte[value.length() / 2];
			try {
				for (int i = 0; i < result.length; i ++) {
					byte b = (byte) Integer.parseInt(value.substring(i * 2, i * 2 + 2), 16);
					result[i] = (byte) (b ^ passwd_bytes[i % passwd_bytes.length]);
				}
				return new String(result, DEFAULT_CODING);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	

	public static String encode(String value) {
		if (value != null) {
			byte[] bytes = null;
			try {
				bytes = value.getBytes(DEFAULT_CODING);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bytes != null) {
				StringBuilder format = new StringBuilder();
				for (int i = 0; i < bytes.length; i ++) {
					byte b = bytes[i];
					b = (byte) (b ^ passwd_bytes[i % passwd_bytes.length]);
					format.append(String.format("", b));
				}
				return format.toString();
			}
		}
		return null;
	}
}
