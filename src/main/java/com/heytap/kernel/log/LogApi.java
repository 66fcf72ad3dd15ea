package com.heytap.kernel.log;

/**
 * The common type of the log kit's front (UnifiedLogKit) and its back ends (Logger2); a back end
 * adds the level control, appender and export calls.
 */
public interface LogApi {
}
