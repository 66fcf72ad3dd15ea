package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

/** A JSON part of StarsBean that nothing reads field by field. */
public class PerformingBean implements JsonBean, Serializable {
}
