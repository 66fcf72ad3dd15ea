package com.cyvenor.ssp.fragment;

import androidx.fragment.app.Fragment;

/**
 * The fragment an SSP space is shown in (feed or immersion): the loader asks it to request its
 * data, the host forwards back presses and starts it when it becomes visible.
 */
public abstract class SspFragment extends Fragment {

    /** Loads the space's content. */
    public abstract void requestData();

    /** Starts the content (playback) once shown; withUserVisibility: shown to the user now. */
    public void start(boolean withUserVisibility) {
    }

    /** Handles a back press; true when it was consumed. */
    public boolean onClickBack() {
        return false;
    }
}
