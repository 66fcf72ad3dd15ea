/*
 * Logs the name of each download callback at info level under ANALYSIS_NAME. init instead records
 * the current time and logs nothing.
 */
package download.analysis;

import logging.AppLog;
import film.episode.DownloadAnalysisListener;

public class DefaultDownloadAnalysis implements DownloadAnalysisListener {




    public static final String ANALYSIS_NAME = "DefaultDownloadAnalysis";

    /**
     * Epoch milliseconds from the latest init call; 0 before init.
     */
    private long startTime = 0;



    public DefaultDownloadAnalysis() {

    }

    @Override
    public void executeStartDownload() {
        AppLog.info(ANALYSIS_NAME, "executeStartDownload");
    }

    @Override
    public void executeStopDownload() {
        AppLog.info(ANALYSIS_NAME, "executeStopDownload");

    }

    @Override
    public void callExecuteDownload() {
        AppLog.info(ANALYSIS_NAME, "callExecuteDownload");
    }

    @Override
    public void stopDownload() {
        AppLog.info(ANALYSIS_NAME, "stopDownload");
    }

    @Override
    public void startDownload() {
        AppLog.info(ANALYSIS_NAME, "startDownload");
    }


    @Override
    public void init() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void start() {
        AppLog.info(ANALYSIS_NAME, "start");
    }


}
