package app.util5;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 具备层级属性的缓存对象
 * 用于缓存 key-value 字段，不同层级获取 key-value 字段数据 <br/>
 * eg： 当前用户信息存在于不同分组，根据当前用户的类别不同，只获取指定部分的用户信息，就可以使用{@link #getAllUpTo(int)}进行获取
 *
 */
public class LeveledMapCache<V> {

    private final Map<Integer, Map<String, V>> cache = new ConcurrentHashMap<>();

    public LeveledMapCache() { }

    @NonNull
    public Map<String, V> getAllUpTo(int index) {
        Map<String, V> map = new ArrayMap<>();
        if (cache.keySet().size() > 0) {
            for (Integer level : cache.keySet()) {
                if (null != level && index >= level) {
                    Map<String, V> levelMap = cache.get(level);
                    if (null != levelMap) {
                        map.putAll(levelMap);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Merge incrementally and update the map in a specific level
     *
     * @param level
     *         destination level
     * @param map
     *         incremental map
     * @return new map with increment applied
     */
    @Nullable
    public Map<String, V> mergeAt(Integer level, Map<String, V> map) {
        Map<String, V> base = get(level);
        if (null == base) {
            base = new ArrayMap<>();
        }
        if (null != map && map.keySet().size() > 0) {
            base.putAll(map);
            cache.put(level, base);
        }
        return base;
    }



    /**
     * Copy mappings from the specified map to this map
     *
     * @param m
     *         mappings to be stored in this map
     */
    public void putAll(@NonNull Map<? extends Integer, ? extends Map<String, V>> m) {
        for (Integer i : m.keySet()) {
            put(i, m.get(i));
        }
    }

    /**
     * Merge the sub-levels and put them
     *
     * @param k
     * @param v
     * @see java.util.HashMap#put(Object, Object)
     */
    public void put(Integer k, Map<String, V> v) {
        if (containsKey(k)) {
            Map<String, V> map = get(k);
            if (null == map) {
                map = new ArrayMap<>();
            }
            map.putAll(v);
            v = map;
        }
        cache.put(k, v);
    }

    /**
     * Remove all mappings from the map
     *
     * @see java.util.HashMap#clear()
     */
    public void clear() {
        cache.clear();
    }

    /**
     * Is there a specific key value in the map
     *
     * @param k
     *         the specific key value to be found
     * @return contains Check if contains key value
     * @see java.util.HashMap#containsKey(Object)
     */
    public boolean containsKey(@Nullable Object k) {
        return cache.containsKey(k);
    }



    /**
     * Is there a specific value in the map
     *
     * @param v
     *         a specific value
     * @return Check if contains value
     * @see java.util.HashMap#containsValue(Object)
     */
    public boolean containsValue(@Nullable Object v) {
        return cache.containsValue(v);
    }

    /**
     * Return set view of the mappings contained in the map
     *
     * @return map entry set
     * @see java.util.HashMap#entrySet()
     */
    @NonNull
    public Set<Map.Entry<Integer, Map<String, V>>> entries() {
        return cache.entrySet();
    }

    /**
     * Get the value of a specific key value
     *
     * @param k
     * @return map entry with specified key
     * @see java.util.HashMap#get(Object)
     */
    @Nullable
    public Map<String, V> get(@Nullable Integer k) {
        return cache.get(k);
    }

    /**
     * Test whether the map has mapping
     *
     * @return mapping is empty
     * @see java.util.HashMap#isEmpty()
     */
    public boolean isEmpty() {
        return cache.isEmpty();
    }

    /**
     * Return Set view of the keys contained in this map.
     *
     * @return Set object contains all keys
     * @see java.util.HashMap#keySet()
     */
    @NonNull
    public Set<Integer> keys() {
        return cache.keySet();
    }

    /**
     * Delete a key-value pair
     *
     * @param k
     * @return return value on specified key
     * @see java.util.HashMap#remove(Object)
     */
    @Nullable
    public Map<String, V> remove(@Nullable Integer k) {
        return cache.remove(k);
    }

    /**
     * Get the number of map
     *
     * @return number of mappings
     * @see java.util.HashMap#size()
     */
    public int size3() {
        return cache.size();
    }

    /**
     * Return collection view of values contained in map
     *
     * @return collection objects view includes all values
     * @see java.util.HashMap#values()
     */
    @NonNull
    public Collection<Map<String, V>> values() {
        return cache.values();
    }
}
