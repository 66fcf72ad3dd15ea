/*
 * Renders a ticket stub whose layout and artwork are picked by the ticket type: 1 for movie, 0 for
 * oil, 2 for train. The type comes from the constructor or from the layoutType attribute.
 * Assigning ticketEntity triggers a refresh. The refresh loads the stub, postmark and
 * dividing-line drawables through Glide, tints them with the entity's colors, and sets the text
 * and text colors. It also loads the entity's remote image into a rounded background. Every async
 * result is applied only if ticketEntity is still the same object it was when the load started. A
 * result for a replaced entity never overwrites the newer one.
 */
package com.heytap.yoli.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.R
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SeparatorSpanHelper

import app.log4.YoliLog

/**
 * 票根显示控件
 * @property ticketType Int? 票类型（1 电影票，0 加油票，2 火车票）
 * @property ticketEntity TicketStubDetailEntity? 票数据实体
 */
@SuppressLint("Recycle", "CustomViewStyleable")
class TicketStubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var ticketType: Int? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * 票对象数据
     */
    var ticketEntity: TicketStubDetailEntity? = null
        set(value) {
            field = value
            refreshViews()
        }
    
    /**
     * Called only after the remote image has been rounded and set as the stub background, not
     * after the drawable tints.
     */
    private var imgLoadCallback: (() -> Unit)? = null

    private var ticketBackgroundView: DrawableView? = null
    private var stubBackgroundView: ImageView? = null
    private var postmarkView: DrawableView? = null
    private var ticketLinesText: TextView? = null
    private var titleText: TextView? = null
    private var dateText: TextView? = null
    private var numberText: TextView? = null
    private var subtitleText: TextView? = null
    private var dividingLineView: DrawableView? = null
    private var dividingLineOverlay: DrawableView? = null

    companion object {
        private const val TAG = "TicketStubView"
        /**
         * Used as the stub tint when ticketStubColor1 is present but fails isValidColor.
         */
        private const val DEFAULT_BG_COLOR = "#E9EFF2"
        /**
         * Hex alpha prefixes that applyAlpha inserts in front of a "#RRGGBB" color.
         */
        private const val ALPHA_33 = "33"
        private const val ALPHA_40 = "40"
        private const val ALPHA_99 = "99"
        /**
         * Length of a "#RRGGBB" string, counting the '#'.
         */
        const val HEX_COLOR_LENGTH = 7
        /**
         * Corner radius in bitmap pixels for the remote image, not scaled by display density.
         */
        private const val CORNER_RADIUS = 72
    }

    init {
        // An explicit constructor type wins over XML. Without one, the attribute is read,
        // defaulting to 1 (movie), and the TypedArray is recycled right after.
        if (ticketType == null) {
            context.obtainStyledAttributes(attrs, R.styleable.TicketStubView, defStyleAttr, 0).apply {
                ticketType = getInt(R.styleable.TicketStubView_layoutType, 1)
            }.recycle()
        }
        
        // Inflating with this view as the root attaches the layout and returns this view. Any id
        // missing from the chosen layout leaves its field null, and every later use of these
        // fields is null-safe.
        val inflatedView: View? = inflateLayout()
        inflatedView?.apply {
            ticketBackgroundView = findViewById(R.id.iv_ticket_bg)
            stubBackgroundView = findViewById(R.id.iv_stub_bg)
            postmarkView = findViewById(R.id.iv_ticket_postmark)
            ticketLinesText = findViewById(R.id.tv_ticket_lines)
            titleText = findViewById(R.id.tv_title)
            dateText = findViewById(R.id.tv_date)
            numberText = findViewById(R.id.tv_number)
            subtitleText = findViewById(R.id.tv_subtitle)
            dividingLineView = findViewById(R.id.dv_dividing_line)
            dividingLineOverlay = findViewById(R.id.dv_dividing_line_overlay)
        }
    }

    /**
     * Declared after init on purpose: property initializers and init blocks run in source order,
     * so the TextViews already exist here. The captured colors are the layout's originals, which
     * updateContentAndColor restores when ticketStubColor2 is invalid.
     */
    private val defaultTitleColors = titleText?.textColors
    private val defaultTicketLinesColors = ticketLinesText?.textColors

    /**
     * 设置图片加载之后的回调
     */
    fun setImgLoadCallback(callback: () -> Unit) {
        imgLoadCallback = callback
    }

    private fun inflateLayout(): View? {
        // Any type other than 0, 1 or 2 falls back to the movie layout, while the drawable getters
        // below fall back to the oil artwork.
        return when (ticketType) {
            1 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_ticket_stub_movie, this)
            }
            0 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_ticket_stub_oil, this)
            }
            2 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_ticket_stub_train, this)
            } else -> {
                LayoutInflater.from(context).inflate(R.layout.layout_ticket_stub_movie, this)
            }
        }
    }
    
    private fun refreshViews() {
        // Each step re-reads ticketEntity and decides its own color fallback independently.
        ticketEntity ?: return
        updatePostmarkColor()
        updateTicketStubColor()
        updateBottomTips()
        updateContentAndColor()
    }

    private fun updateTicketStubColor() {
        // A null color returns without touching the background, so the previous tint stays. A
        // non-null but invalid color uses DEFAULT_BG_COLOR instead.
        val bgColor = ticketEntity?.ticketStubColor1 ?: return
        val validBgColor = if (isValidColor(bgColor)) bgColor else DEFAULT_BG_COLOR
        loadBitmap(getTicketStubDrawable()) { bitmap ->
            val tintedBitmap = tintBitmap(bitmap, Color.parseColor(validBgColor))
            ticketBackgroundView?.setImageBitmap(tintedBitmap)
        }
    }

    private fun updatePostmarkColor() {
        val postmarkColor = ticketEntity?.ticketStubColor4 ?: return
        // Unlike the stub background, an invalid postmark color gets no fallback, so the postmark
        // keeps whatever image it already had.
        if (!isValidColor(postmarkColor)) return
        
        loadBitmap(getPostmarkDrawable()) { bitmap ->
            val tintedBitmap = tintBitmap(bitmap, Color.parseColor(postmarkColor))
            postmarkView?.setImageBitmap(tintedBitmap)
        }
    }

    private fun updateContentAndColor() {
        val entity = ticketEntity ?: return
        YoliLog.info(TAG, "updateTicketStubContentAndColor.")
        // Requests the remote image as an ARGB_8888 bitmap with full disk caching.
        // RoundedBitmapTarget drops the result if the entity has changed by the time it arrives.
        ImageManager.with(context.applicationContext)
            .asBitmap()
            .load(entity.imgUrl)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(RoundedBitmapTarget(entity, this))

        titleText?.text = entity.title
        ticketLinesText?.text = entity.ticketStubLines
        
        // With a valid color, the title uses it at full opacity and the lines and subtitle use the
        // "99" alpha. The subtitle's separator spans use the "33" alpha. For example, "#1A2B3C"
        // gives "#991A2B3C" and "#331A2B3C".
        val bottomBarColor = entity.ticketStubColor2.takeIf { isValidColor(it) }
        bottomBarColor?.let { color ->
            titleText?.setTextColor(Color.parseColor(color))
            subtitleText?.apply {
                setTextColor(Color.parseColor(applyAlpha(color, ALPHA_99)))
                text = SeparatorSpanHelper.highlightSeparator(
                    entity.getSubTitle(R.string.middle_dot_separator),
                    Color.parseColor(applyAlpha(color, ALPHA_33))
                )
            }
            ticketLinesText?.setTextColor(Color.parseColor(applyAlpha(color, ALPHA_99)))
        } ?: run {
            defaultTitleColors?.let { titleText?.setTextColor(it) }
            defaultTicketLinesColors?.let { ticketLinesText?.setTextColor(it) }
            subtitleText?.apply {
                setTextColor(ResourceUtils.getColor(R.color.color_4D000000))
                text = SeparatorSpanHelper.highlightSeparator(
                    entity.getSubTitle(R.string.middle_dot_separator),
                    ResourceUtils.getColor(R.color.color_1A000000)
                )
            }
        }
    }

    private fun updateBottomTips() {
        val entity = ticketEntity ?: return
        dateText?.text = entity.getTicketStubDateTips(R.string.pick_up_the_ticket_time)
        numberText?.text = entity.getTicketStubNumTips(R.string.ticket_number)

        // With a valid color, both dividing-line views and the date and number texts share the
        // "40"-alpha version. Otherwise only the line is tinted, with color_333333, and the text
        // colors are left as they were.
        val dividingLineAndTextColor = entity.ticketStubColor3.takeIf { isValidColor(it) }
        dividingLineAndTextColor?.let { color ->
            loadBitmap(getDividingLineDrawable()) { bitmap ->
                val tintedBitmap = tintBitmap(bitmap, Color.parseColor(applyAlpha(color, ALPHA_40)))
                dividingLineOverlay?.setImageBitmap(tintedBitmap)
                // The same tinted bitmap is set on both the line and its overlay.
                dividingLineView?.setImageBitmap(tintedBitmap)
            }
            dateText?.setTextColor(Color.parseColor(applyAlpha(color, ALPHA_40)))
            numberText?.setTextColor(Color.parseColor(applyAlpha(color, ALPHA_40)))
        } ?: run {
            loadBitmap(getDividingLineDrawable()) { bitmap ->
                val tintedBitmap = tintBitmap(bitmap, ResourceUtils.getColor(R.color.color_333333))
                dividingLineOverlay?.setImageBitmap(tintedBitmap)
                dividingLineView?.setImageBitmap(tintedBitmap)
            }
        }
    }

    @DrawableRes
    private fun getDividingLineDrawable(): Int {
        return when (ticketType) {
            1 -> R.drawable.youli_ic_ticket_stub_movie_dividing_line
            0 -> R.drawable.youli_ic_ticket_stub_oil_dividing_line
            2 -> R.drawable.youli_ic_ticket_stub_train_dividing_line
            else -> R.drawable.youli_ic_ticket_stub_oil_dividing_line
        }
    }

    @DrawableRes
    private fun getPostmarkDrawable(): Int {
        return when (ticketType) {
            1 -> R.drawable.youli_ic_ticket_stub_movie_postmark
            0 -> R.drawable.youli_ic_ticket_stub_oil_postmark
            2 -> R.drawable.youli_ic_ticket_stub_train_postmark
            else -> R.drawable.youli_ic_ticket_stub_oil_postmark
        }
    }

    @DrawableRes
    private fun getTicketStubDrawable(): Int {
        return when (ticketType) {
            1 -> R.drawable.youli_ic_ticket_stub_movie
            0 -> R.drawable.youli_ic_ticket_stub_oil
            2 -> R.drawable.youli_ic_ticket_stub_train
            else -> R.drawable.youli_ic_ticket_stub_oil
        }
    }


    private fun loadBitmap(@DrawableRes resId: Int, callback: (Bitmap) -> Unit) {
        // Captured now so the callback can tell whether the view has since been given a different
        // entity.
        val requestEntity = ticketEntity
        Glide.with(this)
            .asBitmap()
            .load(resId)
            .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // Reference comparison: a result started for an older entity is discarded even
                    // if the new entity is equal in content.
                    if (requestEntity !== ticketEntity) return
                    callback(resource)
                }

                // The views only ever receive tintBitmap's copy, never Glide's resource bitmap.
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                }
            })
    }

    private fun applyAlpha(color: String, alpha: String): String {
        // Only a 7-character "#RRGGBB" string gets the alpha inserted, e.g. ("#1A2B3C", "40")
        // gives "#401A2B3C". Anything else is returned unchanged.
        return if (color.startsWith("#") && color.length == HEX_COLOR_LENGTH) {
            "#$alpha${color.substring(1)}"
        } else {
            color
        }
    }

    private fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        // Draws into a new bitmap of the same size and config, leaving the source bitmap
        // unmodified.
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(resultBitmap)
        val paint = Paint().apply {
            // SRC_ATOP replaces the color of every pixel with the given color while keeping the
            // source alpha. The drawable's shape is kept but filled with a single flat color.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return resultBitmap
    }

    private fun isValidColor(color: String?): Boolean {
        // Checks only presence and length: "#A1B2C3" passes, while "#FFF" and the 9-character
        // "#AARRGGBB" form fail. The characters themselves are not inspected.
        return color != null && color.hasText() && color.length == HEX_COLOR_LENGTH
    }

    /**
     * A nested, non-inner class that holds the view and the entity it was created for. The
     * identity check in onResourceReady relies on that pairing.
     */
    private class RoundedBitmapTarget(
        private val entity: TicketStubDetailEntity,
        private val view: TicketStubView
    ) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
        ) {
            YoliLog.error(TAG, "onResourceReady.imgUrl:${entity.imgUrl}")
            // Stops before any drawing or the callback if the view has moved on to another entity.
            if (view.ticketEntity !== entity) return
            // The copy is ARGB_8888 so the area outside the rounded corners can be transparent.
            val roundedBitmap = Bitmap.createBitmap(
                resource.width,
                resource.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(roundedBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            
            val rect = RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
            val path = Path().apply {
                addRoundRect(rect, CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(), Path.Direction.CW)
            }
            
            // Clipping to the rounded-rect path before drawing leaves the corners outside the path
            // transparent.
            canvas.clipPath(path)
            canvas.drawBitmap(resource, 0f, 0f, paint)
            // Set as the view's background, not its image source, and then the load callback
            // fires.
            view.stubBackgroundView?.background = BitmapDrawable(view.resources, roundedBitmap)
            view.imgLoadCallback?.invoke()
        }

        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
        }
    }

}
