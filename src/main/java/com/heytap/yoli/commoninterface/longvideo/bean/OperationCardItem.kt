/*
 * Mutable holder for an operation card's code, title, link fields and content list; every field is
 * nullable.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

class OperationCardItem {
    var code: String? = null
    var title: String? = null
    var linkValue: String? = null
    var linkType: String? = null
    var deepLink:String? = null
    var contents:List<SignContentEntity>? = null
}
