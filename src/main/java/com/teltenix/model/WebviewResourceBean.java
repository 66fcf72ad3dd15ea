package com.teltenix.model;

import java.io.Serializable;

/**
 * A web resource an HTML ad needs: its type and the address of its (zipped) files. Filled from the
 * creative list answer or from a VAST ad's resources.
 */
public class WebviewResourceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public String addr;

    public WebviewResourceBean() {
    }

    public WebviewResourceBean(String type, String addr) {
        this.type = type;
        this.addr = addr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    @Override
    public String toString() {
        return "WebviewResourceBean{type=" + type + ", addr=" + addr + "}";
    }
}
