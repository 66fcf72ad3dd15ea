/*
 * Exposes one string constant, decoded from Base64 once when the class is first loaded.
 */
package com.ixtavio.cmn.jsapi.common.apiimpl.utils;

import com.ixtavio.cmn.an.crypt.Base64Tool;

public class CommonConstants {
    public static final String decodedValue = Base64Tool.decodeToString("Y29sb3JPc1ZlcnNpb24=");
}
