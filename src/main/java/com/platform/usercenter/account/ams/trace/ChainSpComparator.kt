package com.platform.usercenter.account.ams.trace

/** Orders stored chains oldest first (by when they were made). */
class ChainSpComparator : Comparator<Chain> {
    override fun compare(o1: Chain, o2: Chain): Int = o1.createTime.compareTo(o2.createTime)
}
