/*
 * A mutable string key and value, mapped by Gson from JSON "key" and "value".
 */
package keyvalue

import com.google.gson.annotations.SerializedName

data class KeyValuePair(
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: String
) {
    override fun toString(): String = "{key=$key, value=$value}"
}
