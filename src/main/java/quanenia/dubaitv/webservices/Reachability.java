/*
 * Lazily creates one shared wrapper around the system connectivity service and answers whether the
 * active network is usable.
 */
package quanenia.dubaitv.webservices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Reachability {

	private ConnectivityManager manager;
	private static Reachability mInstance = null;

	private Reachability(Context context) {
		// If this lookup yields null, both checks return false.
		manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Only the first call's context is used; later contexts are ignored.
	 */
	public static Reachability getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new Reachability(context);
		}
		return mInstance;
	}

	public boolean isConnected() {
		if (manager != null) {
			NetworkInfo info = manager.getActiveNetworkInfo();
			// Counts only a fully connected network, whereas isWifiConnected also accepts one
			// still connecting.
			return info != null && info.isConnected();
		}
		return false;
	}

	public boolean isWifiConnected() {
		if (manager != null) {
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isConnectedOrConnecting()) {
				int currentNetworkType = info.getType();
				if (currentNetworkType == ConnectivityManager.TYPE_WIFI) {
					return true;
				}
			}
		}
		return false;
	}

}
