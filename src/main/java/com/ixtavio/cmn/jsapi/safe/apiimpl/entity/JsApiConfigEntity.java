/*
 * Cloud-config key/value record: FieldIndex numbers key as 1 and value as 2, and both default to
 * empty strings.
 */
package com.ixtavio.cmn.jsapi.safe.apiimpl.entity;

import androidx.annotation.Keep;

import com.heytap.nearx.cloudconfig.anotation.FieldIndex;

@Keep
public class JsApiConfigEntity {
    @FieldIndex(index = 1)
    public String key = "";

    @FieldIndex(index = 2)
    public String value = "";
}
