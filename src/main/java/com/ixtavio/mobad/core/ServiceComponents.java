package com.ixtavio.mobad.core;

/**
 * The set of SDK services a module is built with (ServiceManager2 hands its service context to
 * each module, NetworkRequester among them).
 */
public interface ServiceComponents {
}
