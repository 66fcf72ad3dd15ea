package com.ixtavio.cmn.an.net.impl.http2;

import com.ixtavio.cmn.an.net.impl.UrlConnectionExecutor;

/** NetTool's default http2 executor (see UrlConnectionExecutor). */
public class Http2ExecutorImpl extends UrlConnectionExecutor {
}
