package com.ixtavio.cmn.jsapi.safe.apiimpl.iface;

import com.ixtavio.cmn.jsapi.safe.base.api.IJsApiPermissionChecker;

import java.util.List;

/**
 * function: permission checker with a configurable host white list
 */
public interface JsApiWhiteHostConfig extends IJsApiPermissionChecker {

    /**
     * set host white list.
     *
     * @param whiteList allowed hosts
     */
    void setWhiteHostList(List<String> whiteList);


}
