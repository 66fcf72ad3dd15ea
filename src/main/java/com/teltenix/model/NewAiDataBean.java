/*
 * Pairs two AiDataBean values, one held in h264 and one in h265.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class NewAiDataBean implements JsonBean, Serializable {
    public AiDataBean h264;
    public AiDataBean h265;
}
