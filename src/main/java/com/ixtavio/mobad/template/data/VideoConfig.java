package com.ixtavio.mobad.template.data;

/** An ad's video: its address, and whether it plays muted. */
public class VideoConfig {
    public String url;
    public boolean muted = true;
}
