/*
 * Supplies HomeActivityBase with this app's screen. setUIObjectsOnCreate sets the home layout and
 * looks up the drawer, tabs, view pager, menu container, bottom navigation and pop-up views into
 * inherited fields. It also records the string and drawable resource IDs for the app name, profile
 * picture, drawer background and the what's-new, refresh and cancel icons.
 */
package drarorex.after8.ui.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pkmmte.view.CircularImageView;

import drarorex.after8.R;

import fenreno.generic.ui.activities.HomeActivityBase;

public class HomeActivity extends HomeActivityBase
        implements ActivityCompat.OnRequestPermissionsResultCallback
{
    @Override
    protected void setUIObjectsOnCreate()
    {
        // The layout must be set first, since each findViewById below returns null otherwise.
        setContentView(R.layout.home_layout);


        _oDrawerLayout = (DrawerLayout) findViewById(R.id.HomeLayout_DrawerLayout);

        _oTabLayout = (TabLayout) findViewById(R.id.HomeLayout_Tabs);

        _oViewPagerFragment = (ViewPager)findViewById(R.id.HomeLayout_ViewPager);

        _oLinearLayoutForMenu = (LinearLayout)findViewById(R.id.HomeLayout_LinearLayoutUserMenus);

        // The profile image view is created in code rather than found in the layout, and it starts
        // with the same placeholder drawable as _iProfileFaceDrawableID.
        _oCircularImageView = new CircularImageView(this);

        _iAppNameResourceID               = R.string.app_name;
        _iProfileFaceDrawableID           = R.drawable.user_dummy_circle_white_72dp;
        _oCircularImageView.setBackgroundResource(R.drawable.user_dummy_circle_white_72dp);
        _iDrawerBackgroundDrawableID      = R.drawable.home_screen_profilephoto_backgound;
        _iWhatsNewDrawableID              = R.drawable.whats_new_icon_24dp;
        _iResourceIdForRefreshDrawable    = R.drawable.refresh_black_24dp;
        _iResourceIdForCancelDrawable     = R.drawable.cancel_white_48dp;



        _oBottomNavigationView = (BottomNavigationView)findViewById(R.id.HomeLayout_BottomNavigationView);

        _oLayoutPopUp         = (LinearLayout) findViewById(R.id.HomeLayout_PopUpLayout);
        _oScrollViewForPopUpLayout = (ScrollView) findViewById(R.id.HomeLayout_ScrollViewForPopUpLayout);
    }
}
