/*
 * Callback that hands a caller the DeleteInfo of a delete action.
 */
package app.delete

import com.heytap.yoli.commoninterface.share.model.DeleteInfo

interface DeleteCallback {
    fun onDelete(deleteInfo: DeleteInfo)
}
