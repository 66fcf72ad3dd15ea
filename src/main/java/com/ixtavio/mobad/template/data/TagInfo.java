package com.ixtavio.mobad.template.data;

/** A tag an ad card shows under its body: the tag's title and content. */
public class TagInfo {
    public String title;
    public String content;
}
