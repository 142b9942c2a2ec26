package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.core.RealmInstancesCore;

/**
 * The expense cards of a saved travel plan (A24-A30) as the traveller works them from home: "Travel Expense", a plan,
 * a card added, filled and saved offline, then "Sync"; answers come from the stand-in's travel tables.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelExpenseCardJobsTest extends StandInServerTest {

    @Test
    public void foodExpenseIsSavedOfflineDeletedEditedAndBlocked() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        View oCard = AddFood(oPlan, "Dinner with the distributor", "450");
        // no hotel stay that day: the whole amount is a deviation on the expense type
        assertEquals(View.VISIBLE, oCard.findViewById(R.id.TravelExpenseEntryCard_TvLblDevOnExpenseType).getVisibility());
        assertEquals(Text(oCard, R.id.TravelExpenseEntryCard_TvTotalAmount), Text(oCard, R.id.TravelExpenseEntryCard_TvDeviationApproval));
        // a second card deleted before sync goes from the phone only
        View oSecond = AddFood(oPlan, "Coffee at the airport", "120");
        oSecond.findViewById(R.id.TravelExpenseEntryCard_IvDelete).performClick();
        Yes();
        assertEquals(1, Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findAll().size());
        assertEquals("Dinner with the distributor", Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findFirst().GetExpenseDetail());

        Sync(oPlan);
        AppDriver.Await(() -> Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        Map<String, Object> oServerRow = Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = 'Dinner with the distributor'");
        assertEquals("Food", oServerRow.get("EXPENSETYPE"));
        assertEquals("Deviation On Expense Type Food", oServerRow.get("DEVIATIONDESCRIPTION"));
        long lExpenseID = (Long) oServerRow.get("EXPENSEID");
        assertEquals(lExpenseID, (long) Realm(TravelExpenseTable.class).equalTo("ExpenseID", lExpenseID).findFirst().GetExpenseID());
        assertEquals(0, Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = 'Coffee at the airport'").size());

        // once synced the card can be edited: the change goes up as an update
        View oSynced = Card(oPlan, "Dinner with the distributor");
        oSynced.findViewById(R.id.TravelExpenseEntryCard_IvEdit).performClick();
        Type(oSynced, R.id.TravelExpenseEntryCard_EdtBasicAmount, "600");
        oSynced.findViewById(R.id.TravelExpenseEntryCard_IvSave).performClick();
        Sync(oPlan);
        AppDriver.Await(() -> new java.math.BigDecimal("600.00").equals(Row("SELECT BasicAmount FROM TravelExpense WHERE ExpenseID = " + lExpenseID).get("BASICAMOUNT")));

        // and deleted: the server blocks it
        Card(oPlan, "Dinner with the distributor").findViewById(R.id.TravelExpenseEntryCard_IvDelete).performClick();
        Yes();
        AppDriver.Await(() -> Boolean.TRUE.equals(Row("SELECT Deleted FROM TravelExpense WHERE ExpenseID = " + lExpenseID).get("DELETED")));
    }

    private static View AddFood(TravelPlanCreationActivity oPlan, String sDetail, String sBasicAmount) {
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvSnackLunchDinner);
        PickDateTime(oCard.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 13, 15);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtExpenseDetail, sDetail);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtBasicAmount, sBasicAmount);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtTaxAmount, "50");
        oCard.findViewById(R.id.TravelExpenseEntryCard_IvSave).performClick();
        Idle();
        return oCard;
    }

    // ---- the user's hands

    /** Logs in, taps "Travel Expense" on home and the plan's number in the pending list; the plan's cards load. */
    static TravelPlanCreationActivity OpenPlan(String sUserName, String sEmail, long lTravelID) throws Exception {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmail, "com.google"));
        Activity oLogin = AppDriver.LogIn(sUserName, sUserName.substring(0, 1).toUpperCase() + sUserName.substring(1) + "@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        AppDriver.Await(() -> AppDataHRM.Current().GetEmployeeDataModel() != null
                && AppDriver.Texts(oHome.getWindow().getDecorView()).contains(" Travel Expense"));
        for (View oView : AppDriver.All(oHome.getWindow().getDecorView()))
            if (oView instanceof TextView && " Travel Expense".contentEquals(((TextView) oView).getText()))
                oView.performClick();
        AppDriver.Await(() -> {
            android.content.Intent oIntent = shadowOf(oHome).peekNextStartedActivity();
            if (oIntent != null && oIntent.getComponent() == null)
                shadowOf(oHome).getNextStartedActivity();
            return oIntent != null && oIntent.getComponent() != null;
        });
        Activity oPending = AppDriver.Follow(oHome);
        ListView oList = oPending.findViewById(R.id.TravelPlanPendingActivity_LVPendingTravelPlanList);
        AppDriver.Await(() -> oList.getAdapter() != null);
        for (int i = 0; i < oList.getAdapter().getCount(); i++) {
            View oItem = oList.getAdapter().getView(i, null, oList);
            TextView oTravelID = oItem.findViewById(R.id.TravelPendingCard_TvTravelID);
            if (oTravelID.getText().toString().replaceAll("\\D", "").equals("" + lTravelID))
                oTravelID.performClick();
        }
        TravelPlanCreationActivity oPlan = AppDriver.Follow(oPending);
        AppDriver.Await(() -> !oPlan.IsBusyIndicatorShown() && ((ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList)).getChildCount() > 0);
        return oPlan;
    }

    /** "Add New Expenditure", then the type's tile; the new card is the first of the list. */
    static View AddCard(Activity oPlan, int iTileID) {
        oPlan.findViewById(R.id.TravelPLanCreationActivity_TvAddNewExpenditureDetail).performClick();
        Dialog oDialog = ShadowDialog.getLatestDialog();
        oDialog.findViewById(iTileID).performClick();
        Idle();
        return ((ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList)).getChildAt(0);
    }

    /** The action bar's "Sync". */
    static void Sync(TravelPlanCreationActivity oPlan) {
        android.view.Menu oMenu = new org.robolectric.fakes.RoboMenu(oPlan);
        oPlan.onCreateOptionsMenu(oMenu);
        for (int i = 0; i < oMenu.size(); i++)
            if ("Sync".contentEquals(oMenu.getItem(i).getTitle()))
                oPlan.onMenuItemClick(oMenu.getItem(i));
        Idle();
    }

    /** Taps the field and sets the day (days from today) and time in the two pickers it opens. */
    static void PickDateTime(View oField, int iDays, int iHour, int iMinute) {
        oField.performClick();
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.add(Calendar.DAY_OF_MONTH, iDays);
        DatePickerDialog oDatePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oDatePicker.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        oDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle();
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog) {
            TimePickerDialog oTimePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            oTimePicker.updateTime(iHour, iMinute);
            oTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Idle();
        }
    }

    static <T extends io.realm.RealmModel> io.realm.RealmQuery<T> Realm(Class<T> oClass) {
        return RealmInstancesCore.GetHRMInstance().GetRealm().where(oClass);
    }

    /** The card of the plan's list that shows the text. */
    static View Card(Activity oPlan, String sText) {
        ViewGroup oList = oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList);
        for (int i = 0; i < oList.getChildCount(); i++)
            if (AppDriver.Texts(oList.getChildAt(i)).contains(sText))
                return oList.getChildAt(i);
        throw new AssertionError(sText + " not on a card");
    }

    static String Text(View oView, int iID) {
        return ((TextView) oView.findViewById(iID)).getText().toString();
    }

    static void Type(View oCard, int iID, String sText) {
        ((EditText) oCard.findViewById(iID)).setText(sText);
    }

    static void Idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean Toasted(String sText) {
        return ShadowToast.getLatestToast() != null && String.valueOf(ShadowToast.getTextOfLatestToast()).contains(sText);
    }

    /** Answers Yes to the app's question dialog. */
    static void Yes() {
        AlertDialog oDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        oDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle();
    }

    /** What the server's tables hold now. */
    static Map<String, Object> Row(String sSql) {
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
