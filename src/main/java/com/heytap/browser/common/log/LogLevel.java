package com.heytap.browser.common.log;

/**
 * Log levels run from 0 (verbose) up to 5 (fatal); Log and its ILogImp compare them as ints.
 */
public interface LogLevel {
}
