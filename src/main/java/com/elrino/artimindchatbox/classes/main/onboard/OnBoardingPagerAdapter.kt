/*
 * Backs the pager with fragments and titles kept in parallel lists. addPage appends to both, so
 * one index fits both lists, and getItem, getCount and getPageTitle read them by that index.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnBoardingPagerAdapter constructor(fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addPage(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
