/*
 * Types the sale command into the voice command page's search box and reads the daily sale report
 * that appears in the page's container. The report is filled in after the command runs, so the
 * test waits for its total field before it reads the sale total and quantity.
 */
package drarorex.after8.services;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.R;
import drarorex.after8.ui.activities.VoiceCommandActivity;

/**
 * Typed command "today's sale": today's invoices from the server are totalled into the report
 * shown on the voice command page.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaysSaleVoiceCommandTest extends StandInServerTest {
    @Test
    public void typedSaleCommandShowsTodaysTotals() throws Exception {
        VoiceCommandActivity oActivity = Robolectric.buildActivity(VoiceCommandActivity.class).setup().visible().get();

        EditText oEdtSearch = oActivity.findViewById(R.id.VoiceCommand_EdtSearch);
        oEdtSearch.setText("today's sale");
        // Firing the search editor action is the step that submits the typed command, as the
        // keyboard's search key would.
        oEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        LinearLayout oContainer = oActivity.findViewById(R.id.VoiceCommand_ContainerLayout);
        // AppDriver.Await is given the condition that the total field exists in the container,
        // since the report view is added only after the command is handled.
        AppDriver.Await(() -> oContainer.findViewById(R.id.VRDailySaleReportLayout_TvTotalSale) != null);

        // the seed's three invoices of today; yesterday's is left out
        assertEquals("\u20b9 139000", ((TextView) oContainer.findViewById(R.id.VRDailySaleReportLayout_TvTotalSale)).getText().toString());
        // The quantity text starts with a space, and the assertion compares the whole string with
        // that space included.
        assertEquals(" 480", ((TextView) oContainer.findViewById(R.id.VRDailySaleReportLayout_TvTotalQty)).getText().toString());
    }
}
