package com.teltenix.model.baike;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

/** The ad a TabBean carries (JSON); nothing reads it field by field. */
public class TabAd implements JsonBean, Serializable {
}
