/*
 * Reads connection state from ConnectivityManager and TelephonyManager and reports it as a code,
 * display strings or a boolean. getConnectionType, getNetworkProviderName and getNetworkType look
 * only at the active network, the last two through getNetWorkInfo, and fall back to -1 or "-" when
 * it is missing, disconnected or of another type. isInternetOn also checks the active network,
 * while isOnline scans every network the system reports.
 */
package com.velvino.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.velvino.core.R;

public final class NetworkUtil {

    /**
     * Codes returned by getConnectionType; -1 means neither applies.
     */
    public static final int MOBILE_NETWORK = 0;
    public static final int WIFI = 1;

    /**
     * Return Connection Type
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Connected types other than mobile and Wi-Fi, such as Ethernet, also fall through to
            // -1.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return MOBILE_NETWORK;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return WIFI;
                }
            }
        }
        return -1;
    }

    public static NetworkInfo getNetWorkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns the Wi-Fi label from resources on Wi-Fi, or on mobile the operator name with its
     * first letter upper-cased, e.g. "example" becomes "Example". An empty operator name makes
     * substring throw, and that case returns "-".
     */
    public static String getNetworkProviderName(Context context) {
        NetworkInfo info = getNetWorkInfo(context);
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return context.getString(R.string.wifi_carrier);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                try {
                    String operatorName = telephonyManager.getNetworkOperatorName();
                    operatorName = operatorName.substring(0, 1).toUpperCase() + operatorName.substring(1);
                    return operatorName;
                } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
                    return "-";
                }
            }
        }
        return "-";
    }

    /**
     * Maps the active connection to the Wi-Fi or mobile label from resources, or "-" for none or
     * another type.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getNetWorkInfo(context);
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return context.getString(R.string.wifi);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return context.getString(R.string.mobile);
            }
        }
        return "-";
    }

    /**
     * Returns whether the active network is connected.
     */
    public static boolean isInternetOn(Context context) {
        // A null context yields false instead of throwing.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // if no network is available networkInfo will be null, otherwise check if we are connected
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isInternetOn, this is true when any Wi-Fi or mobile network is connected, not only
     * the active one; other network types are ignored.
     */
    @SuppressLint("MissingPermission")
    public static boolean isOnline(Context context) {
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] allNetworks = connManager.getAllNetworks();

            boolean isconnectedww = false, isconnectedmobile = false;
            for (Network network :allNetworks) {
                NetworkInfo info = connManager.getNetworkInfo(network);
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    // OR-ing keeps the flag true once any network of this type is connected; the
                    // log shows connected-or-connecting next to the running result.
                    isconnectedww = isconnectedww | info.isConnected();
                    LogUtils.LOGE("IsOnline","Wifi "+info.isConnectedOrConnecting()+" & "+isconnectedww);
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isconnectedmobile = isconnectedmobile | info.isConnected();
                    LogUtils.LOGE("IsOnline","Mobile "+info.isConnectedOrConnecting()+" & "+isconnectedmobile);
                }
            }
            return isconnectedww || isconnectedmobile;
        }
        return false;
    }
}
