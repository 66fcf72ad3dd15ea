package com.heytap.yoli.utils;

/**
 * 公共的比较器
 *
 * @param <T>   第一个比较类型
 * @param <H>   第二个比较类型
 */
public interface CommonComparator<T, H> {
    /**
     * 比较
     * @param first     第一个
     * @param second    第二个
     * @return          大于0：参数一大于参数二；小于0：参数一小于参数二；等于0：参数一等于参数二。
     */
    int compare(T first, H second);
}
