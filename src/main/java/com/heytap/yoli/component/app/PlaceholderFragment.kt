/*
 * Declares a BaseFragment subclass with no behaviour of its own.
 */
package com.heytap.yoli.component.app

class PlaceholderFragment : BaseFragment() {

}
