/*
 * Extension helpers that start screens in a flexible window only when the OS is supported, falling
 * back to a plain launch otherwise. withFlexibleOptions and startFlexibleActivity decide the same
 * way: an AlmeTiaHelper.isSupported gate, then an optional configuration check, then
 * AlmeTiaHelper.createLaunchBundle. The first adds the result to an ARouter Postcard, and the
 * second passes it straight to startActivity. adjustKeyboardSize uses reflection to set a numeric
 * keyboard's key size and background colour, then resizes its layout for medium windows on
 * tablets.
 */
package almetia

import android.app.Activity
import android.content.Intent

import android.support.v4.app.ActivityOptionsCompat

import com.alibaba.android.arouter.facade.Postcard
import com.garberex.appcompat.lockview.COUINumericKeyboard
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.px
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isTabletDevice
import com.oplus.flexiblewindow.FlexibleWindowManager

fun Postcard.withFlexibleOptions(activity: Activity?,
                                 startFlexible: Boolean = true,
                                 checkConfiguration: Boolean = true,
                                 descendant: Boolean = true,
                                 setBounds: Boolean = false,
                                 position: Int = 2): Postcard {
    // If the OS is unsupported, the Postcard is returned untouched, so the default launch is used.
    if (!AlmeTiaHelper.isSupported()) {
        return this
    }

    val activityConfig = activity?.resources?.configuration
    // This local shadows the parameter. If checkConfiguration is set and a configuration exists,
    // the result is true only when the caller asked for it and FlexibleWindowManager accepts the
    // configuration, so a true request in a non-flexible configuration becomes false. A null
    // activity gives no configuration, which keeps the caller's value.
    var startFlexible = if (checkConfiguration && activityConfig != null) {
        if (startFlexible && FlexibleWindowManager.isFlexibleActivity(activityConfig))
            true
        else
            false
    } else {
        startFlexible
    }

    val bundle = AlmeTiaHelper.createLaunchBundle(activity, startFlexible, descendant, setBounds, position)
    // A null bundle leaves the Postcard without options. The basic options are set first so that
    // putAll has a bundle to merge into.
    if (bundle != null) {
        withOptionsCompat(ActivityOptionsCompat.makeBasic())
        optionsBundle?.putAll(bundle)
    }
    return this
}

fun COUINumericKeyboard.adjustKeyboardSize() {
    // getDeclaredField looks only at the runtime class's own fields and throws if a field is
    // absent. isAccessible is needed because the fields are private to the keyboard class.
    val mViewSizeField = javaClass.getDeclaredField("mViewSize")
    val mNumberBackgroundColorField = javaClass.getDeclaredField("mNumberBackgroundColor")
    mViewSizeField.isAccessible = true
    mNumberBackgroundColorField.isAccessible = true
    val configHelper = ResponsiveUIConfig.newInstance(context)
    val uiConfig = configHelper?.uiConfig?.value
    // Key size is 86.14 converted to px on a tablet in a MEDIUM window, and 72 converted to px in
    // every other case.
    mViewSizeField[this] = if (isTabletDevice() && uiConfig?.windowType == UIConfig.WindowType.MEDIUM) {
        86.14f.px
    } else {
        72f.px
    }
    mNumberBackgroundColorField[this] = if (AlmeTiaHelper.isSuitable(context)) {
        ResourceUtils.getColor(2131103367)
    } else {
        ResourceUtils.getColor(2131103366)
    }

    val layoutParams = layoutParams
    // The same tablet-and-MEDIUM test picks a 335 by 402 layout instead of 280 by 336, converted
    // to px.
    if (isTabletDevice() && uiConfig?.windowType == UIConfig.WindowType.MEDIUM) {
        layoutParams.width = 335.px
        layoutParams.height = 402f.px
    } else {
        layoutParams.width = 280f.px
        layoutParams.height = 336f.px
    }
    invalidate()
    // Setting the params back on the view is what asks for a new layout with the changed size.
    this.layoutParams = layoutParams
}

fun Activity.startFlexibleActivity(intent: Intent,
                                   startFlexible: Boolean = true,
                                   checkConfiguration: Boolean = true,
                                   descendant: Boolean = true,
                                   setBounds: Boolean = false,
                                   position: Int = 2) {
    // An unsupported OS launches with null options, which is an ordinary start.
    if (!AlmeTiaHelper.isSupported()) {
        this.startActivity(intent, null)
        return
    }

    val activityConfig = resources?.configuration
    var startFlexible = if (checkConfiguration && activityConfig != null) {
        if (startFlexible && FlexibleWindowManager.isFlexibleActivity(activityConfig))
            true
        else
            false
    } else {
        startFlexible
    }

    // The bundle may be null here, and startActivity then uses the default options.
    val bundle = AlmeTiaHelper.createLaunchBundle(this, startFlexible, descendant, setBounds, position)
    this.startActivity(intent, bundle)
}

fun Activity.isFlexibleSuitable() = AlmeTiaHelper.isSuitable(this)
