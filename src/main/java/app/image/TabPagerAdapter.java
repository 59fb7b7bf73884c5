/*
 * Feeds a ViewPager2 from a fragment list given through setDataList. Until a list is set, the
 * pager reports zero pages.
 */
package app.image;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabPagerAdapter extends FragmentStateAdapter {

  public List<? extends Fragment> fragments;

  public TabPagerAdapter(FragmentActivity fragmentActivity) {
    super(fragmentActivity);
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
  }


  @Override
  public Fragment createFragment(int position) {
    // A null list fails here, but getItemCount returns 0 in that case, so the pager should not
    // request a page.
    Intrinsics.checkNotNull(fragments);
    return fragments.get(position);
  }

  @Override
  public int getItemCount() {
    return fragments == null ? 0 : fragments.size();
  }

  /**
   * Stores the list reference as given, and both getItemCount and createFragment read it on every
   * call.
   */
  public final void setDataList(List<? extends Fragment> it) {
    fragments = it;
  }
}
