/*
 * A listener for a forwarded activity result, which returns a Boolean to the caller.
 */
package adapteritem

import android.content.Intent

interface ActivityResultListener {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

}
