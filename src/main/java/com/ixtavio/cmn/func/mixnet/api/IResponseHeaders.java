package com.ixtavio.cmn.func.mixnet.api;

/**
 * Read access to the headers of a {@link NetResponse}.
 */
public interface IResponseHeaders {
    /** The first value of the header (name compared without case), or null. */
    String get(String name);
}
