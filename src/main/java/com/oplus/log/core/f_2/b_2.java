package com.oplus.log.core.f_2;

/**
 * A listener of the log engine (log.bridge.LogEngine.addListener). Its callbacks are not shown
 * by any caller in the tree, so it declares none.
 */
public interface b_2 {
}
