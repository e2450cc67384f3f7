/*
 * Answers questions about the device's current default network by reading the active NetworkInfo
 * from ConnectivityManager. Each connection check starts from getNetworkInfo. isConnected requires
 * a connected network, and isConnectedWifi and isConnectedMobile also require a matching network
 * type. isConnectedFast passes the type and subtype to isConnectionFast, which rates mobile
 * subtypes and may show a slow-connection toast. wifSpeed works separately, reading the Wi-Fi link
 * speed from WifiManager, and every method is static with no shared state.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.elrolix.hide.vault.photolock.R;

public class Connectivity {

    /*get details of the current active default data network*/
    public static NetworkInfo getNetworkInfo(Context context){
            // The cast assumes the service exists; getActiveNetworkInfo returns null when there is
            // no default network, and isConnected, isConnectedWifi, isConnectedMobile and
            // isConnectedFast each check for that null.
            ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
    }

    /*check network is available*/
    public static  boolean isConnected(Context context){
        boolean isconnected = false;
        NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
        // Null means no active network, and a non-null network may still be connecting, so both
        // checks are needed before reporting true.
        if (networkInfo != null && networkInfo.isConnected()) {
            isconnected = true;
        }
        return isconnected;
    }

    public static  boolean isConnectedWifi(Context context){
        boolean isconnected = false;
        NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
        // The default network itself must be Wi-Fi, so when mobile data is the default this
        // returns false even if Wi-Fi is also available.
        if (networkInfo != null && networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
            isconnected = true;
        }
        return isconnected;
    }

    public static boolean isConnectedMobile(Context mCon) {
        boolean isconnected = false;
        NetworkInfo networkInfo = Connectivity.getNetworkInfo(mCon);
        if (networkInfo != null && networkInfo.isConnected() && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
            isconnected = true;
        }
        return isconnected;
    }

    public static boolean isConnectedFast(Context mCon) {
        boolean isconnected = false;
        NetworkInfo networkInfo = Connectivity.getNetworkInfo(mCon);
        // Because && short-circuits, isConnectionFast and its toast run only for a network that
        // exists and is connected.
        if (networkInfo != null && networkInfo.isConnected() && isConnectionFast(mCon,networkInfo.getType(), networkInfo.getSubtype())) {
            isconnected = true;
        }
        return isconnected;
    }


    /**
     * Returns true only when WifiInfo.getLinkSpeed, which is in Mbps, is above 1000; for example
     * 866 gives false and 1200 gives true, and a null WifiInfo gives false. It never consults
     * ConnectivityManager, so it does not check whether Wi-Fi is the active network.
     */
    public static boolean wifSpeed(Context mContext){
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        boolean isFByteSpeed = false;
        if(info != null) {
            int linkSpeed = info.getLinkSpeed();
            Log.e("TAG", "wifSpeed: "+linkSpeed );
            if (linkSpeed > 1000){
                isFByteSpeed = true;
            }
        }

        return isFByteSpeed;
    }



    /*check the internet connection is fast*/
    public static boolean isConnectionFast(Context mContext,int type, int subType){
        // Every Wi-Fi network counts as fast, and its subtype is ignored.
        if(type==ConnectivityManager.TYPE_WIFI){
            return true;
            /*for mobile data, decide by the network subtype*/
        }else if(type==ConnectivityManager.TYPE_MOBILE){
            // 1xRTT, CDMA, EDGE, GPRS and iDEN return false, and all of them except GPRS also show
            // the lbl_slow_connection toast. The EVDO, HSPA family, UMTS, eHRPD and LTE subtypes
            // return true.
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    // Toast.makeText needs a thread with a Looper, so callers that can reach these
                    // cases should be on the main thread.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.lbl_slow_connection),Toast.LENGTH_SHORT).show();
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.lbl_slow_connection),Toast.LENGTH_SHORT).show();
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.lbl_slow_connection),Toast.LENGTH_SHORT).show();
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.lbl_slow_connection),Toast.LENGTH_SHORT).show();
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                // UNKNOWN and any subtype not listed above return false without a toast.
                default:
                    return false;
            }
        }else{
            // Network types other than Wi-Fi and mobile, such as Ethernet, are rated not fast.
            return false;
        }
    }
}
