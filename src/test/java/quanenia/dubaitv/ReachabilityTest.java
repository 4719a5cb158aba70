/*
 * Drives Reachability through Robolectric's shadow ConnectivityManager. Each step sets a different
 * active network and checks both answers: isConnected follows the connected state, and
 * isWifiConnected follows only the network type. The test keeps one Reachability instance across
 * all steps, so it passes only if each call reads the active network anew.
 */
package quanenia.dubaitv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import quanenia.dubaitv.webservices.Reachability;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The answers come from the active network.
 */
@RunWith(RobolectricTestRunner.class)
public class ReachabilityTest {

    @Test
    public void answersFromTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        Reachability reachability = Reachability.getInstance(context);

        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_WIFI));
        assertTrue(reachability.isConnected());
        assertTrue(reachability.isWifiConnected());

        // A Wi-Fi network that is still connecting counts as Wi-Fi but not as connected.
        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING, ConnectivityManager.TYPE_WIFI));
        assertFalse(reachability.isConnected());
        assertTrue(reachability.isWifiConnected());

        // A connected mobile network is connected but not Wi-Fi.
        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_MOBILE));
        assertTrue(reachability.isConnected());
        assertFalse(reachability.isWifiConnected());

        // With no active network, both answers are false and no exception is thrown.
        connectivity.setActiveNetworkInfo(null);
        assertFalse(reachability.isConnected());
        assertFalse(reachability.isWifiConnected());
    }

    /**
     * Builds a NetworkInfo whose detailed state agrees with the coarse one, so the two never
     * disagree. The 0 is the subtype, and true marks the network available.
     */
    private static NetworkInfo network(NetworkInfo.State state, int type) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }
}
