/*
 * Button callbacks for ConfirmDialog; both default to empty bodies.
 */
package app.toast2

import android.content.DialogInterface

interface DialogActionListener {

    fun onPositiveClick(dialog: DialogInterface?) {
    }


    fun onNegativeClick(dialog: DialogInterface?, which: Int) {
    }
}
