/*
 * Holds a single ad name, assigned through setName.
 */
package com.teltenix.model;

public class AdMeta {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
