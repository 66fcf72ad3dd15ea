/*
 * Stores string-keyed maps grouped under integer levels in a ConcurrentHashMap. putLevel and
 * mergeLevel add entries into a level by reusing and mutating the map already stored there.
 * getUpTo flattens every level at or below a given number into a fresh map. The accessors at the
 * end return the outer map's keys, values and entries as live views, so changes through them
 * affect the stored levels.
 */
package app.util4;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 1. 按照level 归类
 * 2. level 为key,另外一层key value 为value
 */
public class LevelMap<V> {

    private final Map<Integer, Map<String, V>> levels = new ConcurrentHashMap<>();

    @NonNull
    public Map<String, V> getUpTo(int level) {
        Map<String, V> upTo = new ArrayMap<>();
        if (levels.keySet().size() > 0) {
            for (Integer key : levels.keySet()) {
                if (key == null) {
                    continue;
                }
                // Levels are visited in the hash map's iteration order, which is not sorted. When
                // a key appears in several qualifying levels, which value survives does not depend
                // on level number.
                if (level >= key) {
                    Map<String, V> got = levels.get(key);
                    if (got != null) {
                        upTo.putAll(got);
                    }
                }
            }
        }
        return upTo;
    }

    /**
     * 设定level 目录下 现有的 和 需要 set 跟新进去的也 合并
     *
     * @param level    level
     * @param inObject 需要合并进去的内容
     */
    @Nullable
    public Map<String, V> mergeLevel(Integer level, Map<String, V> inObject) {
        // The stored map is modified in place, and the level is written back only when inObject
        // has entries. For an absent level with empty input, the returned map is new and is not
        // stored.
        Map<String, V> merge = getLevel(level);
        if (merge == null) {
            merge = new ArrayMap<>();
        }
        if (inObject != null && inObject.keySet().size() > 0) {
            merge.putAll(inObject);
            levels.put(level, merge);
        }
        return merge;
    }

    public void putAllLevels(@NonNull Map<? extends Integer, ? extends Map<String, V>> pLevelMap) {
        for (Integer key : pLevelMap.keySet()) {
            putLevel(key, pLevelMap.get(key));
        }
    }
    /**
     * 更新并添加
     */
    public void putLevel(Integer level, Map<String, V> inObject) {

        // A new level stores the caller's map object itself, so later putLevel or mergeLevel calls
        // on that level write into it. inObject must be non-null, because both putAll and
        // ConcurrentHashMap reject null.
        if (containsLevel(level)) {
            Map<String, V> merge = getLevel(level);
            if (merge == null) {
                merge = new ArrayMap<>();
            }
            merge.putAll(inObject);
            levels.put(level, merge);
        } else {
            levels.put(level, inObject);
        }
    }

    /**
     * 清除所有level
     */
    public void clear() {
        levels.clear();
    }

    public boolean containsLevel(@Nullable Object key) {
        return levels.containsKey(key);
    }

    public boolean containsMapValue(@Nullable Object value) {
        return levels.containsValue(value);
    }

    @NonNull
    public Set<Map.Entry<Integer, Map<String, V>>> levelEntries() {
        return levels.entrySet();
    }

    @Nullable
    public Map<String, V> getLevel(@Nullable Integer key) {
        return levels.get(key);
    }

    public boolean isEmpty() {
        return levels.isEmpty();
    }

    @NonNull
    public Set<Integer> getLevelKeys() {
        return levels.keySet();
    }

    @Nullable
    public Map<String, V> removeLevel(@Nullable Integer key) {
        return levels.remove(key);
    }

    public int size2() {
        return levels.size();
    }

    @NonNull
    public Collection<Map<String, V>> getLevelMaps() {
        return levels.values();
    }
}
