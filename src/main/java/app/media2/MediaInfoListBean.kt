/*
 * Holds a nullable list of VideoMediaInfoBean entries that setList replaces as a whole.
 */
package app.media2

data class MediaInfoListBean(
    
    private var list: List<VideoMediaInfoBean>? = null
) {

    fun getList(): List<VideoMediaInfoBean>? {
        return list
    }

    fun setList(list: List<VideoMediaInfoBean>?){
        this.list = list
    }
}
