package drarorex.after8;

import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Inflates every layout of src/main/res/layout in an AppCompatActivity (app theme), as the
 * screens do, so each view class a layout names exists and takes the layout's attributes (an
 * activity's inflater also takes fragment tags). R.layout also holds the libraries' layouts, so
 * the names come from the folder.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflationTest
{
    private final String _sLayoutName;
    private final int _iLayoutID;

    public LayoutInflationTest(String sLayoutName, int iLayoutID)
    {
        _sLayoutName = sLayoutName;
        _iLayoutID = iLayoutID;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> Layouts() throws Exception
    {
        // The path is relative to the working directory, so the tests must run from the module
        // folder; without that folder, list() gives null.
        String[] sFileNames = new File("src/main/res/layout").list();
        // File.list() has no set order, so sorting keeps the test names in the same order every
        // run.
        Arrays.sort(sFileNames);
        ArrayList<Object[]> oALLayout = new ArrayList<>();
        for (String sFileName : sFileNames)
        {
            String sLayoutName = sFileName.replace(".xml", "");
            // A file with no matching R.layout field throws here and fails the whole parameter
            // list.
            oALLayout.add(new Object[]{sLayoutName, R.layout.class.getField(sLayoutName).getInt(null)});
        }
        return oALLayout;
    }

    @Test
    public void Inflates()
    {
        AppCompatActivity oActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With a parent and attachToRoot false, the root's layout attributes are read but the view
        // is not added.
        assertNotNull(_sLayoutName, oActivity.getLayoutInflater().inflate(_iLayoutID, new FrameLayout(oActivity), false));
    }
}
