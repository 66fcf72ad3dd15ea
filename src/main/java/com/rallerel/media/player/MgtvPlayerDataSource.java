package com.rallerel.media.player;

/**
 * A source the player opens by path instead of a plain URL: the player core hands the path on to
 * its data source, and subclasses say where the bytes behind it come from.
 */
public class MgtvPlayerDataSource {
    private final String path;

    public MgtvPlayerDataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
