/*
 * Declares one yes/no check over a priority pair and optional old and new views.
 */
package app.list.expose;

import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

public interface ExposeFilter {
    boolean shouldExpose(Pair<Integer, Long> priorityInfo, @Nullable View oldView, @Nullable View newView);
}
