/*
 * Five grades of network connection quality, from poor to excellent, plus an unknown grade.
 */
package com.heytap.yoli.networkoptimisation;

/**
 * Description: 网络质量优质等级.
 */
public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN;

    }
