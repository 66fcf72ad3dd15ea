/*
 * Reflection helpers that call a no-argument declared method, or set a declared boolean field, by
 * name on the receiver's runtime class. They lift access checks and print the stack trace on the
 * listed failures instead of throwing.
 */
package com.heytap.longvideo.detail.utils

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

fun Any.invokeDeclaredMethod(methodName: String) {
    try {
        // getDeclaredMethod searches only the runtime class itself, so a method declared in a
        // superclass ends in NoSuchMethodException.
        val declaredMethod: Method = this::class.java.getDeclaredMethod(methodName)
        declaredMethod.isAccessible = true
        declaredMethod.invoke(this)
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

fun Any.setDeclaredBoolean(reflectName: String, value: Boolean) {
    try {
        val field: Field = this::class.java.getDeclaredField(reflectName)
        field.isAccessible = true // 打开私有访问
        // setBoolean throws IllegalArgumentException for a non-boolean field, and that exception
        // is not caught here.
        field.setBoolean(this, value)
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

/**
 * The two helpers above as the guide views call them, with the target as first argument.
 */
object ReflectUtils {
    @JvmStatic
    fun invokeDeclaredMethod(target: Any, methodName: String) = target.invokeDeclaredMethod(methodName)

    @JvmStatic
    fun setDeclaredBoolean(target: Any, reflectName: String, value: Boolean) = target.setDeclaredBoolean(reflectName, value)
}
