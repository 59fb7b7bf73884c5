/*
 * Lets the user pick an area one level at a time in a bottom-anchored dialog, with one tab per
 * level, and passes the picks to an OnAreaSelectedListener. Selecting a tab drops the picks from
 * that level on and the tabs after it. It then asks AreaSelectPresenter for that level's list,
 * which comes back through a show method that fills SelectAdapter. Tapping a row appends to
 * selectedAreas, labels the current tab and selects the next tab, or on the last level reports and
 * dismisses. selectedAreas and the tabs stay in step: the pick at index i is the name on tab i.
 */
package app.core.shop.module.address.area;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.Area;
import com.google.android.material.tabs.TabLayout;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class AreaSelectDialog extends DialogFragment
        implements AreaSelectView, HasSupportFragmentInjector, ItemClickListener {
    /**
     * Static holder for the newInstance factories, reached as AreaSelectDialog.Companion.
     */
    public static final Companion Companion = new Companion();
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public OnAreaSelectedListener listener;
    public SelectAdapter selectAdapter;
    @Inject
    public AreaSelectPresenter presenter;
    /**
     * Holds one Area per finished level, in order. This same list object is what the listener
     * receives.
     */
    public final ArrayList<Area> selectedAreas = new ArrayList<>();
    // number of levels to pick (province, city, county)
    public int level = 3;

    /**
     * Returns null when the fragment has no view, before onCreateView or after the view is
     * destroyed. Callers use the result directly, so they must run while the view exists.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        View root = getView();
        if (root == null) {
            return null;
        }
        return (T) root.findViewById(id);
    }

    @Override
    public void onItemClick(View v, int position) {
        ProgressBar progressBar = findView(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        RecyclerView addressRecyclerView = findView(R.id.addressRecyclerView);
        // While the list is hidden no row can be tapped until a show method makes it visible
        // again, so each level gets one pick per load.
        addressRecyclerView.setVisibility(View.GONE);
        Area data = selectAdapter.getData(position);
        selectedAreas.add(data);
        TabLayout tabLayout = findView(R.id.tabLayout);
        TabLayout.Tab tabAt = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tabAt != null) {
            tabAt.setText(data.getName());
        }
        // Adds the next level's placeholder tab unless all level tabs already exist. The new tab
        // is not selected by adding it.
        if (tabLayout.getTabCount() < level) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(2131820836)));
        }
        // With level 3, picking a province on tab 0 gives tabs [province, placeholder] and selects
        // tab 1. Picking a city adds a third tab and selects tab 2. A county picked there matches
        // level - 1, so the listener gets [province, city, county] and the dialog closes. With
        // level 2, the city pick on tab 1 already ends it.
        if (tabLayout.getSelectedTabPosition() == level - 1) {
            OnAreaSelectedListener listener = this.listener;
            if (listener != null) {
                listener.onAreaSelected(selectedAreas);
            }
            dismiss();
        } else {
            // Selecting the next tab fires onTabSelected, which loads that level's list.
            TabLayout.Tab nextTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + 1);
            if (nextTab != null) {
                nextTab.select();
            }
        }
    }

    @Override
    public void showCounties(List<Area> list) {
        // All three show methods do the same: replace the rows, show the list hidden by
        // onItemClick, and scroll to the top so the new level does not keep the old list's offset.
        selectAdapter.setDataList(list);
        selectAdapter.notifyDataSetChanged();
        RecyclerView addressRecyclerView = findView(R.id.addressRecyclerView);
        addressRecyclerView.setVisibility(View.VISIBLE);
        addressRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showCities(List<Area> list) {
        selectAdapter.setDataList(list);
        selectAdapter.notifyDataSetChanged();
        RecyclerView addressRecyclerView = findView(R.id.addressRecyclerView);
        addressRecyclerView.setVisibility(View.VISIBLE);
        addressRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showProvinces(List<Area> list) {
        selectAdapter.setDataList(list);
        selectAdapter.notifyDataSetChanged();
        RecyclerView addressRecyclerView = findView(R.id.addressRecyclerView);
        addressRecyclerView.setVisibility(View.VISIBLE);
        addressRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onAttach(Context context) {
        // Dagger fields, presenter included, are injected before super.onAttach, so they are set
        // before onCreate and onViewCreated use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the dialog was created without arguments; newInstance always
        // sets "tag".
        level = requireArguments().getInt("tag");
        selectAdapter = new SelectAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(2131493116, group, false);
    }

    @Override
    public void onEnd() {
        ProgressBar progressBar = findView(R.id.progressBar);
        // Hides the progress bar that onItemClick shows.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onFailure(int code, String message) {
        // Only this failure path shows anything, a short toast with fixed text; the other error
        // callbacks are empty.
        Toast.makeText(getContext(), "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError(int code, String message) {}

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    // If the activity or its display is unavailable, metrics keep their default
                    // values and the window is sized from them.
                    defaultDisplay.getMetrics(metrics);
                }
            }
        }
        // bottom sheet style: full width, half the screen height
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = metrics.widthPixels;
        // For example, a 1080 × 2340 screen gives a 1080 × 1170 window.
        attributes.height = metrics.heightPixels / 2;
        window.setAttributes(attributes);
    }

    @Override
    public void onTimeout() {}

    @Override
    public void onUnknownError(int code, String message) {}

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TabLayout tabLayout = findView(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout tabLayout = findView(R.id.tabLayout);
                // drop the selections and tabs after the chosen level
                int index = selectedAreas.size() - 1;
                // Keeps only the picks for tabs before the selected one. With picks [P, C] and tab
                // 0 selected, both are removed and the later tabs go too, so picking restarts from
                // provinces.
                while (index >= tabLayout.getSelectedTabPosition()) {
                    selectedAreas.remove(index);
                    index--;
                }
                int tabIndex = tabLayout.getTabCount() - 1;
                while (tabIndex > tabLayout.getSelectedTabPosition()) {
                    tabLayout.removeTabAt(tabIndex);
                    tabIndex--;
                }
                // load the areas of the chosen level
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                // Tab 0 loads provinces, tab 1 the cities of the area picked on tab 0, and tab 2
                // the counties of the area picked on tab 1. Later positions load nothing.
                if (selectedTabPosition != 0) {
                    if (selectedTabPosition != 1) {
                        if (selectedTabPosition == 2) {
                            getPresenter().getCounties(selectedAreas.get(1).getId());
                        }
                    } else {
                        getPresenter().getCities(selectedAreas.get(0).getId());
                    }
                } else {
                    getPresenter().getProvinces();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
        // First placeholder tab. Adding it selects it, and the listener above requests its provinces.
        tabLayout.addTab(tabLayout.newTab().setText(getString(2131820836)));
        RecyclerView addressRecyclerView = findView(R.id.addressRecyclerView);
        addressRecyclerView.setAdapter(selectAdapter);
        selectAdapter.setItemClickListener(this);
    }

    public final AreaSelectPresenter getPresenter() {
        return presenter;
    }

    public final void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // requireNonNull throws if injection has not run yet; onAttach runs it first.
        return Objects.requireNonNull(fragmentInjector);
    }

    /**
     * Row adapter for the area list; each row shows its Area's name in textView.
     */
    public static final class SelectAdapter extends BaseListAdapter<Area> {
        @Override
        public int getLayoutId() {
            return 2131493147;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<Area> holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView textView = (TextView) holder._$_findCachedViewById(R.id.textView);
            textView.setText(getData(position).getName());
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(ArrayList<Area> areas);
    }

    public static final class Companion {
        public Companion() {}

        public final AreaSelectDialog newInstance() {
            // The no-argument factory asks for three levels.
            return newInstance(3);
        }

        public final AreaSelectDialog newInstance(int level) {
            AreaSelectDialog dialog = new AreaSelectDialog();
            Bundle bundle = new Bundle();
            // Stored under "tag", the key onCreate reads into level.
            bundle.putInt("tag", level);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
