/*
 * Shows four AMS asset screens as tabs over a ViewPager: asset info, position assets, employee
 * assets and an asset finder. onCreate adds each tab and its fragment in the same order, so tab
 * index i and page index i always refer to the same screen. Two listeners keep the selected tab
 * and the visible page in step in both directions. Before wiring the views, it sets drawable
 * resources and the add-document flag on the DynamicDocumentViewer base. Any exception during
 * setup is shown as a toast and printed.
 */
package drarorex.after8.ams.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import drarorex.after8.ams.R;
import drarorex.after8.ams.ui.fragments.AssetFinderFragment;
import drarorex.after8.ams.ui.fragments.AssetInfoFragment;
import drarorex.after8.ams.ui.fragments.EmployeeAssetsFragment;
import drarorex.after8.ams.ui.fragments.PositionAssetsFragment;

import fenreno.ui.pages.DynamicDocumentViewer;

public class AssetInfoActivity extends DynamicDocumentViewer {
    private ViewPager _oViewPager;
    private TabLayout _oTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Must precede the findViewById calls, which would otherwise find nothing and leave
            // the fields null.
            setContentView(R.layout.asset_info_activity);

            // Icons for the base viewer's cancel, refresh, comment and add actions, taken from the
            // core module's resources.
            super._iResourceIdForCancelDrawable = drarorex.after8.core.R.drawable.cancel_round_white_24dp;
            super._iResourceIdForRefreshDrawable = drarorex.after8.core.R.drawable.refresh_black_36dp;
            super._iResourceIdForCommentDrawable = drarorex.after8.core.R.drawable.comment_black_36dp;
            super._iResourceIdForAddNewDrawable = drarorex.after8.core.R.drawable.plus_white_192dp;
            super._bIsUserAddDocument = true;

            _oViewPager = (ViewPager) findViewById(R.id.ViewPagerActivity_ViewPager);
            _oTabLayout = (TabLayout) findViewById(R.id.ViewPagerActivity_TabLayout);

            AssetInfoFragmentAdapter oAssetInfoFragmentAdapter = new AssetInfoFragmentAdapter(getSupportFragmentManager());

            // Each addTab is paired with an addFragment in the same order; adding or reordering
            // one without the other makes a tab open the wrong page or point past the end of the
            // list.
            _oTabLayout.addTab(_oTabLayout.newTab().setText("Asset Info"));
            oAssetInfoFragmentAdapter.addFragment(new AssetInfoFragment());
            _oTabLayout.addTab(_oTabLayout.newTab().setText("Position Assets"));
            oAssetInfoFragmentAdapter.addFragment(new PositionAssetsFragment());
            _oTabLayout.addTab(_oTabLayout.newTab().setText("Employee Assets"));
            oAssetInfoFragmentAdapter.addFragment(new EmployeeAssetsFragment());
            _oTabLayout.addTab(_oTabLayout.newTab().setText("Asset Finder"));
            oAssetInfoFragmentAdapter.addFragment(new AssetFinderFragment());

            // Set only after all four fragments are added, because the pager reads getCount here;
            // growing the list later without notifyDataSetChanged would leave the pager out of
            // step.
            _oViewPager.setAdapter(oAssetInfoFragmentAdapter);

            // Tab taps move the pager here, while the page-change listener added below moves the
            // tab on swipes, so neither side drifts.
            _oTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // when the tab is selected set the correct fragment
                    _oViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // set the viewpager change listener
            _oViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(_oTabLayout));
        } catch (Exception oException) {
            // On failure the activity stays open with whatever views were built before the
            // exception.
            Toast.makeText(this.getApplicationContext(), oException.getMessage(), Toast.LENGTH_LONG).show();
            oException.printStackTrace();
        }
    }

    /**
     * Serves pages from a list in insertion order. FragmentPagerAdapter keeps the fragments it
     * creates in the FragmentManager, so getItem is asked for a position only when that page has
     * no fragment yet.
     */
    public class AssetInfoFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> oLstFragment = new ArrayList<>();

        public AssetInfoFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            oLstFragment.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for a position at or past the list size; the pager
            // only asks for positions below getCount.
            return oLstFragment.get(position);
        }

        @Override
        public int getCount() {
            return oLstFragment.size();
        }
    }
}
