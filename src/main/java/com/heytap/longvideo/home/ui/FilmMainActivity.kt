package com.heytap.longvideo.home.ui

import android.os.Bundle
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.home.databinding.FilmHomeActivityHomeBinding

/**
 * A film page group on its own page (route "/core/longvideo/pagegroupchannel"): the film home
 * ([FilmMainFragment]) for the page group the extras name, outside the main tabs.
 */
class FilmMainActivity : FilmActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FilmHomeActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, FilmMainFragment::class.java.name)
            fragment.arguments = Bundle(intent?.extras ?: Bundle())
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentsPa.id, fragment, FRAGMENT_TAG)
                .commitNow()
        }
    }

    private companion object {
        const val FRAGMENT_TAG = "FilmMainFragment"
    }
}
