package com.heytap.yoli.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 数组搜索比较工具
 */
public class ArraySearchUtils {

    /**
     * 寻找两个数据有相同元素的List
     *
     * @param tList         列表一
     * @param tComparator   列表一的比较器
     * @param hList         列表二
     * @param hComparator   列表二的比较器
     * @param comparator    比较两个元素的比较器
     * @param <T>           列表一的元素泛型
     * @param <H>           列表二的元素泛型
     * @return 相同元素的结果
     */
    @NonNull
    public static <T, H> List<T> findSameElement(List<T> tList,
                                                 Comparator<? super T> tComparator,
                                                 List<H> hList,
                                                 Comparator<? super H> hComparator,
                                                 CommonComparator<T, H> comparator) {
        //排序
        Collections.sort(tList, tComparator);
        // Both lists are sorted in place, so callers see their lists reordered. The merge walk
        // below is correct only when these orders agree with the cross comparator.
        Collections.sort(hList, hComparator);
        int m = tList.size();
        int n = hList.size();
        List<T> sameVideoList = new ArrayList<>();

        // Two-pointer merge in O(m + n). For example t = [1, 3, 5] and h = [3, 4, 5] give [3, 5].
        // An empty list on either side gives an empty result.
        int i = 0;
        int j = 0;
        while (i < m && j < n) {
            int comRet = comparator.compare(tList.get(i), hList.get(j));
            // A match advances both sides, so each element pairs at most once. Duplicates match
            // pairwise: [2, 2] against [2] yields a single 2.
            if (comRet == 0) {//遇见相同要保存
                sameVideoList.add(tList.get(i));
                i++;//向后移动
                j++;
            } else if (comRet < 0) {
                i++;//向后移动B
            } else {
                j++;//向后移动A
            }
        }
        return sameVideoList;
    }
}
