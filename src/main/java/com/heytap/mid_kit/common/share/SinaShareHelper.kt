/*
 * Builds and sends a Weibo web-page share. shareHtml normalises the URL and checks on the calling
 * thread that the Weibo client is installed. It then moves the heavy work to the computation
 * executor. There it encodes a thumbnail through getBitmap, wraps title, summary and link in a
 * WebpageObject, and attaches an ImageObject that createImageObject loads from imageUrl. The
 * WeiboMultiMessage goes to SinaShareManager, and the task record update follows on the same
 * background thread.
 */
package com.heytap.mid_kit.common.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.image3.BitmapUtil
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getLimitString
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.struct.webservice.executor.AppExecutors
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

object SinaShareHelper {

    const val TAG = "SinaShareHelper"
    //最大字符长度
    private const val SINA_WEIBO_TITLE_MAX_LENGTH = 512
    //图片大小限制
    private const val SINA_WEIBO_THUMB_DATA_MAX_LENGHT = 32768

    private fun createImageObject(context: Context, imagePath: String): ImageObject? {
        YoliLog.info(TAG, "createImageObject, path:$imagePath")
        // An empty path yields no image object, so the message carries only the web page.
        if (imagePath.isEmpty()) {
            return null
        }

        val imageObject = ImageObject()

        // This load is synchronous, so it has to run off the main thread; shareHtml calls it from
        // its background task.
        val bitmap = ImageManager.getInstance().loadBitmapImageSync(context, imagePath, 0.8f)
        imageObject.imageData = bitmap
        return imageObject

    }

    /**
     * Always uses the bundled default image, never the shared one. It encodes the image to PNG
     * bytes and recycles the decoded original once those bytes exist. It then compresses the bytes
     * against the thumbnail limit and decodes them back into a new bitmap.
     */
    private fun getBitmap(context: Context): Bitmap {
        var bitmap =BitmapFactory.decodeResource(
            context.resources,
            R.drawable.default_image
        )

        var broadcastBmp = BitmapUtil.toPngBytes(bitmap)
        if(bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }

        broadcastBmp = BitmapUtil.compressBytes(broadcastBmp, SINA_WEIBO_THUMB_DATA_MAX_LENGHT)

        bitmap = BitmapFactory.decodeByteArray(broadcastBmp, 0, broadcastBmp.size);
        return bitmap
    }

    @JvmStatic
    fun shareHtml(
        activity: Activity,
        titleIn: String,
        summary: String?,
        shareUrl: String,
        imageUrl: String,
        entity: ShareStateEntity?
    ) {
        var actionUrl = shareUrl
        // The postfix is added only to a non-empty URL that does not already end in .html. For
        // example, a/b becomes a/b plus URL_POSTFIX, while a/b.html is left as is.
        if (!TextUtils.isEmpty(actionUrl) && !actionUrl.endsWith(".html")) {
            actionUrl += ShareUtils.URL_POSTFIX
        }

        if (!SinaShareManager.isWBInstalled()) {
            ToastUtils.showToast(
                activity,
                R.string.commoninterface_share_no_client_install_sina,
                true
            )
            return
        }
        AppExecutors.computation().execute(object : NamedTask("share2weibo") {
            override fun execute() {
                val identity = UUID.randomUUID().toString()
                val title = titleIn.getLimitString(SINA_WEIBO_TITLE_MAX_LENGTH)
                val bitmap = getBitmap(activity);
                val mediaObject = WebpageObject()
                mediaObject.identify = identity
                mediaObject.title = title
                mediaObject.description = activity.getString(R.string.app_name_cool)
                mediaObject.defaultText = summary
                mediaObject.actionUrl = actionUrl
                var output: ByteArrayOutputStream? = null
                try {
                    output = ByteArrayOutputStream()
                    // The thumbnail is re-encoded as JPEG at quality 85. If that throws, thumbData
                    // stays unset and the share still goes ahead.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output)
                    mediaObject.thumbData = output.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        output?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // 初始化一个 WeiboMultiMessage 对象
                val message = WeiboMultiMessage()
                message.imageObject = createImageObject(activity, imageUrl)
                message.mediaObject = mediaObject
                // 分享图片及文字
                SinaShareManager.shareMessage(activity, message, false)
                // Runs right after shareMessage returns, without waiting for SinaShareCallback,
                // and is skipped when there is no entity or no doc id.
                if (entity?.docId != null) {
                    TaskRecordModel.getInstance().updateTaskRecord(20, entity.docId, 0)
                }
            }
        })
    }
}
