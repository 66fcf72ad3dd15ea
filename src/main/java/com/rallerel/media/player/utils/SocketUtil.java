package com.rallerel.media.player.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;

/**
 * Socket helpers of the media player.
 */
public final class SocketUtil {
    private SocketUtil() {
    }

    /**
     * Every address the system resolver gives for a host name, as text; throws when the name is
     * empty or cannot be resolved.
     */
    public static String[] getAllAddressThrowable(String hostName) throws UnknownHostException {
        if (hostName == null || hostName.trim().isEmpty()) {
            throw new InvalidParameterException("empty host name");
        }
        InetAddress[] addresses = InetAddress.getAllByName(hostName);
        String[] result = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            result[i] = addresses[i].getHostAddress();
        }
        return result;
    }
}
