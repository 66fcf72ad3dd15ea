package com.rallerel.imgo.util;

/**
 * Settings of the network reachability probe (NetProbe): the probe runs only when probeMode is not
 * 0 and a keyword is set, and a fetched page counts as reachable when it holds the keyword. Off
 * until configured.
 */
public class ProbeConfig {
    public static int probeMode = 0;
    public static String probeKeyword;
}
