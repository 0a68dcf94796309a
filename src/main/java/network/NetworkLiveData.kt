package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device has a network connection: true while at least one network is available.
 * The value is set when the first observer arrives and follows the system's callbacks while it
 * is observed.
 */
class NetworkLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val available = HashSet<Network>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(available) { available.add(network) }
            postValue(true)
        }

        override fun onLost(network: Network) {
            val none = synchronized(available) {
                available.remove(network)
                available.isEmpty()
            }
            if (none) postValue(false)
        }
    }

    override fun onActive() {
        @Suppress("DEPRECATION")
        value = connectivityManager.activeNetworkInfo?.isConnected == true
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
        synchronized(available) { available.clear() }
    }
}
