/*
 * Collects KeyValue pairs. items stays null until the first addItem call creates the list.
 */
package com.teltenix.model;

import java.util.ArrayList;
import java.util.List;

public class KeyValueList {
    public List<KeyValue> items;

    public void addItem(KeyValue item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }
}
