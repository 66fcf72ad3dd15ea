/*
 * Shared keys, the not-installed version marker and the upgrade type used by the backup
 * strategies.
 */
package com.heytap.mid_kit.common.dpbackup

const val PARAM_KEY_YOLI_BACKUP_STRATEGIES = "yoliBackupStrategies"
const val BACKUP_KEY_UPGRADE_STRATEGY = "upgradeStrategy"
const val VERSION_NOT_INSTALLED = -1L
const val UPGRADE_TYPE_YOLI = "yoli"
