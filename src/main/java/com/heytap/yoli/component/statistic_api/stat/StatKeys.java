/*
 * Parameter key names used by ModelStat's constructors and setters, plus the sentinel -1 whose
 * string form ModelStat.filterEmptyParams removes.
 */
package com.heytap.yoli.component.statistic_api.stat;

public class StatKeys {

    public static final class ModuleKeys {

        public static final String PAGE_ID = "pageID";

        public static final String MODULE_POS = "modulePos";

        public static final String MODULE_ID = "moduleID";

        public static final String POSITION = "position";

        public static final String SLOT = "slot";

        public static final String MODULE = "module";

        /**
         * Its string form "-1" marks a parameter that filterEmptyParams drops before reporting.
         */
        public static final int INVALID_VALUE = -1;
    }
}
