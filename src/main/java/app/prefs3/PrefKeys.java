/*
 * Preference key strings: two time keys and a prefix ending in an underscore.
 */
package app.prefs3;

public class PrefKeys {
    public static final String LAST_CHECK_DB_CACHE_SIZE_TIME = "last_check_db_cache_size_time";
    public static final String LAST_DELETE_SCENE_DB_TIME = "key_last_delete_scene_db_time";
    public static final String DAG_ID_PREFIX = "dag_id_";

    public PrefKeys() {
    }
}
