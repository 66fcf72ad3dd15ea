/*
 * Holds the immersive colour and image settings for a page and turns them into Android colour ints
 * for the navigation bar, the list and the bottom tab. Setters store raw values: Int region
 * switches, an effect type, colour strings that may be hex or rgba(...), and Boolean icon-colour
 * flags. Each colour getter first checks its region switch. When the switch is off, the getter
 * returns a fixed resource colour; otherwise it runs the stored string through rgbaToHexa and then
 * getColorInt, whose type code picks a fallback if parsing fails. All fields cross process
 * boundaries through writeToParcel and CREATOR, which must read and write in the same order.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * The no-arg constructor is required because CREATOR builds an empty instance and then fills every
 * field from the parcel.
 */
class ImmerseColorEntity() : BaseEntity() {

    /**
     * Set as a Boolean from the int passed to setPageEffectSwitch, or read from a parcel; among
     * the type checks, only isGrayPageEffect consults it.
     */
    private var openPageEffectSwitch: Boolean = false
    /**
     * Per the checks below, 0 is pure colour, 1 absorbed colour, 2 pure picture and 3 gray; the
     * default -1 matches none of them.
     */
    private var pageEffectType: Int = -1

    private var headFigUrl: String? = null

    /**
     * Int switches for the navigation, list and tab regions; only the value 1 counts as on.
     */
    private var pageNavigationEffectSwitch: Int = 0
    private var pageListEffectSwitch: Int = 0
    private var pageTabEffectSwitch: Int = 0

    /**
     * Raw colour strings, either hex or rgba(r, g, b, a) with alpha from 0 to 1; they are
     * converted only when a getter reads them.
     */
    private var pageNavigationBackColor: String? = null
    private var pageListBackColor: String? = null
    private var pageTabBackColor: String? = null


    /**
     * These flags choose between fallback colour pairs in getColorInt when a colour string fails
     * to parse.
     */
    private var isNavigationIconColor = false
    private var isListIconColor = false
    private var isTabIconColor = false

    private var tabSelectTextColor: String? = null
    private var tabUnSelectTextColor: String? = null
    private var tabUnderLineColor: String? = null

    private var oneLevelTextColor: String? = null
    private var twoLevelTextColor: String? = null
    private var threeLevelTextColor: String? = null


    /**
     * Image strings for the bottom tab in normal and dark variants; here they are only stored,
     * read back, printed and parcelled.
     */
    private var tabSelectImage: String? = null
    private var tabDefaultImage: String? = null
    private var tabImmerseShowImage: String? = null

    private var darkTabSelectImage: String? = null
    private var darkTabDefaultImage: String? = null
    private var darkTabImmerseShowImage: String? = null

    /**
     * Because pageEffectType starts at -1, none of these four checks is true until
     * setPageEffectType runs; only the gray check also requires the page effect switch.
     */
    fun isPureColorPageEffect(): Boolean {
        return pageEffectType == 0
    }

    fun isAbsorbColorPageEffect(): Boolean {
        return pageEffectType == 1
    }

    fun isPurePicturePageEffect(): Boolean {
        return pageEffectType == 2
    }

    fun isGrayPageEffect(): Boolean {
        return openPageEffectSwitch && pageEffectType == 3
    }

    /**
     * Parses an already converted colour string; if parsing throws, the type code picks the
     * fallback. Code 1 gives the background colour, 2 to 4 depend on isNavigationIconColor, 5 to 7
     * on isListIconColor, and any other code gives one fixed colour. Callers pass 1 for all three
     * backgrounds, 2 to 4 for the tab texts and underline, and 5 to 7 for the three text levels.
     * isTabIconColor is never consulted here.
     */
    private fun getColorInt(value: String?, type: Int): Int {
        try {
            return Color.parseColor(value)
        } catch (e: Exception) {
            when (type) {
                1 -> return ResourceUtils.getColor(R.color.config_background_color)
                2 -> return if (isNavigationIconColor) {
                    ResourceUtils.getColor(R.color.iconOverlayIssueColor)
                } else {
                    ResourceUtils.getColor(R.color.iconOverlayColor)
                }
                3 -> return if (isNavigationIconColor) {
                    ResourceUtils.getColor(R.color.font_color_30DarkMode)
                } else {
                    ResourceUtils.getColor(R.color.text_battleroyale_darkmode)
                }
                4 -> return if (isNavigationIconColor) {
                    ResourceUtils.getColor(R.color.iconOverlayIssueColor)
                } else {
                    ResourceUtils.getColor(R.color.iconOverlayColor)
                }
                5 -> return if (isListIconColor) {
                    ResourceUtils.getColor(R.color.font_color_50DarkMode)
                } else {
                    ResourceUtils.getColor(R.color.font_color_40DarkMode)
                }
                6 -> return if (isListIconColor) {
                    ResourceUtils.getColor(R.color.font_color_50DarkMode)
                } else {
                    ResourceUtils.getColor(R.color.font_color_40DarkMode)
                }
                7 -> return if (isListIconColor) {
                    ResourceUtils.getColor(R.color.font_color_30DarkMode)
                } else {
                    ResourceUtils.getColor(R.color.text_battleroyale_darkmode)

                }
                else -> return Color.parseColor("#172136")
            }
        }
    }

    /**
     * Turns "rgba(r, g, b, a)" into a string Color.parseColor can read. Null returns null, and any
     * trimmed string not starting with "rgba" comes back trimmed but otherwise unchanged, so plain
     * hex passes through. Example: "rgba(255, 0, 0, 0.5)" gives a = (0.5 * 255).toInt() = 127,
     * hence "#7fff0000". Fewer than four parts, or a non-numeric part, throws inside the try and
     * yields null.
     */
    private fun rgbaToHexa(rgba: String?): String? {
        val trimmed = rgba?.trim() ?: return rgba
        if (!trimmed.startsWith("rgba")) return trimmed

        return try {
            // Only the exact "rgba(" prefix and ")" suffix are stripped; the split keeps the
            // spaces around each number, which each trim below removes.
            val numbers = trimmed
                .removePrefix("rgba(")
                .removeSuffix(")")
                .split(",")

            val r = numbers[0].trim().toInt()
            val g = numbers[1].trim().toInt()
            val b = numbers[2].trim().toInt()
            val a = (numbers[3].trim().toFloat() * 255).toInt()  // 透明度范围0-1转0-255

            "#%02x%02x%02x%02x".format(a, r, g, b)  // 注意：这里是AARRGGBB格式
        } catch (e: Exception) {
            null
        }
    }

    fun isOpenPageEffectSwitch(): Boolean {
        return openPageEffectSwitch
    }

    /**
     * Each region switch counts as on only when it is exactly 1; the default 0, or any other
     * value, means off.
     */
    fun isNavigationImmerseView(): Boolean {
        return pageNavigationEffectSwitch == 1
    }

    fun isListImmerseView(): Boolean {
        return pageListEffectSwitch == 1
    }

    /** The list flags as the properties that the list holders read. */
    val isListImmerseView: Boolean
        @JvmName("listImmerseView") get() = isListImmerseView()

    val listIconColor: Boolean
        /**
         * Renamed for the same reason, so it does not collide with the getListIconColor()
         * function.
         */
        @JvmName("listIconColorValue") get() = isListIconColor

    fun isBottomTabImmerseView(): Boolean {
        return pageTabEffectSwitch == 1
    }

    /**
     * Each colour getter returns an ARGB int. With its region switch off, it ignores the stored
     * string and returns a fixed resource colour; with the switch on, it converts and parses the
     * string, falling back on type 1 here.
     */
    fun getPageTabBackColor(): Int {
        return if (isBottomTabImmerseView()) {
            getColorInt(rgbaToHexa(pageTabBackColor), 1)
        } else {
            ResourceUtils.getColor(R.color.config_background_color)
        }
    }

    fun getPageNavigationBackColor(): Int {
        return if (isNavigationImmerseView()) {
            getColorInt(rgbaToHexa(pageNavigationBackColor), 1)
        } else {
            ResourceUtils.getColor(R.color.config_background_color)
        }
    }

    fun getPageListBackColor(): Int {
        return if (isListImmerseView()) {
            getColorInt(rgbaToHexa(pageListBackColor), 1)
        } else {
            ResourceUtils.getColor(R.color.config_background_color)
        }
    }

    /**
     * The tab select, unselect and underline colours are gated by the navigation switch, not by
     * pageTabEffectSwitch. On a parse failure, they fall back according to isNavigationIconColor.
     */
    fun getTabSelectTextColor(): Int {
        return if (isNavigationImmerseView()) {
            getColorInt(rgbaToHexa(tabSelectTextColor), 2)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color_10)
        }
    }

    fun getTabUnSelectTextColor(): Int {
        return if (isNavigationImmerseView()) {
            getColorInt(rgbaToHexa(tabUnSelectTextColor), 3)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color_60)
        }
    }

    fun getTabUnderLineColor(): Int {
        return if (isNavigationImmerseView()) {
            getColorInt(rgbaToHexa(tabUnderLineColor), 4)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color_10)
        }
    }

    /**
     * The three text levels follow the list switch; on a parse failure, types 5 and 6 share one
     * fallback pair, while type 7 uses another.
     */
    fun getOneLevelTextColor(): Int {
        return if (isListImmerseView()) {
            getColorInt(rgbaToHexa(oneLevelTextColor), 5)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color)
        }
    }

    fun getTwoLevelTextColor(): Int {
        return if (isListImmerseView()) {
            getColorInt(rgbaToHexa(twoLevelTextColor), 6)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color_40)
        }
    }

    fun getThreeLevelTextColor(): Int {
        return if (isListImmerseView()) {
            getColorInt(rgbaToHexa(threeLevelTextColor), 7)
        } else {
            ResourceUtils.getColor(R.color.short_video_font_color_20)
        }
    }

    /**
     * Returns the converted string without checking pageTabEffectSwitch. It is null when the
     * stored value is null or a malformed rgba string; plain hex comes back trimmed.
     */
    fun getStringPageTabBackColor(): String? {
        return rgbaToHexa(pageTabBackColor)
    }

    /**
     * This flag is only stored, read back and parcelled; no colour calculation in this class reads
     * it.
     */
    fun setTabIconColor(isTabIconColor: Boolean) {
        this.isTabIconColor = isTabIconColor
    }

    fun getHeadFigUrl(): String? {
        return headFigUrl
    }

    fun setHeadFigUrl(headFigUrl: String?) {
        this.headFigUrl = headFigUrl
    }

    fun getNavigationIconColor(): Boolean {
        return isNavigationIconColor
    }

    fun getListIconColor(): Boolean {
        return isListIconColor
    }

    fun getTabIconColor(): Boolean {
        return isTabIconColor
    }

    fun getTabSelectImage(): String? {
        return tabSelectImage
    }

    fun setTabSelectImage(tabSelectImage: String?) {
        this.tabSelectImage = tabSelectImage
    }

    fun getTabDefaultImage(): String? {
        return tabDefaultImage
    }

    fun setTabDefaultImage(tabDefaultImage: String?) {
        this.tabDefaultImage = tabDefaultImage
    }

    fun getTabImmerseShowImage(): String? {
        return tabImmerseShowImage
    }

    fun setTabImmerseShowImage(tabImmerseShowImage: String?) {
        this.tabImmerseShowImage = tabImmerseShowImage
    }

    fun getDarkTabSelectImage(): String? {
        return darkTabSelectImage
    }

    fun setDarkTabSelectImage(darkTabSelectImage: String?) {
        this.darkTabSelectImage = darkTabSelectImage
    }

    fun getDarkTabDefaultImage(): String? {
        return darkTabDefaultImage
    }

    fun setDarkTabDefaultImage(darkTabDefaultImage: String?) {
        this.darkTabDefaultImage = darkTabDefaultImage
    }

    fun getDarkTabImmerseShowImage(): String? {
        return darkTabImmerseShowImage
    }

    fun setDarkTabImmerseShowImage(darkTabImmerseShowImage: String?) {
        this.darkTabImmerseShowImage = darkTabImmerseShowImage
    }

    /**
     * Converts the int switch to a Boolean: only 1 turns the page effect on. The raw int is not
     * kept, and the parcel carries it as 1 or 0.
     */
    fun setPageEffectSwitch(pageEffectSwitch: Int) {
        this.openPageEffectSwitch = pageEffectSwitch == 1
    }

    fun getPageEffectType(): Int {
        return pageEffectType
    }

    fun setPageEffectType(pageEffectType: Int) {
        this.pageEffectType = pageEffectType
    }

    /**
     * Stores the raw int; the matching is...ImmerseView check later compares it with 1.
     */
    fun setIsNavigationImmerseView(navigationImmerseView: Int) {
        this.pageNavigationEffectSwitch = navigationImmerseView
    }

    fun setIsListImmerseView(listImmerseView: Int) {
        this.pageListEffectSwitch = listImmerseView
    }

    fun setIsBottomTabImmerseView(bottomTabImmerseView: Int) {
        this.pageTabEffectSwitch = bottomTabImmerseView
    }

    fun setPageNavigationBackColor(pageNavigationBackColor: String?) {
        this.pageNavigationBackColor = pageNavigationBackColor
    }

    fun setPageListBackColor(pageListBackColor: String?) {
        this.pageListBackColor = pageListBackColor
    }

    fun setPageTabBackColor(pageTabBackColor: String?) {
        this.pageTabBackColor = pageTabBackColor
    }

    fun setListIconColor(listIconColor: Boolean) {
        this.isListIconColor = listIconColor
    }

    fun setTabSelectTextColor(tabSelectTextColor: String?) {
        this.tabSelectTextColor = tabSelectTextColor
    }

    fun setTabUnSelectTextColor(tabUnSelectTextColor: String?) {
        this.tabUnSelectTextColor = tabUnSelectTextColor
    }

    fun setTabUnderLineColor(tabUnderLineColor: String?) {
        this.tabUnderLineColor = tabUnderLineColor
    }

    fun setOneLevelTextColor(oneLevelTextColor: String?) {
        this.oneLevelTextColor = oneLevelTextColor
    }

    fun setTwoLevelTextColor(twoLevelTextColor: String?) {
        this.twoLevelTextColor = twoLevelTextColor
    }

    fun setThreeLevelTextColor(threeLevelTextColor: String?) {
        this.threeLevelTextColor = threeLevelTextColor
    }

    /**
     * Selects the fallback pair that getColorInt uses for types 2 to 4; it has no effect when the
     * stored colour string parses.
     */
    fun setNavigationIconColor(navigationIconColor: Boolean) {
        this.isNavigationIconColor = navigationIconColor
    }

    /**
     * Prints the raw stored strings, not the resolved colour ints.
     */
    override fun toString(): String {
        return "ImmerseColorEntity{" +
                "openPageEffectSwitch='" + openPageEffectSwitch + '\'' +
                ", pageEffectType='" + pageEffectType + '\'' +

                ", headFigUrl='" + headFigUrl + '\'' +

                ", pageNavigationEffectSwitch='" + pageNavigationEffectSwitch + '\'' +
                ", pageNavigationBackColor='" + pageNavigationBackColor + '\'' +

                ", isNavigationIconColor='" + isNavigationIconColor + '\'' +
                ", tabSelectTextColor='" + tabSelectTextColor + '\'' +
                ", tabUnSelectTextColor='" + tabUnSelectTextColor + '\'' +
                ", tabUnderLineColor='" + tabUnderLineColor + '\'' +

                ", tabSelectImage='" + tabSelectImage + '\'' +
                ", tabDefaultImage='" + tabDefaultImage + '\'' +
                ", tabImmerseShowImage='" + tabImmerseShowImage + '\'' +
                ", darkTabSelectImage" + darkTabSelectImage + '\'' +
                ", darkTabDefaultImage" + darkTabDefaultImage + '\'' +
                ", darkTabImmerseShowImage" + darkTabImmerseShowImage + '\'' +

                ", pageListEffectSwitch='" + pageListEffectSwitch + '\'' +
                ", isListIconColor='" + isListIconColor + '\'' +

                ", pageListBackColor='" + pageListBackColor + '\'' +
                ", oneLevelTextColor='" + oneLevelTextColor + '\'' +
                ", twoLevelTextColor='" + twoLevelTextColor + '\'' +
                ", threeLevelTextColor='" + threeLevelTextColor + '\'' +

                ", pageTabEffectSwitch='" + pageTabEffectSwitch + '\'' +
                ", pageTabBackColor='" + pageTabBackColor + '\'' +
                ", isTabIconColor='" + isTabIconColor + '\'' +
                '}'
    }

    /**
     * Returns 0 because the parcel holds only ints and strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The icon-colour flags (navigation, list, tab) are written last. Any field added here must
     * also be read in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Boolean flags are written as 1 or 0 and read back as true only when the value equals 1.
        dest.writeInt(if (openPageEffectSwitch) 1 else 0)
        dest.writeInt(pageEffectType)
        dest.writeString(headFigUrl)
        dest.writeInt(pageNavigationEffectSwitch)
        dest.writeInt(pageListEffectSwitch)
        dest.writeInt(pageTabEffectSwitch)
        dest.writeString(pageNavigationBackColor)
        dest.writeString(pageListBackColor)
        dest.writeString(pageTabBackColor)
        dest.writeString(tabSelectTextColor)
        dest.writeString(tabUnSelectTextColor)
        dest.writeString(tabUnderLineColor)
        dest.writeString(oneLevelTextColor)
        dest.writeString(twoLevelTextColor)
        dest.writeString(threeLevelTextColor)
        dest.writeString(tabSelectImage)
        dest.writeString(tabDefaultImage)
        dest.writeString(tabImmerseShowImage)
        dest.writeString(darkTabSelectImage)
        dest.writeString(darkTabDefaultImage)
        dest.writeString(darkTabImmerseShowImage)
        dest.writeInt(if (isNavigationIconColor) 1 else 0)
        dest.writeInt(if (isListIconColor) 1 else 0)
        dest.writeInt(if (isTabIconColor) 1 else 0)
    }

    /**
     * Named CREATOR so that the Parcelable mechanism finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ImmerseColorEntity> {
        /**
         * A null source returns null rather than an entity. Otherwise it reads the 24 values in
         * exactly writeToParcel's order, since a mismatch would shift every later field. Most
         * fields are assigned directly, which the companion can do with private members;
         * headFigUrl goes through its setter with the same effect.
         */
        override fun createFromParcel(source: Parcel?): ImmerseColorEntity? {
            if (source == null) return null
            val entity = ImmerseColorEntity()
            entity.openPageEffectSwitch = source.readInt() == 1
            entity.pageEffectType = source.readInt()
            entity.setHeadFigUrl(source.readString())
            entity.pageNavigationEffectSwitch = source.readInt()
            entity.pageListEffectSwitch = source.readInt()
            entity.pageTabEffectSwitch = source.readInt()
            entity.pageNavigationBackColor = source.readString()
            entity.pageListBackColor = source.readString()
            entity.pageTabBackColor = source.readString()
            entity.tabSelectTextColor = source.readString()
            entity.tabUnSelectTextColor = source.readString()
            entity.tabUnderLineColor = source.readString()
            entity.oneLevelTextColor = source.readString()
            entity.twoLevelTextColor = source.readString()
            entity.threeLevelTextColor = source.readString()
            entity.tabSelectImage = source.readString()
            entity.tabDefaultImage = source.readString()
            entity.tabImmerseShowImage = source.readString()
            entity.darkTabSelectImage = source.readString()
            entity.darkTabDefaultImage = source.readString()
            entity.darkTabImmerseShowImage = source.readString()
            entity.isNavigationIconColor = source.readInt() == 1
            entity.isListIconColor = source.readInt() == 1
            entity.isTabIconColor = source.readInt() == 1
            return entity
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<ImmerseColorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
