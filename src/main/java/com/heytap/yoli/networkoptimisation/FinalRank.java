/*
 * Six display ranks, lettered A to E plus N, each carrying no data of its own.
 */
package com.heytap.yoli.networkoptimisation;

/**
 * Description: 展示等级
 */
public enum FinalRank {
    A,
    B,
    C,
    D,
    E,
    N;

    }
