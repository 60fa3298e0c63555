package app.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends t_2 {

    public final ArrayList<Fragment> fragments;
    public final List<String> titles;

    /**
     * Both lists are kept by reference, not copied. titles must be at least as long as fragments,
     * or g throws for the extra positions.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        l();
    }

    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public CharSequence g(int position) {
        // A null or empty title becomes "" so the tab never receives null.
        if (TextUtils.isEmpty(titles.get(position))) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    // -2 marks every page as changed so pages are rebuilt on each data set change
    @Override
    public int f(Object object) {
        return -2;
    }
}
