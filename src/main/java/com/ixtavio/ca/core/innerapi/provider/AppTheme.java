package com.ixtavio.ca.core.innerapi.provider;

/**
 * 应用主题配置
 *
 */
public abstract class AppTheme {
}
