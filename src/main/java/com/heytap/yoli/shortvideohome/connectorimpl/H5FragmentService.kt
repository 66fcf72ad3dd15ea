/*
 * Exposes H5Fragment to other modules through a routed provider, returning its class and passing a
 * horizontal scroll checker on to a fragment of that type.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.maintab.provide.connector.IH5FragmentService
import com.heytap.yoli.h5.H5Fragment
import scroll.HorizontalScrollChecker

@Route(path = "/h5/h5_fragment")
class H5FragmentService : IH5FragmentService {
    override fun getFragmentClass(): Class<*> {
        return H5Fragment::class.java
    }

    /**
     * Fragments of any other type are ignored without error, so the checker is attached only when
     * the given fragment is an H5Fragment.
     */
    override fun bindScrollChecker(fragment: Fragment, scrollChecker: HorizontalScrollChecker) {
        if (fragment is H5Fragment) {
            fragment.setHorizontalScrollChecker(scrollChecker)
        }
    }

    override fun init(context: Context) {
    }
}
