package film.episode;

/**
 * Follows the steps of the film download service (set up, started, each download started,
 * executed and stopped), for timing and reporting; CompositeDownloadAnalysis passes each step on
 * to every registered analysis.
 */
public interface DownloadAnalysisListener {

    void init();

    void start();

    void startDownload();

    void stopDownload();

    void callExecuteDownload();

    void executeStartDownload();

    void executeStopDownload();
}
