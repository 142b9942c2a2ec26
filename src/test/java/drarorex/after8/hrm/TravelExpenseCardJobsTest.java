/*
 * Exercises the expense cards of a saved travel plan under Robolectric. Each test logs in, opens a
 * pending plan through OpenPlan, adds cards through the expense type dialog, fills them with the
 * helpers below and saves them to the local Realm store, then presses Sync. A local row counts as
 * unsynced while its SyncOn field holds the string "null", so tests wait for that to change and
 * then read the server's rows through Row, whose map keys are upper-case column names. Most money
 * columns are compared with BigDecimal.compareTo, so scale does not matter. The helpers act as a
 * user would and run the main looper after each step, so posted work finishes before the next one.
 */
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
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.core.RealmInstancesCore;

/**
 * The expense cards of a saved travel plan (A24-A30) as the traveller works them from home: "Travel Expense", a plan,
 * a card added, filled and saved offline, then "Sync"; answers come from the stand-in's travel tables.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelExpenseCardJobsTest extends StandInServerTest {

    /**
     * Follows one food card through an offline save, sync, edit and a delete the server refuses,
     * next to a second card removed before sync.
     */
    @Test
    public void foodExpenseIsSavedOfflineDeletedEditedAndBlocked() throws Exception {
        // OpenPlan waits until a pending card whose digits read 4 appears, then opens that plan.
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        View oCard = AddFood(oPlan, "Dinner with the distributor", "450");
        // no hotel stay that day: the whole amount is a deviation on the expense type
        assertEquals(View.VISIBLE, oCard.findViewById(R.id.TravelExpenseEntryCard_TvLblDevOnExpenseType).getVisibility());
        // With no deviation allowance the whole total must show as the deviation amount, so both
        // labels carry the same text.
        assertEquals(Text(oCard, R.id.TravelExpenseEntryCard_TvTotalAmount), Text(oCard, R.id.TravelExpenseEntryCard_TvDeviationApproval));
        // a second card deleted before sync goes from the phone only
        View oSecond = AddFood(oPlan, "Coffee at the airport", "120");
        AppDriver.Tap(oSecond.findViewById(R.id.TravelExpenseEntryCard_IvDelete));
        Yes();
        // A card deleted before it was synced is removed from Realm entirely, so the query finds
        // nothing.
        assertEquals(null, Realm(TravelExpenseTable.class).equalTo("ExpenseDetail", "Coffee at the airport").findFirst());
        // The kept card is still unsynced, which Realm stores as the literal string "null", not a
        // null value.
        assertEquals("null", Realm(TravelExpenseTable.class).equalTo("ExpenseDetail", "Dinner with the distributor").findFirst().GetSyncOn());

        Sync(oPlan);
        // The sync has finished for this card once its SyncOn is no longer "null".
        AppDriver.Await(() -> !"null".equals(Realm(TravelExpenseTable.class).equalTo("ExpenseDetail", "Dinner with the distributor").findFirst().GetSyncOn()));
        Map<String, Object> oServerRow = Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = 'Dinner with the distributor'");
        assertEquals("Food", oServerRow.get("EXPENSETYPE"));
        assertEquals("Deviation On Expense Type Food", oServerRow.get("DEVIATIONDESCRIPTION"));
        long lExpenseID = (Long) oServerRow.get("EXPENSEID");
        // The server's ExpenseID must come back into the local row, because later edits and
        // deletes refer to it.
        assertEquals(lExpenseID, (long) Realm(TravelExpenseTable.class).equalTo("ExpenseID", lExpenseID).findFirst().GetExpenseID());
        // The card deleted offline never reaches the server, so its query returns an empty map.
        assertEquals(0, Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = 'Coffee at the airport'").size());

        // once synced the card can be edited: the change goes up as an update
        View oSynced = Card(oPlan, "Dinner with the distributor");
        AppDriver.Tap(oSynced.findViewById(R.id.TravelExpenseEntryCard_IvEdit));
        Type(oSynced, R.id.TravelExpenseEntryCard_EdtBasicAmount, "600");
        AppDriver.Tap(oSynced.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        Sync(oPlan);
        // BigDecimal.equals also compares scale, so the expected value is written with two
        // decimals to match the column as read; 600 would not equal 600.00.
        AppDriver.Await(() -> new java.math.BigDecimal("600.00").equals(Row("SELECT BasicAmount FROM TravelExpense WHERE ExpenseID = " + lExpenseID).get("BASICAMOUNT")));

        // and deleted: the server blocks it
        AppDriver.Tap(Card(oPlan, "Dinner with the distributor").findViewById(R.id.TravelExpenseEntryCard_IvDelete));
        Yes();
        // Deleting a synced card does not remove the server row; the test waits for its Deleted
        // flag to become true.
        AppDriver.Await(() -> Boolean.TRUE.equals(Row("SELECT Deleted FROM TravelExpense WHERE ExpenseID = " + lExpenseID).get("DELETED")));
    }

    @Test
    public void ownCarTripTakesTheOwnVehicleRateAndAFlightItsClassAndRoute() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        // Chicago is in Illinois: the own car policy pays 24 a km
        View oCar = AddOwnVehicleTrip(oPlan, R.id.TravelExpenseTypeDialog_TvOwnCar, "24.0", "40", "Hotel to the distributor's warehouse", "900");
        // The maximum allowance is the awaited rate times the distance: 24 × 40 = 960.
        assertEquals("960", Text(oCar, R.id.TravelConveyanceExpenseEntryCard_TvMaxAllowance));
        AppDriver.Tap(oCar.findViewById(R.id.TravelConveyanceExpenseEntryCard_IvSave));
        Idle();
        // Shown() is the assertion message, so a failure lists the dialogs and the last toast the
        // app showed.
        assertEquals(Shown(), 1, Realm(TravelConveyanceExpenseTable.class).equalTo("SyncOn", "null").findAll().size());

        View oFlight = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvFlight);
        // The flight card loads data in the background; its class spinner is set only after the
        // busy indicator goes away.
        AppDriver.Await(() -> !oPlan.IsBusyIndicatorShown());
        Select(oFlight, R.id.TravelConveyanceExpenseEntryCard_SpnTravelClass, "Flight Economy");
        // One day from today, 10:00 to 12:45. The location lists are picked by typing a name and
        // taking its suggestion.
        PickDateTime(oFlight.findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDepartureTime), 1, 10, 0);
        PickDateTime(oFlight.findViewById(R.id.TravelConveyanceExpenseEntryCard_TvArrivalTime), 1, 12, 45);
        PickListBox(oFlight.findViewById(R.id.TravelConveyanceExpenseEntryCard_LBFromLocation), "Flight");
        PickListBox(oFlight.findViewById(R.id.TravelConveyanceExpenseEntryCard_LBToLocation), "Train");
        Type(oFlight, R.id.TravelConveyanceExpenseEntryCard_EdtTicketNumber, "UA 1542");
        Type(oFlight, R.id.TravelConveyanceExpenseEntryCard_EdtTravelDetail, "Chicago to Detroit");
        Type(oFlight, R.id.TravelConveyanceExpenseEntryCard_EdtBasicAmount, "180");
        AppDriver.Tap(oFlight.findViewById(R.id.TravelConveyanceExpenseEntryCard_IvSave));
        Idle();
        // Both conveyance cards, car and flight, are saved locally and wait for sync.
        assertEquals(2, Realm(TravelConveyanceExpenseTable.class).equalTo("SyncOn", "null").findAll().size());

        Sync(oPlan);
        AppDriver.Await(() -> Realm(TravelConveyanceExpenseTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        Map<String, Object> oCarRow = Row("SELECT * FROM TravelConveyanceExpense c JOIN TravelExpense e ON e.ExpenseID = c.ExpenseID WHERE c.ConveyanceMode = 'Own Car'");
        // DISTANCEINKM is read as a Double and compared within 0.001.
        assertEquals(40.0, (Double) oCarRow.get("DISTANCEINKM"), 0.001);
        assertEquals(oCarRow.toString(), 0, new java.math.BigDecimal("960").compareTo((java.math.BigDecimal) oCarRow.get("MAXIMUMALLOWANCE")));
        // Both rows come from joining the conveyance table to its expense row on ExpenseID, picked
        // by ConveyanceMode.
        Map<String, Object> oFlightRow = Row("SELECT * FROM TravelConveyanceExpense c JOIN TravelExpense e ON e.ExpenseID = c.ExpenseID WHERE c.ConveyanceMode = 'Flight'");
        // in the trip's own currency at its rate: 180 USD is 14985 INR
        assertEquals("USD", oFlightRow.get("CURRENCY"));
        // The stored total is in rupees: 180 × 83.25 = 14985.
        assertEquals(0, new java.math.BigDecimal("14985").compareTo((java.math.BigDecimal) oFlightRow.get("TOTALAMOUNT")));
        assertEquals("Flight Economy", oFlightRow.get("CONVEYANCECLASS"));
        assertEquals("UA 1542", oFlightRow.get("TICKETNO"));
        assertEquals("Flight", oFlightRow.get("FROMLOCATION"));
        assertEquals("Train", oFlightRow.get("TOLOCATION"));
    }

    @Test
    public void hotelStayIsCappedByTheLodgingAllowanceAndCoversTheDaysFood() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        // Two nights from 14:00 today to 11:00 two days later, at a basic amount of 240.
        View oHotel = AddHotelStay(oPlan, 2, "Hotel by the river", "240");
        // in the trip's own currency: 240 USD at 83.25 is 19980 INR
        assertEquals("USD", ((android.widget.Spinner) oHotel.findViewById(R.id.TravelHotelExpenseEntryCard_SpnCurrency)).getSelectedItem());
        // class A lodging: 9000 a night for two nights; the rest is a deviation
        assertEquals("18000.0", Text(oHotel, R.id.TravelHotelExpenseEntryCard_TvMaxAllowance));
        assertEquals("1980.0", Text(oHotel, R.id.TravelHotelExpenseEntryCard_TvDeviationApproval));
        AppDriver.Tap(oHotel.findViewById(R.id.TravelHotelExpenseEntryCard_IvSave));
        Idle();
        // Only the hotel card has been saved; the food card added next is never saved.
        assertEquals(1, Realm(TravelHotelExpenseTable.class).equalTo("SyncOn", "null").findAll().size());
        // food on a day of the stay is within the dearness allowance, not a deviation
        View oFood = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvSnackLunchDinner);
        PickDateTime(oFood.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 1, 20, 0);
        // Tomorrow at 20:00 falls inside the stay, so the deviation label is hidden.
        assertEquals(View.GONE, oFood.findViewById(R.id.TravelExpenseEntryCard_TvLblDevOnExpenseType).getVisibility());

        Sync(oPlan);
        AppDriver.Await(() -> Realm(TravelHotelExpenseTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        Map<String, Object> oRow = Row("SELECT * FROM TravelHotelExpense h JOIN TravelExpense e ON e.ExpenseID = h.ExpenseID WHERE e.ExpenseDetail = 'Hotel by the river'");
        assertEquals("Single", oRow.get("ROOMTYPE"));
        // STAYDAYS is read as an Integer, so it is compared with the int 2, not a BigDecimal.
        assertEquals(2, oRow.get("STAYDAYS"));
        assertEquals(0, new java.math.BigDecimal("1980").compareTo((java.math.BigDecimal) oRow.get("DEVIATIONAPPROVALAMOUNT")));
        assertEquals("USD", oRow.get("CURRENCY"));
        assertEquals(0, new java.math.BigDecimal("19980").compareTo((java.math.BigDecimal) oRow.get("TOTALAMOUNT")));
    }

    @Test
    public void dailyAllowanceTakesThePolicyAmountAndIsBlockedAfterSync() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvSelfArrangement);
        // Start and end on the same day, 09:00 to 18:00, make one day of allowance.
        PickDateTime(oCard.findViewById(R.id.TravelAllowanceEntryCard_TvAllowanceStartDate), 0, 9, 0);
        PickDateTime(oCard.findViewById(R.id.TravelAllowanceEntryCard_TvAllowanceEndDate), 0, 18, 0);
        Type(oCard, R.id.TravelAllowanceEntryCard_EdtAllowanceDetail, "Distributor meetings all day");
        // class A: 4000 a day
        assertEquals("4000", Text(oCard, R.id.TravelAllowanceEntryCard_TvAllowanceAmount));
        AppDriver.Tap(oCard.findViewById(R.id.TravelAllowanceEntryCard_IvSave));
        Idle();
        assertEquals(1, Realm(TravelAllowanceTable.class).equalTo("SyncOn", "null").findAll().size());

        Sync(oPlan);
        AppDriver.Await(() -> Realm(TravelAllowanceTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        Map<String, Object> oRow = Row("SELECT * FROM TravelAllowance WHERE AllowanceDetail = 'Distributor meetings all day'");
        assertEquals("Daily Allowance", oRow.get("ALLOWANCETYPE"));
        assertEquals(0, new java.math.BigDecimal("4000").compareTo((java.math.BigDecimal) oRow.get("ALLOWANCEAMOUNT")));

        AppDriver.Tap(Card(oPlan, "Distributor meetings all day").findViewById(R.id.TravelAllowanceEntryCard_IvDelete));
        Yes();
        // The row read earlier supplies the server's AllowanceID; the delete must set that row's
        // Deleted flag rather than remove it.
        AppDriver.Await(() -> Boolean.TRUE.equals(Row("SELECT Deleted FROM TravelAllowance WHERE AllowanceID = " + oRow.get("ALLOWANCEID")).get("DELETED")));
    }

    @Test
    public void domesticPlanTakesExpenseHotelAndConveyanceCardsInRupees() throws Exception {
        // Plan 1 of the second user is the domestic case, checked for rupee amounts at rate 1.
        TravelPlanCreationActivity oPlan = OpenPlan("ravi", "ravi.kumar@contosolock.example", 1);
        AddFood(oPlan, "Tea with the die supplier", "80");
        View oHotel = AddHotelStay(oPlan, 1, "Guest house by the plant", "2500");
        // Only the hotel and bike cards are saved here, because AddFood already saves its own
        // card.
        AppDriver.Tap(oHotel.findViewById(R.id.TravelHotelExpenseEntryCard_IvSave));
        Idle();
        // Pune is in Maharashtra: the own motorcycle policy pays 5 a km
        View oBike = AddOwnVehicleTrip(oPlan, R.id.TravelExpenseTypeDialog_TvOwnBike, "5.0", "30", "Guest house to the plant", "150");
        AppDriver.Tap(oBike.findViewById(R.id.TravelConveyanceExpenseEntryCard_IvSave));
        Idle();

        Sync(oPlan);
        // Each card's detail is awaited separately, because the three uploads may land in any
        // order.
        for (String sDetail : new String[] { "Tea with the die supplier", "Guest house by the plant", "Guest house to the plant" })
            AppDriver.Await(() -> Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = '" + sDetail + "'").size() > 0);
        for (String[] oCard : new String[][] { { "Tea with the die supplier", "80" }, { "Guest house by the plant", "2500" }, { "Guest house to the plant", "150" } }) {
            Map<String, Object> oRow = Row("SELECT * FROM TravelExpense WHERE ExpenseDetail = '" + oCard[0] + "'");
            assertEquals(oCard[0], "INR", oRow.get("CURRENCY"));
            assertEquals(oCard[0], 0, new java.math.BigDecimal(oCard[1]).compareTo((java.math.BigDecimal) oRow.get("BASICAMOUNT")));
            // A domestic card keeps its basic amount in INR with an exchange rate of exactly 1.
            assertEquals(oCard[0], 0, java.math.BigDecimal.ONE.compareTo((java.math.BigDecimal) oRow.get("EXCHANGERATE")));
        }
    }

    @Test
    public void outOfPocketOverTheDailyAllowanceAsksApprovalForTheExcess() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("ravi", "ravi.kumar@contosolock.example", 1);
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvOutofPocket);
        PickDateTime(oCard.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 19, 0);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtExpenseDetail, "Gloves and gauges for the trial");
        Type(oCard, R.id.TravelExpenseEntryCard_EdtBasicAmount, "2300");
        // class B: 2000 a day, so 300 of it needs deviation approval
        assertEquals("2000", Text(oCard, R.id.TravelExpenseEntryCard_TvMaxAllowance));
        // 2300 − 2000 = 300; the card shows the excess as a double, "300.0".
        assertEquals("300.0", Text(oCard, R.id.TravelExpenseEntryCard_TvDeviationApproval));
        AppDriver.Tap(oCard.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        Idle();
        // The saved local row keeps the same 300 as a double, compared within 0.001.
        assertEquals(300.0, Realm(TravelExpenseTable.class).equalTo("ExpenseDetail", "Gloves and gauges for the trial").findFirst().GetDeviationApprovalAmount(), 0.001);
    }

    @Test
    public void workReportIsKeptUntilSync() throws Exception {
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        // Work report cards live on their own tab, and a new one is added at the end of the
        // container, unlike expense cards.
        Tab(oPlan, R.id.TravelPLanCreationActivity_Tv_TabWorkReport);
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_TvAddNewWorkCard));
        ViewGroup oCards = oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutContainerTravelWorkReport);
        View oCard = oCards.getChildAt(oCards.getChildCount() - 1);
        // Today; the time fields matter only if the field also opens a time picker.
        PickDateTime(oCard.findViewById(R.id.TravelWorkReportCard_TvWorkDate), 0, 0, 0);
        Select(oCard, R.id.TravelWorkReportCard_SpnWorkType, "Meeting");
        Type(oCard, R.id.TravelWorkReportCard_EdtWorkDetail, "Agreed the spring order with the distributor");
        AppDriver.Tap(oCard.findViewById(R.id.TravelWorkReportCard_IvSave));
        Idle();
        assertEquals(1, Realm(TravelWorkReportTable.class).equalTo("SyncOn", "null").findAll().size());

        Sync(oPlan);
        AppDriver.Await(() -> Realm(TravelWorkReportTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        Map<String, Object> oRow = Row("SELECT * FROM TravelWorkReport WHERE WorkDetail = 'Agreed the spring order with the distributor'");
        assertEquals("Meeting", oRow.get("WORKTYPE"));
        // The server's WORKDATE must be the day picked on the card, today.
        assertEquals(java.time.LocalDate.now(), ((java.sql.Date) oRow.get("WORKDATE")).toLocalDate());
    }

    private static View AddFood(TravelPlanCreationActivity oPlan, String sDetail, String sBasicAmount) {
        // Every food card is dated today at 13:15 and carries a fixed tax of 50; it is saved and
        // the looper idled before returning.
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvSnackLunchDinner);
        PickDateTime(oCard.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 13, 15);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtExpenseDetail, sDetail);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtBasicAmount, sBasicAmount);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtTaxAmount, "50");
        AppDriver.Tap(oCard.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        Idle();
        return oCard;
    }

    // ---- the user's hands

    /** A hotel card for a single room from this afternoon, the nights' stay filled in. */
    private static View AddHotelStay(Activity oPlan, int iNights, String sDetail, String sAmount) {
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvHotel);
        // Check-in is today at 14:00 and check-out at 11:00 iNights days later. The night count is
        // also typed into its own field, because the card does not fill it in.
        PickDateTime(oCard.findViewById(R.id.TravelHotelExpenseEntryCard_TvCheckInDate), 0, 14, 0);
        PickDateTime(oCard.findViewById(R.id.TravelHotelExpenseEntryCard_TvCheckOutDate), iNights, 11, 0);
        Type(oCard, R.id.TravelHotelExpenseEntryCard_EdtNoOfDays, "" + iNights);
        Select(oCard, R.id.TravelHotelExpenseEntryCard_SpnRoomType, "Single");
        Type(oCard, R.id.TravelHotelExpenseEntryCard_EdtHotelDetail, sDetail);
        Type(oCard, R.id.TravelHotelExpenseEntryCard_EdtBasicAmount, sAmount);
        return oCard;
    }

    /** An own-vehicle card whose policy rate a km shows, filled in for this morning's ride from the bus stand to the station. */
    private static View AddOwnVehicleTrip(Activity oPlan, int iTileID, String sRatePerKM, String sKM, String sDetail, String sAmount) throws Exception {
        View oCard = AddCard(oPlan, iTileID);
        // The policy rate per km appears on the card after loading; waiting for it keeps the
        // allowance from being worked out before the rate is known.
        AppDriver.Await(() -> sRatePerKM.equals(Text(oCard, R.id.TravelConveyanceExpenseEntryCard_TvRatePerKM)));
        PickDateTime(oCard.findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDepartureTime), 0, 8, 0);
        PickDateTime(oCard.findViewById(R.id.TravelConveyanceExpenseEntryCard_TvArrivalTime), 0, 9, 30);
        PickListBox(oCard.findViewById(R.id.TravelConveyanceExpenseEntryCard_LBFromLocation), "Bus");
        PickListBox(oCard.findViewById(R.id.TravelConveyanceExpenseEntryCard_LBToLocation), "Train");
        Type(oCard, R.id.TravelConveyanceExpenseEntryCard_EdtDistanceInKM, sKM);
        Type(oCard, R.id.TravelConveyanceExpenseEntryCard_EdtTravelDetail, sDetail);
        Type(oCard, R.id.TravelConveyanceExpenseEntryCard_EdtBasicAmount, sAmount);
        return oCard;
    }

    /** Logs in, taps "Travel Expense" on home and the plan's number in the pending list; the plan's cards load. */
    static TravelPlanCreationActivity OpenPlan(String sUserName, String sEmail, long lTravelID) throws Exception {
        // The account is added before login, so the app can find the user's account once it
        // starts.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmail, "com.google"));
        // The password is derived from the user name: its first letter upper-cased, the rest as
        // given, then a fixed suffix.
        Activity oLogin = AppDriver.LogIn(sUserName, sUserName.substring(0, 1).toUpperCase() + sUserName.substring(1) + "@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        AppDriver.Await(() -> AppDataHRM.Current().GetEmployeeDataModel() != null
                && AppDriver.Texts(oHome.getWindow().getDecorView()).contains(" Travel Expense"));
        for (View oView : AppDriver.All(oHome.getWindow().getDecorView()))
            if (oView instanceof TextView && " Travel Expense".contentEquals(((TextView) oView).getText()))
                AppDriver.TapMenuRow(oHome, oView);
        // Intents started without a component are popped and skipped, so Follow below starts the
        // first explicit activity start from home.
        AppDriver.Await(() -> {
            android.content.Intent oIntent = shadowOf(oHome).peekNextStartedActivity();
            if (oIntent != null && oIntent.getComponent() == null)
                shadowOf(oHome).getNextStartedActivity();
            return oIntent != null && oIntent.getComponent() != null;
        });
        Activity oPending = AppDriver.Follow(oHome);
        AppDriver.Await(() -> PendingPlan(oPending, lTravelID) != null);
        AppDriver.Tap(PendingPlan(oPending, lTravelID));
        TravelPlanCreationActivity oPlan = AppDriver.Follow(oPending);
        // The plan has loaded when the busy indicator is gone and the day-wise list has at least
        // one child.
        AppDriver.Await(() -> !oPlan.IsBusyIndicatorShown() && ((ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList)).getChildCount() > 0);
        return oPlan;
    }

    /** The plan's number in the pending list on screen. */
    static View PendingPlan(Activity oPending, long lTravelID) {
        for (View oView : AppDriver.All(oPending.getWindow().getDecorView()))
            if (oView.getId() == R.id.TravelPendingCard_TvTravelID && ((TextView) oView).getText().toString().replaceAll("\\D", "").equals("" + lTravelID))
                return oView;
        return null;
    }

    /** "Add New Expenditure", then the type's tile; the new card is the first of the list. */
    static View AddCard(Activity oPlan, int iTileID) {
        // The expenditure tab is opened first, so the add link and the list are the ones on that
        // page.
        Tab(oPlan, R.id.TravelPLanCreationActivity_Tv_TabExpenditureDetail);
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_TvAddNewExpenditureDetail));
        Dialog oDialog = ShadowDialog.getLatestDialog();
        AppDriver.Tap(oDialog.findViewById(iTileID));
        // a frame: the new card is laid out and its currency spinner reports its first selection
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // New cards are inserted at the top of the day-wise list, so child 0 is the card just
        // added.
        return ((ViewGroup) oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList)).getChildAt(0);
    }

    /** The plan's tab tapped; its page shows after the tab's short delay. */
    static void Tab(Activity oPlan, int iTabID) {
        AppDriver.Tap(oPlan.findViewById(iTabID));
        // Idling for 200 ms of virtual time lets the tab's delayed switch run before the caller
        // looks for its views.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** The action bar's "Sync". */
    static void Sync(TravelPlanCreationActivity oPlan) {
        // A RoboMenu is filled by the activity's own onCreateOptionsMenu, and the item titled
        // "Sync" is passed to onMenuItemClick. If no item has that title, nothing is clicked and
        // the test waits for a sync that never starts.
        android.view.Menu oMenu = new org.robolectric.fakes.RoboMenu(oPlan);
        oPlan.onCreateOptionsMenu(oMenu);
        for (int i = 0; i < oMenu.size(); i++)
            if ("Sync".contentEquals(oMenu.getItem(i).getTitle()))
                oPlan.onMenuItemClick(oMenu.getItem(i));
        Idle();
    }

    /** Taps the field and sets the day (days from today) and time in the two pickers it opens. */
    static void PickDateTime(View oField, int iDays, int iHour, int iMinute) {
        AppDriver.Tap(oField);
        Calendar oCalendar = Calendar.getInstance();
        // Calendar.add rolls over month and year, so a day added on the last of a month gives the
        // first of the next.
        oCalendar.add(Calendar.DAY_OF_MONTH, iDays);
        DatePickerDialog oDatePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oDatePicker.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        AppDriver.Tap(oDatePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        Idle();
        // Some fields open only a date picker; then the hour and minute are not used.
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog) {
            TimePickerDialog oTimePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            oTimePicker.updateTime(iHour, iMinute);
            AppDriver.Tap(oTimePicker.getButton(DialogInterface.BUTTON_POSITIVE));
            Idle();
        }
    }

    static <T extends io.realm.RealmModel> io.realm.RealmQuery<T> Realm(Class<T> oClass) {
        // Queries run on the Realm held by the HRM instance, on the test's thread.
        return RealmInstancesCore.GetHRMInstance().GetRealm().where(oClass);
    }

    /** The card of the plan's list that shows the text. */
    static View Card(Activity oPlan, String sText) {
        ViewGroup oList = oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList);
        for (int i = 0; i < oList.getChildCount(); i++)
            if (AppDriver.Texts(oList.getChildAt(i)).contains(sText))
                return oList.getChildAt(i);
        // Failing here names the text, which makes a missing card easier to tell apart from a
        // wrong value.
        throw new AssertionError(sText + " not on a card");
    }

    static String Text(View oView, int iID) {
        // The view must be a TextView; any other type fails with a ClassCastException.
        return ((TextView) oView.findViewById(iID)).getText().toString();
    }

    static void Select(View oCard, int iID, String sValue) {
        android.widget.Spinner oSpinner = oCard.findViewById(iID);
        // If the value appears more than once the last match is selected; if it is missing, the
        // assertion below fails.
        for (int i = 0; i < oSpinner.getCount(); i++)
            if (sValue.equals(oSpinner.getItemAtPosition(i)))
                oSpinner.setSelection(i);
        assertEquals(sValue, oSpinner.getSelectedItem());
        Idle();
    }

    /** Types the name into the list box and taps its suggestion. */
    static void PickListBox(View oListBox, String sName) {
        for (View oView : AppDriver.All(oListBox))
            if (oView instanceof android.widget.AutoCompleteTextView) {
                android.widget.AutoCompleteTextView oCombo = (android.widget.AutoCompleteTextView) oView;
                oCombo.setText(sName);
                // Each suggestion view is built from the adapter with the combo's parent, and the
                // first whose texts contain the name is clicked through the item listener. If no
                // AutoCompleteTextView or no suggestion matches, the AssertionError is thrown.
                for (int i = 0; i < oCombo.getAdapter().getCount(); i++) {
                    View oItem = oCombo.getAdapter().getView(i, null, (ViewGroup) oCombo.getParent());
                    if (AppDriver.Texts(oItem).contains(sName)) {
                        oCombo.getOnItemClickListener().onItemClick(null, oItem, i, i);
                        return;
                    }
                }
            }
        throw new AssertionError(sName + " not offered");
    }

    static void Type(View oCard, int iID, String sText) {
        ((EditText) oCard.findViewById(iID)).setText(sText);
    }

    static void Idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String Shown() {
        StringBuilder o = new StringBuilder();
        // Collects title and message of every AlertDialog shown in the test, each followed by " |
        // ", then the latest toast's text.
        for (Dialog oDialog : ShadowAlertDialog.getShownDialogs())
            if (oDialog instanceof AlertDialog)
                o.append(shadowOf((AlertDialog) oDialog).getTitle()).append(": ").append(shadowOf((AlertDialog) oDialog).getMessage()).append(" | ");
        return o.toString() + ShadowToast.getTextOfLatestToast();
    }

    static boolean Said(String sText) {
        // True when the text appears in any shown dialog's title or message or in the latest
        // toast.
        return Shown().contains(sText);
    }

    /** Answers Yes to the app's question dialog. */
    static void Yes() {
        // The newest AlertDialog is taken as the app's question; its positive button answers Yes,
        // and the looper is idled so the action's work runs.
        AlertDialog oDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        AppDriver.Tap(oDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Idle();
    }
}
