package com.ixtavio.cmn.an.net.impl.https;

import com.ixtavio.cmn.an.net.impl.UrlConnectionExecutor;

/** NetTool's default https executor (see UrlConnectionExecutor). */
public class HttpsExecutorImpl extends UrlConnectionExecutor {
}
