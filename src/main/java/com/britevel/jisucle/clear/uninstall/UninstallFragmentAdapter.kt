/*
 * Creates one BaseUninstallFragment per title and passes the page position as its type, so page 0
 * lists installed apps and page 1 lists APK files.
 */
package com.britevel.jisucle.clear.uninstall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class UninstallFragmentAdapter(fragment: FragmentActivity,private val items: Array<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return BaseUninstallFragment.getInstance(position)
    }
}
