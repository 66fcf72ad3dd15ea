package com.ixtavio.mobad.template.data;

/** The ad a template renders: what it shows. */
public class AdData {
    public AdShowData adShowData;

    public AdShowData getAdShowData() {
        return adShowData;
    }
}
