/*
 * Feeds ViewPager2 from a list of fragments built in advance; the list is kept by reference, not
 * copied.
 */
package app.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentList) {
        super(fragmentActivity);
        fragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new fragment; position must lie between 0 and
        // size − 1.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
