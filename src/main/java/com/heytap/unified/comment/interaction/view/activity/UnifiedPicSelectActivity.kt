/*
 * Shows the device's images, grouped into folders, in a three-column grid, and hands back one
 * picked or freshly photographed image as a Uri before closing. onCreate builds the views and an
 * empty grid, then asks for storage access. Once that access is granted, loadImages fills folders,
 * builds the folder popup and shows the first folder. Tapping a cell opens a detail screen with
 * PIC_REQUEST_CODE, and an OK result takes the adapter's selectedImage. The confirm button starts
 * the camera path: the permission check, then openCamera, which stores its target in mCameraUri
 * until the camera result arrives. Either way, finishWithUri posts the Uri on a bus channel keyed
 * by busKey and finishes.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.util.AppSettingsDialogHelper
import com.heytap.unified.comment.interaction.util.ImageSelectHelper
import com.heytap.unified.comment.interaction.view.dialog.FolderPopupWindow
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import app.event4.EventData
import app.folder.Folder
import app.toast.ToastManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  图片选择界面
 */
class UnifiedPicSelectActivity : Activity(), UnifiedPicFolderAdapter.FolderSelectListener {

    /**
     * The view fields stay null until initViews runs. backRl only closes the screen, and confirmRl
     * starts the camera flow.
     */
    private var backRl: TextView? = null
    private var confirmRl: Button? = null
    private var mRecyclerView: RecyclerView? = null
    private var mFolderSelector: LinearLayout? = null
    private var mArrowImg: ImageView? = null
    private var mFolderNameTv: TextView? = null

    /**
     * This stays null until loadImages finds at least one folder. While it is null, a tap on the
     * folder selector does nothing.
     */
    private var mFolderPopWindow: FolderPopupWindow? = null// 弹出文件夹浮层
    private var mGridLayoutManager: GridLayoutManager? = null
    private var imageAdapter: UnifiedPicSelectorAdapter? = null
    /**
     * Filled by the loadImages callback, one Folder per group; the entry at index 0 is shown
     * first.
     */
    private var folders: ArrayList<Folder>? = null
    /**
     * showFolder compares against this to skip rebinding when the same folder is chosen again.
     */
    private var mCurrentFolder: Folder? = null
    private var mCurrentImagePath: String? = null
    /**
     * The camera writes its photo to this Uri, and onActivityResult reads it back from here. It is
     * cleared again when a camera launch on Q or later is cancelled.
     */
    private var mCameraUri: Uri? = null
    private val TAG = "UnifiedPicSelectActivity"

    /**
     * These codes tell apart the two permission requests and the camera launch; PIC_REQUEST_CODE
     * lives in the companion so the adapter can use it.
     */
    private val STORAGE_REQUEST_CODE = 11
    private val CAMERA_PERMISSION_REQUEST_CODE = 12
    private val CAMERA_REQUEST_CODE = 13
    /**
     * This is an empty string until onCreate reads the "key_private_bus" extra, and it stays empty
     * if that extra is missing.
     */
    private var busKey = "";

    /**
     * Builds a target file named "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus ".jpg" in the app's
     * external pictures directory, creating the directory first if needed. It returns null unless
     * that file's storage reports MEDIA_MOUNTED.
     */
    private fun createImageFile(context: Context): File? {
        // 创造一个图片文件名
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        var storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null) {
            if (!storageDir.exists()) {
                storageDir.mkdir()
            }
        }
        val imageFile = File(storageDir, imageFileName)
        val state = EnvironmentCompat.getStorageState(imageFile)
        return if (Environment.MEDIA_MOUNTED == state) {
            imageFile
        } else null
    }

    /**
     * Used on Q and later: inserts a MediaStore row with a timestamp display name and the
     * image/jpeg type, so the camera has a content Uri to write into. The row goes to external
     * storage when it is mounted and to internal storage otherwise, and the result is null if the
     * insert fails.
     */
    private fun insertImageUri(): Uri? {
        val storageState = Environment.getExternalStorageState()
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val time = System.currentTimeMillis()
        val imageFileName = timeStamp.format(Date(time))
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri: Uri? = if (Environment.MEDIA_MOUNTED == storageState) {
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
        return uri
    }

    /**
     * Posts an EventData holding the Uri under "uri" to the "event_pic_select_confirm" channel for
     * busKey, then finishes, so whoever listens on that channel gets the result after this screen
     * closes.
     */
    private fun finishWithUri(uri: Uri) {
        val liveData = UnifiedLiveDataBus.getInstance().getChannel(busKey, "event_pic_select_confirm")
        val eventData = EventData.obtain()
        eventData.put("uri", uri)
        liveData.postValue(eventData)
        finish()
    }

    /**
     * Returns early for a null folder, before the adapter exists, or when the folder is already
     * shown. Otherwise it records the folder, scrolls to the top so the new list starts at its
     * first image, and swaps the adapter's data.
     */
    private fun showFolder(folder: Folder?) {
        if (folder == null || imageAdapter == null) {
            return
        }
        if (folder == mCurrentFolder) {
            return
        }
        mCurrentFolder = folder
        mRecyclerView?.scrollToPosition(0) //滑动到顶部
        val images = folder.images
        imageAdapter!!.setImages(images)
    }

    // 文件夹点击回调
    override fun onFolderSelected(folder: Folder) {
        showFolder(folder)
        mFolderNameTv?.text = folder.name //设置标题
        //隐藏文件夹Popup
        mFolderPopWindow?.dismiss()
    }

    /**
     * Builds the popup only when folders is non-empty and registers this activity as its selection
     * listener, which makes onFolderSelected fire. The dismiss listener turns the arrow back to 0
     * degrees.
     */
    fun initFolderPopup() {
        if (folders != null && folders!!.isNotEmpty()) {
            mFolderPopWindow = FolderPopupWindow(this, folders!!)
            val folderAdapter = mFolderPopWindow!!.folderAdapter
            folderAdapter?.setOnFolderSelectListener(this)
            mFolderPopWindow?.setOnDismissListener { //文件夹Popup收起时，向下箭头朝上
                mArrowImg?.animate()?.setDuration(300)?.rotation(0f)?.start()
            }
        }
    }

    /**
     * Creates the three-column grid with an empty adapter. Folders are normally still null at this
     * point, so the first folder appears later through loadImages.
     */
    fun initRecyclerView() {
        mGridLayoutManager = GridLayoutManager(this, 3)
        mRecyclerView?.layoutManager = mGridLayoutManager
        imageAdapter = UnifiedPicSelectorAdapter(this)
        mRecyclerView?.adapter = imageAdapter
        if (folders != null && folders!!.isNotEmpty()) {
            showFolder(folders!![0])
        }
    }

    fun initViews() {
        backRl = findViewById(R.id.tv_pic_select_back)
        confirmRl = findViewById(R.id.btn_pic_confirm)
        mRecyclerView = findViewById(R.id.rv_image)
        mFolderSelector = findViewById(R.id.cl_pic_selector)
        mArrowImg = findViewById(R.id.iv_arrow)
        mFolderNameTv = findViewById(R.id.tv_folder_name)
        backRl?.setOnClickListener {
            finish()
        }
        // This button does not confirm a grid choice; grid picks are confirmed from the detail
        // screen. Here it opens the camera after the permission check.
        confirmRl?.setOnClickListener {
            requestCameraPermissions()
        }
        mFolderSelector?.setOnClickListener {
            if (mFolderPopWindow == null) {
                return@setOnClickListener
            }
            // The popup drops down below the selector layout. The window is dimmed to alpha 0.5
            // and the arrow turns -180 degrees to show that the list is open.
            mFolderPopWindow!!.showAsDropDown(findViewById<ConstraintLayout>(R.id.pic_selector_layout), 0, 0)
            val lp = window.attributes
            lp.alpha = 0.5f
            window.attributes = lp
            mArrowImg?.animate()?.setDuration(300)?.rotation(-180f)?.start()
        }
    }

    /**
     * On camera success, a media scanner broadcast makes the new photo visible to the gallery,
     * then the Uri is returned. On a cancelled camera launch on Q or later, the MediaStore row
     * made by insertImageUri is deleted so no empty entry remains. A detail-screen OK result
     * returns the image the adapter recorded on click.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                mCameraUri?.let {
                    var intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it)
                    sendBroadcast(intent)
                    finishWithUri(it)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCameraUri?.let { contentResolver.delete(it, null, null) }
                mCameraUri = null
            }
        } else if (requestCode == PIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var image = imageAdapter?.selectedImage
            image?.uri?.let {
                finishWithUri(it)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_unified_pic_select)
        // Views are bound first and the adapter is created next, because loadImages, which may run
        // inside requestStoragePermissions, relies on both.
        initViews()
        initRecyclerView()
        requestStoragePermissions()
        busKey = intent.getStringExtra("key_private_bus") ?: ""
    }

    public override fun onDestroy() {
        if (mFolderPopWindow != null) {
            mFolderPopWindow!!.clearActivity()
        }
        super.onDestroy()
    }

    /**
     * Each result reaches the next step only when the first two grants are PERMISSION_GRANTED. If
     * storage access is refused and the rationale check returns false for either storage
     * permission, a settings dialog with the read-permission tip is shown instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // 获取启动权限成功
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                loadImages()
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 申请存储权限失败且选择了"禁止且不再询问"时，弹出去系统应用设置页面的弹框
                    var notification: String = getString(R.string.unified_comment_read_permission_tips)
                    AppSettingsDialogHelper.showAppSettingsDialog(this, notification!!)
                }

            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // The camera request works the same way: both grants lead to openCamera, and a false
            // rationale check for CAMERA shows the camera-permission tip.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 申请相机权限失败且选择了"禁止且不再询问"时，弹出去系统应用设置页面的弹框
                var notification: String = getString(R.string.unified_comment_camera_permission_tips)
                AppSettingsDialogHelper.showAppSettingsDialog(this, notification!!)
            }
        }
    }

    /**
     * Reloads whenever both storage permissions are held, so coming back from the settings screen
     * refreshes the grid. On a first launch that already has access, loadImages also runs from
     * onCreate.
     */
    public override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages()
        }
    }

    /**
     * Starts observing, then loads the folders asynchronously. The UI work is posted with
     * runOnUiThread because the callback may run off the main thread. An empty first folder still
     * gets shown, but with a "no photos" toast.
     */
    fun loadImages() {
        ImageSelectHelper.startObserving(this)
        ImageSelectHelper.loadImages(this) { list ->
            folders = list
            runOnUiThread {
                if (folders != null && folders!!.isNotEmpty()) {
                    val folder = folders!![0]
                    if (folder.images?.size == 0) {
                        ToastManager.showResourceToast(this, R.string.no_photos, Toast.LENGTH_SHORT)
                    }
                    initFolderPopup()
                    showFolder(folder)
                } else {
                    ToastManager.showResourceToast(this, R.string.no_photos, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Does nothing when no camera app resolves the capture intent. On Q or later the target is a
     * MediaStore Uri; earlier versions get a FileProvider Uri whose authority must match the app's
     * declared provider. mCameraUri is assigned even when the Uri is null, which clears any
     * earlier target.
     */
    fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(packageManager) != null) {
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = insertImageUri()
            } else {
                var imageFile: File? = null
                try {
                    imageFile = createImageFile(this)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (imageFile != null) {
                    val path = imageFile.absolutePath
                    mCurrentImagePath = path
                    uri = FileProvider.getUriForFile(this, "$packageName.imageSelectorProvider", imageFile)
                }
            }
            mCameraUri = uri
            if (uri == null) {
                return
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The write grant lets the camera app write into the Uri owned by this app.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(captureIntent, CAMERA_REQUEST_CODE)
        }
    }

    /**
     * If WRITE_EXTERNAL_STORAGE and CAMERA are already granted, the camera opens at once.
     * Otherwise a storage rationale shows the storage dialog and a camera rationale shows the
     * camera dialog. Only when neither applies is the system request made, for
     * READ_EXTERNAL_STORAGE and CAMERA.
     */
    fun requestCameraPermissions() {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 存储权限曾被拒绝时，弹出去系统应用设置页面的弹框
            var notification: String = getString(R.string.unified_comment_read_permission_tips)
            AppSettingsDialogHelper.showAppSettingsDialog(this, notification!!)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // 相机权限曾被拒绝时，弹出去系统应用设置页面的弹框
            var notification: String = getString(R.string.unified_comment_camera_permission_tips)
            AppSettingsDialogHelper.showAppSettingsDialog(this, notification!!)
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Loads at once when both storage permissions are held; a pending rationale shows the settings
     * dialog; otherwise read and write access are requested under STORAGE_REQUEST_CODE.
     */
    fun requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 存储权限曾被拒绝时，弹出去系统应用设置页面的弹框
            var notification: String = getString(R.string.unified_comment_read_permission_tips)
            AppSettingsDialogHelper.showAppSettingsDialog(this, notification!!)
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_REQUEST_CODE)
        }
    }

    companion object {

        const val PIC_REQUEST_CODE = 14
    }
}
