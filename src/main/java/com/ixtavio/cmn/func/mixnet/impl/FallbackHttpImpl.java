package com.ixtavio.cmn.func.mixnet.impl;

/** mixnet over the nearx okhttp stack (com.heytap.nearx.okhttp.extension). */
public class FallbackHttpImpl implements HttpImpl {
}
