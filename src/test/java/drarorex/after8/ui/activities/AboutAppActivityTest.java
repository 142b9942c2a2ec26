/*
 * Opens the about page through create, start and resume, then checks the text in its version and
 * company views.
 */
package drarorex.after8.ui.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import drarorex.after8.R;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    @Test
    public void showsTheInstalledVersionAndCompany() {
        AboutAppActivity oActivity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();

        assertEquals("Version 1.0", ((TextView) oActivity.findViewById(R.id.AboutApp_TvVersion)).getText().toString());
        // The id has a double underscore, AboutApp__TvCompanyName, and must match the layout as
        // written.
        assertEquals("Contoso Lock Works", ((TextView) oActivity.findViewById(R.id.AboutApp__TvCompanyName)).getText().toString());
    }
}
