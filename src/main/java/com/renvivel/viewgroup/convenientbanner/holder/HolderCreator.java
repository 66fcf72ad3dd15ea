package com.renvivel.viewgroup.convenientbanner.holder;

/**
 * Makes the holder of one banner page; the banner adapters ask it for each page they build.
 */
public interface HolderCreator {

    ItemHolder createHolder(int position);
}
