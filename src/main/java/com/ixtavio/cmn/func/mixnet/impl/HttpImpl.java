package com.ixtavio.cmn.func.mixnet.impl;

/**
 * The HTTP stack mixnet runs on; HttpImplUtils.getHttpImpl picks the first one whose library is
 * present (heytap okhttp, then nearx okhttp, then the platform's own).
 */
public interface HttpImpl {
}
