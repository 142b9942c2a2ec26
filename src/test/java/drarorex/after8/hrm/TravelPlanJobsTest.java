/*
 * Robolectric tests that drive the travel-plan screens the way a user would: log in, open a home
 * menu row, fill or open a plan, and check the result against rows read back with Row and against
 * the phone's Realm store. Each test begins through OpenMenu. It logs in, follows to home and
 * keeps that activity in the static _oHome. HomeView, MenuRow, Tap and Card(Class) all read
 * _oHome, so they work only after OpenMenu has run. The helpers at the bottom stand in for the
 * user's taps. Most of them idle the main Looper after a tap, so that dialogs and listeners posted
 * by that tap have run before the next lookup.
 */
package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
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
    /**
     * Runs before every test and registers a Google-type account on the shadow AccountManager. The
     * approval test adds a second account on top of this one rather than replacing it.
     */
    @Before
    public void addUsersEmailAccountToPhone() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("ravi.kumar@contosolock.example", "com.google"));
    }

    @Test
    public void newPlanIsSavedWithItsPolicyThenEdited() throws Exception {
        Activity oPlan = SaveNewPlanToChicago();
        // The ID label reads "#" followed by the number, so substring(1) drops the sign. For
        // example, "#5" becomes "5", which is pasted straight into the SQL below.
        String sTravelID = Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).substring(1);
        Map<String, Object> oRow = Row("SELECT * FROM TravelSummary WHERE TravelID = " + sTravelID);
        // Row hands back column values keyed by upper-case names. 1002 is the logged-in user's
        // employee ID, the same one the pending-list count query filters on.
        assertEquals(1002, oRow.get("EMPLOYEEID"));
        assertEquals("Lock programme kick-off", oRow.get("PURPOSE"));
        assertEquals(2, oRow.get("VISITLOCATIONID"));
        // saved, the fields are locked and Edit opens them again
        Click(oPlan, R.id.TravelPLanCreationActivity_Tv_TabTravelInfo);
        // Click idles 500 ms after the tab tap, so the tab's animation has finished before the
        // field's enabled state is read.
        assertFalse(oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose).isEnabled());
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnEditTravelInformation));
        assertTrue(oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose).isEnabled());
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose)).setText("Lock programme kick-off and audit");
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelEndTime, 6, 18, 0);
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation));
        // The edit is confirmed on the server row, not on screen, because the screen already shows
        // the typed text whether or not the save went through.
        AppDriver.Await(() -> "Lock programme kick-off and audit".equals(Row("SELECT Purpose FROM TravelSummary WHERE TravelID = " + sTravelID).get("PURPOSE")));
        // Picking day +6 at 18:00 must come back as exactly today+6 at 18:00:00. The comparison is
        // exact, so any stray seconds stored with the time would fail it.
        assertEquals(java.time.LocalDate.now().plusDays(6).atTime(18, 0),
                ((java.sql.Timestamp) Row("SELECT TravelEndDateTime FROM TravelSummary WHERE TravelID = " + sTravelID).get("TRAVELENDDATETIME")).toLocalDateTime());
    }

    @Test
    public void startTimeWhoseClockWasCancelledIsAskedForAgainBeforeTheNewPlanIsSaved() throws Exception {
        Activity oPlan = OpenMenu(" Travel Plan");
        // Waits until the reason spinner holds more than one item and the location box has an
        // adapter, which means the form's lists have loaded before anything is picked.
        AppDriver.Await(() -> ((Spinner) oPlan.findViewById(R.id.TravelPLanCreationActivity_SpnVisitReason)).getCount() > 1
                && ((AutoCompleteTextView) Combo(oPlan)).getAdapter() != null);
        // the day of the start is picked, the clock that follows is cancelled
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_TvTravelStartTime));
        // The date is accepted without changing it, so today stays the date. Idling lets the date
        // callback post the time picker.
        AppDriver.Tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Negative on the time picker cancels the clock, so the start field is left without a
        // usable value.
        AppDriver.Tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelEndTime, 5, 18, 0);
        PickLocation(oPlan, "Chicago Office");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitDepartment, "Sales");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitReason, "Customer Visit");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose)).setText("Lock programme kick-off");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtExpenseAmount)).setText("180000");
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Saving with the start still unset must raise this message and must not save anything.
        assertTrue(TravelExpenseCardJobsTest.Said("Select travel start and end time"));
        // The ID label still shows its placeholder, so no plan number was assigned by the refused
        // save.
        assertEquals("Auto Generated", Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID));

        // with its clock set the start is taken and the plan is saved
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelStartTime, 3, 9, 30);
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation));
        // A saved plan gets its number, shown with the "#" prefix.
        AppDriver.Await(() -> Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).startsWith("#"));
        AppDriver.Await(() -> Children(oPlan, R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard) == 1);
    }

    @Test
    public void newPlanAbroadGetsAnAdvanceMoneyCardInItsCurrency() throws Exception {
        Activity oPlan = SaveNewPlanToChicago();
        String sTravelID = Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).substring(1);
        // the advance-money card added to the plan is in the trip's own currency, and sent at once
        Click(oPlan, R.id.TravelPLanCreationActivity_Tv_TabAdvanceMoney);
        // Child 0 is the single advance-money card that SaveNewPlanToChicago waits for.
        View oCard = ((android.view.ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard)).getChildAt(0);
        assertEquals("USD", ((Spinner) oCard.findViewById(R.id.TravelAdvanceMoneyCard_SpnCurrency)).getSelectedItem());
        TravelExpenseCardJobsTest.Select(oCard, R.id.TravelAdvanceMoneyCard_SpnAdvanceMode, "Cash");
        TravelExpenseCardJobsTest.Type(oCard, R.id.TravelAdvanceMoneyCard_EdtRequiredAmount, "300");
        // The save icon both saves and sends the card. The wait below is on the icon being hidden,
        // not on the server row, so the row query only runs after the send has shown on screen.
        AppDriver.Tap(oCard.findViewById(R.id.TravelAdvanceMoneyCard_IvSaveEdit));
        // sent, the card's save icon goes
        AppDriver.Await(() -> oCard.findViewById(R.id.TravelAdvanceMoneyCard_IvSaveEdit).getVisibility() == View.GONE);
        Map<String, Object> oRow = Row("SELECT * FROM TravelAdvanceMoney WHERE TravelID = " + sTravelID);
        assertEquals("Cash", oRow.get("ADVANCEMODE"));
        assertEquals("USD", oRow.get("CURRENCY"));
        assertEquals(1001, oRow.get("APPROVALEMPLOYEEID"));
    }

    @Test
    public void pendingPlansAreSearchedSwitchedAndOpened() throws Exception {
        Activity oPending = OpenMenu(" Travel Expense");
        android.widget.ListView oList = oPending.findViewById(R.id.TravelPlanPendingActivity_LVPendingTravelPlanList);
        AppDriver.Await(() -> oList.getAdapter() != null);
        // Ravi's plans that are not blocked, as the server holds them
        assertEquals(((Number) Row("SELECT COUNT(*) AS N FROM TravelSummary WHERE EmployeeID = 1002 AND FinalApprovalStatus <> 'Blocked'")
                .get("N")).intValue(), oList.getAdapter().getCount());

        EditText oSearch = oPending.findViewById(R.id.TravelPlanPendingActivity_EdtSearch);
        oSearch.setText("pune");
        // The lower-case term must narrow the list to exactly one row, plan 1.
        AppDriver.Await(() -> oList.getAdapter().getCount() == 1 && AppDriver.Texts(oList).contains("#1"));

        // plan 3 moves to Web editing; the page restarts with the new source
        oSearch.setText("3");
        AppDriver.Await(() -> AppDriver.Texts(oList).contains("#3"));
        AppDriver.Tap(Card(oPending, "#3").findViewById(R.id.TravelPendingCard_TvSwitchTo));
        // Confirms the switch dialog and idles the Looper so its positive handler runs.
        Yes();
        AppDriver.Await(() -> "W".equals(Row("SELECT InputSource FROM TravelSummary WHERE TravelID = 3").get("INPUTSOURCE")));
        // The switch relaunches the page; Follow picks up the started intent and returns the new
        // activity.
        AppDriver.Await(() -> shadowOf(oPending).peekNextStartedActivity() != null);
        Activity oRestarted = AppDriver.Follow(oPending);
        // the search filters only once the list has come
        AppDriver.Await(() -> ((android.widget.ListView) oRestarted.findViewById(R.id.TravelPlanPendingActivity_LVPendingTravelPlanList)).getAdapter() != null);
        ((EditText) oRestarted.findViewById(R.id.TravelPlanPendingActivity_EdtSearch)).setText("3");
        AppDriver.Await(() -> AppDriver.Texts(oRestarted.getWindow().getDecorView()).contains("#3"));
        // After the move to web editing, the same card's action reads the opposite way.
        assertEquals("Switch To Android", ((TextView) Card(oRestarted, "#3").findViewById(R.id.TravelPendingCard_TvSwitchTo)).getText().toString());

        // a tap on plan 1 opens it
        ((EditText) oRestarted.findViewById(R.id.TravelPlanPendingActivity_EdtSearch)).setText("1");
        AppDriver.Await(() -> AppDriver.Texts(oRestarted.getWindow().getDecorView()).contains("#1"));
        AppDriver.Tap(Card(oRestarted, "#1").findViewById(R.id.TravelPendingCard_TvTravelID));
        // The opened plan receives its number as a String extra, without the "#".
        assertEquals("1", shadowOf(oRestarted).getNextStartedActivity().getStringExtra("TravelID"));
    }

    @Test
    public void savedPlanOpensWithAllItsCardsAndAPendingOneReadOnly() throws Exception {
        // Each OpenPlan goes through a fresh login and home, then searches the pending list for
        // the given number.
        TravelPlanCreationActivity oPlan = OpenPlan("#1");
        AwaitCards(oPlan);
        assertEquals("Pune Plant, Pune", ((AutoCompleteTextView) Combo(oPlan)).getText().toString());
        assertEquals("Press line trial run with the die supplier", Text(oPlan, R.id.TravelPLanCreationActivity_EdtPurpose));
        assertEquals(View.VISIBLE, oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnEditTravelInformation).getVisibility());
        List<String> oALCards = AppDriver.Texts(oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList));
        assertTrue(oALCards.toString(), oALCards.contains("Lunch at the plant canteen") && oALCards.contains("Hotel near the plant")
                && oALCards.contains("Station to plant") && oALCards.contains("First day at the plant"));
        // Opening the plan stores it on the phone: exactly one Realm row exists for ID 1.
        assertEquals(1, TravelSummaryRows(1));

        // back home, the plan waiting for travel approval opens read-only
        TravelPlanCreationActivity oPending = OpenPlan(Tap(" Travel Expense"), "#2");
        // Both the status text and the advance card are waited for together, since they arrive
        // from separate loads.
        AppDriver.Await(() -> "Travel HOD Pending".equals(Text(oPending, R.id.TravelPLanCreationActivity_TvApprovalStatus))
                && Children(oPending, R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard) == 1);
        assertEquals(View.GONE, oPending.findViewById(R.id.TravelPLanCreationActivity_BtnEditTravelInformation).getVisibility());
        assertFalse(oPending.findViewById(R.id.TravelPLanCreationActivity_TvSendForApproval).isEnabled());
    }

    @Test
    public void approvedTravelIsSentForExpenseApprovalAndItsEmailResent() throws Exception {
        // A second account is added alongside the one from @Before before logging in as the other
        // user.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("meera.iyer@contosolock.example", "com.google"));
        TravelPlanCreationActivity oPlan = OpenPlan(OpenMenu("meera", "Meera@123", " Travel Expense"), "#4");
        android.widget.ListView oApprovals = oPlan.findViewById(R.id.TravelPLanCreationActivity_ListForApprovalCard);
        // Before sending, the plan has exactly one approval entry. Sending must add a second one,
        // ApprovalNo 2.
        AppDriver.Await(() -> oApprovals.getAdapter() != null && oApprovals.getAdapter().getCount() == 1);
        Click(oPlan, R.id.TravelPLanCreationActivity_Tv_TabApproval);

        Click(oPlan, R.id.TravelPLanCreationActivity_TvSendForApproval);
        Yes();
        // the travel was approved, so the expenses go to Meera's reporting officer
        AppDriver.Await(() -> oApprovals.getAdapter().getCount() == 2);
        Map<String, Object> oApproval = Row("SELECT * FROM TravelApproval WHERE TravelID = 4 AND ApprovalNo = 2");
        assertEquals("Expense Approval By HOD", oApproval.get("APPROVALMODE"));
        assertEquals(1001, oApproval.get("APPROVALEMPLOYEEID"));
        assertEquals("Expense HOD Pending", Row("SELECT FinalApprovalStatus FROM TravelSummary WHERE TravelID = 4").get("FINALAPPROVALSTATUS"));

        // "Send again" on the first approval records its e-mail once more
        long lSent = Count("SELECT COUNT(*) AS N FROM TravelApprovalEmailLog WHERE TravelID = 4 AND ApprovalNo = 1");
        AppDriver.Tap(oApprovals.getChildAt(0).findViewById(R.id.TravelApprovalSequenceCard_TvResendEmail));
        AppDriver.Await(() -> Count("SELECT COUNT(*) AS N FROM TravelApprovalEmailLog WHERE TravelID = 4 AND ApprovalNo = 1") == lSent + 1);
    }

    @Test
    public void summaryTotalsTheServersExpensesAndFiltersNarrowTheCards() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("#1");
        AwaitCards(oPlan);
        Click(oPlan, R.id.TravelPLanCreationActivity_Tv_TabExpenditureSummary);
        // food 500, taxi 350 and the allowance 2000 paid by Ravi, the hotel 4480 booked by the company; 3000 advanced
        AppDriver.Await(() -> "-150.0".equals(Text(oPlan, R.id.TravelPLanCreationActivity_TvEmployeePayableByEmployee)));
        assertEquals("7330.0", Text(oPlan, R.id.TravelPLanCreationActivity_TvTotalExpenses));
        assertEquals("4480.0", Text(oPlan, R.id.TravelPLanCreationActivity_TvTotalExpensesByCompany));
        assertEquals("2850.0", Text(oPlan, R.id.TravelPLanCreationActivity_TvFinalExpensesByEmployee));
        assertEquals("200.0", Text(oPlan, R.id.TravelPLanCreationActivity_TvDeviationAmountValue));
        assertEquals("3000.0", Text(oPlan, R.id.TravelPLanCreationActivity_TvEmployeePayableByCompany));

        Click(oPlan, R.id.TravelPLanCreationActivity_Tv_TabExpenditureDetail);
        Click(oPlan, R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        // With the type filter on "Hotel", only the hotel card stays visible.
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnFilterType, "Hotel");
        assertEquals(List.of("Hotel near the plant"), ShownCards(oPlan));
        Click(oPlan, R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        // Filtering by expense ID 3 shows only the taxi card, so the earlier type filter no longer
        // applies.
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnFilterExpenseID, "3");
        assertEquals(List.of("Station to plant"), ShownCards(oPlan));
        // of the expense cards only lunch went over its limit
        Click(oPlan, R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnFilterType, "Deviation Cards");
        assertEquals(List.of("Lunch at the plant canteen"), ShownCards(oPlan));
        Click(oPlan, R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnFilterType, "All Cards");
        Click(oPlan, R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        // This tap reorders the visible cards by their date and time, which gives the order
        // asserted next.
        Click(oPlan, R.id.TravelPLanCreationActivity_TvFilterRearrenge);
        // by date: the allowance from 09:00, the taxi at 10:00, lunch at 13:00, the hotel at 14:00
        assertEquals(List.of("First day at the plant", "Station to plant", "Lunch at the plant canteen", "Hotel near the plant"), ShownCards(oPlan));
    }

    @Test
    public void runningPlanPinnedOnQuickAccessTakesCardsFromHome() throws Exception {
        // the phone keeps the plans it opened; the tile finds the one running now
        TravelPlanCreationActivity oPlan = OpenPlan("#1");
        AwaitCards(oPlan);
        // Back: the plan page closes and home comes to the front again
        oPlan.onBackPressed();
        // Back alone does not resume home here, so onResume is called directly to redraw home
        // before its menu rows are looked up.
        new android.app.Instrumentation().callActivityOnResume(_oHome);
        assertTrue(MenuRow(" Travel Plan").isShown());
        // The long click opens home's context menu. The pin option is then delivered by title
        // through onContextItemSelected.
        MenuRow(" Travel Plan").performLongClick();
        _oHome.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem().setTitle("Pin To Quick Access"));
        // The pinned tile's views only exist in home's window after the pin has run, so HomeView
        // returns null until then.
        AppDriver.Await(() -> HomeView(R.id.QuickAccessTravellingControl_TvTravellingID) != null);
        assertEquals("1", ((TextView) HomeView(R.id.QuickAccessTravellingControl_TvTravellingID)).getText().toString());
        assertEquals("Pune Plant, Pune", ((TextView) HomeView(R.id.QuickAccessTravellingControl_TvPlace)).getText().toString());

        // Pune needs no travel approval, so no advance money
        AppDriver.Tap(HomeView(R.id.QuickAccessTravellingControl_TvNeedMoney));
        AppDriver.Await(() -> Shown("Plan Not Eligible For Advance Money"));

        // a food card in the plan's rupees, kept on the phone for the plan's next sync
        AddExpense("Food");
        // Card(Class) returns null until the add-expense pop-up has put a food card into home's
        // window.
        AppDriver.Await(() -> Card(drarorex.after8.hrm.ui.controls.TravelExpenseEntry.class) != null);
        View oFood = Card(drarorex.after8.hrm.ui.controls.TravelExpenseEntry.class);
        // 0 days means today, at 13:00, inside plan 1's running period.
        TravelExpenseCardJobsTest.PickDateTime(oFood.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 13, 0);
        ((EditText) oFood.findViewById(R.id.TravelExpenseEntryCard_EdtExpenseDetail)).setText("Lunch at the press shop");
        ((EditText) oFood.findViewById(R.id.TravelExpenseEntryCard_EdtBasicAmount)).setText("220");
        AppDriver.Tap(oFood.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        // The saved card must be stored under plan 1 in INR, the plan's own currency, without the
        // user picking one.
        AppDriver.Await(() -> drarorex.after8.core.RealmInstancesCore.GetHRMInstance().GetRealm()
                .where(drarorex.after8.hrm.realm.TravelExpenseTable.class).equalTo("TravelID", 1L)
                .equalTo("ExpenseDetail", "Lunch at the press shop").equalTo("Currency", "INR").findAll().size() == 1);

        AddExpense("Daily Allowance");
        AppDriver.Await(() -> Card(drarorex.after8.hrm.ui.controls.TravelAllowanceEntry.class) != null);
        // The allowance card opened from the tile is bound to the running plan, ID 1.
        assertEquals("1", Card(drarorex.after8.hrm.ui.controls.TravelAllowanceEntry.class).GetTravelID());

        AppDriver.Tap(HomeView(R.id.QuickAccessTravellingControl_TvTodaysWork));
        AppDriver.Await(() -> Card(drarorex.after8.hrm.ui.controls.TravelWorkReportEntry.class) != null);
        View oWork = Card(drarorex.after8.hrm.ui.controls.TravelWorkReportEntry.class);
        ((EditText) oWork.findViewById(R.id.TravelWorkReportCard_EdtWorkDetail)).setText("Press line trial passed");
        Spinner oWorkType = oWork.findViewById(R.id.TravelWorkReportCard_SpnWorkType);
        // Every item equal to "Installation" is selected. There is no assert, so a missing item
        // leaves the spinner unchanged.
        for (int i = 0; i < oWorkType.getCount(); i++)
            if ("Installation".equals(oWorkType.getItemAtPosition(i)))
                oWorkType.setSelection(i);
        AppDriver.Tap(oWork.findViewById(R.id.TravelWorkReportCard_IvSave));
        // the card is kept on the phone under the running plan, for the plan's next sync
        AppDriver.Await(() -> drarorex.after8.core.RealmInstancesCore.GetHRMInstance().GetRealm()
                .where(drarorex.after8.hrm.realm.TravelWorkReportTable.class).equalTo("TravelID", 1L)
                .equalTo("WorkDetail", "Press line trial passed").findAll().size() == 1);

        // a second report for the same day is refused
        AppDriver.Tap(HomeView(R.id.QuickAccessTravellingControl_TvTodaysWork));
        // The first report card may still be in home's window, so the wait is for a card that is a
        // different instance from oWork.
        AppDriver.Await(() -> AppDriver.All(_oHome.getWindow().getDecorView()).stream()
                .anyMatch(o -> o instanceof drarorex.after8.hrm.ui.controls.TravelWorkReportEntry && o != oWork));
        View oSecond = AppDriver.All(_oHome.getWindow().getDecorView()).stream()
                .filter(o -> o instanceof drarorex.after8.hrm.ui.controls.TravelWorkReportEntry && o != oWork).findFirst().get();
        ((EditText) oSecond.findViewById(R.id.TravelWorkReportCard_EdtWorkDetail)).setText("Press line trial repeated");
        AppDriver.Tap(oSecond.findViewById(R.id.TravelWorkReportCard_IvSave));
        // The refusal is read from the shown dialogs by message text.
        AppDriver.Await(() -> Shown("Already Saved"));
    }

    // ---- the user's hands

    /** "Travel Plan" on home: a new plan to Chicago filled in and saved; the page shows its number. */
    private static Activity SaveNewPlanToChicago() throws Exception {
        // Shared setup for two tests. It opens the form, waits for its lists, and fills every
        // field the save needs.
        Activity oPlan = OpenMenu(" Travel Plan");
        AppDriver.Await(() -> ((Spinner) oPlan.findViewById(R.id.TravelPLanCreationActivity_SpnVisitReason)).getCount() > 1
                && ((AutoCompleteTextView) Combo(oPlan)).getAdapter() != null);

        // The start is 3 days ahead at 09:30 and the end 5 days ahead at 18:00, so the end always
        // falls after the start.
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelStartTime, 3, 9, 30);
        PickDateTime(oPlan, R.id.TravelPLanCreationActivity_TvTravelEndTime, 5, 18, 0);
        PickLocation(oPlan, "Chicago Office");
        // Picking the Chicago location switches the currency label to USD before anything is
        // saved.
        assertEquals("USD", Text(oPlan, R.id.TravelPLanCreationActivity_TvCurrency));
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitDepartment, "Sales");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitReason, "Customer Visit");
        Select(oPlan, R.id.TravelPLanCreationActivity_SpnVisitSubReason, "New Order");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtPurpose)).setText("Lock programme kick-off");
        ((EditText) oPlan.findViewById(R.id.TravelPLanCreationActivity_EdtExpenseAmount)).setText("180000");
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation));

        // The "#" prefix only appears once the server has assigned the plan a number.
        AppDriver.Await(() -> Text(oPlan, R.id.TravelPLanCreationActivity_TvTravelID).startsWith("#"));
        // Chicago needs approval: the class A policy loads and an advance-money card is added
        AppDriver.Await(() -> Children(oPlan, R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard) == 1);
        return oPlan;
    }


    /** The tile's "Add Expense", then the type's tile in the dialog. */
    private static void AddExpense(String sType) {
        // The tap opens a dialog listing expense types. Every view in it whose tag equals the type
        // name is tapped; if none match, nothing is tapped and the caller's wait fails.
        AppDriver.Tap(HomeView(R.id.QuickAccessTravellingControl_TvAddExpense));
        for (View oView : AppDriver.All(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
            if (sType.equals(oView.getTag()))
                AppDriver.Tap(oView);
    }

    /** "Travel Expense" → the plan's card in the list tapped. */
    private static TravelPlanCreationActivity OpenPlan(String sTravelNo) throws Exception {
        // Logs in as the default user and opens the pending list before searching it.
        return OpenPlan(OpenMenu(" Travel Expense"), sTravelNo);
    }

    private static TravelPlanCreationActivity OpenPlan(Activity oPending, String sTravelNo) throws Exception {
        // the search brings the plan into view
        AppDriver.Await(() -> ((android.widget.ListView) oPending.findViewById(R.id.TravelPlanPendingActivity_LVPendingTravelPlanList)).getAdapter() != null);
        ((EditText) oPending.findViewById(R.id.TravelPlanPendingActivity_EdtSearch)).setText(sTravelNo.substring(1));
        AppDriver.Await(() -> AppDriver.Texts(oPending.getWindow().getDecorView()).contains(sTravelNo));
        // The tap on the card's ID label starts the plan page; Follow returns that started
        // activity.
        AppDriver.Tap(Card(oPending, sTravelNo).findViewById(R.id.TravelPendingCard_TvTravelID));
        return AppDriver.Follow(oPending);
    }

    private static View Card(Activity oPending, String sTravelNo) {
        // The card is found through its ID label, which is matched by its full text, and the
        // label's parent is returned. "#1" therefore does not match "#12".
        for (View oView : AppDriver.All(oPending.getWindow().getDecorView()))
            if (oView.getId() == R.id.TravelPendingCard_TvTravelID && sTravelNo.contentEquals(((TextView) oView).getText()))
                return (View) oView.getParent();
        // Failing with the number makes a missing card show plainly in the test output.
        throw new AssertionError(sTravelNo + " not listed");
    }

    private static void AwaitCards(Activity oPlan) throws InterruptedException {
        // Plan 1 as seeded opens with four day-wise expense cards, one advance-money card and one
        // work report. All three counts must hold at once.
        AppDriver.Await(() -> Children(oPlan, R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList) == 4
                && Children(oPlan, R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard) == 1
                && Children(oPlan, R.id.TravelPLanCreationActivity_LayoutContainerTravelWorkReport) == 1);
    }

    /** The details of the expense cards on screen, top to bottom. */
    private static List<String> ShownCards(Activity oPlan) {
        List<String> oALDetails = new java.util.ArrayList<>();
        android.view.ViewGroup oList = oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList);
        // Only visible children count, so cards hidden by a filter drop out. Texts are kept only
        // when they start with one of the four seeded card details, which leaves other labels on
        // the cards out of the list.
        for (int i = 0; i < oList.getChildCount(); i++)
            if (oList.getChildAt(i).getVisibility() == View.VISIBLE)
                for (String sText : AppDriver.Texts(oList.getChildAt(i)))
                    if (sText.startsWith("Lunch") || sText.startsWith("Hotel near") || sText.startsWith("Station") || sText.startsWith("First day"))
                        oALDetails.add(sText);
        return oALDetails;
    }

    private static View HomeView(int iID) {
        // Searches home's whole window, including views added at run time such as the pinned tile.
        return _oHome.getWindow().getDecorView().findViewById(iID);
    }

    /** The card of that kind in home's pop-up. */
    @SuppressWarnings("unchecked")
    private static <T> T Card(Class<T> oClass) {
        // Returns the first match in traversal order, or null so that callers can wait on it.
        for (View oView : AppDriver.All(_oHome.getWindow().getDecorView()))
            if (oClass.isInstance(oView))
                return (T) oView;
        return null;
    }

    /** A tap, and the page's short animation delays run out. */
    private static void Click(Activity oActivity, int iID) {
        AppDriver.Tap(oActivity.findViewById(iID));
        // idleFor advances the Looper clock by 500 ms, so tab animations and other delayed posts
        // finish before the caller reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static long Count(String sSql) {
        // Works only for queries that alias their count column as N.
        return ((Number) Row(sSql).get("N")).longValue();
    }

    private static void Yes() {
        // Assumes the latest dialog is an AlertDialog; a ClassCastException signals that some
        // other dialog is on top.
        AppDriver.Tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int Children(Activity oActivity, int iID) {
        // The ID must name a ViewGroup; the cast fails otherwise.
        return ((android.view.ViewGroup) oActivity.findViewById(iID)).getChildCount();
    }

    /** The plan as the phone keeps it (Realm-HRM). */
    private static int TravelSummaryRows(long lTravelID) {
        // Queries the phone's HRM Realm store, not the server, for rows with that TravelID.
        return drarorex.after8.core.RealmInstancesCore.GetHRMInstance().GetRealm().where(drarorex.after8.hrm.realm.TravelSummaryTable.class)
                .equalTo("TravelID", lTravelID).findAll().size();
    }

    /**
     * Set in OpenMenu and shared by every home helper. Each login replaces it.
     */
    private static HomeActivity _oHome;

    /** Launcher → login as Ravi → home → the menu row tapped. */
    private static Activity OpenMenu(String sMenuName) throws Exception {
        // Logs in as the default test user, whose account is added in @Before.
        return OpenMenu("ravi", "Ravi@123", sMenuName);
    }

    private static Activity OpenMenu(String sUserName, String sPassword, String sMenuName) throws Exception {
        // The wait lasts until login starts an activity, which Follow then turns into home.
        Activity oLogin = AppDriver.LogIn(sUserName, sPassword);
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        _oHome = AppDriver.Follow(oLogin);
        // The menu is tapped only after the employee data has loaded and the row's text appears,
        // since the rows depend on that data.
        AppDriver.Await(() -> AppDataHRM.Current().GetEmployeeDataModel() != null
                && AppDriver.Texts(_oHome.getWindow().getDecorView()).contains(sMenuName));
        return Tap(sMenuName);
    }

    /** The menu row on home tapped (again). */
    private static Activity Tap(String sMenuName) throws Exception {
        // MenuRow throws if the row is not drawn, so a wrong or hidden menu name fails here.
        AppDriver.TapMenuRow(_oHome, MenuRow(sMenuName));
        // home may hand other intents to the system first (no component): those are passed over
        AppDriver.Await(() -> {
            android.content.Intent oIntent = shadowOf(_oHome).peekNextStartedActivity();
            if (oIntent != null && oIntent.getComponent() == null)
                shadowOf(_oHome).getNextStartedActivity();
            return oIntent != null && oIntent.getComponent() != null;
        });
        // By now the next started intent names a component, so Follow opens that page.
        return AppDriver.Follow(_oHome);
    }

    private static View MenuRow(String sMenuName) {
        // Matches the full row text, leading space included, as the menu names are passed in.
        for (View oView : AppDriver.All(_oHome.getWindow().getDecorView()))
            if (oView instanceof TextView && sMenuName.contentEquals(((TextView) oView).getText()))
                return oView;
        throw new AssertionError(sMenuName + " not on home");
    }

    /** Taps the date-time field and sets the day (days from today) and time in the two pickers it opens. */
    private static void PickDateTime(Activity oActivity, int iID, int iDays, int iHour, int iMinute) {
        AppDriver.Tap(oActivity.findViewById(iID));
        // Calendar.add rolls into the next month or year, so for example 6 days from the 28th
        // lands early in the following month.
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.add(Calendar.DAY_OF_MONTH, iDays);
        DatePickerDialog oDatePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oDatePicker.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        AppDriver.Tap(oDatePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling lets the date callback post the time picker, which the next line expects to be
        // the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog oTimePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        oTimePicker.updateTime(iHour, iMinute);
        AppDriver.Tap(oTimePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling again lets the time callback write the value into the field before the caller
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View Combo(Activity oActivity) {
        // The location box is the first AutoCompleteTextView under the location container, or null
        // if it is not built yet.
        for (View oView : AppDriver.All(oActivity.findViewById(R.id.TravelPLanCreationActivity_ListBoxVisitorLocation)))
            if (oView instanceof AutoCompleteTextView)
                return oView;
        return null;
    }

    /** Types the location's name and taps its suggestion. */
    private static void PickLocation(Activity oActivity, String sName) {
        AutoCompleteTextView oCombo = (AutoCompleteTextView) Combo(oActivity);
        oCombo.setText(sName);
        // Each suggestion row is built from the adapter and checked for a text starting with the
        // name. The item-click listener is then called directly for the first match, with a null
        // AdapterView.
        for (int i = 0; i < oCombo.getAdapter().getCount(); i++) {
            View oItem = oCombo.getAdapter().getView(i, null, (android.view.ViewGroup) oCombo.getParent());
            if (AppDriver.Texts(oItem).stream().anyMatch(s -> s.startsWith(sName))) {
                oCombo.getOnItemClickListener().onItemClick(null, oItem, i, i);
                return;
            }
        }
        // Fails when no suggestion starts with the name, for example when the locations have not
        // loaded.
        throw new AssertionError(sName + " not offered");
    }

    private static void Select(Activity oActivity, int iID, String sValue) {
        Spinner oSpinner = oActivity.findViewById(iID);
        // Every item equal to the value is selected. The idle then lets the selection listeners
        // and any dependent loads run, and the assert fails if no item matched.
        for (int i = 0; i < oSpinner.getCount(); i++)
            if (sValue.equals(oSpinner.getItemAtPosition(i)))
                oSpinner.setSelection(i);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(sValue, oSpinner.getSelectedItem());
    }

    private static String Text(Activity oActivity, int iID) {
        return ((TextView) oActivity.findViewById(iID)).getText().toString();
    }

    private static boolean Shown(String sMessage) {
        return ShadowAlertDialog.getShownDialogs().stream().anyMatch(
                o -> o instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) o).getMessage()).contains(sMessage));
    }
}
