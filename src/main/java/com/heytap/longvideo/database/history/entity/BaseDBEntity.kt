/*
 * Base for database entities that gives Parcelable support and a JSON view built from toString().
 * toJson parses the string form, so keys appear only when a subclass's toString produces JSON
 * text; otherwise the result is an empty object. getMap copies that object's top-level keys into a
 * map of strings.
 */
package com.heytap.longvideo.database.history.entity

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

open class BaseDBEntity : Parcelable {

    constructor()

    /**
     * Reads nothing from the parcel, which matches writeToParcel writing nothing.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    fun getMap(): Map<String, Any>? {
        val m: MutableMap<String, Any> = HashMap()
        val json = toJson()

        // The !! holds because toJson always returns an object, even if parsing fails.
        val it: Iterator<String> = json!!.keys()
        while (it.hasNext()) {
            val s = it.next()
            try {
                // A nested object or array becomes its JSON text, not a nested map.
                m[s] = json.get(s).toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return m
    }


    fun toJson(): JSONObject? {
        var objectJson = JSONObject()
        try {
            objectJson = JSONObject(toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return objectJson
    }

    companion object CREATOR : Parcelable.Creator<BaseDBEntity> {
        /**
         * Always builds a plain BaseDBEntity, never a subclass.
         */
        override fun createFromParcel(parcel: Parcel): BaseDBEntity {
            return BaseDBEntity(parcel)
        }

        override fun newArray(size: Int): Array<BaseDBEntity?> {
            return arrayOfNulls(size)
        }
    }

}
