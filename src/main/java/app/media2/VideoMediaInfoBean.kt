/*
 * Carries one media entry's descriptive strings, counters and boolean flags, each behind a plain
 * getter and setter with no checks or side effects. Because it is a data class, equals, hashCode,
 * toString and copy all use every constructor property, so any setter call changes how two
 * instances compare.
 */
package app.media2

/**
 * Every parameter has a default, so Kotlin also emits a no-argument JVM constructor, and a bean
 * built that way has null strings, zero counters and false flags.
 */
data class VideoMediaInfoBean(

    private var mediaId: String? = null,

    private var name: String? = null,

    private var image: String? = null,

    private var summary: String? = null,

    private var verify: String? = null,

    private var videos: Int = 0,

    private var followers: Int = 0,

    private var views: Long = 0,

    private var shares: Long = 0,

    private var followStatus: Boolean = false,

    private var off: Boolean = false,

    private var likeCnt: Long = 0,

    private var userVerify: Boolean = false,

    private var relationType: Int = 0,

    private var mediaSource: String? = null,

    private var followings: Int = 0,

    private var hasDynamics: Boolean = false,

    private var hiddenContentSource: Boolean = false
) {

    fun getMediaId(): String? {
        return mediaId
    }

    /**
     * Changing mediaId, or any other field, through a setter alters hashCode, so an instance must
     * not be mutated while it is a HashMap key or HashSet element.
     */
    fun setMediaId(mediaId: String?) {
        this.mediaId = mediaId
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getImage(): String? {
        return image
    }

    fun setImage(image: String?) {
        this.image = image
    }

    fun getSummary(): String? {
        return summary
    }

    fun setSummary(summary: String?) {
        this.summary = summary
    }

    fun getVerify(): String? {
        return verify
    }

    fun setVerify(verify: String?) {
        this.verify = verify
    }

    fun getVideos(): Int {
        return videos
    }

    /**
     * Stores the value as given; neither this setter nor the other counter setters reject negative
     * counts.
     */
    fun setVideos(videos: Int) {
        this.videos = videos
    }

    fun getFollowers(): Int {
        return followers
    }

    fun setFollowers(followers: Int) {
        this.followers = followers
    }

    /**
     * Views, shares and likeCnt are Long while videos, followers and followings are Int, so
     * arithmetic that mixes them widens the Int side to Long.
     */
    fun getViews(): Long {
        return views
    }

    fun setViews(views: Long) {
        this.views = views
    }

    fun getShares(): Long {
        return shares
    }

    fun setShares(shares: Long) {
        this.shares = shares
    }

    fun getLikeCnt(): Long {
        return likeCnt
    }

    fun setLikeCnt(likeCnt: Long) {
        this.likeCnt = likeCnt
    }

    /**
     * Boolean getters use the is prefix, so isUserVerify pairs with setUserVerify.
     */
    fun isUserVerify(): Boolean {
        return userVerify
    }

    fun setUserVerify(userVerify: Boolean) {
        this.userVerify = userVerify
    }

    fun getRelationType(): Int {
        return relationType
    }

    fun setRelationType(relationType: Int) {
        this.relationType = relationType
    }

    fun getMediaSource(): String? {
        return mediaSource
    }

    fun setMediaSource(mediaSource: String?) {
        this.mediaSource = mediaSource
    }

    fun isFollowStatus(): Boolean {
        return followStatus
    }

    fun setFollowStatus(followStatus: Boolean) {
        this.followStatus = followStatus
    }

    fun getFollowings(): Int {
        return followings
    }

    fun setFollowings(followings: Int) {
        this.followings = followings
    }

    fun isHasDynamics(): Boolean {
        return hasDynamics
    }

    fun setHasDynamics(hasDynamics: Boolean) {
        this.hasDynamics = hasDynamics
    }

    fun isHiddenContentSource(): Boolean {
        return hiddenContentSource
    }

    fun setHiddenContentSource(hiddenContentSource: Boolean) {
        this.hiddenContentSource = hiddenContentSource
    }

    fun isOff(): Boolean {
        return off
    }

    fun setOff(off: Boolean) {
        this.off = off
    }
}
