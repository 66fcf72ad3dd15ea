package com.ixtavio.mobad.template.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad as the video templates read it, under the short field names they use: its title (a),
 * button text (D), button icon address (E), interaction hint (j), extra parameters (J, e.g.
 * EXT_PARAM_KEY_TILT_DEGREE), video (L) and the video's length in ms (A).
 */
public class AdItem {
    public String a;
    public String D;
    public String E;
    public String j;
    public Map<String, String> J = new HashMap<>();
    public Video L = new Video();
    public int A;

    /** The ad's video: its address (a). */
    public static class Video {
        public String a;
    }
}
