/*
 * Plain bean holding a label's name and colour.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

public class LabelObj implements Serializable {
    public String name;
    public String colour;

    public LabelObj() {
    }
}
