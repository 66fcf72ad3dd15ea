package com.obrilor.video.mobile.api;

/**
 * Answers of the native P2P engine.
 */
public class FSNativeResponse {

    /** The engine's answer to an added task: its hash and the local url it serves the media at. */
    public static class ResponseTask {
        public int status;
        public String infohash;
        public String play_url;

        public int getStatus() {
            return status;
        }

        public String getInfohash() {
            return infohash;
        }

        public String getPlay_url() {
            return play_url;
        }
    }
}
