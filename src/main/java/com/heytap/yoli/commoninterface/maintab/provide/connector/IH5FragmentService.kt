/*
 * Provider interface for an H5 fragment whose defaults do nothing: the fragment class falls back
 * to the plain Fragment class, and scroll-checker binding is ignored unless an implementation
 * overrides it.
 */
package com.heytap.yoli.commoninterface.maintab.provide.connector

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import scroll.HorizontalScrollChecker

@Service(path = "/h5/h5_fragment")
interface IH5FragmentService : IProvider {
    fun getFragmentClass(): Class<*> {
        return Fragment::class.java
    }

    fun bindScrollChecker(fragment: Fragment, scrollChecker: HorizontalScrollChecker) {
    }


    override fun init(context: Context) {}

}
