package com.heytap.unified.comment.base.common.cloudconfig;

import java.util.List;

/**
 * Told which cloud config keys changed.
 */
public interface IUnifiedConfigChangedListener {

    void onConfigChange(List<String> changedConfigKeys);
}
