/*
 * Adds character styling to a TextView's text or to strings being appended to it, using Android
 * text spans. Each "with" function copies a CharSequence into a SpannableStringBuilder or
 * SpannableString, attaches one span and returns the copy. Each "set" function on a nullable
 * TextView picks a range, either given directly or found with findRange, builds the spanned copy
 * through the matching "with" function, and assigns it back as the view's text. Each "append"
 * function spans a whole string and appends it to the view. Every TextView extension except
 * applyEmphasisStyle returns its receiver, so calls can be chained, and spans from earlier calls
 * carry over because the copies keep them.
 */
@file:JvmName("SpannableTextKt")

package com.heytap.yoli.component.extendskt

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi

import com.heytap.common.utils.getPx
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * 为字符串中的一部分设置字体样式
 *
 * @param target 字符串中的部分文本，未指定 [range] 时使用
 * @param range 要设置的范围，优先于 [target]
 * @param style 要设置的字体样式
 */
fun TextView?.setTextStyle(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    style: Int,
): TextView? {
    // A null receiver returns null and empty text returns the view untouched, so a chain on a
    // missing view does nothing rather than throwing.
    if (this == null || text.isNullOrEmpty()) return this
    // With no explicit range, there must be a target to search for; an empty target would give no
    // range to style.
    if (target.isNullOrEmpty() && range == null) return this

    // An explicit range wins over target; this when has no else branch, so if neither case
    // matches, the text is left as it was.
    when {
        range != null -> {
            // The text argument may differ from what the view shows; whatever is passed becomes
            // the view's new text, with the span added.
            this.text = text.withTextStyle(range, style)
        }

        target.hasText() -> {
            // target cannot be null here, because the guard above already returned when target was
            // empty and range was null. With the default target (the view's own text), for "Hello"
            // findRange yields 0..5 and the whole text becomes styled.
            val targetRange = text.findRange(target!!)
            this.text = text.withTextStyle(targetRange, style)
        }
    }
    return this
}

/**
 * 对指定范围的字符串添加样式
 *
 * @param range 要设置的范围
 * @param style 要设置的字体样式
 */
fun CharSequence.withTextStyle(range: IntRange, style: Int): CharSequence {
    // Copying into a SpannableStringBuilder keeps any spans already on the input, so styles from
    // earlier chained calls stay in place.
    val spannableString = SpannableStringBuilder(this)
    // style takes the Typeface style constants, such as Typeface.BOLD or Typeface.ITALIC.
    val styleSpan = StyleSpan(style)
    // range.last is passed as the exclusive end, in line with findRange; for "Hello", range 1..3
    // styles only the characters at 1 and 2 ("el").
    spannableString.setSpan(
        styleSpan, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Same selection flow as setTextStyle, except that it paints a background color behind the chosen
 * characters; colorInt is a resolved ARGB value, not a resource id.
 */
fun TextView?.setBackgroundColor(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    colorInt: Int,
): TextView? {
    // Same early exits as the other setters: a null view yields null, and empty text leaves the
    // view as it is.
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withBackgroundColor(range, colorInt)
        }

        target.hasText() -> {
            this.text = text.withBackgroundColor(text.findRange(target!!), colorInt)
        }
    }
    return this
}

/**
 * Color.RED is used only when the caller leaves out colorInt.
 */
fun CharSequence.withBackgroundColor(range: IntRange, colorInt: Int = Color.RED): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val foregroundColorSpan = BackgroundColorSpan(colorInt)
    spannableString.setSpan(foregroundColorSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Takes a color resource id and resolves it through ResourceUtils.getColor inside each branch, so
 * no lookup happens on the early returns.
 */
fun TextView?.setForegroundColorRes(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        // Range path: the resource is resolved to a color int and then applied the same way as in
        // setForegroundColor.
        range != null -> this.text = text.withForegroundColor(range, ResourceUtils.getColor(colorRes))

        target.hasText() -> {
            this.text = text.withForegroundColor(text.findRange(target!!), ResourceUtils.getColor(colorRes))
        }
    }
    return this
}

/**
 * Same as setForegroundColorRes, but takes an already resolved color int.
 */
fun TextView?.setForegroundColor(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    colorInt: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> this.text = text.withForegroundColor(range, colorInt)

        target.hasText() -> {
            this.text = text.withForegroundColor(text.findRange(target!!), colorInt)
        }
    }
    return this
}

/**
 * The span sets the text color of the characters from range.first up to, but not including,
 * range.last.
 */
fun CharSequence.withForegroundColor(range: IntRange, colorInt: Int = Color.RED): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val foregroundColorSpan = ForegroundColorSpan(colorInt)
    spannableString.setSpan(foregroundColorSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Negated null-or-empty check, used as the condition for the target branch in every setter.
 */
fun CharSequence?.hasText(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Scales the font size of the chosen characters relative to the view's current size.
 */
fun TextView?.setRelativeSize(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    proportion: Float,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withRelativeSize(range, proportion)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withRelativeSize(targetRange, proportion)
        }
    }
    return this
}

/**
 * proportion multiplies the surrounding text size; for example, 0.5f draws the range at half size
 * and 2f at double.
 */
fun CharSequence.withRelativeSize(range: IntRange, proportion: Float): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val relativeSizeSpan = RelativeSizeSpan(proportion)
    spannableString.setSpan(relativeSizeSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Wraps the chosen characters in an alignment span; the layout reads alignment per paragraph, not
 * per character.
 */
fun TextView?.setAlignment(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    align: Layout.Alignment,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withAlignment(range, align)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withAlignment(targetRange, align)
        }
    }
    return this
}

/**
 * AlignmentSpan.Standard carries a Layout.Alignment such as ALIGN_CENTER or ALIGN_OPPOSITE.
 */
fun CharSequence.withAlignment(range: IntRange, align: Layout.Alignment): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val alignmentSpan = AlignmentSpan.Standard(align)
    spannableString.setSpan(alignmentSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Stretches or squeezes the chosen characters horizontally without changing their height.
 */
fun TextView?.setScaleX(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    proportion: Float,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withScaleX(range, proportion)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withScaleX(targetRange, proportion)
        }
    }
    return this
}

/**
 * proportion scales glyph width; for example, 2f doubles each glyph's width and 0.5f halves it.
 */
fun CharSequence.withScaleX(range: IntRange, proportion: Float): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val scaleXSpan = ScaleXSpan(proportion)
    spannableString.setSpan(scaleXSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Draws a line under the chosen characters, taking the range from the argument or from findRange.
 */
fun TextView?.setUnderline(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withUnderline(range)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withUnderline(targetRange)
        }
    }
    return this
}

/**
 * UnderlineSpan takes no arguments; the underline uses the text's own color.
 */
fun CharSequence.withUnderline(range: IntRange): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val underlineSpan = UnderlineSpan()
    spannableString.setSpan(underlineSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Draws a line through the chosen characters, using the same range rules as the other setters.
 */
fun TextView?.setStrikethrough(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withStrikethrough(range)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withStrikethrough(targetRange)
        }
    }
    return this
}

fun CharSequence.withStrikethrough(range: IntRange): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val strikethroughSpan = StrikethroughSpan()
    spannableString.setSpan(strikethroughSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Lowers the baseline of the chosen characters; the font size is left unchanged.
 */
fun TextView?.setSubscript(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this

    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withSubscript(range)
        }

        target.hasText() -> {
            val t = target!!

            val targetRange = text.findRange(t)
            this.text = text.withSubscript(targetRange)
        }
    }
    return this
}

fun CharSequence.withSubscript(range: IntRange): CharSequence {
    val spannableString = SpannableStringBuilder(this)

    val subscriptSpan = SubscriptSpan()
    spannableString.setSpan(subscriptSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

/**
 * Raises the baseline of the chosen characters; the font size is left unchanged.
 */
fun TextView?.setSuperscript(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withSuperscript(range)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withSuperscript(targetRange)
        }
    }
    return this
}

fun CharSequence.withSuperscript(range: IntRange): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val superscriptSpan = SuperscriptSpan()
    spannableString.setSpan(superscriptSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * The Typeface-based TypefaceSpan constructor exists only from API 28, so this function and any
 * caller must be limited to Android P and later.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun TextView?.setTypeface(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    font: Typeface,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            this.text = text.withTypeface(range, font)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withTypeface(targetRange, font)
        }
    }
    return this
}

/**
 * The Typeface passed in is used directly for the span, rather than being looked up by family
 * name.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.withTypeface(range: IntRange, font: Typeface): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val typefaceSpan = TypefaceSpan(font)
    spannableString.setSpan(typefaceSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Unlike setTypeface, this works on any API level, because it names a font family as a string.
 */
fun TextView?.setFontFamily(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    font: String,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            this.text = text.withFontFamily(range, font)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withFontFamily(targetRange, font)
        }
    }
    return this
}

/**
 * font is a family name such as "serif" or "monospace", which the platform resolves when drawing.
 */
fun CharSequence.withFontFamily(range: IntRange, font: String): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val typefaceSpan = TypefaceSpan(font)
    spannableString.setSpan(typefaceSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Marks the chosen characters with a quote span in the given color int.
 */
fun TextView?.setQuote(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    colorInt: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            this.text = text.withQuote(range = range, colorInt = colorInt)
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withQuote(targetRange, colorInt = colorInt)
        }
    }
    return this
}

/**
 * QuoteSpan is a paragraph style that draws a vertical stripe in colorInt at the leading edge of
 * the lines it covers.
 */
fun CharSequence.withQuote(range: IntRange, colorInt: Int = Color.RED): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val quoteSpan = QuoteSpan(colorInt)
    spannableString.setSpan(quoteSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Resource-id form of setQuote; the color is resolved through ResourceUtils.getColor in each
 * branch.
 */
fun TextView?.setQuoteRes(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            this.text = text.withQuote(range = range, colorInt = ResourceUtils.getColor(colorRes))
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withQuote(targetRange, colorInt = ResourceUtils.getColor(colorRes))
        }
    }
    return this
}

/**
 * Sets an absolute font size, taken from a dimension resource and resolved by
 * ResourceUtils.getDimensionSize.
 */
fun TextView?.setAbsoluteSizeRes(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    @DimenRes sizeRes: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    // Android never assigns resource id 0, so 0 is treated as "no size given" and the view is left
    // unchanged.
    if (sizeRes == 0) return this
    when {
        range != null -> {
            this.text = text.withAbsoluteSize(range = range, dimenPx = ResourceUtils.getDimensionSize(sizeRes))
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withAbsoluteSize(targetRange, dimenPx = ResourceUtils.getDimensionSize(sizeRes))
        }
    }
    return this
}

/**
 * Sets an absolute font size from a float, which goes through getPx before it reaches the span.
 */
fun TextView?.setAbsoluteSizePx(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    px: Float,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    // A px of exactly 0f is treated as "no size given" and nothing is applied.
    if (px == 0f) return this
    when {
        range != null -> {
            this.text = text.withAbsoluteSize(range = range, dimenPx = getPx(px))
        }

        target.hasText() -> {
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withAbsoluteSize(targetRange, dimenPx = getPx(px))
        }
    }
    return this
}

/**
 * The single-argument AbsoluteSizeSpan constructor reads dimenPx as pixels, not dip.
 */
fun CharSequence.withAbsoluteSize(range: IntRange, dimenPx: Int): CharSequence {
    val sizeSpan = AbsoluteSizeSpan(dimenPx)
    val spannableString = SpannableStringBuilder(this)
    spannableString.setSpan(sizeSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Makes the chosen characters clickable and colored; clickAction runs on each tap of that text.
 */
fun TextView?.setClickableColor(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    colorInt: Int = Color.RED,
    isUnderline: Boolean = false,
    clickAction: () -> Unit,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod, so this
            // has to be set for clickAction to fire.
            this.movementMethod = LinkMovementMethod.getInstance()
            // Setting the highlight color to 0 (fully transparent) removes the tint that would
            // otherwise be drawn over the span while it is pressed.
            this.highlightColor = 0
            this.text = text.withClickable(
                range = range,
                colorInt = colorInt,
                isUnderline = isUnderline,
                clickAction = clickAction,
            )
        }

        target.hasText() -> {
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = 0
            val t = target!!
            val targetRange = text.findRange(t)
            // Same span as the range branch, placed on the first occurrence of target.
            this.text = text.withClickable(targetRange, colorInt = colorInt, isUnderline = isUnderline, clickAction = clickAction)
        }
    }
    return this
}

fun CharSequence.withClickable(
    range: IntRange,
    colorInt: Int = Color.RED,
    isUnderline: Boolean = false,
    clickAction: () -> Unit,
): CharSequence {
    // Unlike the other "with" functions, this copies into a SpannableString, whose characters are
    // fixed; existing spans on the input are still copied along.
    val spannableString = SpannableString(this)
    val clickableSpan = object : ClickableSpan() {
        // The widget argument is ignored; the span only forwards the tap to clickAction.
        override fun onClick(widget: View) {
            clickAction.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // 覆盖 ClickableSpan 的默认样式
            ds.color = colorInt
            // With isUnderline false, the link underline that ClickableSpan draws by default is
            // switched off.
            ds.isUnderlineText = isUnderline
        }
    }
    spannableString.setSpan(clickableSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Resource-id form of setClickableColor; it has no color default, so colorRes must always be
 * given.
 */
fun TextView?.setClickableColorRes(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int,
    isUnderline: Boolean = false,
    clickAction: () -> Unit,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = 0
            this.text = text.withClickable(
                range = range,
                colorInt = ResourceUtils.getColor(colorRes),
                isUnderline = isUnderline,
                clickAction = clickAction,
            )
        }

        target.hasText() -> {
            this.movementMethod = LinkMovementMethod.getInstance()
            this.highlightColor = 0
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withClickable(
                range = targetRange,
                colorInt = ResourceUtils.getColor(colorRes),
                isUnderline = isUnderline,
                clickAction = clickAction,
            )
        }
    }
    return this
}

/**
 * Turns the chosen characters into a URLSpan; tapping it asks the system to open url through a
 * view intent.
 */
fun TextView?.setLink(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    url: String,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this
    when {
        range != null -> {
            // LinkMovementMethod is set so that taps reach the URLSpan; highlightColor is not
            // cleared here, so the view's default press highlight still shows.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = text.withLink(range, url)
        }

        target.hasText() -> {
            this.movementMethod = LinkMovementMethod.getInstance()
            val t = target!!
            val targetRange = text.findRange(t)
            this.text = text.withLink(targetRange, url)
        }
    }
    return this
}

/**
 * The url string is stored in the span as given.
 */
fun CharSequence.withLink(range: IntRange, url: String): CharSequence {
    val spannableString = SpannableStringBuilder(this)
    val urlSpan = URLSpan(url)
    spannableString.setSpan(urlSpan, range.first, range.last, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Resource-id form of setBackgroundColor; the color is resolved in each branch.
 */
fun TextView?.setBackgroundColorRes(
    text: CharSequence? = this?.text,
    target: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int,
): TextView? {
    if (this == null || text.isNullOrEmpty()) return this
    if (target.isNullOrEmpty() && range == null) return this

    when {
        range != null -> {
            this.text = text.withBackgroundColor(range, colorInt = ResourceUtils.getColor(colorRes))
        }

        target.hasText() -> {
            this.text = text.withBackgroundColor(text.findRange(target!!), ResourceUtils.getColor(colorRes))
        }
    }
    return this
}

/**
 * The append functions share one pattern: a null target or null view returns at once, otherwise
 * the whole target is spanned and appended after the existing text.
 */
fun TextView?.appendForegroundColorRes(target: String?, @ColorRes colorRes: Int): TextView? {
    if (target == null || this == null) return this
    // 0..target.length covers the whole string under the exclusive-end rule; "red" becomes 0..3,
    // which styles all three characters.
    this.append(target.withForegroundColor(0..target.length, ResourceUtils.getColor(colorRes)))
    return this
}

/**
 * Color-int form of appendForegroundColorRes.
 */
fun TextView?.appendForegroundColor(target: String?, colorInt: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withForegroundColor(0..target.length, colorInt))
    return this
}

/**
 * Appends target with a background color resolved from colorRes.
 */
fun TextView?.appendBackgroundColorRes(target: String?, @ColorRes colorRes: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withBackgroundColor(0..target.length, ResourceUtils.getColor(colorRes)))
    return this
}

/**
 * Appends target with the given background color int.
 */
fun TextView?.appendBackgroundColor(target: String?, colorInt: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withBackgroundColor(0..target.length, colorInt))
    return this
}

/**
 * style takes Typeface constants such as Typeface.BOLD, the same as withTextStyle.
 */
fun TextView?.appendStyle(target: String?, style: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withTextStyle(0..target.length, style))
    return this
}

fun TextView?.appendAbsoluteSizePx(target: String?, px: Float): TextView? {
    if (target == null || this == null) return this
    // px goes through getPx, the same as setAbsoluteSizePx, but here a value of 0f is not filtered
    // out.
    this.append(target.withAbsoluteSize(0..target.length, getPx(px)))
    return this
}

fun TextView?.appendAbsoluteSizeRes(target: String?, @DimenRes sizeRes: Int): TextView? {
    if (target == null || this == null) return this
    // Unlike setAbsoluteSizeRes, this has no check for a zero sizeRes.
    this.append(target.withAbsoluteSize(0..target.length, ResourceUtils.getDimensionSize(sizeRes)))
    return this
}

/**
 * 使用相对转换添加样式
 */
fun TextView?.appendRelativeSize(target: String?, size: Float): TextView? {
    if (target == null || this == null) return this
    // size is a multiplier of the view's text size; 1.5f renders the appended part at 150 percent.
    this.append(target.withRelativeSize(0..target.length, size))
    return this
}

/**
 * size is a horizontal scale factor for the appended glyphs, the same as withScaleX.
 */
fun TextView?.appendScaleX(target: String?, size: Float): TextView? {
    if (target == null || this == null) return this
    this.append(target.withScaleX(0..target.length, size))
    return this
}

/**
 * 使用对齐方式添加样式
 */
fun TextView?.appendAlignment(target: String?, align: Layout.Alignment): TextView? {
    // The alignment takes effect per paragraph, so it is best used when target begins a new line.
    if (target == null || this == null) return this
    this.append(target.withAlignment(0..target.length, align))
    return this
}

/**
 * Appends target with an underline in the text's own color.
 */
fun TextView?.appendUnderline(target: String?): TextView? {
    if (target == null || this == null) return this
    this.append(target.withUnderline(0..target.length))
    return this
}

/**
 * Appends target with a line drawn through it.
 */
fun TextView?.appendStrikethrough(target: String?): TextView? {
    if (target == null || this == null) return this
    this.append(target.withStrikethrough(0..target.length))
    return this
}

/**
 * Appends target with a lowered baseline.
 */
fun TextView?.appendSubscript(target: String?): TextView? {
    if (target == null || this == null) return this
    this.append(target.withSubscript(0..target.length))
    return this
}

/**
 * Appends target with a raised baseline.
 */
fun TextView?.appendSuperscript(target: String?): TextView? {
    if (target == null || this == null) return this
    this.append(target.withSuperscript(0..target.length))
    return this
}

/**
 * Needs API 28 for the same reason as withTypeface.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun TextView?.appendTypeface(target: String?, font: Typeface): TextView? {
    if (target == null || this == null) return this
    this.append(target.withTypeface(0..target.length, font))
    return this
}

/**
 * Works on every API level, because font is a family name string.
 */
fun TextView?.appendFontFamily(target: String?, font: String): TextView? {
    if (target == null || this == null) return this
    this.append(target.withFontFamily(0..target.length, font))
    return this
}

/**
 * Appends target marked with a quote stripe in colorInt.
 */
fun TextView?.appendQuote(target: String?, colorInt: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withQuote(0..target.length, colorInt))
    return this
}

/**
 * Appends target with a quote stripe whose color comes from colorRes.
 */
fun TextView?.appendQuoteRes(target: String?, @ColorRes colorRes: Int): TextView? {
    if (target == null || this == null) return this
    this.append(target.withQuote(0..target.length, ResourceUtils.getColor(colorRes)))
    return this
}

/**
 * Appends target as a URLSpan, but unlike setLink it does not set LinkMovementMethod, so taps
 * reach the span only if the view already has one.
 */
fun TextView?.appendLink(target: String?, url: String): TextView? {
    if (target == null || this == null) return this
    this.append(target.withLink(0..target.length, url))
    return this
}

/**
 * Appends tappable colored text; unlike setClickableColor, this sets neither movementMethod nor
 * highlightColor, so the caller must set them for clicks to work.
 */
fun TextView?.appendClickableColor(
    target: String?,
    colorInt: Int = Color.RED,
    isUnderline: Boolean = false,
    clickAction: () -> Unit,
): TextView? {
    if (target == null || this == null) return this

    this.append(
        target.withClickable(
            range = 0..target.length,
            colorInt = colorInt,
            isUnderline = isUnderline,
            clickAction = clickAction,
        ),
    )
    return this
}

/**
 * Resource-id form of appendClickableColor, with the same need for LinkMovementMethod to be set
 * elsewhere.
 */
fun TextView?.appendClickableRes(
    target: String?,
    @ColorRes colorRes: Int,
    isUnderline: Boolean = false,
    clickAction: () -> Unit,
): TextView? {
    if (target == null || this == null) return this

    this.append(
        target.withClickable(
            range = 0..target.length,
            colorInt = ResourceUtils.getColor(colorRes),
            isUnderline = isUnderline,
            clickAction = clickAction,
        ),
    )
    return this
}

/**
 * Switches the view between two fixed looks based on isEmphasized; it returns nothing, so it
 * cannot be chained.
 */
fun TextView.applyEmphasisStyle(isEmphasized: Boolean) {
    // The size is set in dip units: 12 when emphasized, 10 otherwise.
    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isEmphasized) 12f else 10f)
    // The emphasized and normal states each map to a color resource, which is resolved through
    // ResourceUtils.getColor.
    this.setTextColor(ResourceUtils.getColor(if (isEmphasized) com.heytap.yoli.R.color.common_ui_c11 else com.heytap.yoli.R.color.common_ui_c1))
}

/**
 * Returns the first occurrence only, and `last` is an exclusive end so it can go straight to
 * setSpan. For "abcde" and target "cd": indexOf gives 2, so the range is 2..4 and chars 2 and 3
 * get the span. When target is absent, indexOf gives -1 and the empty range 0..0 is returned,
 * so no visible span is applied.
 */
fun CharSequence.findRange(target: CharSequence): IntRange {
    // Matching goes through toString, so spans on either side are ignored and the search is a
    // plain, case-sensitive character match.
    val startIndex = this.indexOf(target.toString())
    if (startIndex < 0) return IntRange(0, 0)
    return IntRange(startIndex, startIndex + target.length)
}
