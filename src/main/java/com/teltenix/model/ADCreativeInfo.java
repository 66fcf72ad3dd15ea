package com.teltenix.model;

/**
 * What an H5 creative's page reports when it is ready (its "pageReady" call, read from JSON).
 * The player keeps it and reads nothing of it.
 */
public class ADCreativeInfo {
}
