package com.ixtavio.cmn.an.net.impl.http;

import com.ixtavio.cmn.an.net.impl.UrlConnectionExecutor;

/** NetTool's default http executor (see UrlConnectionExecutor). */
public class HttpExecutorImpl extends UrlConnectionExecutor {
}
