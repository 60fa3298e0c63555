/*
 * Pages through a fixed list of existing views, adding and removing them from the container as the
 * pager asks. Positions are wrapped with modulo, so any position maps to one of the views.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public ArrayList<View> views;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the view itself, so a page matches only when it is the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 views, position 4 maps to the view at index 1, and that same view is returned as
        // the page key.
        container.addView(views.get(position % views.size()));
        return views.get(position % views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // It must remove the same wrapped view that instantiateItem added.
        container.removeView(views.get(position % views.size()));
    }
}
