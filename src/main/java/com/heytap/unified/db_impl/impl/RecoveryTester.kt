/*
 * Returns the recovery DAO's testRecovery ids as LiveData, via the CommentDatabase singleton.
 */
package com.heytap.unified.db_impl.impl

import androidx.lifecycle.LiveData
import com.heytap.unified.db_impl.CommentDatabase

class RecoveryTester {
    fun getRecoveryIds(): LiveData<List<Long>> {
        return CommentDatabase.getDatabase()
            .recoveryDao.testRecovery()
    }
}
