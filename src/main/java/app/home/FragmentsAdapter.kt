/*
 * A pager adapter that serves a fixed list of fragments by index, and whose destroyItem does
 * nothing.
 */
package app.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentsAdapter(fm: FragmentManager, mFragmentList: List<Fragment>) : FragmentPagerAdapter(fm) {

    /**
     * Keeps the passed list reference, and getItem throws IndexOutOfBoundsException for a position
     * outside it.
     */
    private val fragments: List<Fragment> = mFragmentList

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    // 不销毁页面
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { }
}
