package com.ixtavio.cmn.an.net.impl.spdy;

import com.ixtavio.cmn.an.net.impl.UrlConnectionExecutor;

/** NetTool's default spdy executor (see UrlConnectionExecutor). */
public class SpdyExecutorImpl extends UrlConnectionExecutor {
}
