/*
 * Reads resources through the application context held by AppContextHolder, so values follow the
 * application's configuration and theme unless a Context is passed in. Most helpers are thin
 * delegations, some chained, as getColorStateList goes to getDefaultColorStateList and then to
 * getColorStateListFromContext. The nested Companion object and the @JvmStatic members expose the
 * same calls to Java callers.
 */
package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import app.AppContextHolder

/**
 * 资源的工具类，可根据实例读取相关的资源
 * */
object ResourceUtils {

    /**
     * A getter, not a stored value: the application context is looked up from AppContextHolder on
     * every access.
     */
    private val context: Context
        get() = AppContextHolder.getInstance().appContext

    /*图片*/

    fun getDrawableById(@DrawableRes drawable: Int): Drawable? {
        // Uses the application context, so theme attributes in the drawable resolve against the
        // application theme.
        return ContextCompat.getDrawable(context, drawable)
    }

    /**
     * Returns null only when the drawable cannot be loaded; the bitmap is sized to the drawable's
     * intrinsic size, and to one pixel on a side that has no intrinsic size.
     */
    fun createBitmapFromDrawable(drawableId: Int): Bitmap? {
        val drawable = context.getDrawable(drawableId)
        if (drawable != null) {
            // A drawable with no intrinsic size (for example a plain color) reports -1, and
            // createBitmap throws for a non-positive width or height, so each side is at least 1.
            val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth.coerceAtLeast(1),
                    drawable.intrinsicHeight.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        return null
    }

    /**
     * 根据主题获取Drawable
     * */
    fun getStyledDrawable(context: Context?, typedArray: TypedArray, @StyleableRes attrId: Int): Drawable? {
        // Reads only from the caller's TypedArray; the caller still owns it and must recycle it
        // after this call.
        return typedArray.getDrawable(attrId)
    }

    /*颜色*/

    /**
     * 根据主题获取 ColorStateList
     * */
    fun getColorStateListFromContext(context: Context, @ColorRes colorId: Int): ColorStateList? {
        return ContextCompat.getColorStateList(context, colorId)
    }

    fun getColorStateList(@ColorRes colorId: Int): ColorStateList? {
        return getDefaultColorStateList(colorId)
    }

    fun getColorFromContext(context: Context, @ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun getColor(@ColorRes colorId: Int): Int {
        return getColorFromContext(context, colorId)
    }

    /**
     * Resolves the color by resource name at run time. An empty name yields -1, and a name that is
     * not found yields 0 from getIdentifier. ContextCompat.getColor then throws
     * Resources.NotFoundException for either value.
     */
    fun getColorByName(idStr: String): Int {
        val color = getColorResourceId(idStr)
        return getColorFromContext(context,color)
    }

    private fun getColorResourceId(name: String): Int {
        val resources = context.resources
        return if (name.isNotEmpty()) {
            resources.getIdentifier(name, "color", context.packageName)
        } else -1

    }

    /**
     * 根据主题获取 ColorStateList
     * */
    fun getDefaultColorStateList(@ColorRes colorId: Int): ColorStateList? {
        return getColorStateListFromContext(context, colorId)
    }

    /*尺寸*/

    fun getDimensionOffset(@DimenRes dimenId: Int): Int {
        // getDimensionPixelOffset truncates the pixel value. getDimensionPixelSize below rounds
        // instead and keeps any non-zero size at least 1 px, so 10.6 px gives 10 here and 11
        // there.
        return context.resources.getDimensionPixelOffset(dimenId)
    }

    fun getDimensionSize(@DimenRes dimenId: Int): Int {
        return context.resources.getDimensionPixelSize(dimenId)
    }

    /**
     * Returns the unrounded pixel value, already scaled by density.
     */
    fun getDimensionFloat(@DimenRes dimenId: Int): Float {
        return context.resources.getDimension(dimenId)
    }

    /*动画*/

    fun loadAnimation(@AnimRes id: Int): Animation? {
        // Throws Resources.NotFoundException when the id has no animation, rather than returning
        // null.
        return AnimationUtils.loadAnimation(context, id)
    }

    /*资源*/

    fun getResources(): Resources {
        return context.resources
    }

    /*Activity*/
    fun getActivity(context: Context): Activity? {
        // Unwraps ContextWrapper layers recursively until an Activity is found. A context that is
        // neither, such as the base context under an Application, ends the search with null.
        if (context is Activity) return context
        return if (context is ContextWrapper) {
            getActivity(context.baseContext)
        } else null

    }

    /*数组*/

    fun getDrawableArray(
        context: Context?,
        @ArrayRes arrayId: Int
    ): Array<Drawable?> {

        // The array is read from application resources, while each drawable is loaded through the
        // passed context. That context must be non-null whenever any entry has a resource id.
        // Entries with id 0 stay null, so the result has one slot per array entry.
        val typedArray = getResources().obtainTypedArray(arrayId)
        val drawables = arrayOfNulls<Drawable>(typedArray.length())

        for (i in 0 until typedArray.length()) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                drawables[i] = ContextCompat.getDrawable(context!!, resourceId)
            }
        }
        // Recycled only after every id has been read, since a recycled TypedArray can no longer be
        // accessed.
        typedArray.recycle()

        return drawables
    }

    fun getIntArray(@ArrayRes arrayId: Int): IntArray{
        return getResources().getIntArray(arrayId)
    }
    fun getStringArray(@ArrayRes arrayId: Int): Array<String>{
        return getResources().getStringArray(arrayId)
    }

    /** The same array, typed for callers that skip null entries. */
    fun getStringArray2(@ArrayRes arrayId: Int): Array<String?> {
        // map builds a new list, so the result is a separate array with a nullable element type.
        return getResources().getStringArray(arrayId).map<String, String?> { it }.toTypedArray()
    }

    /*字符串*/

    fun getString(@StringRes id: Int): String {
        return context.resources.getString(id)
    }

    fun getFormattedString(
        @StringRes id: Int,
        arg: Any
    ): String {
        // Formats the string with a single argument; a resource that expects more format arguments
        // throws when formatted.
        return context.resources.getString(id, arg)
    }

    /** The string of [id] (the same as [getString]). */
    @JvmStatic
    fun getString4(@StringRes id: Int): String = getString(id)

    /** The dimension of [id] in pixels, as a float. */
    @JvmStatic
    fun getDimension(@DimenRes dimenId: Int): Float = getResources().getDimension(dimenId)

    /** The drawable of [id] (the same as [getDrawableById]). */
    @JvmStatic
    fun getDrawable(@DrawableRes drawable: Int): Drawable? = getDrawableById(drawable)

    /** The helpers for Java callers that reach them as ResourceUtils.Companion.xxx. */
    object Companion {
        // Each member forwards to the outer object's function of the same name, so both call paths
        // give identical results.
        @JvmStatic fun getActivity(context: Context): Activity? = ResourceUtils.getActivity(context)
        @JvmStatic fun getColor(@ColorRes colorId: Int): Int = ResourceUtils.getColor(colorId)
        @JvmStatic fun getColorFromContext(context: Context, @ColorRes colorId: Int): Int =
            ResourceUtils.getColorFromContext(context, colorId)
        @JvmStatic fun getDimension(@DimenRes dimenId: Int): Float = ResourceUtils.getDimension(dimenId)
        @JvmStatic fun getDimensionFloat(@DimenRes dimenId: Int): Float = ResourceUtils.getDimensionFloat(dimenId)
        @JvmStatic fun getDrawable(@DrawableRes drawable: Int): Drawable? = ResourceUtils.getDrawable(drawable)
        @JvmStatic fun getDrawableById(@DrawableRes drawable: Int): Drawable? = ResourceUtils.getDrawableById(drawable)
        @JvmStatic fun getFormattedString(@StringRes id: Int, arg: Any): String = ResourceUtils.getFormattedString(id, arg)
        @JvmStatic fun getString(@StringRes id: Int): String = ResourceUtils.getString(id)
        @JvmStatic fun getString4(@StringRes id: Int): String = ResourceUtils.getString4(id)
    }
}
