/*
 * Callback receiving a single value that is annotated as never null.
 */
package com.heytap.yoli.plugin.mine.inf;

import androidx.annotation.NonNull;

public interface DataRunnable<T>{
    void run(@NonNull T entity);
}
