/*
 * Keeps the web cache in step with a URL configuration list delivered by the cloud config library.
 * initConnect must run first: it sets the context, two database helpers on the same database and
 * the cloud config controller, then subscribes to the list. Before that, each lateinit field
 * throws on access. Every emitted list goes to checkConfigUpdate, which inserts new configs,
 * updates changed ones, starts downloads for configs whose cached file is absent, and deletes
 * stored configs the list no longer has along with their cache. matchConfigByUrl answers lookups
 * from the second helper while synchronized on this object.
 */
package com.heytap.webview.extension.cache

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.net.INetworkCallback
import com.heytap.nearx.cloudconfig.retry.CustomRetryPolicy
import java.io.File

internal object CloudConnectClient {

    lateinit var mcontext: Context
    private lateinit var mDbhelper: CacheInfoDBHelper  // 配置信息dao
    private lateinit var mDbhelperforSearch: CacheInfoDBHelper  // 配置信息dao
    private lateinit var cloudConfig: CloudConfigCtrl

    fun initConnect(
        context: Context,
        webCacheConfig: WebConfigToCloud
    ) {
        mcontext = context
        mDbhelper = CacheInfoDBHelper(mcontext, "cache_config_database")
        // This separate helper on the same database serves matchConfigByUrl, while mDbhelper takes
        // the writes made in checkConfigUpdate.
        mDbhelperforSearch = CacheInfoDBHelper(mcontext, "cache_config_database")
        cloudConfig = CloudConfigCtrl.Builder()
            .productId(webCacheConfig.getProductId())
            .apiEnv(webCacheConfig.getEnv())
            .areaCode(webCacheConfig.getAreaCode())
            .logLevel(webCacheConfig.getlogLevel())
            .defaultConfigs(
                WebUrlConfigDataService::class.java
            )
            .setRetryPolicy(CustomRetryPolicy(3, 30))
            .networkCallback(object : INetworkCallback {
                // Answers true on every call, so connectivity is not checked in this callback.
                override fun isNetworkAvailable(): Boolean {
                    return true
                }
            })
            .build(mcontext)
        //init之后拉取配置信息
        downloadUrlConfig(true)
    }


    // 查询马当前的url是否在为配置信息中

    @Throws(IllegalAccessException::class)
    fun matchConfigByUrl(uri: String): WebUrlConfigEntity? {
        var configlist: WebUrlConfigEntity? = null
        // Lookups are serialized on this object; checkConfigUpdate does not take this lock.
        synchronized(this) {
            configlist = mDbhelperforSearch.queryByUrl(uri)
        }
        return configlist
    }

    // 下载云控配置表
    private fun downloadUrlConfig(needDownload: Boolean) {
        LogUtil.d("MelvoMexCache", "拉取云控配置表")
        // Subscribes on the io scheduler, and each emitted list is passed to checkConfigUpdate
        // with the same download flag; a null service or observable means nothing is subscribed.
        val webUrlConfigDataService =
            cloudConfig.create(WebUrlConfigDataService::class.java)
        webUrlConfigDataService?.let {
            val webUrlConfigDataObserver = it.urlconfigList()
            webUrlConfigDataObserver?.let { urlConfigDataObserver ->
                urlConfigDataObserver.subscribeOn(Scheduler.io())?.subscribeAuto { configList ->
                    checkConfigUpdate(configList, needDownload)
                }
            }
        }

    }

    /**
     * Starts observing the file for configId and returns true at once. The callback only logs when
     * the file arrives, so the result does not depend on the download.
     */
    private fun downloadUrlCacheFile(urlconfig: WebUrlConfigEntity): Boolean {
        LogUtil.d("MelvoMexCache", "下载文件开始，" + urlconfig.configId)
        val webUrlConfigDataObserverCallback =
            cloudConfig.fileService()
        val fileObserver =
            webUrlConfigDataObserverCallback?.observeFile(urlconfig.configId)
        val obser: (File) -> Unit = { file ->
            LogUtil.d("MelvoMexCache", "下载文件完成，" + urlconfig.configId + "，" + file.name)
        }
        fileObserver?.subscribeAuto(obser)
        return true
    }

    fun checkConfigUpdate(newconfiglist: List<WebUrlConfigEntity>, needDownload: Boolean) {
        // downloadUrlCacheFile returns true, so needDownload keeps its incoming value throughout.
        var needDownload = needDownload
        LogUtil.d("MelvoMexCache", "检查配置变更")
        val insideConfigList = mDbhelper.queryAllConfig()
        var needRefreshAssets: Boolean
        var isNew = false

        // 新配置项
        for (newconfig in newconfiglist) {
            isNew = true
            // 本地是否存在
            val fileexit = File(MelvoMexCacheManager.getCacheFilePath() + "/" + newconfig.configId + "_" + newconfig.versionId)
            if (!fileexit.exists()) {
                LogUtil.d("MelvoMexCache", "本地没有资源")
                if (needDownload) {
                    needDownload = downloadUrlCacheFile(newconfig)
                    // needRefreshAssets records that a download already started for this config,
                    // so the later branches do not start a second one.
                    needRefreshAssets = true
                } else {
                    needRefreshAssets = false
                }
            } else {
                needRefreshAssets = false
            }

            // 配置是否变化+资源是否需要下载
            for (oldconfig2 in insideConfigList) {
                // Stored and new configs are matched by uri.
                if (newconfig.uri == oldconfig2.uri) {
                    isNew = false
                    // 变化校验
                    val clazz = WebUrlConfigEntity::class.java
                    // Each declared field of WebUrlConfigEntity is compared by reflection. The
                    // first unequal field causes one database update and at most one download, and
                    // then the field loop stops.
                    for (field in clazz.declaredFields) {
                        field.isAccessible = true
                        if (!field.get(newconfig).equals(field.get(oldconfig2))) {
                            LogUtil.d("MelvoMexCache", "配置发生变化")
                            mDbhelper.updateByConfig(newconfig)
                            // 是否需要下载文件
                            if (!needRefreshAssets && needDownload) {
                                //下载文件
                                needDownload = downloadUrlCacheFile(newconfig)
                            }
                            break
                        }
                    }
                    // Removing the matched entry leaves only stored configs that are absent from
                    // the new list. The break that follows is needed because the list has just
                    // been changed while being iterated.
                    insideConfigList.remove(oldconfig2)
                    break
                }
            }

            // 是新增配置
            if (isNew) {
                // No stored config had this uri, so the config is inserted and its file is
                // downloaded unless that already happened above.
                LogUtil.d("MelvoMexCache", "新增配置")
                // 新增到本地库
                mDbhelper.insertConfig(newconfig)
                // 下载文件
                if (!needRefreshAssets && needDownload) needDownload = downloadUrlCacheFile(newconfig)
            }
        }

        //废弃配置项，删除本地库，删除文件
        for (config in insideConfigList) {
            // Whatever remains matched no uri in the new list, so it is removed from the database
            // and from the cache directory.
            LogUtil.d("MelvoMexCache", "废弃配置，删除对应的本地资源")
            // 删除本地库
            mDbhelper.deleteByConfig(config)
            // 删除本地文件
            MelvoMexCacheManager.cleanOldCache(config)
        }
    }
}
