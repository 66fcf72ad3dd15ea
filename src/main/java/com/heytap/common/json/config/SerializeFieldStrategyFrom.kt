/*
 * Gson deserialization exclusion strategy: skips a field only when its SerializeField sets
 * deserialize to false; unannotated fields and every class are kept.
 */
package com.heytap.common.json.config

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.heytap.common.json.annotations.SerializeField

class SerializeFieldStrategyFrom :
    ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        val annotation = f.getAnnotation(SerializeField::class.java)
        return annotation?.deserialize == false
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }
}
