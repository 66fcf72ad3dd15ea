/*
 * Holds the identifying fields shared by comment requests. init copies all seven fields from
 * another instance. toUnifiedRequestParam turns only the five string fields into request
 * parameters and leaves out any that are null. extraBundle and statBaseData are never sent. Both
 * methods are open for subclasses to extend.
 */
package com.heytap.unified.comment.base.common

import android.os.Bundle

import com.heytap.unified.statistic.UnifiedStatBaseData
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

open class BaseParam {
    /**
     * 文档id，即业务的唯一标识ID
     */
    var docId: String? = null
    /**
     * 来源
     */
    var source: String? = null
    /**
     * 业务类型
     */
    var businessType: String? = null
    /**
     * feeds会话id
     */
    var feedssession: String? = null
    /**
     * imei
     */
    var imei: String? = null

    /**
     * 用于传递一些额外数据
     */
    var extraBundle: Bundle? = null

    /**
     * 统计用的基础数据
     */
    var statBaseData: UnifiedStatBaseData? = null

    /**
     * Assigns references, so extraBundle and statBaseData end up as the same objects held by base,
     * and changes through either instance are seen by both.
     */
    open fun init(base: BaseParam) {
        docId = base.docId
        source = base.source
        businessType = base.businessType
        feedssession = base.feedssession
        imei = base.imei
        statBaseData = base.statBaseData
        extraBundle = base.extraBundle
    }

    /**
     * Null fields are skipped. For example, with only docId and source set, the request carries
     * two parameters.
     */
    open fun toUnifiedRequestParam(): UnifiedRequestParam {
        val request = UnifiedRequestParam()
        docId?.let {
            request.addParam("docId", it)
        }
        source?.let {
            request.addParam("source", it)
        }
        businessType?.let {
            request.addParam("businessType", it)
        }
        feedssession?.let {
            request.addParam("feedssession", it)
        }
        imei?.let {
            request.addParam("imei", it)
        }
        return request
    }
}
