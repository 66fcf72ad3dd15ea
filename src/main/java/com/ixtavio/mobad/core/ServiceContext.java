package com.ixtavio.mobad.core;

/**
 * The service context ServiceManager2 builds its modules with.
 */
public class ServiceContext implements ServiceComponents {
}
