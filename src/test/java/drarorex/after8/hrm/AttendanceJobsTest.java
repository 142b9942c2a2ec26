package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import drarorex.after8.AppDriver;
import drarorex.after8.R;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.services.CheckInIntentService;
import drarorex.after8.hrm.services.CheckOutIntentService;
import drarorex.after8.hrm.ui.activities.ThumbPunchingActivity;
import drarorex.after8.ui.activities.HomeActivity;
import fenreno.DateTime;
import fenreno.generic.constants.LocalStorageFileURLConst;

/**
 * HRM attendance jobs from the app's start: punching in and out, the automatic check-in and its one-tap check-out,
 * team attendance, attendance search and one employee's month with a correction.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest extends StandInServerTest {

    /** The pinned tiles' file outlives the test (its path is fixed once per run): a pinned attendance tile would ask later tests' homes for location permission. */
    @After
    public void unpinQuickAccessTiles() {
        // File.delete returns false when nothing was pinned; that result is ignored, so tests that
        // never pin a tile pass through here unchanged.
        new java.io.File(LocalStorageFileURLConst.QuickAccessMenuFileURL).delete();
    }

    /** Login as the user on a phone holding the user's e-mail account, and wait for HRM's employee and month. */
    static HomeActivity Home(String sUserName, String sPassword, String sEmailID) throws Exception {
        // The account is added under the com.google type before LogIn, so it is already present
        // for the whole session.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmailID, "com.google"));
        HomeActivity oHome = AppDriver.Follow(AppDriver.LogIn(sUserName, sPassword));
        // Tests read HRM's employee and month data straight after login, so Home returns only once
        // the attendance month model exists.
        AppDriver.Await(() -> AppDataHRM.Current().GetAttendanceMonthDataModel() != null);
        return oHome;
    }

    /** Location permission, GPS on, and a fix just taken at the given place. */
    static void GiveFix(double dLatitude, double dLongitude) {
        Application oApplication = RuntimeEnvironment.getApplication();
        shadowOf(oApplication).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        LocationManager oLocationManager = (LocationManager) oApplication.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(oLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location oLocation = new Location(LocationManager.GPS_PROVIDER);
        oLocation.setLatitude(dLatitude);
        oLocation.setLongitude(dLongitude);
        // Stamped with the current time so the fix counts as just taken.
        oLocation.setTime(System.currentTimeMillis());
        // Both paths are fed: a reader asking getLastKnownLocation gets the fix, and listeners
        // already registered for GPS receive it through simulateLocation.
        shadowOf(oLocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, oLocation);
        shadowOf(oLocationManager).simulateLocation(oLocation);
    }

    /** Taps the home menu row with the caption and opens the page it starts. */
    static <T extends Activity> T OpenMenu(HomeActivity oHome, String sCaption) throws Exception {
        // Matches the caption exactly, including the leading space the menu captions carry, such
        // as " Attendance"; every matching row is clicked, then the page it started is followed
        // from home.
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && sCaption.equals(((TextView) oView).getText().toString()))
                oView.performClick();
        return AppDriver.Follow(oHome);
    }

    /** Long-press the photo and drop it onto the target, as the user drags it. */
    static void DragPhotoOnto(View oPhoto, View oTarget) {
        // The long click comes first, as for a user's drag, before the drop is dispatched to the
        // target.
        oPhoto.performLongClick();
        // The drop carries the photo view as its local state, the value a drag listener reads with
        // getLocalState.
        DragEvent oDrop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(oPhoto).build();
        oTarget.dispatchDragEvent(oDrop);
    }

    static String Today() {
        // Day and short month, for example "05-Mar"; the punch texts the tests wait for start with
        // this followed by " At".
        return DateTime.Create(new java.util.Date()).Format("dd-MMM");
    }

    /** The message of the page's latest error or information dialog. */
    static String Message() {
        AlertDialog oDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string when no dialog has been shown, so wait conditions can call
        // equals without a null check.
        return oDialog == null ? "" : String.valueOf(shadowOf(oDialog).getMessage());
    }

    static <T extends View> T Find(Activity oActivity, String sID) throws Exception {
        // Looks the id up by field name on HRM's R.id through reflection; a name with no such
        // field throws NoSuchFieldException.
        return oActivity.findViewById(drarorex.after8.hrm.R.id.class.getField(sID).getInt(null));
    }

    @Test
    public void punchInAndOutFromTheAttendancePageInsideTheOfficeOnly() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        // A fix at latitude 28.70, which the page rejects as out of range; the later fix at 28.61
        // is accepted.
        GiveFix(28.70, 77.21);
        ThumbPunchingActivity oPage = OpenMenu(oHome, " Attendance");
        // Waits on a condition that is true at once, so the drag only follows one pass of
        // AppDriver.Await.
        AppDriver.Await(() -> true);
        // outside the office rectangle the page refuses the punch with its own message
        DragPhotoOnto(Find(oPage, "ThumbPunchingActivity_CircleIV"), Find(oPage, "ThumbPunchingActivity_IVCheckIn"));
        AppDriver.Await(() -> Message().equals("Location Latitude & Longitude Is Not In Range"));
        // Finished so that the next OpenMenu opens a new page that reads the new fix.
        oPage.finish();

        GiveFix(28.61, 77.21);
        ThumbPunchingActivity oPageInside = OpenMenu(oHome, " Attendance");
        TextView oTvCheckIn = Find(oPageInside, "ThumbPunchingActivity_TvCheckIn");
        TextView oTvCheckOut = Find(oPageInside, "ThumbPunchingActivity_TvCheckOut");
        AppDriver.Await(() -> true);
        DragPhotoOnto(Find(oPageInside, "ThumbPunchingActivity_CircleIV"), Find(oPageInside, "ThumbPunchingActivity_IVCheckIn"));
        // The check-in text starts with today's "dd-MMM At" once the punch is stored.
        AppDriver.Await(() -> oTvCheckIn.getText().toString().startsWith(Today() + " At"));
        DragPhotoOnto(Find(oPageInside, "ThumbPunchingActivity_CircleIV"), Find(oPageInside, "ThumbPunchingActivity_IVCheckOut"));
        AppDriver.Await(() -> oTvCheckOut.getText().toString().startsWith(Today() + " At"));
        oPageInside.finish();

        // the server holds both punches: the page opened again reads them back as today's In and Out
        ThumbPunchingActivity oPageAgain = OpenMenu(oHome, " Attendance");
        TextView oTvIn = Find(oPageAgain, "ThumbPunchingActivity_TvCheckIn"), oTvOut = Find(oPageAgain, "ThumbPunchingActivity_TvCheckOut");
        // Both texts must begin with today's date and " At ", so a text left over from another day
        // does not count.
        AppDriver.Await(() -> oTvIn.getText().toString().startsWith(Today() + " At ") && oTvOut.getText().toString().startsWith(Today() + " At "));
    }

    @Test
    public void quickAccessTileShowsTodaysPunches() throws Exception {
        HomeActivity oHome = Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        GiveFix(28.61, 77.21);
        ThumbPunchingActivity oPage = OpenMenu(oHome, " Attendance");
        AppDriver.Await(() -> true);
        DragPhotoOnto(Find(oPage, "ThumbPunchingActivity_CircleIV"), Find(oPage, "ThumbPunchingActivity_IVCheckIn"));
        TextView oTvCheckIn = Find(oPage, "ThumbPunchingActivity_TvCheckIn");
        AppDriver.Await(() -> oTvCheckIn.getText().toString().startsWith(Today() + " At"));
        oPage.finish();

        // long-press the menu row and pin it to Quick Access: the tile reads today's punch from the server
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && " Attendance".equals(((TextView) oView).getText().toString()))
                oView.performLongClick();
        // Item 0 of the long-press dialog pins the row to Quick Access.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Searches every text under the home's window, since the tile is not reached by id.
        AppDriver.Await(() -> AppDriver.Texts(oHome.getWindow().getDecorView()).stream()
                .anyMatch(sText -> sText.startsWith(Today() + " At ")));
    }

    @Test
    public void automaticCheckInPunchesOnceADayAndItsActionChecksOut() throws Exception {
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        GiveFix(28.61, 77.21);
        Application oApplication = RuntimeEnvironment.getApplication();
        NotificationManager oNotificationManager = (NotificationManager) oApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        LocationManager oLocationManager = (LocationManager) oApplication.getSystemService(Context.LOCATION_SERVICE);

        // the alarm home set for the check-in menu row goes off
        ShadowAlarmManager.ScheduledAlarm oAlarm = null;
        // Keeps the scheduled alarm whose PendingIntent targets CheckInIntentService, read from
        // the intent the shadow saved.
        for (ShadowAlarmManager.ScheduledAlarm oScheduled : shadowOf((AlarmManager) oApplication.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (CheckInIntentService.class.getName().equals(shadowOf(oScheduled.operation).getSavedIntent().getComponent().getClassName()))
                oAlarm = oScheduled;
        // The check-in alarm repeats every 900000 ms, that is 15 minutes.
        assertEquals(900000, oAlarm.interval);
        // Firing the PendingIntent only records the service start under Robolectric;
        // RunStartedService then runs it.
        oAlarm.operation.send();
        RunStartedService(CheckInIntentService.class);
        FixWhenAsked(oLocationManager);
        AppDriver.Await(() -> Posted(oNotificationManager, "Check In Successfully") != null);
        Notification oCheckIn = Posted(oNotificationManager, "Check In Successfully");
        // The check-in stores today's date under LastCheckInDate in "dd-MMM-yyyy" form; the second
        // run below, on the same day, posts nothing.
        assertEquals(DateTime.Create(new java.util.Date()).Format("dd-MMM-yyyy"), fenreno.io.SharedPreferences.Default().GetString("LastCheckInDate"));
        assertEquals("Check Out", oCheckIn.actions[0].title.toString());

        // a second run the same day does nothing
        oNotificationManager.cancelAll();
        oAlarm.operation.send();
        RunStartedService(CheckInIntentService.class);
        // A fix is supplied anyway, so the empty notification list cannot come from the service
        // still waiting for a location.
        GiveFix(28.61, 77.21);
        AppDriver.Await(() -> true);
        assertEquals(0, shadowOf(oNotificationManager).getAllNotifications().size());

        // the notification's Check Out action
        oCheckIn.actions[0].actionIntent.send();
        RunStartedService(CheckOutIntentService.class);
        FixWhenAsked(oLocationManager);
        AppDriver.Await(() -> Posted(oNotificationManager, "Check Out Successfully") != null);
    }

    @Test
    public void teamAttendanceListsTheTeamAndAnOfficersOwnTeam() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        ExpandableListView oList = Tab(oHome, "Team Attendance", "lvExp");
        ExpandableListAdapter oAdapter = oList.getExpandableListAdapter();
        List<String> oALNames = new ArrayList<>();
        // Group index equals flat position here because no group is expanded yet, which the item
        // click below relies on.
        for (int i = 0; i < oAdapter.getGroupCount(); i++)
            oALNames.add(((EmployeeAttendanceDataModel) oAdapter.getGroup(i)).GetEmployeeName());
        // Anita's own team for today; Ravi's team is one level down
        assertTrue(oALNames.contains("Meera Iyer") && oALNames.contains("Ravi Kumar") && !oALNames.contains("Arjun Mehta"));

        // tapping Ravi, an officer, expands his team
        int iRavi = oALNames.indexOf("Ravi Kumar");
        // Position and id are both Ravi's group index; clicking an officer's group loads his team
        // as its children.
        oList.performItemClick(null, iRavi, iRavi);
        AppDriver.Await(() -> oList.isGroupExpanded(iRavi));
        // Ravi's team has four members, with Arjun first.
        assertEquals(4, oAdapter.getChildrenCount(iRavi));
        EmployeeAttendanceDataModel oArjun = (EmployeeAttendanceDataModel) oAdapter.getChild(iRavi, 0);
        assertEquals("Arjun Mehta", oArjun.GetEmployeeName());
        // Compares against DateTime.Empty by reference: the child must carry an In time read from
        // the server.
        assertTrue(oArjun.GetInTime() != DateTime.Empty);

        // a long press on a team member opens that employee's attendance
        oList.getOnItemLongClickListener().onItemLongClick(oList, null, iRavi + 1, 0);
        Activity oPage = AppDriver.Follow(oHome);
        assertEquals("Arjun Mehta", oPage.getTitle().toString());
        // The Alter tab is hidden on another employee's page; the own-month test below uses it.
        assertEquals(View.GONE, Find(oPage, "EmployeeAttendanceActivity_Tv_TabAlter").getVisibility());
        RecyclerView oRvDays = Find(oPage, "EmployeeAttendanceActivity_RvDays");
        AppDriver.Await(() -> oRvDays.getAdapter() != null && oRvDays.getAdapter().getItemCount() > 0);
    }

    @Test
    public void teamAttendanceShowsAnotherDatePickedWhileAnOfficersTeamIsOpen() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        ExpandableListView oList = Tab(oHome, "Team Attendance", "lvExp");
        ExpandableListAdapter oToday = oList.getExpandableListAdapter();
        int iRavi = Group(oToday, "Ravi Kumar");
        oList.performItemClick(null, iRavi, iRavi);
        AppDriver.Await(() -> oList.isGroupExpanded(iRavi));
        // Ravi's team scrolled into view, then the day before picked in the date field
        oList.setSelection(oList.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Calendar oDay = Calendar.getInstance();
        oDay.add(Calendar.DATE, -1);
        // Tapping the date field opens a DatePickerDialog, set to the day before in the next
        // lines.
        AppDriver.Tap(oHome.findViewById(drarorex.after8.hrm.R.id.TeamAttendanceLog_Edt_Date));
        DatePickerDialog oPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE));
        // the phone draws the list again before the server answers (it answers one call at a time)
        synchronized (_oServer) {
            AppDriver.Tap(oPicker.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
            oList.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // that day's team, with the In and Out the server holds
        AppDriver.Await(() -> oList.getExpandableListAdapter() != oToday);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EmployeeAttendanceDataModel oDeepak = (EmployeeAttendanceDataModel) oList.getExpandableListAdapter()
                .getGroup(Group(oList.getExpandableListAdapter(), "Deepak Nair"));
        assertEquals(DateTime.Create(oDay).ToDateString(), oDeepak.GetAttendanceDate().ToDateString());
        // COALESCE turns a missing In or Out into an empty string, so the expected texts are "In:
        // " or "Out: " when the server has no time.
        Map<String, Object> oRow = Row("SELECT COALESCE(FORMATDATETIME(InTime, 'HH:mm'), '') AS I, COALESCE(FORMATDATETIME(OutTime, 'HH:mm'), '') AS O"
                + " FROM EmployeeAttendance WHERE EmployeeID = 1006 AND AttendanceDate = DATEADD(DAY, -1, CURRENT_DATE)");
        assertTrue(AppDriver.Texts(oList).containsAll(Arrays.asList("Deepak Nair", "In: " + oRow.get("I"), "Out: " + oRow.get("O"))));
    }

    static int Group(ExpandableListAdapter oAdapter, String sEmployeeName) {
        // Returns the first group with the exact name, or -1 when no group has it.
        for (int i = 0; i < oAdapter.getGroupCount(); i++)
            if (sEmployeeName.equals(((EmployeeAttendanceDataModel) oAdapter.getGroup(i)).GetEmployeeName()))
                return i;
        return -1;
    }

    @Test
    public void attendanceSearchFindsEmployeesByNameForToday() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        // The search for "zoya" must give exactly one group, today's attendance for Zoya Ali.
        ExpandableListView oList = Search(oHome, "zoya");
        EmployeeAttendanceDataModel oZoya = (EmployeeAttendanceDataModel) oList.getExpandableListAdapter().getGroup(0);
        assertEquals(1, oList.getExpandableListAdapter().getGroupCount());
        assertEquals("Zoya Ali", oZoya.GetEmployeeName());
        assertEquals(DateTime.Create(new java.util.Date()).ToDateString(), oZoya.GetAttendanceDate().ToDateString());
        assertTrue(oZoya.GetInTime() != DateTime.Empty);
    }

    @Test
    public void ownMonthShowsDaysAndSummaryAndSavesACorrection() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        ExpandableListView oList = Search(oHome, "Anita");
        // Position 0 is the only group the search for "Anita" left; its long press opens her
        // attendance page.
        oList.getOnItemLongClickListener().onItemLongClick(oList, null, 0, 0);
        Activity oPage = AppDriver.Follow(oHome);
        // the days of the attendance month up to today
        RecyclerView oRvDays = Find(oPage, "EmployeeAttendanceActivity_RvDays");
        AppDriver.Await(() -> oRvDays.getAdapter() != null && oRvDays.getAdapter().getItemCount() > 0);
        // One row per day of the month up to today: on the 14th, 14 rows.
        assertEquals(DateTime.Create(new java.util.Date()).ToCalendar().get(java.util.Calendar.DAY_OF_MONTH), oRvDays.getAdapter().getItemCount());
        // the month summaries of the year
        Find(oPage, "EmployeeAttendanceActivity_Tv_TabMonths").performClick();
        RecyclerView oRvMonths = Find(oPage, "EmployeeAttendanceActivity_RvMonths");
        // Lets two seconds of main-looper time pass after the months tab click before waiting for
        // the summaries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.Await(() -> oRvMonths.getAdapter().getItemCount() > 0);

        // correct today's In time to the day's first machine punch, and save
        AppDriver.Tap(Find(oPage, "EmployeeAttendanceActivity_Tv_TabAlter"));
        TableLayout oTable = Find(oPage, "EmployeeAttendanceActivity_TableLayoutAlter");
        // The last row of the alter table is today's.
        int iToday = oTable.getChildCount() - 1;
        // Cell 1 of today's row is the In time, whose tap opens the alter dialog.
        AppDriver.Tap(((TableRow) oTable.getChildAt(iToday)).getChildAt(1));
        Dialog oDialog = ShadowDialog.getLatestDialog();
        Spinner oSpnThumbLogs = oDialog.findViewById(drarorex.after8.hrm.R.id.AlterEmpDialog_SpnNewThumbLogs);
        Spinner oSpnShift = oDialog.findViewById(drarorex.after8.hrm.R.id.AlterEmpDialog_SpnWorkingShift);
        AppDriver.Await(() -> oSpnThumbLogs.getAdapter() != null && oSpnShift.getAdapter() != null);
        // Select, No Thumb, then the day's machine punches
        assertEquals(2 + ((Number) Row("SELECT COUNT(*) AS N FROM EmployeeThumbLog WHERE EmployeeID = 1001"
                + " AND CAST(MachineThumbTime AS DATE) = CURRENT_DATE").get("N")).intValue(), oSpnThumbLogs.getAdapter().getCount());
        assertEquals("General", oSpnShift.getSelectedItem());
        // Index 2 is the first machine punch, after the two fixed entries.
        oSpnThumbLogs.setSelection(2);
        // Reformats the punch from "dd-MMM-yyyy HH:mm:ss" to "dd-MMM HH:mm", dropping year and
        // seconds to match how the table shows it.
        String sFirst = DateTime.Parse((String) oSpnThumbLogs.getSelectedItem(), "dd-MMM-yyyy HH:mm:ss").Format("dd-MMM HH:mm");
        AppDriver.Tap(oDialog.findViewById(drarorex.after8.hrm.R.id.AlterEmpDialog_BtnAlter));
        AppDriver.Tap(Find(oPage, "EmployeeAttendanceActivity_Btn_Save"));

        // the page reloads the month from the server, which now holds the corrected In time
        View oOldCell = ((TableRow) oTable.getChildAt(iToday)).getChildAt(1);
        AppDriver.Await(() -> ((TableRow) oTable.getChildAt(iToday)).getChildAt(1) != oOldCell);
        assertEquals(sFirst, ((TextView) ((TableRow) oTable.getChildAt(iToday)).getChildAt(1)).getText().toString());
    }

    /** Selects the home tab with the caption and returns its list once loaded. */
    static ExpandableListView Tab(HomeActivity oHome, String sCaption, String sListID) throws Exception {
        TabLayout oTabs = oHome.findViewById(R.id.HomeLayout_Tabs);
        // Selects every tab whose text equals the caption.
        for (int i = 0; i < oTabs.getTabCount(); i++)
            if (sCaption.equals(String.valueOf(oTabs.getTabAt(i).getText())))
                oTabs.getTabAt(i).select();
        int iListID = drarorex.after8.hrm.R.id.class.getField(sListID).getInt(null);
        AppDriver.Await(() -> oHome.findViewById(iListID) != null);
        ExpandableListView oList = oHome.findViewById(iListID);
        // Only the team list ("lvExp") is waited on for an adapter here; Search waits for its own
        // list after typing.
        if (sListID.equals("lvExp"))
            AppDriver.Await(() -> oList.getExpandableListAdapter() != null);
        return oList;
    }

    /** The "All Employee Attendance" tab: a name typed in and searched with the keyboard. */
    static ExpandableListView Search(HomeActivity oHome, String sName) throws Exception {
        ExpandableListView oList = Tab(oHome, "All Employee Attendance", "FragmentEmpAttendance_lvExp");
        EditText oEdtSearch = oHome.findViewById(drarorex.after8.hrm.R.id.FragmentEmpAttendance_EdtSearch);
        oEdtSearch.setText(sName);
        // Sends the keyboard's search action, as the user pressing search would.
        oEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.Await(() -> oList.getExpandableListAdapter() != null && oList.getExpandableListAdapter().getGroupCount() > 0);
        return oList;
    }

    /** Runs the service that the last fired PendingIntent started, as Android would. */
    static void RunStartedService(Class<? extends android.app.Service> oClass) throws Exception {
        Intent oIntent;
        // Takes started services off the queue until one targets the wanted class, skipping others
        // started on the way.
        do
            oIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!oClass.getName().equals(oIntent.getComponent().getClassName()));
        // Builds and creates the service with the found intent, then delivers one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(oClass, oIntent).create().startCommand(0, 1);
        AppDriver.Await(() -> true);
    }

    /** A fix inside the office once the service asks for one. */
    static void FixWhenAsked(LocationManager oLocationManager) throws Exception {
        // Waits until the service has registered a GPS listener, so the fix given next reaches it.
        AppDriver.Await(() -> !shadowOf(oLocationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        GiveFix(28.61, 77.21);
    }

    static Notification Posted(NotificationManager oNotificationManager, String sTitle) {
        // Matches on the notification's title extra and returns null when none has the title.
        for (Notification oNotification : shadowOf(oNotificationManager).getAllNotifications())
            if (sTitle.equals(String.valueOf(oNotification.extras.getCharSequence(Notification.EXTRA_TITLE))))
                return oNotification;
        return null;
    }

    @Test
    public void punchOutWhenThePhoneHasNoFixYet() throws Exception {
        HomeActivity oHome = Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        Application oApplication = RuntimeEnvironment.getApplication();
        // The same permissions and GPS provider as GiveFix, but no fix is set, so the page starts
        // without a known location.
        shadowOf(oApplication).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        LocationManager oLocationManager = (LocationManager) oApplication.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(oLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && " Attendance".equals(((TextView) oView).getText().toString()))
                AppDriver.TapMenuRow(oHome, oView);
        ThumbPunchingActivity oPage = AppDriver.Follow(oHome);

        // no fix known yet: the page asks for one, and a drop once it has come is punched (the other jobs punch Meera in only)
        FixWhenAsked(oLocationManager);
        AppDriver.Await(() -> true);
        TextView oTvCheckOut = Find(oPage, "ThumbPunchingActivity_TvCheckOut");
        // The drop comes after the fix has reached the page, and it targets Check Out, which the
        // other tests do not punch for Meera.
        DragPhotoOnto(Find(oPage, "ThumbPunchingActivity_CircleIV"), Find(oPage, "ThumbPunchingActivity_IVCheckOut"));
        AppDriver.Await(() -> oTvCheckOut.getText().toString().startsWith(Today() + " At"));
    }

    @Test
    public void teamAttendanceShowsTheOwnTeamOfAnotherDatePickedWhileAnOfficersTeamLoads() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        ExpandableListView oList = Tab(oHome, "Team Attendance", "lvExp");
        ExpandableListAdapter oToday = oList.getExpandableListAdapter();
        int iRavi = Group(oToday, "Ravi Kumar");
        Calendar oDay = Calendar.getInstance();
        oDay.add(Calendar.DATE, -1);
        // Ravi tapped for his team, then the day before picked before the server answers
        synchronized (_oServer) {
            oList.performItemClick(null, iRavi, iRavi);
            AppDriver.Tap(oHome.findViewById(drarorex.after8.hrm.R.id.TeamAttendanceLog_Edt_Date));
            DatePickerDialog oPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE));
            AppDriver.Tap(oPicker.getButton(DialogInterface.BUTTON_POSITIVE));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Called once the lock is released, so the held calls can be completed.
        finishStartedCalls();

        // that day's own team at the top level
        AppDriver.Await(() -> oList.getExpandableListAdapter().getGroupCount() > 0 && DateTime.Create(oDay).ToDateString()
                .equals(((EmployeeAttendanceDataModel) oList.getExpandableListAdapter().getGroup(0)).GetAttendanceDate().ToDateString()));
        ExpandableListAdapter oAdapter = oList.getExpandableListAdapter();
        List<String> oALNames = new ArrayList<>();
        for (int i = 0; i < oAdapter.getGroupCount(); i++)
            oALNames.add(((EmployeeAttendanceDataModel) oAdapter.getGroup(i)).GetEmployeeName());
        assertTrue(oALNames.contains("Meera Iyer") && oALNames.contains("Ravi Kumar") && !oALNames.contains("Arjun Mehta"));
        assertEquals(DateTime.Create(oDay).ToDateString(), ((EmployeeAttendanceDataModel) oAdapter.getGroup(0)).GetAttendanceDate().ToDateString());
    }

    @Test
    public void attendanceSearchRunsANewSearchWhileAnOfficersTeamLoads() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        // Searching for "a" returns several employees, Ravi among them.
        ExpandableListView oList = Search(oHome, "a");
        int iRavi = Group(oList.getExpandableListAdapter(), "Ravi Kumar");
        EditText oEdtSearch = oHome.findViewById(drarorex.after8.hrm.R.id.FragmentEmpAttendance_EdtSearch);
        // Ravi tapped for his team, then the box emptied and another name searched before the server answers
        synchronized (_oServer) {
            oList.performItemClick(null, iRavi, iRavi);
            // The box is emptied before the new name, as a user clearing it would.
            oEdtSearch.setText("");
            oEdtSearch.setText("Meera");
            oEdtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
        }
        finishStartedCalls();

        // the new search's one employee, without Ravi's team
        AppDriver.Await(() -> oList.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("Meera Iyer", ((EmployeeAttendanceDataModel) oList.getExpandableListAdapter().getGroup(0)).GetEmployeeName());
        // Meera's group has no children: the team loaded for Ravi is not attached to the new
        // result.
        assertEquals(0, oList.getExpandableListAdapter().getChildrenCount(0));
    }
}
