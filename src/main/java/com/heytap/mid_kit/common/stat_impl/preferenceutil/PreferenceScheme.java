/*
 * Groups shared constants in nested holder classes that cannot be instantiated. Category holds an
 * unknown marker, a frame-time value and a table of six doubles. StatDataKey holds the string keys
 * for stat data, such as fps and the time_cost_ entries.
 */
package com.heytap.mid_kit.common.stat_impl.preferenceutil;

public interface PreferenceScheme {
    final class Category {
        public static final int UNKNOWN = -1;
        public static final long FRAMETIME = 16666667L;
        /**
         * Public array, so its six entries are shared by every reader that reaches
         * Category.CALCULATE.
         */
        public static final double[] CALCULATE = {
                0.0, 4.4, 6.0, 7.8, 9.8, 12.0
        };
        /**
         * A private constructor leaves the class usable only through its static members.
         */
        private Category() {
        }
    }
    final class StatDataKey {
        public static final String DATA_ACQUIRE_RET = "data_acquire_ret";
        public static final String IS_PULL_DOWN = "is_pull_down";
        public static final String FPS = "fps";
        public static final String IS_FROM_DB = "is_from_db";
        public static final String CONVERSION_DROP_RATE = "conversion_drop_rate";
        public static final String KEY_FRAGMENT_TIME_COST_CREATE = "time_cost_created";
        public static final String KEY_FRAGMENT_TIME_COST_OPEN = "time_cost_open";
        public static final String KEY_FRAGMENT_TIME_COST_RENDERING = "time_cost_render_over";
        public static final String KEY_FRAGMENT_TIME_COST_DATA_LOAD = "time_cost_data_load_over";

        private StatDataKey() {
        }
        public static final String SCENE_PHASE = "scene_phase";

    }

}
