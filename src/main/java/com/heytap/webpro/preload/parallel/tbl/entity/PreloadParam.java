package com.heytap.webpro.preload.parallel.tbl.entity;

/**
 * One parameter of a parallel preload request, as preload.PreloadSigner.buildExtraParams is handed
 * them; no caller reads a member of it yet, so it has none.
 */
public class PreloadParam {
}
