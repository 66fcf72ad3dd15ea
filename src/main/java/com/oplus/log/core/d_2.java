package com.oplus.log.core;

/**
 * A log record that the log engine writes (log.bridge.LogEngine.writeRecord). No caller in the
 * tree reads or fills its fields, so it declares none.
 */
public class d_2 {
}
