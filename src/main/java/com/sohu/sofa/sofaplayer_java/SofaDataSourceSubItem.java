package com.sohu.sofa.sofaplayer_java;

/**
 * One of the resolution variants that a SofaDataSource can carry (setAllResolutionResources);
 * the Java side only stores and hands back the array, so the item holds no members of its own
 * here.
 */
public class SofaDataSourceSubItem {
}
