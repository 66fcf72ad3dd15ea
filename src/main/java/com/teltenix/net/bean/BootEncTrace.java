package com.teltenix.net.bean;

import java.util.List;

/**
 * The encrypted tracking urls of a boot ad (the "enc" part of a BootDataItem), per event; each
 * entry is decrypted and appended to the item's plain list of the same event before reporting.
 */
public class BootEncTrace {
    public List<String> impression;
    public List<String> firstQuartile;
    public List<String> midpoint;
    public List<String> thirdQuartile;
    public List<String> complete;
    public List<String> click;
}
