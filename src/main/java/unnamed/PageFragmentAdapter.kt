/*
 * Supplies a fixed number of pager pages, building each fragment with the create lambda and taking
 * titles from titleProvider when one is given. FragmentStatePagerAdapter drives instantiateItem
 * and destroyItem, and the adapter mirrors those calls in a map of the fragments currently alive,
 * keyed by position.
 */
package unnamed

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

class PageFragmentAdapter(
        fm: FragmentManager,
        private val pageCount: Int,
        private val create: (position: Int) -> Fragment,
        private val titleProvider: ((position: Int) -> String?)?
) : FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<Fragment>()

    override fun getCount() = pageCount

    override fun getPageTitle(position: Int): CharSequence? {
        // Falls back to the base title only when titleProvider is null or returns null for that
        // position.
        return titleProvider?.invoke(position) ?:
                super.getPageTitle(position)
    }

    override fun getItem(i: Int) = create(i)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
    }

}
