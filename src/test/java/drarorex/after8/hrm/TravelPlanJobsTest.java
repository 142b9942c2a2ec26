package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import drarorex.after8.ui.activities.HomeActivity;

/**
 * Travel plans (A21-A34) as Ravi works them from home: the "Travel Plan" and "Travel Expense" menu rows, the plan's
 * tabs and cards, and the Quick Access tile; answers come from the stand-in's travel tables.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPlanJobsTest extends StandInServerTest {
    @Before
    public void addUsersEmailAccountToPhone() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("ravi.kumar@contosolock.example", "com.google"));
    }

    @Test
    public void newPlanIsSavedWithItsPolicyThenEdited() throws Exception {
        Activity oPlan = OpenMenu(" Travel Plan");
        View oRoot = oPlan.getWindow().getDecorView();
        AppDriver.Await(() -> ((Spinner) oPlan.findViewById(R.id.TravelPLanCreationActivity_SpnVisitReason)).getCount() > 1
                && ((AutoCompleteTextView) Combo(oPlan)).getAdapter() != null);

        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelStartTime, 3, 9, 30);
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelEndTime, 5, 18, 0);
        PickLocation(oPlan, "Chicago Office");
        assertEquals("USD", Text(oPlan, R.id.TravelPLanCreationActivity_TvCurrency));
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitDepartment, "Sales");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitReason, "Customer Visit");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitSubReason, "New Order");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose)).setText("Lock programme kick-off");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtExpenseAmount)).setText("180000");
        oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation).performClick();

        AppDriver.Await(() -> Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).startsWith("#"));
        String sTravelID = Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).substring(1);
        Map<String, Object> oRow = Row("SELECT * FROM TravelSummary WHERE TravelID = " + sTravelID);
        assertEquals(1002, oRow.get("EMPLOYEEID"));
        assertEquals("Lock programme kick-off", oRow.get("PURPOSE"));
        assertEquals(2, oRow.get("VISITLOCATIONID"));
        // Chicago needs approval: the class A policy loads and an advance-money card is added
        AppDriver.Await(() -> ((android.view.ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard)).getChildCount() == 1);

        oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnEditTravelInformation).performClick();
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose)).setText("Lock programme kick-off and audit");
        oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation).performClick();
        AppDriver.Await(() -> "Lock programme kick-off and audit".equals(Row("SELECT Purpose FROM TravelSummary WHERE TravelID = " + sTravelID).get("PURPOSE")));
    }

    // ---- the user's hands

    private static Activity OpenMenu(String sMenuName) throws Exception {
        Activity oLogin = AppDriver.LogIn("ravi", "Ravi@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        AppDriver.Await(() -> AppDataHRM.Current().GetEmployeeDataModel() != null
                && AppDriver.Texts(oHome.getWindow().getDecorView()).contains(sMenuName));
        for (View oView : AppDriver.All(oHome.getWindow().getDecorView()))
            if (oView instanceof TextView && sMenuName.contentEquals(((TextView) oView).getText()))
                oView.performClick();
        // home may hand other intents to the system first (no component): those are passed over
        AppDriver.Await(() -> {
            android.content.Intent oIntent = shadowOf(oHome).peekNextStartedActivity();
            if (oIntent != null && oIntent.getComponent() == null)
                shadowOf(oHome).getNextStartedActivity();
            return oIntent != null && oIntent.getComponent() != null;
        });
        return AppDriver.Follow(oHome);
    }

    /** Taps the date-time field and sets the day (days from today) and time in the two pickers it opens. */
    private static void PickDateTime(Activity oActivity, int iID, int iDays, int iHour, int iMinute) {
        oActivity.findViewById(iID).performClick();
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.add(Calendar.DAY_OF_MONTH, iDays);
        DatePickerDialog oDatePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oDatePicker.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        oDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog oTimePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        oTimePicker.updateTime(iHour, iMinute);
        oTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View Combo(Activity oActivity) {
        for (View oView : AppDriver.All(oActivity.findViewById(R.id.TravelPLanCreationActivity_ListBoxVisitorLocation)))
            if (oView instanceof AutoCompleteTextView)
                return oView;
        return null;
    }

    /** Types the location's name and taps its suggestion. */
    private static void PickLocation(Activity oActivity, String sName) {
        AutoCompleteTextView oCombo = (AutoCompleteTextView) Combo(oActivity);
        oCombo.setText(sName);
        for (int i = 0; i < oCombo.getAdapter().getCount(); i++) {
            View oItem = oCombo.getAdapter().getView(i, null, (android.view.ViewGroup) oCombo.getParent());
            if (AppDriver.Texts(oItem).stream().anyMatch(s -> s.startsWith(sName))) {
                oCombo.getOnItemClickListener().onItemClick(null, oItem, i, i);
                return;
            }
        }
        throw new AssertionError(sName + " not offered");
    }

    private static void Select(Activity oActivity, int iID, String sValue) {
        Spinner oSpinner = oActivity.findViewById(iID);
        for (int i = 0; i < oSpinner.getCount(); i++)
            if (sValue.equals(oSpinner.getItemAtPosition(i)))
                oSpinner.setSelection(i);
        assertEquals(sValue, oSpinner.getSelectedItem());
    }

    private static String Text(Activity oActivity, int iID) {
        return ((TextView) oActivity.findViewById(iID)).getText().toString();
    }

    private static boolean Shown(String sMessage) {
        return ShadowAlertDialog.getShownDialogs().stream().anyMatch(
                o -> o instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) o).getMessage()).contains(sMessage));
    }

    /** What the server's tables hold now. */
    private static Map<String, Object> Row(String sSql) {
        try {
            java.lang.reflect.Field oField = standin.asmx.AsmxStandInServer.class.getDeclaredField("_oConnection");
            oField.setAccessible(true);
            synchronized (_oServer) {
                try (java.sql.ResultSet oResultSet = ((java.sql.Connection) oField.get(_oServer)).createStatement().executeQuery(sSql)) {
                    Map<String, Object> oRow = new java.util.HashMap<>();
                    if (oResultSet.next())
                        for (int i = 1; i <= oResultSet.getMetaData().getColumnCount(); i++)
                            oRow.put(oResultSet.getMetaData().getColumnLabel(i).toUpperCase(), oResultSet.getObject(i));
                    return oRow;
                }
            }
        } catch (Exception oException) {
            throw new AssertionError(oException);
        }
    }
}
