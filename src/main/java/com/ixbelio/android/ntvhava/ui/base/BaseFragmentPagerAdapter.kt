/*
 * Pager adapter backed by two parallel lists, fragments and titles, both indexed by page position.
 * Pages can be appended or inserted at the front, and both lists must grow together so each title
 * stays matched to its page. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged
 * makes the pager re-check all pages. getItemId keeps a moved fragment's cached instance findable.
 */
package com.ixbelio.android.ntvhava.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class BaseFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    private val mFragmentList: MutableList<BaseFragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    private var fm: FragmentManager? = null
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    // Cached fragments are found by this id, so it names the fragment rather than its position
    override fun getItemId(position: Int): Long {
        // For example, after two fragments are inserted by addFragmentsToStart, the old page 0 is
        // at position 2 but still reports the same id.
        return mFragmentList[position].hashCode().toLong()
    }

    fun addFragment(fragment: BaseFragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragments(fragments: List<BaseFragment>?, titles: List<String>?) {
        // A null list throws NullPointerException here; titles must match fragments in both count
        // and order.
        this.mFragmentList.addAll(fragments!!)
        this.mFragmentTitleList.addAll(titles!!)
    }

    fun addFragmentsToStart(fragments: List<BaseFragment>?, titles: List<String>?) {
        // Inserts the new pages before the existing ones, keeping the given order among them.
        this.mFragmentList.addAll(0, fragments!!)
        this.mFragmentTitleList.addAll(0, titles!!)
    }

    /**
     * Callers must call notifyDataSetChanged afterwards for the pager to notice the change.
     */
    fun clear() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as gone on each data change, so the pager asks again for positions
        // and ids instead of keeping old ones.
        return POSITION_NONE
    }

    init {
        this.fm = fm
    }
}
