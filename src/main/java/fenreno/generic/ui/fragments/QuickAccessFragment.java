/*
 * Builds a scrollable column of live tiles from a stored list of menu IDs. onCreate wraps a
 * vertical LinearLayout in a ScrollView and reads the quick-access file line by line. It looks
 * each ID up through the host HomeActivityBase and passes each MenuDataTable it finds to
 * AddLiveTile, which either appends a full-width tile or fills a two-slot row. onCreateView only
 * returns the view built in onCreate.
 */
package fenreno.generic.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.reflect.Constructor;

import fenreno.extensions.StringExtensions;
import fenreno.generic.constants.LocalStorageFileURLConst;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.generic.ui.controls.LiveTile;
import fenreno.io.File;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.pages.DynamicFragmentBase;

public class QuickAccessFragment extends DynamicFragmentBase
{

    ScrollView _oScrollViewMain;
    /**
     * Row that is currently taking Small tiles; null means the next Small tile must start a new
     * row.
     */
    LinearLayout _oLinearLayoutRowCurrent;
    LinearLayout _oLinearLayoutMain;

    /**
     * Needs _oLinearLayoutMain, which onCreate builds. Any failure, such as an unknown class name
     * or a class with no public no-argument constructor, is printed and that tile is skipped.
     */
    public void AddLiveTile(MenuDataTable oMenuDataTable)
    {
        try
        {
            // The class name is the assembly name and the landing page joined with a dot. An
            // instance that is not a DynamicActivityBase is ignored without error.
            Class<?> oClass = Class.forName(oMenuDataTable.GetAssemblyName() + "." + oMenuDataTable.GetLandingPage());

            Constructor<?> oConstructor = oClass.getConstructor();

            Object oClassInstance = oConstructor.newInstance();

            if (oClassInstance instanceof DynamicActivityBase)
            {
                DynamicActivityBase oDynamicActivityBase = (DynamicActivityBase) oClassInstance;

                View oLiveTile = oDynamicActivityBase.GetCustomLiveTile(getActivity(), oMenuDataTable);
                
                if (oLiveTile == null)
                    oLiveTile = new LiveTile(getActivity(), oDynamicActivityBase, oMenuDataTable);

                // Clearing the current row makes Small tiles after a Big one start fresh: Small,
                // Small, Small, Big, Small gives rows [S S], [S], Big, [S]. Sizes other than Big
                // or Small add nothing.
                if (oMenuDataTable.GetLiveTileSize().equals("Big"))
                {
                    _oLinearLayoutRowCurrent = null;

                    _oLinearLayoutMain.addView(oLiveTile, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                else if (oMenuDataTable.GetLiveTileSize().equals("Small"))
                {
                    // Small tiles are placed two per row
                    if (_oLinearLayoutRowCurrent == null || _oLinearLayoutRowCurrent.getChildCount() == 2)
                    {
                        _oLinearLayoutRowCurrent = new LinearLayout(getActivity());
                        _oLinearLayoutRowCurrent.setOrientation(LinearLayout.HORIZONTAL);
                        _oLinearLayoutRowCurrent.setPadding(4, 2, 4, 2);

                        _oLinearLayoutMain.addView(_oLinearLayoutRowCurrent);
                    }

                    // Zero width with equal weights splits the row evenly between two tiles; a row
                    // holding only one tile gives it the full width.
                    _oLinearLayoutRowCurrent.addView(oLiveTile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 5));
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        _oScrollViewMain = new ScrollView(getActivity());

        _oLinearLayoutMain = new LinearLayout(getActivity());
        _oLinearLayoutMain.setOrientation(LinearLayout.VERTICAL);

        _oScrollViewMain.addView(_oLinearLayoutMain);

        try
        {
            String sTaskBarMenuList = File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL);

            if (StringExtensions.NotIsNullOrWhiteSpace(sTaskBarMenuList) && !StringExtensions.IsErrorMessageString(sTaskBarMenuList))
            {
                // Splits on LF or CRLF. Blank lines give empty entries, which are skipped below,
                // and IDs the activity does not know return null and are also skipped.
                String[] sMenuIDArray = sTaskBarMenuList.split("\\r?\\n");

                for (String sMenuID : sMenuIDArray)
                {
                    if (!sMenuID.isEmpty())
                    {
                        // Requires a HomeActivityBase host; otherwise the ClassCastException is
                        // caught below and shown as an error tooltip.
                        MenuDataTable oMenuDataTable = ((HomeActivityBase) getActivity()).GetMenuDataTable(sMenuID);

                        if (oMenuDataTable != null)
                            AddLiveTile(oMenuDataTable);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ShowErrorToolTip(ex.getMessage(), null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return _oScrollViewMain;
    }
}
