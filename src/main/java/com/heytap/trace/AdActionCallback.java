/*
 * Contract for loading, saving, limiting and counting a stored list of strings.
 */
package com.heytap.trace;

import java.util.List;

public interface AdActionCallback {
    List<String> load();

    void save(List<String> list);

    void setLimit(int limit);

    int size();
}
