/*
 * Draws a black, optionally rounded panel in which columns of rounded posters are laid out on a
 * canvas rotated about the view centre, with images loaded by Glide. The caller sets data through
 * setPictorialCardList, which pads it to at least seven entries and triggers onDataChanged.
 * onSizeChanged sizes the clip and the number of slots per column. Each onDraw clips, rotates,
 * maps the clip into rotated space, and hands drawing to onDrawOverlay, which can lay out columns
 * with drawLines. Bitmap holders are keyed by URL, marked while drawn, and returned to a pool when
 * a frame no longer uses them.
 */
package com.heytap.yoli.longvideo.datalist.widget.pictorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.utils.getPx
import com.heytap.yoli.R

import java.util.Arrays

import kotlin.math.abs
import kotlin.math.cos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 海报卡片流视图，按列倾斜绘制海报
 */
@SuppressLint("CustomViewStyleable")
open class PictorialCardFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Set by setPictorialCardList and cleared by clearAll; together with isSameCardList it decides
     * whether new data is skipped.
     */
    private var ready = false
    /**
     * Read in onResourceReady so that images arriving after detach are discarded.
     */
    private var attached = false //是否已添加到窗口
    var lineTopList: MutableList<Float> = ArrayList() //每条队列的顶部位置
    var startIndexList: MutableList<Int> = ArrayList() //每条队列开始播放的索引
    /**
     * Slots drawn per column, computed in onSizeChanged and passed to onDrawOverlay.
     */
    var mDrawCount = 0 //绘制总数（当前可视+超屏）

    var lineStartTopList: MutableList<Float> = ArrayList() //每条队列的起始顶部位置
    var lineDataList: MutableList<MutableList<PictorialEntity>> = ArrayList() //每条队列的数据
    open var currentList: MutableList<PictorialEntity> = ArrayList() //当前数据
    private val clipPath = Path() //裁剪路径
    /**
     * One holder per distinct URL, null included, so posters sharing a URL share one load and one
     * bitmap.
     */
    private val holderMap = HashMap<String?, PictorialBitmapHolder>()
    // 管理bitmap
    private val holderPool = BitmapHolderPool()
    // 复用矩阵实例，避免创建额外对象
    private val clipRect = RectF()
    /**
     * Radii for the outer clip as X/Y pairs: top-left, top-right, bottom-right, bottom-left.
     */
    private val clipRadii = FloatArray(8) // 8个参数（四个角，每个角XY）
    private val transformMatrix = Matrix()
    /**
     * Inverse of the canvas rotation, used to express the screen clip in the rotated coordinates
     * that posters are drawn in.
     */
    private val inverseMatrix = Matrix()
    private val srcPoints = FloatArray(8)
    private val dstPoints = FloatArray(8)
    // 缓存变换后的路径
    private val rotatedClipPath = Path()

    //绘制缓存
    private val itemPath = Path() //缓存海报绘制路径
    /**
     * Same radius on all four corners of every poster, used for poster clipping and both border
     * paths.
     */
    private val itemRadii = FloatArray(8)
    /**
     * Marks padding entries; isSameCardList treats an old list made only of these as equal to an
     * empty new list.
     */
    private val defaultUrl = "url"
    /**
     * With 4 real entries, setPictorialCardList appends 3 placeholders to reach 7.
     */
    private val minCount = 7 //最少海报数量，不足时用占位补齐
    open var mItemHeight: Int = 0 //海报高度
    open var mItemMargin = 0 //上下两张海报间隔
    open var mCountNum = 3 //海报列数
    var mHeightMargin = 0 //高度+间隙
    /**
     * Added twice in the draw count, one extra slot above and one below the visible area.
     */
    var mOutOfViewPictorialCount = 1 //超出屏幕的海报条数
    open var marginDp = 1f
    val mItemWidth: Int //海报宽度
    private val cornerRadius: Int //海报圆角
    private val rotation: Int
    private val placeholderColor2: Int
    private val requestOptions: RequestOptions

    val isReady: Boolean
        get() = ready

    /**
     * Attributes are read by position index. initLineLists must run after mCountNum is read,
     * because it sizes the per-column lists from it.
     */
    init {
        // 样式属性按索引读取
        val array = context.obtainStyledAttributes(attrs, R.styleable.PictorialShowView)
        mItemWidth = array.getDimensionPixelSize(4, getPx(133f))
        mItemHeight = array.getDimensionPixelSize(2, getPx(239f))
        cornerRadius = array.getDimensionPixelSize(1, getPx(12f))
        mItemMargin = array.getDimensionPixelSize(3, getPx(8f))
        // With the default 0 no column lists are created, and onDraw returns at once.
        mCountNum = array.getInt(0, 0) // 没有写死，根据宽度不一样
        rotation = array.getInt(5, 0) //没有倾斜
        placeholderColor2 = array.getColor(8, Color.parseColor("#1FFFFFFF"))
        val clipCornerRadius = array.getDimensionPixelSize(6, getPx(16f))
        // Bit mask of CORNER_* values; the default 0 leaves the outer clip square.
        val cornerType = array.getInt(7, 0)
        array.recycle()
        initLineLists()
        setClipCornerRadii(cornerType, clipCornerRadius)
        setPictorialCornerRadii(cornerRadius)
        // 圆角
        val dp4 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
        ).toInt()
        // Glide rounds the loaded image by 4dp. This is separate from cornerRadius, which shapes
        // the on-canvas clip.
        requestOptions = RequestOptions.bitmapTransform(RoundedCorners(dp4))
        fillPaint.color = placeholderColor2
    }

    /**
     * 执行裁剪（逆向变换优化版）
     */
    private fun buildClipPath() {
        // Builds the screen inset rectangle and maps its corners through inverseMatrix, so the
        // resulting path lies in the rotated canvas space used by drawLines. It must run after
        // inverseMatrix is updated; with rotation 0 the path equals the inset rectangle.
        val left: Float = getPx(marginDp).toFloat()
        val top: Float = getPx(marginDp).toFloat()
        val right: Float = measuredWidth.toFloat() - getPx(marginDp)
        val bottom: Float = measuredHeight.toFloat() - getPx(marginDp)

        // 初始化原始矩形坐标
        srcPoints[0] = left; srcPoints[1] = top
        srcPoints[2] = right; srcPoints[3] = top
        srcPoints[4] = right; srcPoints[5] = bottom
        srcPoints[6] = left; srcPoints[7] = bottom
        // 执行变换
        inverseMatrix.mapPoints(dstPoints, srcPoints)
        // 重置并构建路径
        rotatedClipPath.reset()
        rotatedClipPath.moveTo(dstPoints[0], dstPoints[1])
        rotatedClipPath.lineTo(dstPoints[2], dstPoints[3])
        rotatedClipPath.lineTo(dstPoints[4], dstPoints[5])
        rotatedClipPath.lineTo(dstPoints[6], dstPoints[7])
        rotatedClipPath.close()
    }

    /**
     * Empties each column's data but keeps one list per column, so column indices stay valid.
     */
    private fun clearLineData() {
        for (lineData in lineDataList) {
            lineData.clear()
        }
    }

    /**
     * Outlines the full poster rectangle at (l, t). The canvas is already clipped to the visible
     * part, so the outline is cut where the poster leaves the panel.
     */
    private fun drawPlaceholderBorder(canvas: Canvas, l: Float, t: Float) {
        // 边框画笔设置
        val stroke = Paint()
        val strokeWidth = resources.getDimension(R.dimen.pictorial_item_bg_stroke)
        stroke.color = ContextCompat.getColor(context, R.color.pictorial_poster_stroke)
        stroke.strokeWidth = strokeWidth
        stroke.style = Paint.Style.STROKE
        stroke.isAntiAlias = true
        // 创建圆角矩形路径
        val strokePath = Path()
        val actualRect = RectF(
            l, t,
            l + mItemWidth, t + mItemHeight
        )
        strokePath.addRoundRect(actualRect, itemRadii, Path.Direction.CW)
        // 绘制描边
        canvas.drawPath(strokePath, stroke)
    }

    /**
     *	初始化每条队列的数据
     */
    private fun initLineLists() {
        // Adds one entry per column to four parallel lists, so index i in each refers to column i;
        // it runs only from init.
        for (i in 0 until mCountNum) {
            lineTopList.add(0f)
            startIndexList.add(0)
            lineStartTopList.add(0f)
            lineDataList.add(ArrayList())
        }
    }

    /**
     *	清空所有数据与缓存
     */
    fun clearAll() {
        // Forcing recycling empties holderMap through its iterator, then data and readiness are
        // reset, so the next setPictorialCardList always refreshes.
        recycleHolders(true)
        holderMap.clear()
        clearLineData()
        currentList.clear()
        ready = false
    }

    private fun hasVisibleArea(): Boolean {
        // 比较变换后的路径
        itemPath.op(rotatedClipPath, Path.Op.INTERSECT)
        return !itemPath.isEmpty
    }

    private fun isSameCardList(
        oldList: List<PictorialEntity>?,
        newList: List<PictorialEntity>?
    ): Boolean {
        // 生成新旧列表的防御性拷贝
        val copyOldList: MutableList<PictorialEntity> = ArrayList()
        // Null inputs become empty copies, so the checks below never see null.
        val copyNewList: MutableList<PictorialEntity> = ArrayList()
        if (oldList != null) {
            copyOldList.addAll(oldList)
        }
        if (newList != null) {
            copyNewList.addAll(newList)
        }

        // 处理空列表及占位列表特殊情况
        if (copyNewList.isEmpty() && copyOldList.isEmpty()) {
            return true // 两空列表视为相同
        }
        // After an empty list was padded to 7 placeholders, setting an empty list again returns
        // true and, when ready, is ignored.
        if (copyNewList.isEmpty()) { // 旧列表不为空
            var hasOnlyPlaceholders = true
            for (card in copyOldList) {
                if (card.pictureUrl != defaultUrl) {
                    hasOnlyPlaceholders = false
                    break
                }
            }
            if (hasOnlyPlaceholders) {
                return true
            }
        }
        // 尺寸校验
        if (copyOldList.size != copyNewList.size) {
            return false
        }
        // 逐元素比对
        for (i in copyOldList.indices) {
            // Uses equals, so the same entries in a different order count as a change.
            if (copyOldList[i] != copyNewList[i]) {
                return false
            }
        }
        return true
    }

    inner class BitmapHolderPool {
        val holders: MutableList<PictorialBitmapHolder> = ArrayList()
        /**
         * Reuses the most recently recycled holder, else allocates a new one.
         */
        fun obtain(): PictorialBitmapHolder {
            return if (holders.isNotEmpty()) {
                holders.removeAt(holders.size - 1)
            } else PictorialBitmapHolder()
        }

        /**
         * Clears state before pooling so a reused holder never shows its previous URL's bitmap;
         * null is ignored.
         */
        fun recycle(holder: PictorialBitmapHolder?) {
            if (holder != null) {
                holder.clearState()
                holders.add(holder)
            }
        }
    }

    /**
     * Tracks one URL's load: the processed bitmap, whether a request is in flight, and whether the
     * current frame drew it.
     */
    inner class PictorialBitmapHolder : RequestListener<Drawable> {
        var url: String? = null
        var bitmap: Bitmap? = null
        var loading = false
        var drawn = false //当前项绘制状态跟踪

        /**
         * 图片创造
         */
        private fun createRgbCopy(source: Bitmap): Bitmap {
            // Redraws the decoded image into a new RGB_565 bitmap, which uses 2 bytes per pixel
            // and keeps no alpha.
            val rgbBitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                Bitmap.Config.RGB_565 // 移除Alpha通道
            )
            val canvas = Canvas(rgbBitmap)
            canvas.drawBitmap(source, 0f, 0f, Paint())
            return rgbBitmap
        }

        /**
         * Draws the stroke on the bitmap itself and returns the same instance. The rectangle uses
         * mItemWidth and mItemHeight, not the bitmap's own size.
         */
        private fun drawBorder(targetBitmap: Bitmap): Bitmap {
            val canvas = Canvas(targetBitmap)
            val stroke = Paint()
            val strokeWidth = resources.getDimension(R.dimen.pictorial_item_bg_stroke)
            stroke.color = ContextCompat.getColor(context, R.color.pictorial_poster_stroke)
            stroke.strokeWidth = strokeWidth
            stroke.style = Paint.Style.STROKE
            stroke.isAntiAlias = true
            // 计算内收矩形坐标
            val delta = strokeWidth / 2 // 描边线宽度的一半
            // Insets by half the stroke so the whole line falls inside the bitmap; a 2px stroke
            // gives a rectangle from 1 to width minus 1.
            val boundsRect = RectF(
                delta, // left
                delta, // top
                mItemWidth - delta, // right
                mItemHeight - delta // bottom
            )

            val strokePath = Path().apply {
                this.addRoundRect(boundsRect, itemRadii, Path.Direction.CW)
            }

            // 绘制内描边
            canvas.drawPath(strokePath, stroke)
            return targetBitmap
        }

        /**
         * A URL that differs from the holder's drops the cached bitmap and returns null, so the
         * caller starts a load.
         */
        fun getBitmapFor(url: String?): Bitmap? {
            if (!TextUtils.equals(url, this.url)) {
                bitmap = null
            }
            return bitmap
        }

        fun load2(url: String?) {
            // Skips only a repeat of the same URL while loading, or a null or empty URL. A new URL
            // replaces this.url, so a late result for the old one fails the model check.
            if (TextUtils.equals(url, this.url) && loading || url.isNullOrEmpty()) {
                return
            }
            loading = true
            this.url = url
            // preload at the poster size, so the bitmap can be drawn at (l, t) without scaling.
            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .listener(this)
                .preload(mItemWidth, mItemHeight)
        }

        /**
         * 图片生成
         */
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide finish its normal handling; results are ignored after
            // detach, for non-bitmap drawables, or for a URL the holder no longer tracks.
            if (!attached || resource !is BitmapDrawable || model != url) {
                return false
            }
            CoroutineScope(Dispatchers.Main).launch {
                // Checked again on the main thread, since the holder may have been recycled and
                // given a new URL before this block runs.
                if (model != url) {
                    return@launch
                }
                val sourceBitmap = resource.bitmap
                val tempBitmap = createRgbCopy(sourceBitmap) // 转为RGB_565
                val bitmapWithBorder = drawBorder(tempBitmap)
                bitmap = bitmapWithBorder
                // Requests a redraw so the next onDraw picks up the bitmap through getBitmapFor.
                postInvalidate()
                loading = false
            }
            return false
        }

        /**
         * 图片清除
         */
        fun clearState() {
            // Resets everything, so a pooled holder starts a fresh load when next used.
            bitmap = null
            url = null
            drawn = false
            loading = false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            // Clearing loading lets the next draw of the same URL call load2 again and retry.
            loading = false
            return false
        }
    }

    /**
     * 重置绘制标记
     */
    private fun resetDrawnFlags() {
        // Runs before each frame so drawLines can mark live holders and recycleHolders(false) can
        // return the rest.
        for (holder in holderMap.values) {
            holder?.drawn = false
        }
    }

    /**
     * 滚动更新海报路径，这个跟着数据走
     */
    private fun buildItemPath(l: Float, t: Float) {
        // Rebuilt for every slot. hasVisibleArea then overwrites it with the visible intersection.
        itemPath.reset()
        itemPath.addRoundRect(l, t, l + mItemWidth, t + mItemHeight, itemRadii, Path.Direction.CW)
    }

    /**
     *	设置单张海报的圆角
     */
    private fun setPictorialCornerRadii(radius: Int) {
        itemRadii[0] = radius.toFloat() // 左上 X
        itemRadii[1] = radius.toFloat() // 左上 Y
        itemRadii[2] = radius.toFloat() // 右上X
        itemRadii[3] = radius.toFloat() // 右上Y
        itemRadii[4] = radius.toFloat() // 右下X
        itemRadii[5] = radius.toFloat() // 右下Y
        itemRadii[6] = radius.toFloat() // 左下X
        itemRadii[7] = radius.toFloat() // 左下Y
    }

    /**
     *	根据尺寸重建裁剪路径
     */
    private fun buildClipRoundRect(width: Int, height: Int) {
        // 设置圆角矩形
        clipRect.set(
            getPx(marginDp).toFloat(),
            getPx(marginDp).toFloat(),
            width - getPx(marginDp).toFloat(),
            height - getPx(marginDp).toFloat()
        )
        // Screen-space inset rounded rectangle, applied in onDraw before the rotation. clipRect is
        // then reset to the full view bounds.
        clipPath.reset()
        clipPath.addRoundRect(clipRect, clipRadii, Path.Direction.CW)
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     *  @param cornerMask 圆角位掩码，可组合 CORNER_TOP_LEFT、CORNER_TOP_RIGHT、
     *                    CORNER_BOTTOM_LEFT、CORNER_BOTTOM_RIGHT，例：
     *                    四个角使用相同参数：setClipCornerRadii(CORNER_ALL, 16)
     */
    private fun setClipCornerRadii(cornerMask: Int, radius: Int) {
        // Each set bit rounds its corner; mask 3 (top-left plus top-right) fills indices 0 to 3
        // and leaves 4 to 7 at zero.
        Arrays.fill(clipRadii, 0f)
        // 左上角圆角
        if (cornerMask and CORNER_TOP_LEFT == CORNER_TOP_LEFT) {
            clipRadii[0] = radius.toFloat()
            clipRadii[1] = clipRadii[0]
        }
        // 右上角圆角
        if (cornerMask and CORNER_TOP_RIGHT == CORNER_TOP_RIGHT) {
            clipRadii[2] = radius.toFloat()
            clipRadii[3] = clipRadii[2]
        }
        // 右下角圆角
        if (cornerMask and CORNER_BOTTOM_RIGHT == CORNER_BOTTOM_RIGHT) {
            clipRadii[4] = radius.toFloat()
            clipRadii[5] = clipRadii[4]
        }
        // 左下角圆角
        if (cornerMask and CORNER_BOTTOM_LEFT == CORNER_BOTTOM_LEFT) {
            clipRadii[6] = radius.toFloat()
            clipRadii[7] = clipRadii[6]
        }
        // A full mask rounds all four corners, matching what the four checks above already
        // produce.
        if (cornerMask and CORNER_ALL == CORNER_ALL) {
            clipRadii[0] = radius.toFloat()
            clipRadii[1] = radius.toFloat()
            clipRadii[2] = radius.toFloat()
            clipRadii[3] = radius.toFloat()
            clipRadii[4] = radius.toFloat()
            clipRadii[5] = radius.toFloat()
            clipRadii[6] = radius.toFloat()
            clipRadii[7] = radius.toFloat()
        }
    }

    fun drawLines(
        canvas: Canvas,
        l: Float,
        t: Float,
        startIndex: Int,
        drawCount: Int,
        lineData: List<PictorialEntity>
    ) {
        // Walks drawCount slots downward from t. The index wraps, so a column loops: startIndex 5,
        // index 3 and size 7 give entry 1. With empty lineData the URL stays null and fillPaint
        // keeps the previous colour.
        var currentTop = t
        for (index in 0 until drawCount) {
            var url: String? = null
            if (lineData.isNotEmpty()) {
                // 计算当前索引
                val currentIndex = (startIndex + index) % lineData.size
                // 获取当前海报实体
                val currentEntity = lineData[currentIndex]
                // 获取图片URL
                url = currentEntity.pictureUrl
                // 获取填充色
                fillPaint.color = currentEntity.defaultColor
            }
            // 更新绘制区域路径
            buildItemPath(l, currentTop)
            // Invisible slots are not drawn but still advance currentTop below.
            if (hasVisibleArea()) { //与可视区域相交时才绘制
                //单个准备海报，绘制指定
                canvas.save()
                canvas.clipPath(itemPath)
                // 获取或创建Holder
                var holder = holderMap[url]
                // A missing holder comes from the pool and is registered under this URL, so later
                // slots with the same URL reuse it.
                if (holder == null) {
                    holder = holderPool.obtain()
                    holderMap[url] = holder
                }
                //标记为已绘制
                holder.drawn = true
                // 获取有效图片
                val validBitmap = holder.getBitmapFor(url)
                // Draws the bitmap if present and not recycled; otherwise it starts or continues
                // the load and shows the fill colour with an outline.
                if (validBitmap != null && !validBitmap.isRecycled) {
                    // 绘制图片
                    canvas.drawBitmap(validBitmap, l, currentTop, bitmapPaint)
                } else {
                    // 触发图片加载并绘制背景
                    holder.load2(url)
                    canvas.drawPath(itemPath, fillPaint)
                    // 绘制占位边框
                    drawPlaceholderBorder(canvas, l, currentTop)
                }
                canvas.restore()
            }
            // Each slot is one poster height plus the gap below the previous one.
            currentTop += (mItemHeight + mItemMargin).toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Late Glide results are now rejected, and every holder goes back to the pool.
        attached = false
        recycleHolders(true)
    }

    /**
     * With forceAll every holder is pooled; otherwise only those not drawn this frame. Removal
     * goes through the iterator to avoid concurrent modification.
     */
    private fun recycleHolders(forceAll: Boolean) {
        val iterator = holderMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val holder = entry.value
            if (forceAll || !holder.drawn) {
                // 回收非活跃Holder
                holderPool.recycle(holder)
                iterator.remove()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No columns means nothing is drawn, not even the background.
        if (lineDataList.isEmpty()) return
        //视图变换
        val centerX = measuredWidth / 2
        val centerY = measuredHeight / 2

        // ========== 画布变换 ==========
        canvas.save()

        // 应用裁剪和旋转
        canvas.clipPath(clipPath)
        // The clip is set before rotating, so the panel edge stays aligned to the screen while the
        // content tilts.
        canvas.rotate(rotation.toFloat(), centerX.toFloat(), centerY.toFloat())
        canvas.translate(0f, 0f)

        // 同步更新Matrix（保持变换一致性）
        transformMatrix.run {
            reset()
            postTranslate(0f, 0f) // 当前translate为(0,0)
            postRotate(rotation.toFloat(), centerX.toFloat(), centerY.toFloat())
            invert(inverseMatrix) // 预计算逆矩阵
        }
        buildClipPath()

        // ========== 绘制内容 ==========
        // 重置所有Holder的绘制状态
        resetDrawnFlags()
        // 执行子类准备操作
        onPrepareDraw()
        val drawCount2 = mDrawCount
        // draw wallpaper bacground color.
        val bgColor = 0xFF000000.toInt() // 纯黑色
        // Fills the clipped area black before subclasses draw posters on top.
        canvas.drawColor(bgColor)

        // 执行子类绘制操作
        onDrawOverlay(canvas, drawCount2)
        // ========== 恢复和清理 ==========
        canvas.restore()
        // Returns holders for URLs that left the visible area, so their slots can serve other
        // URLs.
        recycleHolders(false)
    }

    fun updateLineItem(
        lineData: MutableList<PictorialEntity>,
        index: Int,
        PictorialUrl: String,
        color: Int
    ) {
        // An index at or past the end appends at the end: size 2 and index 5 puts the entry at
        // position 2.
        if (lineData.size > index) {
            lineData[index] = PictorialEntity(PictorialUrl, color)
        } else {
            lineData.add(
                PictorialEntity(PictorialUrl, color)
            )
        }
    }

    /**
     * 数据变化后的回调
     */
    open fun onDataChanged() {
        // 子类可重写此方法
    }

    fun setPictorialCardList(PictorialList: List<PictorialEntity>) {
        //数据刷新，判断是否相同，相同不处理
        if (isSameCardList(currentList, PictorialList) && ready) {
            return
        }
        //刷新
        currentList.clear()
        currentList.addAll(PictorialList)
        //先将默认占位的给填充上
        if (currentList.size < minCount) {
            val addCount = minCount - currentList.size
            for (i in 0 until addCount) {
                currentList.add(currentList.size, PictorialEntity(defaultUrl, placeholderColor2))
            }
        }
        // All holders are discarded, since the new data may use different URLs.
        recycleHolders(true)
        onDataChanged()
        ready = true
    }

    /**
     * 预处理绘制前的准备工作
     */
    open fun onPrepareDraw() {
        // 子类可重写此方法
    }

    /**
     * 单个海报绘制的回调
     */
    open fun onDrawItem(
        canvas: Canvas, left: Float, top: Float,
        lineIndex: Int, startIndex: Int, endIndex: Int
    ) {
        // 子类可重写此方法
    }

    /**
     * 绘制加载状态等UI层
     */
    open fun onDrawOverlay(canvas: Canvas, totalDrawn: Int) {
        // 子类可重写此方法
    }

    /**
     * 测量完成时的回调
     */
    open fun onLayoutDone() {
        // 子类可重写此方法
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Subclasses get this callback after every measure pass, which may run several times per
        // layout.
        onLayoutDone()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Slots = height / cos(rotation) / (item height + gap) + 1, truncated, plus two spare.
        // Height 1000, rotation 60 and spacing 250 give 2000 / 250 + 1 = 9, plus 2 = 11.
        mHeightMargin = mItemHeight + mItemMargin
        //根据高度、间距、角度确定绘制个数
        mDrawCount = (measuredHeight /
                cos(abs(rotation) / 180f * Math.PI) / mHeightMargin + 1).toInt() +
                mOutOfViewPictorialCount * 2
        //重新规整裁剪路径
        buildClipRoundRect(w, h)
    }

    /**
     * Single-bit corner flags, combined with "or" into the mask read by setClipCornerRadii.
     */
    companion object {
        private const val CORNER_NONE = 0 // 无圆角
        private const val CORNER_TOP_LEFT = 1 // 左上
        private const val CORNER_TOP_RIGHT = 2 // 右上
        private const val CORNER_BOTTOM_LEFT = 4 // 左下
        private const val CORNER_BOTTOM_RIGHT = 8 // 右下
        // 全部圆角
        private const val CORNER_ALL = CORNER_TOP_LEFT or CORNER_TOP_RIGHT or
                CORNER_BOTTOM_LEFT or CORNER_BOTTOM_RIGHT
    }
}
