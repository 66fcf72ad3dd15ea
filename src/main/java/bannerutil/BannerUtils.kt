package bannerutil

/** Position arithmetic of the looping banners (see YoliBanner). */
object BannerUtils {

    /**
     * The real item index of adapter [position]. A looping banner's adapter holds two padding
     * copies at each end (the last two real items before the first, the first two after the
     * last), so adapter position 2 is real item 0; without looping the two are the same.
     */
    @JvmStatic
    fun getRealPosition(isIncrease: Boolean, position: Int, realCount: Int): Int {
        if (!isIncrease || realCount <= 0) {
            return position
        }
        return ((position - 2) % realCount + realCount) % realCount
    }
}
