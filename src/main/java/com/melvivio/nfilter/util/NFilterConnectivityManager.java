package com.melvivio.nfilter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks whether the keypad is used over Wi-Fi, where input may travel over an open network.
 */
public class NFilterConnectivityManager {

	/**
	 * The title and message of the warning (keys NFilterAlert.TITLE and NFilterAlert.MESSAGE) when
	 * the active network is Wi-Fi; null otherwise.
	 */
	public Map<String, String> wifiConnectivity(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
		if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
			return null;
		}
		Map<String, String> map = new HashMap<>();
		map.put(NFilterAlert.TITLE, "Wi-Fi");
		map.put(NFilterAlert.MESSAGE, "Wi-Fi에 연결되어 있습니다. 공용 Wi-Fi에서는 입력 정보가 노출될 수 있으니 주의하세요.");
		return map;
	}
}
