/*
 * Builds a single line of ad app details (developer, privacy and permission links, description,
 * app name and version) as styled spans inside a text view, and opens web pages or bottom-sheet
 * panels when a link is tapped. Callers pass the data and callback through init, adjust colors and
 * flags with the chainable setters, then call show, which rebuilds the whole text from those
 * fields. Every piece, dividers and plain version text included, is appended as a ClickableSpan,
 * so its color comes from the span's draw state. Link clicks first run the local action and then
 * report a fixed action string through IOnClickAction.
 */
package com.heytap.common.ad.widget

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common3.BuildFlags
import app.log4.YoliLog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.ad.bean.PkgPermissBean
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import router.H5Navigator

/**
 * 包描述：广告相关包控件
 */
open class AppInfoTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
  /**
   * Default colors for links, version text and dividers; show reads them only while building
   * spans, so the color setters must run before show to take effect.
   */
  private var linkColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.st_40_000_night))
  private var versionTextColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.st_40_000_night))
  private var dividerColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.bizcom_ad_patch_divider_color))

  /**
   * Data and callback set by init; when mAppInfo is null, show leaves the text empty and hides the
   * view.
   */
  private var mAppInfo: AppInfoBean? = null
  private var mIOnClickAction: IOnClickAction? = null
  private var isAppendingAppVersion: Boolean = false
  private var isDoubleRow: Boolean = false
  /**
   * When true, link items get a divider even if nothing has been appended before them.
   */
  private var mIsNeedJumpPrefix: Boolean = false
  private var mPkgPermissionDialog: COUIBottomSheetDialogFragment? = null
  private var mPkgDescDialog: COUIBottomSheetDialogFragment? = null
  private var mIsNeedAppName: Boolean = true
  private var mIsNeedDeveloper: Boolean = true

  /**
   * Only stores the values and does not render; show must be called afterwards.
   */
  fun init(appInfo: AppInfoBean?, iOnClickAction: IOnClickAction?): AppInfoTextView {
    mAppInfo = appInfo
    mIOnClickAction = iOnClickAction
    return this
  }

  /**
   * 点击事件接口回调
   */
  interface IOnClickAction {
    /**
     * 聚合点响应
     *@param view 当前控件
     * @param action view当前action
     */
    fun onClick(view: View, action: String)

    /**
     * 空白监听
     */
    fun onClickEmpty(view: View)
  }

  /**
   * 功能描述：设置信息布局字体为粗体，仅SDK >=28 生效
   */
  fun needTypefaceBold(): AppInfoTextView {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // The weight-taking Typeface.create overload needs API 28, hence the version guard; weight
      // 500 is medium.
      typeface = Typeface.create(Typeface.SANS_SERIF, 500, false)
    }
    return this
  }

  /**
   * 功能描述：设置分隔符颜色
   */
  fun setDividerColor(@ColorRes colorResId: Int): AppInfoTextView {
    // Resolves the resource to one color and wraps it as a single-state list for the
    // ColorStateList overload.
    return setDividerColor(ContextCompat.getColor(context, colorResId).let { ColorStateList.valueOf(it) })
  }

  /**
   *   设置文字颜色，包含[setTextColor]，[setVersionTextColor] ，[setLinkColor] ，[setDividerColor] (colorStateList)
   */
  fun setInfoTextColor(colorStateList: ColorStateList) {
    // Sets the base text color and all three span colors to the same list.
    setTextColor(colorStateList)
    setVersionTextColor(colorStateList)
    setLinkColor(colorStateList)
    setDividerColor(colorStateList)
  }

  /**
   * 功能描述：隐私链接颜色
   */
  fun setLinkColor(@ColorRes colorResId: Int): AppInfoTextView {
    return setLinkColor(ContextCompat.getColor(context, colorResId).let { ColorStateList.valueOf(it) })
  }

  /**
   * 功能描述：版本颜色
   */
  fun setVersionTextColor(@ColorRes colorResId: Int): AppInfoTextView {
    return setVersionTextColor(ContextCompat.getColor(context, colorResId).let { ColorStateList.valueOf(it) })
  }

  /**
   * 功能描述：显示app信息文案
   */
  fun show() {
    // Clears the previous content so repeated calls rebuild the text rather than append to it.
    text = ""
    mAppInfo?.let {
      // In double-row mode the developer is not shown here but on a second line at the end.
      if (!isDoubleRow && mIsNeedDeveloper) {
        if (!it.developer.isNullOrEmpty()) {
          if (!TextUtils.isEmpty(text)) {
            appendDivider()
          }
          append(it.developer)
        }
      }
      if (!it.privacyJump.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan(context.resources.getString(R.string.bizcom_ad_privacy), linkColor) {
          jumpToH5(it.privacyJump!!, context.resources.getString(R.string.bizcom_ad_privacy))
          mIOnClickAction?.onClick(this, "privacyPolicy")
        }
      }
      if (!it.permissionJump.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan(context.resources.getString(R.string.bizcom_ad_permission), linkColor) {
          jumpToH5(it.permissionJump!!, context.resources.getString(R.string.bizcom_ad_permission))
          mIOnClickAction?.onClick(this, "devicePermission")
        }
      }
      // The package permission list is a fallback, shown only when there is no permission URL; it
      // opens a local panel instead of a web page.
      if (!it.pkgPermiss.isNullOrEmpty() && it.permissionJump.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan(context.resources.getString(R.string.bizcom_ad_permission), linkColor) {
          showPkgPermission(it.pkgPermiss!!)
          mIOnClickAction?.onClick(this, "devicePermission")
        }
      }
      if (!it.appDescUrl.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan(context.resources.getString(R.string.bizcom_ad_app_desc), linkColor) {
          jumpToH5(it.appDescUrl!!, context.resources.getString(R.string.bizcom_ad_app_desc))
          mIOnClickAction?.onClick(this, "appDescUrl")
        }
      }
      // Likewise, the inline description is used only when appDescUrl is empty.
      if (!it.desc.isNullOrEmpty() && it.appDescUrl.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan(context.resources.getString(R.string.bizcom_ad_app_desc), linkColor) {
          showPkgDescDialogPanel(PkgDescDialogFragment.newInstance(it.desc!!))
          mIOnClickAction?.onClick(this, "appDescUrl")
        }
      }
      if (isAppendingAppVersion) {
        it.versionName?.let { versionName -> appendAppVersionName(versionName) }
      }
      // This divider test inverts the jump-prefix flag: a divider is added when text exists or
      // when the flag is off. Example with the flag off, developer "Dev", a privacy URL, app name
      // "App" and version "1.0": the result is Dev｜privacy link｜App｜1.0 followed by the version
      // label.
      if (mIsNeedAppName && !it.appName.isNullOrEmpty()) {
        if (!TextUtils.isEmpty(text) || !mIsNeedJumpPrefix) {
          appendDivider()
        }
        append(it.appName)
      }
      // Skipped when the version was already appended through setIsAppendingVersionName, so it
      // appears only once.
      if (!it.versionName.isNullOrEmpty() && !isAppendingAppVersion) {
        if (!TextUtils.isEmpty(text) || !mIsNeedJumpPrefix) {
          appendDivider()
        }
        appendClickSpan("${it.versionName} ${context.resources.getString(R.string.common_app_by_version_name)}", versionTextColor) {  }
      }
      if (isDoubleRow) {
        if (!it.developer.isNullOrEmpty()) {
          append("\n")
          append(it.developer)
        }
      }
      // LinkMovementMethod is what routes touches to the ClickableSpans; without it the link
      // callbacks never run.
      movementMethod = LinkMovementMethod.getInstance()
    }
    // The view is shown only if at least one piece was appended.
    visibility = if (!TextUtils.isEmpty(text)) {
      if (BuildFlags.isDebug) YoliLog.debug(TAG, "show text = $text")
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * 功能描述：设置分隔符颜色
   */
  fun setDividerColor(dividerColorStateList: ColorStateList): AppInfoTextView {
    dividerColor = dividerColorStateList
    return this
  }

  /**
   * 功能描述：隐私链接颜色
   */
  fun setLinkColor(linkColorStateList: ColorStateList): AppInfoTextView {
    linkColor = linkColorStateList
    return this
  }

  /**
   * 功能描述：版本颜色
   */
  fun setVersionTextColor(versionTextColor: ColorStateList): AppInfoTextView {
    this.versionTextColor = versionTextColor
    return this
  }

  /**
   * 功能描述：双排显示开发者信息
   */
  fun setDoubleRowDisplay(isDoubleRow: Boolean) {
    // Not chainable; it must be set before show.
    this.isDoubleRow = isDoubleRow
  }

  /**
   * 功能描述：append 版本号
   */
  fun setIsAppendingVersionName(): AppInfoTextView {
    // One-way switch: the version is then appended right after the links, with its own divider and
    // medium typeface.
    isAppendingAppVersion = true
    return this
  }

  /**
   * 功能描述：是否需要下载来源
   */
  fun setNeedAppName(isNeedAppSource: Boolean): AppInfoTextView {
    mIsNeedAppName = isNeedAppSource
    return this
  }

  fun setNeedDeveloper(isNeedDeveloper: Boolean): AppInfoTextView {
    mIsNeedDeveloper = isNeedDeveloper
    return this
  }

  fun setNeedJumpPrefix(isNeedJumpPrefix: Boolean): AppInfoTextView {
    mIsNeedJumpPrefix = isNeedJumpPrefix
    return this
  }

  /**
   * 功能描述：追加分割线
   */
  private fun appendDivider() {
    // The divider is a no-op ClickableSpan so that updateDrawState can paint it in dividerColor.
    appendClickSpan("｜",dividerColor) {  }
  }

  /**
   * 功能描述：追加版本号，无连接
   */
  private fun appendAppVersionName(versionName: String, isNeedDivider: Boolean = true) {
    //组之间需要分隔符
    if (isNeedDivider) {
      appendDivider()
    }
    appendClickSpan("$versionName ${context.resources.getString(R.string.common_app_by_version_name)}", versionTextColor
        , isDescSpan = true) {  }
  }

  /**
   * 功能描述：追加点击事件
   */
  private fun appendClickSpan(text: String?, color: ColorStateList, isNeedUnderlineText: Boolean = false, isDescSpan: Boolean = false, onClick: () -> Unit): TextView {
    // Null text appends nothing; returns this so calls can be chained.
    if (text != null) {
      append(clickSpan(
          text = text,
          onClick = onClick,
          range = 0..text.length,
          color = color.defaultColor, isNeedUnderlineText = isNeedUnderlineText, isDescSpan = isDescSpan
      ))
    }
    return this
  }

  /**
   * 功能描述：构建点击 span
   */
  private fun clickSpan(text: String, range: IntRange, color: Int = Color.RED,
                        isNeedUnderlineText: Boolean = false, isDescSpan: Boolean = false, onClick: () -> Unit): CharSequence {
    // The span covers the whole string: range 0..length gives start 0 and end length, and the
    // exclusive flags keep later appends from inheriting it.
    return SpannableString(text).apply {
      setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
          // Only the default color of the state list is used, so state-dependent colors are
          // ignored.
          ds.color = color
          ds.isUnderlineText = isNeedUnderlineText
          // The divider is matched by its literal text and drawn in the normal typeface; version
          // spans use the medium family.
          if (text == "｜") {
            ds.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
          } else if (isDescSpan) {
            ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
          }
        }

        override fun onClick(widget: View) {
          onClick.invoke()
        }
      }, range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * 功能描述：隐私页面跳转
   */
  private fun jumpToH5(url: String, title: String) {
    // Empty URLs are ignored.
    if (TextUtils.isEmpty(url)) {
      return
    }
    //判断锁屏
    if (ShowOnLock.handleLockedActivity(context)) {
      return
    }
    // Opened with the application context, so it does not depend on this view's activity staying
    // alive.
    H5Navigator.openH5Detail(context.applicationContext, url, null, title, false, -1)
  }

  /**
   * 功能描述：包描述详情
   */
  private fun showPkgDescDialogPanel(contentFragment: COUIPanelFragment) {
    // Any earlier description panel is dismissed first, so each view shows at most one at a time.
    mPkgDescDialog?.dismiss()
    mPkgDescDialog = COUIBottomSheetDialogFragment().apply {
      setMainPanelFragment(contentFragment)
    }
    // Requires the view's context to be a FragmentActivity to reach its fragment manager.
    mPkgDescDialog?.show((context as FragmentActivity).supportFragmentManager, "DIALOG_DESC_TAG")
  }

  /**
   * Turns a comma-separated list of permission names into label and description pairs from the
   * PackageManager and shows them in a panel.
   */
  private fun showPkgPermission(permiss: String) {
    //判断锁屏
    if (ShowOnLock.handleLockedActivity(context)) {
      return
    }
    if (permiss.isEmpty()) {
      return
    }
    val permissionList = arrayListOf<List<CharSequence>>()
    // For example "android.permission.CAMERA,unknown" yields one entry if the camera permission
    // has a description, while the unknown name is logged and skipped.
    val names = permiss.split(",")
    val packageManager = context.packageManager
    names.forEach { permission ->
      try {
        @Suppress("DEPRECATION") val permissionInfo = packageManager.getPermissionInfo(permission, 0)
        val pi = permissionInfo.loadLabel(packageManager)
        val pd = permissionInfo.loadDescription(packageManager)
        // Permissions without a description are left out of the list.
        if (pd != null) {
          permissionList.add(mutableListOf(pi, pd))
        }
      } catch (e: PackageManager.NameNotFoundException) {
        YoliLog.debug(TAG, "$e")
      }
    }
    // If no name resolves, no panel is shown, although the click is still reported.
    if (permissionList.isNotEmpty()) {
      showPkgPermissionDialogPanel(PkgPermissDialogFragment.newInstance(PkgPermissBean(permissionList)))
    }
  }

  /**
   * 功能描述：包权限详情
   */
  private fun showPkgPermissionDialogPanel(contentFragment: COUIPanelFragment) {
    // Replaces any open permission panel, as done for the description panel.
    mPkgPermissionDialog?.dismiss()
    mPkgPermissionDialog = COUIBottomSheetDialogFragment().apply {
      setMainPanelFragment(contentFragment)
    }
    mPkgPermissionDialog?.show((context as FragmentActivity).supportFragmentManager, "DIALOG_FRAGMENT_TAG")
  }

  companion object {
    /**
     * Log tag for the debug messages in show and showPkgPermission.
     */
    private const val TAG = "AppInfoTextView"
  }
}
