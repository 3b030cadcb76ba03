/*
 * Reports whether the mobile or the Wi-Fi connection is in the CONNECTED state. It checks mobile
 * first and returns false when neither is connected.
 */
package whats.status.quotes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cmanager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// get network info; either may be missing on devices without that radio
		NetworkInfo mobile = cmanager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobile != null
				&& mobile.getState() == NetworkInfo.State.CONNECTED) {
			return true;
		}
		// Wi-Fi is only queried when mobile is not connected.
		NetworkInfo wifi = cmanager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (wifi != null
				&& wifi.getState() == NetworkInfo.State.CONNECTED) {
			return true;
		} else {
			return false;
		}

	}
}
