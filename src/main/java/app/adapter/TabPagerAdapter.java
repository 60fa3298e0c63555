package app.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments;
    public final List<String> titles;

    /**
     * Both lists are kept by reference, not copied. titles must be at least as long as fragments,
     * or getPageTitle throws for the extra positions.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title becomes "" so the tab never receives null.
        if (TextUtils.isEmpty(titles.get(position))) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    // -2 marks every page as changed so pages are rebuilt on each data set change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
