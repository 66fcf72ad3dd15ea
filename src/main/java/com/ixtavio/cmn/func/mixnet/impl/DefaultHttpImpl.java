package com.ixtavio.cmn.func.mixnet.impl;

/** mixnet over the platform's own HttpURLConnection. */
public class DefaultHttpImpl implements HttpImpl {
}
