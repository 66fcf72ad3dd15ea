package app.film2

import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable

/**
 * 提供预加载数据列表的接口
 */
interface FilmPreloadSource<Z : IFilmPreloadable> {

    /**
     * 获取用于预加载的数据列表
     */
    fun getPreloadList(): List<Z>?
}
