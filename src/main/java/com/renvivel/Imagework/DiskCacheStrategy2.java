package com.renvivel.Imagework;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * What the image loader keeps in its disk cache; each value maps onto Glide's strategy.
 */
public enum DiskCacheStrategy2 {
    ALL(DiskCacheStrategy.ALL),
    NONE(DiskCacheStrategy.NONE),
    DATA(DiskCacheStrategy.DATA),
    RESOURCE(DiskCacheStrategy.RESOURCE),
    AUTOMATIC(DiskCacheStrategy.AUTOMATIC);

    private final DiskCacheStrategy strategy;

    DiskCacheStrategy2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public DiskCacheStrategy getStrategy() {
        return strategy;
    }
}
