/*
 * Subclass adding nothing to FilmListAdapter; its only constructor passes the item context to the
 * parent.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter;

import adapteritem.ItemContext;

public class FilmSubscribeAdapter extends FilmListAdapter {
    public FilmSubscribeAdapter(ItemContext itemContext) {
        super(itemContext);
    }
}
