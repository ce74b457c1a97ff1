/*
 * Finds a local network address of the device by walking every interface and each of its
 * addresses.
 */
package com.draravik.JapaneseLearning.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network helpers.
 */
public class NetWorkUtils {

    /**
     * First non-loopback address of this device, IPv4 or IPv6; "" when there is none.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    String host = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    // With useIPv4, the first IPv4 address is returned; otherwise the first IPv6
                    // address is returned with its zone suffix after "%" cut off and its letters
                    // uppercased, e.g. "fe80::1a%wlan0" becomes "FE80::1A". Addresses of the other
                    // family are skipped.
                    if (useIPv4 && isIPv4) {
                        return host;
                    } else if (!useIPv4 && !isIPv4) {
                        int i = host.indexOf('%');
                        return (i < 0 ? host : host.substring(0, i)).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
