/*
 * Provides string fallbacks for null or empty values, toast shortcuts and number parsing that
 * returns a default instead of throwing. The resource-id overloads look up their text through the
 * app context held by AppContextHolder, and only when the fallback is needed. Every toast helper
 * builds its toast with ToastEx on that context and shows it straight away.
 */
package com.heytap.common.utils

import android.widget.Toast
import androidx.annotation.StringRes
import app.AppContextHolder
import com.heytap.common.utils.toast.ToastEx

/***
 * ***string 常用处理*****
 */
inline fun orUnknown(str:String?)=str?:STR_UNKNOWN

/**
 * Unlike orUnknown, this also treats "" as unknown, so both null and "" give "unknown".
 */
inline fun maybeUnknown(str:String?)=if(str.isNullOrEmpty()) STR_ID_UNKNOWN else str

inline fun nullToDefault(str:String?, default: String)=str?:default

inline fun nullOrEmptyToDefault(str:String?, default: String)=if(str.isNullOrEmpty()) default else str

/**
 * The resource is looked up only when str is null or empty, so a present value never touches
 * resources.
 */
inline fun nullOrEmptyToDefault(str:String?, @StringRes defaultResId: Int) = if (str.isNullOrEmpty()) AppContextHolder.getInstance().appContext.resources.getString(defaultResId) else str

inline fun nullToDefault(str:String?, @StringRes defaultResId: Int)=str?:AppContextHolder.getInstance().appContext.resources.getString(defaultResId)

inline fun fillIfNullOrEmpty(str:String?, newValue: String)=if (str.isNullOrEmpty()) newValue else str


inline fun String.toastEx()= ToastEx.makeText(AppContextHolder.getInstance().appContext, this, Toast.LENGTH_SHORT).show()

inline fun String.longToastEx()= ToastEx.makeText(AppContextHolder.getInstance().appContext, this, Toast.LENGTH_LONG).show()


/**
 * The tag is set on the toast before show is called.
 */
inline fun String.toastWithTag(tag:String)= ToastEx.makeText(AppContextHolder.getInstance().appContext, this, Toast.LENGTH_SHORT).apply { tag(tag) }.show()

inline fun toastEx(@StringRes resId: Int)= ToastEx.makeText(AppContextHolder.getInstance().appContext, resId, Toast.LENGTH_SHORT).show()

inline fun longToastEx(@StringRes resId: Int)= ToastEx.makeText(AppContextHolder.getInstance().appContext, resId, Toast.LENGTH_LONG).show()


inline fun toastWithTag(@StringRes resId: Int, tag:String)= ToastEx.makeText(AppContextHolder.getInstance().appContext, resId, Toast.LENGTH_SHORT).apply { tag(tag) }.show()


/**
 * Any text toFloat rejects, such as "abc" or "", gives 0F, so a real zero can't be told apart from
 * a bad value.
 */
fun String.safeToFloat():Float{
   return  try {
        toFloat()
    }catch (e:NumberFormatException){
        0F
    }
}
/**
 * A null gives default, and so does any text toInt rejects. For example, "42" gives 42, while "4x"
 * and "99999999999" (beyond Int range) both give default.
 */
fun safeToInt(str:String?,default: Int=0):Int{
    return  try {
        str?.toInt()?:default
    }catch (e:NumberFormatException){
        default
    }
}


fun safeToLong(str:String?,default: Long=0):Long{
    return  try {
        str?.toLong()?:default
    }catch (e:NumberFormatException){
        default
    }
}


/**
 * Cuts the text to its first size characters, so "abcdef" with 3 gives "abc". Null and shorter
 * strings come back unchanged. size must not be negative, or substring throws.
 */
fun String?.getLimitString(size: Int): String? {
    return if (this != null && this.length > size) {
        this.substring(0, size)
    } else {
        this
    }
}




/**
 * The block runs only for a string that is neither null nor empty, and it receives that string as
 * a non-null String.
 */
inline fun String?.doNotNullOrEmpty(block:(String)->Unit){
    if(!this.isNullOrEmpty()){
        block(this)
    }
}

const val STR_ID_UNKNOWN = "unknown"
const val STR_UNKNOWN = "unknown"
const val STR_EMPTY=""
