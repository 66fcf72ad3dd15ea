package com.heytap.unified.comment.android.bean

/**
 * 本地记录的评论/回复审核状态，[value] 即存入数据库的 verifiedType。
 */
enum class VerifyStatus(val value: String) {
    /** 已发出、待审核 */
    CHECKPEND("CHECKPEND")
}
