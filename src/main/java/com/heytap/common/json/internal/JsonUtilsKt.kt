/*
 * Converts a value to a requested class by trying a fixed chain of JsonConvert strategies,
 * alongside helpers that coerce numbers, strings, lists and maps. obj2Class uses the first
 * converter whose match accepts the pair, so list order sets priority. Any thrown error or null
 * result is logged and returned as null.
 */
package com.heytap.common.json.internal

import com.google.gson.internal.LinkedTreeMap
import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.internal.convert.JsonCompatConvert
import com.heytap.common.json.internal.convert.JsonConvert
import com.heytap.common.json.internal.convert.NumberConvert
import com.heytap.common.json.internal.convert.PackTypeJsonConvert
import com.heytap.common.json.internal.convert.StringJsonConvert
import java.util.Collections
import java.util.Vector

/**
 * Same-type passthrough comes first, so a String bound for String is returned as is; numbers are
 * tried last.
 */
private val convertList = listOf<JsonConvert>(
    PackTypeJsonConvert(),
    StringJsonConvert(),
    JsonCompatConvert(),
    NumberConvert()
)

/**
 * Class receivers map to their boxed form, so int.class and Integer.class compare equal; other
 * values give their runtime class.
 */
fun Any.getPackClass(): Class<*> = if (this is Class<*>) this.kotlin.javaObjectType else this.javaClass

@Suppress("UNCHECKED_CAST")
fun <T> obj2Class(obj: Any, clazz: Class<T>): T? {
    return try {
        val convert = convertList.firstOrNull { it.match(obj, clazz) }
        val result: Any? = convert?.convert(obj, clazz)
        if (result == null) {
            JsonLog.w {
                "${obj.javaClass} can't trans to $clazz, result is null."
            }
            null
        } else {
            result as T
        }
    } catch (e: Throwable) {
        JsonLog.printError(e, "${obj.javaClass}->$obj trans to $clazz, throw crash.")
        null
    }
}

fun shouldReplace(from: Any, to: Class<*>): Boolean {
    // True only for Gson's raw LinkedTreeMap bound for JsonObject, or an ArrayList bound for
    // JsonArray.
    return (from is LinkedTreeMap<*, *> && to == JsonObject::class.java)
            || (from is ArrayList<*> && to == JsonArray::class.java)
}

fun numberToClass(number: Number, toClass: Class<*>): Any? {
    if (toClass == String::class.java) {
        return number.toString()
    }
    // Primitive and boxed classes share one KClass, so int.class and Integer.class both match;
    // narrowing truncates, e.g. 3.9 to Int gives 3.
    return when (toClass.kotlin) {
        Int::class -> number.toInt()
        Long::class -> number.toLong()
        Float::class -> number.toFloat()
        Double::class -> number.toDouble()
        Short::class -> number.toShort()
        Byte::class -> number.toByte()
        // Compares the numeric value, so any number equal to 1 (Int 1, Long 1, Double 1.0) gives
        // true.
        Boolean::class -> number.toDouble() == 1.0
        else -> null
    }
}

fun stringToNumber(str: String, toClass: Class<*>): Any? {
    // An integer string for a Long target is parsed exactly; otherwise it is parsed through Double
    // first, so "12" becomes 12.0 and then narrows; unparsable text yields null.
    if (toClass.kotlin == Long::class) {
        str.toLongOrNull()?.let { return it }
    }
    val doubleValue = str.toDoubleOrNull()
    return if (null != doubleValue) {
        numberToClass(doubleValue, toClass)
    } else null
}

fun listToList(list: List<*>?, clazz: Class<*>?): Any? {
    if (null == list || null == clazz) {
        return null
    }
    // An exact runtime class match returns the same instance; List gets a read-only view, Vector
    // or ArrayList a copy, others null.
    if (clazz == list::class.java) {
        return list
    }
    return when (clazz) {
        List::class.java -> Collections.unmodifiableList(list)
        Vector::class.java -> Vector<Any?>(list)
        ArrayList::class.java -> ArrayList<Any?>(list)
        else -> {
            null
        }
    }

}

fun mapToMap(map: Map<*, *>?, clazz: Class<*>?): Any? {
    if (null == map || null == clazz) {
        return null
    }
    // Mirrors listToList: same class returns the map, Map a read-only view, HashMap or
    // LinkedHashMap a copy.
    if (clazz == map::class.java) {
        return map
    }
    return when (clazz) {
        Map::class.java -> Collections.unmodifiableMap(map)
        HashMap::class.java -> HashMap<Any?, Any?>(map)
        LinkedHashMap::class.java -> LinkedHashMap<Any?, Any?>(map)
        else -> {
            null
        }
    }
}

/**
 * JvmName avoids a JVM signature clash with the top-level obj2Class, which has the same erased
 * parameters.
 */
@JvmName("obj2ClassOf")
fun <T> Any.obj2Class(clazz: Class<T>): T? = obj2Class(this, clazz)

@JvmName("shouldReplaceOf")
fun Any.shouldReplace(to: Class<*>): Boolean = shouldReplace(this, to)
