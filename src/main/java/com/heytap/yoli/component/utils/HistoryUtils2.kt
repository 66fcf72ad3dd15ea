package com.heytap.yoli.component.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists of strings kept in one preference (search history words, push switch states "type,on"),
 * written as a JSON array so that entries may hold commas.
 */
object HistoryUtils2 {

    private val gson = Gson()
    private val listType = object : TypeToken<ArrayList<String>>() {}.type

    /** The JSON text of [value]. */
    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The entries stored in [text]; null when nothing (or nothing readable) is stored. */
    @JvmStatic
    fun stringToList(text: String?): MutableList<String>? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson<ArrayList<String>>(text, listType)
        } catch (e: Exception) {
            null
        }
    }

    /** The text to store for [list]. */
    @JvmStatic
    fun listToString(list: List<String>?): String = gson.toJson(list ?: emptyList<String>())

    /** The entries stored in [text]; empty when nothing is stored. */
    @JvmStatic
    fun parseList(text: String?): MutableList<String> = stringToList(text) ?: ArrayList()

    @JvmStatic
    fun joinList(list: List<String>?): String = listToString(list)

    /** The stored search words, or null when none are stored. */
    @JvmStatic
    fun toWords(text: String?): MutableList<String>? = stringToList(text)

    @JvmStatic
    fun encodeSavedStrings(list: List<String>?): String = listToString(list)

    @JvmStatic
    fun decodeSavedStrings(text: String?): MutableList<String>? = stringToList(text)
}
