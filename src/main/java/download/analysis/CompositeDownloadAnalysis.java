/*
 * Forwards each DownloadAnalysisListener callback to all registered listeners in registration
 * order. Since it is itself a listener, it can be nested inside another composite.
 */
package download.analysis;

import androidx.annotation.NonNull;

import film.episode.DownloadAnalysisListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every download event to all registered analyses.
 */
public class CompositeDownloadAnalysis implements DownloadAnalysisListener {

    @NonNull
    private final List<DownloadAnalysisListener> analyses = new ArrayList<>();

    @Override
    public void executeStartDownload() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.executeStartDownload();
        }
    }

    @Override
    public void executeStopDownload() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.executeStopDownload();
        }
    }

    @Override
    public void callExecuteDownload() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.callExecuteDownload();
        }
    }

    @Override
    public void stopDownload() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.stopDownload();
        }

    }

    @Override
    public void startDownload() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.startDownload();
        }
    }

    @Override
    public void init() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.init();
        }
    }

    @Override
    public void start() {
        for (DownloadAnalysisListener analysis : analyses) {
            analysis.start();
        }
    }

    public void addAnalysis(DownloadAnalysisListener analysis) {
        analyses.add(analysis);
    }

    public void removeAnalysis(DownloadAnalysisListener analysis) {
        analyses.remove(analysis);
    }


}
