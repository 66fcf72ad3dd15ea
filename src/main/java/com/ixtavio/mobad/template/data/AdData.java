package com.ixtavio.mobad.template.data;

/** The ad a template renders: what it shows (the picture templates' show data, the video templates' item). */
public class AdData {
    public AdShowData adShowData;
    /** The ad as the video templates read it. */
    public AdItem item;

    public AdItem getItem() {
        return item;
    }

    public AdShowData getAdShowData() {
        return adShowData;
    }
}
