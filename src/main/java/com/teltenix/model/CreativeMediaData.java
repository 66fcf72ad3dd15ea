package com.teltenix.model;

/**
 * The media an H5 creative asks the player to show over its page (its "showMedia" call, read from
 * JSON): the media type and how to lay it out.
 */
public class CreativeMediaData {
    public String type;
    public MediaParams params;

    public static class MediaParams {
        /** The picture or video to show. */
        public String src;
        /** 1 to fill the screen. */
        public int fullScreen;
        /** 1 to show a close button. */
        public int showCloseButton;
        /** 1 to open the landing page in a web view on click. */
        public int clickOpenWebview;
        /** The media's size, scaled by the side that baseOn names ("width" or "height"). */
        public float width;
        public float height;
        public String baseOn;
        public Position position;

        /** Where the media's corner goes, as fractions of the root's width and height. */
        public static class Position {
            public float x;
            public float y;
        }
    }
}
