package app.click

import android.view.View

/**
 * Click listener
 *
 *
 */
open class ClickListener<T> {

    /**
     * it will callback when user do click
     *
     * @param view  v
     * @param item  clicked item
     */
    open fun onClick(view: View?, item: T?) {
        // Do nothing, subclass overrides this method
    }

    /**
     * it will callback when user do click
     *
     * @param view      v
     * @param item      clicked item
     * @param position  the position item in the list
     */
    open fun onClick(view: View?, item: T?, position: Int) {
        // Do nothing, subclass overrides this method
    }

}
