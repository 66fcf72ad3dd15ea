package com.rallerel.media.widget;

/**
 * The video view API of the native media engine, which this build does not ship. Stands in with
 * only the members the project's code uses; views built on it cannot play.
 */
public interface IVideoView {

    /** Post-processing filter applied when rendering frames. */
    enum RenderFilter {
        NORMAL,
        UNSHARP_EDGE
    }

    void setRenderFilter(RenderFilter renderFilter);

    RenderFilter getRenderFilter();
}
