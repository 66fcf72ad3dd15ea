package video.tag

abstract class AbstractBussinessTag(bussinessTag: String) : VideoDetailChecker {

    /**
     * Mutable so the tag can be replaced after construction through setBussinessTag.
     */
    private var tag: String = bussinessTag

    fun getBussinessTag(): String = tag

    fun setBussinessTag(bussinessTag: String) {
        tag = bussinessTag
    }
}
