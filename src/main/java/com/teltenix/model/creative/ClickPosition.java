package com.teltenix.model.creative;

/**
 * Where an H5 creative was tapped, as its page reports it in JSON: the point, whether the click
 * must not be reported, and the click's event type.
 */
public class ClickPosition {
    public float x;
    public float y;
    public boolean noClickReport;
    public String type;
}
