/*
 * Supplies the two pages of the member dashboard's view pager: position 0 is ItemDipinjamFragment
 * and position 1 is ItemPopulerFragment. Tab labels come from string resources in the same order.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_dipinjam.ItemDipinjamFragment
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_populer.ItemPopulerFragment

class PagerAdapter(private val mContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Indexed by position, so its order must match getItem and its size must match getCount.
     */
    private val tabTitles = intArrayOf(R.string.tab_1, R.string.tab_2)

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 leaves this null, and the cast on return then throws.
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = ItemDipinjamFragment()
            1 -> fragment = ItemPopulerFragment()
        }
        return fragment as Fragment
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return mContext.resources.getString(tabTitles[position])
    }

    /**
     * Fixed at 2; change it together with tabTitles and getItem when adding a tab.
     */
    override fun getCount(): Int {
        return 2
    }
}
