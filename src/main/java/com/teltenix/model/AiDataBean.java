/*
 * Data model marked as a JsonBean and Serializable. AiDataBean holds duration, trigger time, zip
 * and a list of AiItem. Each AiItem holds size, resolution and a list of Seqs. Each Seqs holds
 * end, gap, image, polygon points and ox/oy/ow/oh values. The top-level triggertime is a long,
 * while Seqs.triggertime is an int.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;
import java.util.List;

public class AiDataBean implements JsonBean, Serializable{
    public int duration;
    public long triggertime;
    public List<AiItem> items;
    public String zip;

    public static class Seqs implements JsonBean, Serializable{
        public int end;
        public int gap;
        public String img;
        public int triggertime;
        public float [] poly_points;
        public float ox;
        public float oy;
        public float ow;
        public float oh;
    }

    public static class AiItem implements JsonBean, Serializable{
        public String size;
        public int resolution;
        public List<Seqs> seqs;
    }
}
