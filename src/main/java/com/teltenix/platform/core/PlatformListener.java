/*
 * Empty interface with no methods; implementing it requires nothing.
 */
package com.teltenix.platform.core;

public interface PlatformListener {
}
