/*
 * Builds report endpoint URLs by appending a fixed path to a base URL taken from the inherited
 * DomainUrls helpers. The base is read on each call, so every URL follows the current base value.
 */
package com.rallerel.imgo.report;

import com.rallerel.imgo.net.DomainUrls;

public class ReportUrls extends DomainUrls {
    /**
     * Every getDispatcherUrl variant returns the same string, dataBaseUrl followed by
     * /dispatcher.do.
     */
    public static final String getDispatcherUrlM() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlN() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlO() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlP() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlQ() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlR() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getDispatcherUrlS() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    public static final String getInfoUrl() {
        return playLogBaseUrl() + "/info.php";
    }

    /**
     * Same info.php path as getInfoUrl, but on the v2LogBaseUrl base.
     */
    public static final String getAltInfoUrl() {
        return v2LogBaseUrl() + "/info.php";
    }

    public static final String getDispatcherUrlV() {
        return dataBaseUrl() + "/dispatcher.do";
    }

    /**
     * Appends /s.gif to dsunBaseUrl.
     */
    public static final String getPixelUrl() {
        return dsunBaseUrl() + "/s.gif";
    }

    public static final String getDispatcherUrlX() {
        return dataBaseUrl() + "/dispatcher.do";
    }
}
