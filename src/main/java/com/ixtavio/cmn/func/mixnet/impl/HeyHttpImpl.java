package com.ixtavio.cmn.func.mixnet.impl;

/** mixnet over the heytap okhttp stack (com.heytap.okhttp.extension). */
public class HeyHttpImpl implements HttpImpl {
}
