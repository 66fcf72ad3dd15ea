package com.ixtavio.mobad.template.bigimage;

/** The progress callback of a video template's progress displays (CornerView reports through it). */
public final class ProgressBarView {

    public interface Listener {
        /** The display moved to progress (ms played). */
        void onProgress(int progress);
    }

    private ProgressBarView() {
    }
}
