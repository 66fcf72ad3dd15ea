/*
 * Pairs a name and URL with an AdGroup configuration and a public selected flag, which starts
 * false.
 */
package com.teltenix.model;

public class NamedResource {
    private String name;
    private String url;
    private AdGroup config;
    public boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String urlString) {
        this.url = urlString;
    }

    public void setConfig(AdGroup config) {
        this.config = config;
    }

}
