package com.rallerel.imgo.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.rallerel.imgo.util.NetworkUtil2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * some tools about network info
 */
public class NetworkUtils2 {

	public static Boolean isNetworkAvailable(Context paramContext) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getApplicationContext().getSystemService("connectivity");
			if (localConnectivityManager == null)
				return Boolean.valueOf(false);
			NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
			if (localNetworkInfo == null) {
				return Boolean.valueOf(false);
			} else {
				if (!localNetworkInfo.isAvailable()) {
					return Boolean.valueOf(false);
				}
			}
		} catch (Throwable localThrowable) {
			return Boolean.valueOf(true);
		}
		return Boolean.valueOf(true);
	}

	public static String getLocalIp(Context paramContext) {
		String netWorkType = getNetworkType(paramContext);
		if ((paramContext == null) || (!isNetworkAvailable(paramContext).booleanValue())) {
			return "";
		}
		if ("WIFI".equals(netWorkType)) {
			return getWifiIpAddress(paramContext);
		} else {
			return getHostIpv4Address();
		}
	}

	public static String getWifiIpAddress(Context context) {
		if (context == null) {
			return "wifiManager not found";
		}
		context = context.getApplicationContext();
		if (context == null) {
			return "wifiManager not found";
		}
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (manager == null) {
			return "wifiManager not found";
		}
		try {
			WifiInfo wifiInfo = manager.getConnectionInfo();
			if (wifiInfo == null)
				return "wifiManager not found";

			int i = wifiInfo.getIpAddress();
			return String.format("", new Object[] { Integer.valueOf(i & 0xFF), Integer.valueOf(0xFF & i >> 8), Integer.valueOf(0xFF & i >> 16),
					Integer.valueOf(0xFF & i >> 24) });
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "wifiManager not found";
	}

	public static String getWifiGateway(Context paramContext) {
		String netWorkType = getNetworkType(paramContext);
		if (paramContext != null && isNetworkAvailable(paramContext).booleanValue() && "WIFI".equals(netWorkType)) {
			Context pContext = paramContext.getApplicationContext();
			if (pContext == null) {
				return "";
			}
			WifiManager localWifiManager = (WifiManager) pContext.getSystemService("wifi");
			if (localWifiManager == null) {
				return "";
			}
			DhcpInfo dhcpInfo = localWifiManager.getDhcpInfo();
			if (dhcpInfo == null) {
				return "";
			}
			int gateway = dhcpInfo.gateway;
			return String.format("", new Object[] { Integer.valueOf(gateway & 0xFF), Integer.valueOf(0xFF & gateway >> 8), Integer.valueOf(0xFF & gateway >> 16),
					Integer.valueOf(0xFF & gateway >> 24) });
		}
		return "";
	}

	public static String getHostIpv4Address() {
		try {
			Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces();
			while (mEnumeration.hasMoreElements()) {
				Enumeration<InetAddress> ipEnumeration = mEnumeration.nextElement().getInetAddresses();
				while (ipEnumeration.hasMoreElements()) {
					InetAddress ipAddress = ipEnumeration.nextElement();
					if (!ipAddress.isLoopbackAddress() && ipAddress instanceof Inet4Address) {
						return ipAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 域名解析为IP
	 *
	 * @param domain 需解析的域名
	 * @return 解析结果：是否成功、IP列表、耗时及地址数组
	 */
	public static Map<String, Object> resolveDomain(String domain) {
		Map<String, Object> map = new HashMap<String, Object>();
		List<String> list = new ArrayList<String>();
		long start = System.currentTimeMillis();
		long end = 0;
		boolean parseDomainOk = false;
		InetAddress[] addresses = new InetAddress[] {};
		try {
			addresses = InetAddress.getAllByName(domain);
			end = System.currentTimeMillis();
			if (addresses != null && addresses.length > 0) {
				parseDomainOk = true;
				for (InetAddress address : addresses) {
					list.add(address.getHostAddress().toString());
				}
				end = System.currentTimeMillis();
			} else if (end - start > 10000) {
				// 首次解析为空且耗时过长时再解析一次
                addresses = InetAddress.getAllByName(domain);
				end = System.currentTimeMillis();
                if (addresses != null && addresses.length > 0) {
                    for (InetAddress address : addresses) {
                        list.add(address.getHostAddress().toString());
                    }
                    end = System.currentTimeMillis();
                    parseDomainOk = true;
                }
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
			end = System.currentTimeMillis();
		}

		map.put("parseDomainOk", parseDomainOk);
		map.put("domainIpList", list);
		map.put("useTime", end - start);
        map.put("inetAddressList", addresses);
		return map;

	}

	public static String joinWithComma(List<String> list) {
		String rtnStr = "";
		if (null != list && list.size() > 0) {
			Iterator<String> it = list.iterator();
			while (it.hasNext()) {
				rtnStr += it.next() + ",";
			}
			rtnStr = rtnStr.substring(0, rtnStr.length() - 1);
		}

		return rtnStr;
	}

	public static String getNetworkType(Context context) {
		if (context == null) {
			return "UNKNOWN";
		}
		return NetworkUtil2.getNetworkTypeName();
	}

}
