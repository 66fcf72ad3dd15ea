package com.ixtavio.mobad.template.cmn;

/** A card button's click handler that is also told the colour the button turns to. */
public interface ColorListener extends ClickListener {

    void onColorChanged(int color);
}
