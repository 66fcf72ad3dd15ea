/*
 * Describes one tab through public fields. The type field has the class's only getter and setter,
 * and the static TAB_NATIVE, TAB_H5 and TAB_H5_NEW values 1, 2 and 3 sit beside it.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;
import com.teltenix.model.baike.TabAd;

import java.io.Serializable;

public class TabBean implements JsonBean, Serializable {
    /**
     * These constants are static but not final, so any code can reassign them at run time.
     */
    public static int TAB_H5 = 2;
    public static int TAB_H5_NEW = 3;
    public static int TAB_NATIVE = 1;
    public int def;
    public String fileName;
    public String h5Url;
    public String id;
    public int index;
    public boolean isLocal;
    public boolean isReported;
    public String mCurUrl;
    public String name;
    public String params;
    public TabAd tabAd;
    public int type;
    public String zipUrl;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
