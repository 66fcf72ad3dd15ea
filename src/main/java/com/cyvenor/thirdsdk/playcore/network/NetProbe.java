package com.cyvenor.thirdsdk.playcore.network;

import android.text.TextUtils;

import com.rallerel.imgo.util.ProbeConfig;
import com.rallerel.imgo.util.LogUtil2;
import com.cyvenor.task.http.HttpClientManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class NetProbe {
	public NetProbe() {
	}

	private static HttpURLConnection openConnection(String url) throws IOException {
		HttpURLConnection con = HttpClientManager.openConnection4(url);
		if (con == null)
			return null;
		con.setConnectTimeout(4000);
		con.setReadTimeout(4000);
		con.setRequestMethod("GET");
		return con;
	}

	public boolean isReachable() {
		if (ProbeConfig.probeMode == 0 || TextUtils.isEmpty("https://m.baidu.com") || TextUtils.isEmpty(ProbeConfig.probeKeyword)) {
			return true;
		}
		HttpURLConnection m = null;
		InputStream in = null;
		try {
			m = openConnection("https://m.baidu.com");
			if (m == null)
				return false;
			int respCode = m.getResponseCode();
			while (respCode == 302 || respCode == 301) {
				String redirectUrl = m.getHeaderField("Location");
				LogUtil2.debug("hjs", "netsniffer return 302,redirect url is:" + redirectUrl);
				if (redirectUrl == null) {
					return false;
				}
				m = openConnection(redirectUrl);
				if (m == null) {
					return false;
				}
				respCode = m.getResponseCode();
			}
			if (respCode == 200 || respCode == 206) {
				in = m.getInputStream();
				byte[] buffer = new byte[4096];
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int len = -1;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				String response = out.toString();
				if (!TextUtils.isEmpty(response)) {
					// reachable only if the page contains the expected keyword
					return response.indexOf(ProbeConfig.probeKeyword) > -1;
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (m != null)
				try {
					m.disconnect();
				} catch (Exception e) {

				}

			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {

				}
			}
		}
		return false;
	}
}
