/*
 * Pages through a list of icon packs with one fragment per pack, built on demand by
 * IconPackFragment.Companion.newInstance, and takes tab titles from each pack's getTitle(). The
 * list is held by reference after an unchecked cast, so the page count follows its current size.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

public final class IconPackPagerAdapter extends FragmentPagerAdapter {
    private final List<IconPack> iconPacks;

    public IconPackPagerAdapter(FragmentManager fm, List<? extends IconPack> iconPacks) {
        super(fm);
        this.iconPacks = (List<IconPack>) iconPacks;
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) IconPackFragment.Companion.newInstance(iconPacks.get(i));
    }

    @Override
    public int getCount() {
        return iconPacks.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return iconPacks.get(i).getTitle();
    }
}
