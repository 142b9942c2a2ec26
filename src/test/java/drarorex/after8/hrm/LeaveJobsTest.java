/*
 * Runs the HRM leave features end to end against the test server, each test logging in from the
 * app's start as one of the seeded employees. Tests act as a user would, through pages, spinners,
 * date pickers, cards and pushed notifications. They then verify the result by calling the
 * server's own web methods through Call and counting or matching the XML those methods return. The
 * helpers chain together: Home logs in and waits for the menus, OpenMenu and OpenCard follow the
 * activity each tap starts, and Push feeds a message to the FCM receiver whose notification
 * TapNotification follows.
 */
package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.ui.activities.LeaveApprovalDetailActivity;
import drarorex.after8.hrm.ui.activities.LeaveRequestActivity;
import drarorex.after8.hrm.ui.activities.TeamLeaveStatusActivity;
import drarorex.after8.notification.FCMMessageReceiverService;
import drarorex.after8.ui.activities.HomeActivity;

import com.google.firebase.messaging.RemoteMessage;

import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;

/**
 * The HRM leave jobs, each from the app's start: request, approvals and their tile, approve or reject, status and
 * notifications, balance with its tile and ledger, team calendar, day check. The server's tables live for the class,
 * so each job works on its own seeded requests and reads what others may add from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest extends StandInServerTest {

    @Test
    public void meeraRequestsLeaveAndItWaitsForAnita() throws Exception {
        // Opens the request page as a requester whose first approving officer is employee 1001.
        LeaveRequestActivity oPage = OpenLeaveRequest("meera", "Meera@123", "meera.iyer@contosolock.example");
        Spinner oSpnLeaveType = oPage.findViewById(R.id.LR_SpnLeaveType);
        // Counts the requests pending for officer 1001 by counting <Data> elements in the server's
        // answer; this is a baseline for checking that a refused save sends nothing.
        int iPendingForAnita = Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>");

        Select(oSpnLeaveType, "Casual");
        // Choosing Casual loads its net balance into the balance label.
        assertEquals("Net Balance: " + 7.0, ((TextView) oPage.findViewById(R.id.LR_TvLeaveBalance)).getText().toString());
        Select(oPage.findViewById(R.id.LR_SpnStdRemark), "Full Day");
        // Save with no from date: the page's own message, and nothing reaches the server
        oPage.findViewById(R.id.LR_BtnSave).performClick();
        // Passing null waits for any message dialog that is not the busy indicator.
        AwaitDialog(null);
        assertTrue(Message().contains("Select Leave Date From"));
        // Closing the message leaves the page as it was for the next attempt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pending count is unchanged, so the refused save reached no table.
        assertEquals(iPendingForAnita, Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>"));

        // a working day two or three days ahead, one full day; Anita, her officer, is offered first
        Calendar oDay = Calendar.getInstance();
        // On a Friday, three days ahead lands on Monday; on any other day two days are added.
        oDay.add(Calendar.DATE, oDay.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2);
        oPage.findViewById(R.id.LR_EdtLeaveFrom).performClick();
        DatePickerDialog oPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog.updateDate expects, so they pass
        // unchanged.
        oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE));
        oPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Choosing a date starts a load behind the busy indicator; plus is pressed only after it
        // clears.
        AppDriver.Await(() -> !oPage.IsBusyIndicatorShown());
        oPage.findViewById(R.id.LR_BtnPlus).performClick();
        assertEquals("1.0", ((TextView) oPage.findViewById(R.id.LR_EdtLeaveDay)).getText().toString());
        assertEquals("Anita Rao", ((Spinner) oPage.findViewById(R.id.LR_SpnApprovalOfficer1)).getSelectedItem());
        // The last dialog is remembered so the wait after Save catches only the new answer.
        AlertDialog oRefused = ShadowAlertDialog.getLatestAlertDialog();
        oPage.findViewById(R.id.LR_BtnSave).performClick();
        AwaitDialog(oRefused);

        // The success message must match as a whole; group 1 is the new request's ID, used to read
        // back its days and its pending row.
        Matcher oMatcher = Pattern.compile("Request Submitted \nRequest ID (\\d+)").matcher(Message());
        assertTrue(Message(), oMatcher.matches());
        String sDays = Call("SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID", "LeaveRequestAutoID", oMatcher.group(1));
        // The stored leave date is compared in yyyy-MM-dd form.
        assertTrue(sDays, sDays.contains("<LeaveDate>" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(oDay.getTime()) + "</LeaveDate>"));
        assertTrue(sDays.contains("<HalfDay>None</HalfDay>"));
        String sPending = Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending", "ApprovalEmployeeID", "1001");
        // The pending row must hold the new ID, the leave type and the requester's name directly
        // after each other, in the server's element order.
        assertTrue(sPending.contains("<LeaveRequestAutoID>" + oMatcher.group(1) + "</LeaveRequestAutoID><LeaveType>Casual</LeaveType><RequestEmployeeName>Meera Iyer"));
    }

    @Test
    public void raviRequestsEarnedLeaveFromTodayOn() throws Exception {
        LeaveRequestActivity oPage = OpenLeaveRequest("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        Spinner oSpnLeaveType = oPage.findViewById(R.id.LR_SpnLeaveType);
        Select(oSpnLeaveType, "Earned");
        Select(oPage.findViewById(R.id.LR_SpnStdRemark), "Full Day");

        // Earned allows no day back: the picker stops at today
        AppDriver.Tap(oPage.findViewById(R.id.LR_EdtLeaveFrom));
        DatePickerDialog oPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar oDay = Calendar.getInstance();
        // Asks for yesterday; the picker's minimum date holds it at today, which the next assert
        // checks by month and day.
        oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE) - 1);
        assertEquals(oDay.get(Calendar.MONTH) + "-" + oDay.get(Calendar.DATE),
                oPicker.getDatePicker().getMonth() + "-" + oPicker.getDatePicker().getDayOfMonth());
        // a working day after Meera's seeded request: the policy's one day
        oDay.add(Calendar.DATE, oDay.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY ? 5 : 4);
        oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE));
        AppDriver.Tap(oPicker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.Await(() -> !oPage.IsBusyIndicatorShown());
        assertEquals("1.0", ((TextView) oPage.findViewById(R.id.LR_EdtLeaveDay)).getText().toString());
        AlertDialog oShown = ShadowAlertDialog.getLatestAlertDialog();
        AppDriver.Tap(oPage.findViewById(R.id.LR_BtnSave));
        AwaitDialog(oShown);

        // Same success pattern as before; the new ID is used to check the stored date and that the
        // request now waits for officer 1001 as Earned.
        Matcher oMatcher = Pattern.compile("Request Submitted \nRequest ID (\\d+)").matcher(Message());
        assertTrue(Message(), oMatcher.matches());
        assertTrue(Call("SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID", "LeaveRequestAutoID", oMatcher.group(1))
                .contains("<LeaveDate>" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(oDay.getTime()) + "</LeaveDate>"));
        assertTrue(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending", "ApprovalEmployeeID", "1001")
                .contains("<LeaveRequestAutoID>" + oMatcher.group(1) + "</LeaveRequestAutoID><LeaveType>Earned</LeaveType><RequestEmployeeName>Ravi Kumar"));
    }

    /** Home as the user, then "Leave Request", once its leave types and officers have loaded. */
    private static LeaveRequestActivity OpenLeaveRequest(String sUserName, String sPassword, String sEmail) throws Exception {
        // Opening the page is not enough: the wait holds until the leave-type adapter is set, the
        // busy indicator is gone and the first officer spinner has moved past position 0.
        LeaveRequestActivity oPage = OpenMenu(Home(sUserName, sPassword, sEmail), "Leave Request");
        AppDriver.Await(() -> ((Spinner) oPage.findViewById(R.id.LR_SpnLeaveType)).getAdapter() != null && !oPage.IsBusyIndicatorShown()
                && ((Spinner) oPage.findViewById(R.id.LR_SpnApprovalOfficer1)).getSelectedItemPosition() > 0);
        return oPage;
    }

    @Test
    public void anitaSeesTheRequestsWaitingForHerAndPinsTheirTile() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        Activity oPage = OpenMenu(oHome, "Leave Approval");
        // The approvals list fills asynchronously; waiting for one seeded name ensures the cards
        // are bound before all texts are read.
        AppDriver.Await(() -> AppDriver.Texts(oPage.findViewById(R.id.LeaveApproval_RecyclerView)).contains("Meera Iyer"));
        List<String> oALTexts = AppDriver.Texts(oPage.findViewById(R.id.LeaveApproval_RecyclerView));
        // The failure message lists every text found, so a mismatch shows what was there.
        assertTrue(oALTexts.toString(), oALTexts.containsAll(Arrays.asList("Meera Iyer", "Earned", "2.0 Days", "Full Day, Family function")));

        // pinned as a user pins it: long-press the menu row, "Pin To Quick Access"; the tile counts the requests and names them
        PinToQuickAccess(oHome, "Leave Approval");
        // The tile's number is compared with the server's pending count for officer 1001, read
        // after pinning, since other tests may add requests.
        int iPending = Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>");
        View oQuickAccess = oHome.getWindow().getDecorView();
        // Waits for the tile's line of names, which starts with a requester's name followed by a
        // comma.
        AppDriver.Await(() -> AppDriver.Texts(oQuickAccess).stream().anyMatch(s -> s.startsWith("Meera Iyer,")));
        assertTrue(AppDriver.Texts(oQuickAccess).contains("" + iPending));
    }

    @Test
    public void raviApprovesOneRequestAndRejectsAnother() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        // Opens, from this officer's approvals list, the card of one seeded requester.
        LeaveApprovalDetailActivity oDetail = OpenCard(OpenMenu(oHome, "Leave Approval"), "Ravi Shankar");
        assertEquals("1.0 Days Casual Leave", ((TextView) oDetail.findViewById(R.id.LAD_TV_Leave)).getText().toString());

        // The team calendar starts from the detail page; the bullet-prefixed name appears once
        // that member's leave is listed.
        oDetail.findViewById(R.id.LAD_Btn_TeamCalendar).performClick();
        TeamLeaveStatusActivity oCalendar = AppDriver.Follow(oDetail);
        AppDriver.Await(() -> AppDriver.Texts(oCalendar.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("\u2022 Ravi Shankar")));

        ((EditText) oDetail.findViewById(R.id.LAD_ET_OptRemark)).setText("Enjoy the wedding");
        // The remark typed before Approve is stored with the ledger entry checked below.
        oDetail.findViewById(R.id.LAD_Btn_Approve).performClick();
        AppDriver.Await(oDetail::isFinishing);
        // Request 7 is the seeded request on this card; its summary must now read Approved.
        assertTrue(Call("SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID", "LeaveRequestAutoID", "7")
                .contains("<FinalApprovalStatus>Approved</FinalApprovalStatus>"));
        // the ledger entry is dated on the leave, four days ahead, which may be next year
        assertTrue(Call("SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear", "EmployeeID", "1012", "LeaveYear", "" + java.time.LocalDate.now().plusDays(4).getYear())
                .contains("<ApprovalRemark>Enjoy the wedding</ApprovalRemark>"));

        // The list is opened again from home and the second seeded request is rejected with a
        // remark; its summary, request 8, must read Rejected.
        LeaveApprovalDetailActivity oOther = OpenCard(OpenMenu(oHome, "Leave Approval"), "Arjun Mehta");
        ((EditText) oOther.findViewById(R.id.LAD_ET_OptRemark)).setText("Month end closing");
        oOther.findViewById(R.id.LAD_Btn_Reject).performClick();
        AppDriver.Await(oOther::isFinishing);
        assertTrue(Call("SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID", "LeaveRequestAutoID", "8")
                .contains("<FinalApprovalStatus>Rejected</FinalApprovalStatus>"));
    }

    @Test
    public void raviSeesTheAttachedDocumentOfALongSickRequestOnly() throws Exception {
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        // Ravi Shankar's casual day asks for no document: no link
        Notification oPushed = Push("7", "LeaveRequestToApprovalOfficer", "Ravi Shankar asks for leave");
        // its icon is the leave type's letter on the leave type's colour
        assertEquals(drarorex.after8.core.R.drawable.letter_c_white_32dp, oPushed.getSmallIcon().getResId());
        // Every Push sends Casual as LeaveType in its attributes, and the notification is coloured
        // with the Casual constant.
        assertEquals(LeaveColorConst.Casual, oPushed.color);
        // Tapping follows the notification's redirect to the approval detail of request 7.
        LeaveApprovalDetailActivity oCasual = TapNotification(oPushed);
        AppDriver.Await(() -> "Ravi Shankar".equals(((TextView) oCasual.findViewById(R.id.LAD_TV_ApplicantName)).getText().toString()));
        // isShown is false when the link or any of its ancestors is not visible.
        assertFalse(oCasual.findViewById(R.id.LAD_Tv_AttachDocument).isShown());
        oCasual.finish();

        // Kavita's three sick days: the link shows the medical certificate she attached
        LeaveApprovalDetailActivity oSick = OpenCard(OpenMenu(oHome, "Leave Approval"), "Kavita Joshi");
        // The leave text is awaited, since the detail loads after the page opens.
        AppDriver.Await(() -> "3.0 Days Sick Leave".equals(((TextView) oSick.findViewById(R.id.LAD_TV_Leave)).getText().toString()));
        AppDriver.Tap(oSick.findViewById(R.id.LAD_Tv_AttachDocument));
        // The WebView is found anywhere in the detail's window by the end of its last loaded URL,
        // request 9's certificate.
        AppDriver.Await(() -> AppDriver.All(oSick.getWindow().getDecorView()).stream().anyMatch(oView -> oView instanceof WebView
                && String.valueOf(shadowOf((WebView) oView).getLastLoadedUrl()).endsWith("/LeaveDocuments/9/MedicalCertificate.txt")));
    }

    @Test
    public void anitaOpensTheRequestFromItsNotificationAndAnAnswerGivenIsNotTakenTwice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        // The push for request 2 is tapped straight through to its approval detail, without the
        // list.
        LeaveApprovalDetailActivity oDetail = TapNotification(Push("2", "LeaveRequestToApprovalOfficer", "Deepak Nair asks for leave"));
        TextView oTvApplicant = oDetail.findViewById(R.id.LAD_TV_ApplicantName);
        AppDriver.Await(() -> "Deepak Nair".equals(oTvApplicant.getText().toString()));
        oDetail.findViewById(R.id.LAD_Btn_Approve).performClick();
        AppDriver.Await(oDetail::isFinishing);
        // Answering removes every posted notification.
        assertTrue(Notifications().isEmpty());

        // the same push once more: the page tells that the answer is already given
        LeaveApprovalDetailActivity oAgain = TapNotification(Push("2", "LeaveRequestToApprovalOfficer", "Deepak Nair asks for leave"));
        AppDriver.Await(() -> "Deepak Nair".equals(((TextView) oAgain.findViewById(R.id.LAD_TV_ApplicantName)).getText().toString()));
        // Rejecting a request that is already answered makes the page show the already-done
        // message.
        oAgain.findViewById(R.id.LAD_Btn_Reject).performClick();
        AwaitDialog(null);
        assertEquals("@Leave Approval Already Done, Close App And Start Again", Message());

        // a request blocked by its requester: "Blocked By Requester", and Ok takes the notification away
        Notification oBlocked = Push("1", "LeaveRequestBlockedToApprovalOfficer", "Meera Iyer blocked her request");
        // A blocked push carries its state as sub text and a single Ok action.
        assertEquals("Blocked By Requester", oBlocked.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertEquals("Ok", oBlocked.actions[0].title.toString());
        // The action's saved intent is started as an activity by its class name, as a tap would
        // start it; that alone must clear the notifications.
        Intent oOk = shadowOf(oBlocked.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildActivity(Class.forName(oOk.getComponent().getClassName()).asSubclass(Activity.class), oOk).setup();
        assertTrue(Notifications().isEmpty());
    }

    @Test
    public void meeraSeesHerRequestsStatusFromItsNotification() throws Exception {
        Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        // The status page of request 6 is reached from its status-change push.
        Activity oStatus = TapNotification(Push("6", "LeaveRequestStatusChangedToRequester", "Your leave request is approved"));
        TextView oTvStatus = oStatus.findViewById(R.id.LRS_Tv_FinalLeaveStatus);
        AppDriver.Await(() -> "Approved".equals(oTvStatus.getText().toString()));
        assertEquals("1.0 Days Casual Leave", ((TextView) oStatus.findViewById(R.id.LRS_TV_Leave)).getText().toString());
        assertFalse(oStatus.findViewById(R.id.LRS_Tv_AttachDocument).isShown());
        // its one day in the day strip: the weekday, the leave type and the hours
        View oDays = oStatus.findViewById(R.id.LRS_hListView);
        // The day strip binds asynchronously; the working-hours text marks its day.
        AppDriver.Await(() -> AppDriver.Texts(oDays).contains("09:00 - 18:00"));
        // Joining the strip's texts with | and counting the hours text proves that exactly one day
        // is shown.
        assertEquals(1, Count(String.join("|", AppDriver.Texts(oDays)), "09:00 - 18:00"));
        assertTrue(AppDriver.Texts(oDays).contains("Casual"));
    }

    @Test
    public void meeraSeesHerBalanceItsTileAndHerLedger() throws Exception {
        HomeActivity oHome = Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        Activity oBalance = OpenMenu(oHome, "Leave Balance");
        TextView oTvEarnedNet = oBalance.findViewById(R.id.LB_TV_EarnedLeaveNet);
        // AwaitClock advances the main looper so delayed posts fill the labels; net 10.0 is 12.0
        // balanced minus 2.0 applied, both checked next.
        AwaitClock(() -> "10.0".equals(oTvEarnedNet.getText().toString()));
        assertEquals("12.0", ((TextView) oBalance.findViewById(R.id.LB_TV_EarnedLeaveBalanced)).getText().toString());
        assertEquals("2.0", ((TextView) oBalance.findViewById(R.id.LB_TV_EarnedLeaveApplied)).getText().toString());
        assertEquals("6.0", ((TextView) oBalance.findViewById(R.id.LB_TV_SickLeaveNet)).getText().toString());

        // The ledger button starts the ledger page, which Follow returns.
        oBalance.findViewById(R.id.LB_Btn_ShowLedger).performClick();
        Activity oLedger = AppDriver.Follow(oBalance);
        RecyclerView oEntries = oLedger.findViewById(R.id.LeaveLedgerActivity_RecyclerView);
        // The yearly credit rows, dated 01-Jan, hold the year's Earned and Sick amounts.
        AppDriver.Await(() -> AppDriver.Texts(oEntries).contains("Yearly Credit"));
        assertTrue(AppDriver.Texts(oEntries).containsAll(Arrays.asList("01-Jan", "Earned", "12.0", "Sick", "6.0")));
        // scrolled down: the casual day taken this month, debited
        oEntries.scrollToPosition(oEntries.getAdapter().getItemCount() - 1);
        // The last item is only bound once scrolled to, so its debit remark is awaited after the
        // scroll.
        AppDriver.Await(() -> AppDriver.Texts(oEntries).contains("Full Day ,Personal work"));

        // the balance tile, pinned from home, shows the net days
        PinToQuickAccess(oHome, "Leave Balance");
        // The pinned tile must show the same net figures as the balance page.
        AwaitClock(() -> "10.0".equals(((TextView) oHome.findViewById(R.id.QuickAccessLeaveBalanceControl_TvEarned)).getText().toString()));
        assertEquals("6.0", ((TextView) oHome.findViewById(R.id.QuickAccessLeaveBalanceControl_TvSick)).getText().toString());
    }

    @Test
    public void raviSeesHisTeamsLeaveCalendar() throws Exception {
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        Activity oCalendar = OpenMenu(oHome, "Team Leave Status");
        TableLayout oTable = oCalendar.findViewById(R.id.TeamLeaveStatusHorizontalActivity_TableLayout);
        // Row 0 holds the dates, so more than one child means the member rows are loaded.
        AppDriver.Await(() -> oTable.getChildCount() > 1);
        // one row a team member, after the row of dates: Arjun's casual leave on the 1st is coloured as Casual
        List<String> oALMembers = new java.util.ArrayList<>();
        TableRow oArjun = null;
        // Member rows start at index 1; column 1 holds the member's initials, which are collected
        // and used to find one member's row.
        for (int i = 1; i < oTable.getChildCount(); i++) {
            TableRow oRow = (TableRow) oTable.getChildAt(i);
            oALMembers.add(((TextView) oRow.getChildAt(1)).getText().toString());
            if ("A. M. ".equals(((TextView) oRow.getChildAt(1)).getText().toString()))
                oArjun = oRow;
        }
        // The set and list sizes agree only if no member has two rows.
        assertTrue(oALMembers.toString(), oALMembers.containsAll(Arrays.asList("A. M. ", "B. S. ", "K. J. ")));
        assertEquals(oALMembers.size(), new java.util.HashSet<>(oALMembers).size());
        // Column 2 is the first date, coloured with the Casual colour; column 3, the next date,
        // has no background.
        assertEquals(LeaveColorConst.GetColor("Casual"), ((ColorDrawable) oArjun.getChildAt(2).getBackground()).getColor());
        assertEquals(null, oArjun.getChildAt(3).getBackground());
    }

    @Test
    public void raviChecksADayOfHisTeamForLeaveAndIsOfferedToApplyOnAFreeOne() throws Exception {
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        // Arjun's month: a long press on the first day lists his casual leave that day
        Activity oArjun = AttendancePage(oHome, "Arjun Mehta");
        // Long press on the first day row (index 0) of that employee's month; the returned dialog
        // is awaited until it lists the leave type.
        Dialog oDayLeave = LongPressDay(oArjun, 0);
        AppDriver.Await(() -> AppDriver.Texts(oDayLeave.getWindow().getDecorView()).contains("Casual"));
        assertTrue(oDayLeave.isShowing());

        // Ravi Shankar has no leave on the first: the dialog closes and offers to apply, which opens the request page on that day
        Activity oShankar = AttendancePage(oHome, "Ravi Shankar");
        // For an employee with no leave on that day, the page asks to apply instead.
        LongPressDay(oShankar, 0);
        AppDriver.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Are you sure you want to apply leave request?".equals(Message()));
        // Yes starts the request page, whose RequestDate extra must be the attendance month's
        // start date in dd-MMM-yyyy form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LeaveRequestActivity oRequest = AppDriver.Follow(oShankar);
        assertEquals(fenreno.DateTime.Format("dd-MMM-yyyy", AppDataHRM.Current().GetAttendanceMonthDataModel().GetAttendanceStartDate().ToCalendar()),
                oRequest.getIntent().getStringExtra("RequestDate"));
    }

    // --- helpers: the user's steps

    /** Login → home with the menus loaded and the signed-in employee known to HRM. */
    static HomeActivity Home(String sUserName, String sPassword, String sEmailID) throws Exception {
        // Adds a Google account with the user's email to the shadow AccountManager before login;
        // calls within one test add further accounts.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmailID, "com.google"));
        Activity oLogin = AppDriver.LogIn(sUserName, sPassword);
        // The login page starts home once signed in; Follow returns that started activity.
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        // Home is returned only after the Leave Request row renders and HRM holds the employee
        // model.
        AppDriver.Await(() -> MenuRow(oHome, "Leave Request") != null && AppDataHRM.Current().GetEmployeeDataModel() != null);
        return oHome;
    }

    /**
     * Menu rows show their names with a leading space, so the match adds one; returning null while
     * the row is absent lets callers poll.
     */
    static TextView MenuRow(HomeActivity oHome, String sMenuName) {
        for (View oView : AppDriver.All(oHome.findViewById(drarorex.after8.R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && (" " + sMenuName).equals(((TextView) oView).getText().toString()))
                return (TextView) oView;
        return null;
    }

    /**
     * Clicks the row, which throws if it is absent, and returns the activity it starts, cast to
     * the caller's type.
     */
    static <T extends Activity> T OpenMenu(HomeActivity oHome, String sMenuName) throws Exception {
        MenuRow(oHome, sMenuName).performClick();
        return AppDriver.Follow(oHome);
    }

    /** Taps the card of the requester's request in the approvals list. */
    static LeaveApprovalDetailActivity OpenCard(Activity oList, String sRequester) throws Exception {
        RecyclerView oRecyclerView = oList.findViewById(R.id.LeaveApproval_RecyclerView);
        AppDriver.Await(() -> AppDriver.Texts(oRecyclerView).contains(sRequester));
        // Clicks every card that holds the name, so a requester with two cards gets both clicked;
        // Follow returns the next started activity.
        for (View oView : AppDriver.All(oRecyclerView))
            if (oView instanceof CardView && AppDriver.Texts(oView).contains(sRequester))
                oView.performClick();
        return AppDriver.Follow(oList);
    }

    /** Home's "Team Attendance" tab, a long press on the team member: that employee's attendance page. */
    static Activity AttendancePage(HomeActivity oHome, String sEmployeeName) throws Exception {
        // Tab 1 must be Team Attendance before it is selected; the expandable list only appears
        // after that.
        TabLayout oTabs = oHome.findViewById(drarorex.after8.R.id.HomeLayout_Tabs);
        AppDriver.Await(() -> oTabs.getTabCount() > 1 && "Team Attendance".equals(String.valueOf(oTabs.getTabAt(1).getText())));
        oTabs.getTabAt(1).select();
        AppDriver.Await(() -> oHome.findViewById(R.id.lvExp) != null
                && ((ExpandableListView) oHome.findViewById(R.id.lvExp)).getExpandableListAdapter() != null);
        ExpandableListView oList = oHome.findViewById(R.id.lvExp);
        // The long-click listener is called directly, with the group index as position and id and
        // no view, for the group whose employee name matches.
        for (int i = 0; i < oList.getExpandableListAdapter().getGroupCount(); i++)
            if (sEmployeeName.equals(((EmployeeAttendanceDataModel) oList.getExpandableListAdapter().getGroup(i)).GetEmployeeName()))
                oList.getOnItemLongClickListener().onItemLongClick(oList, null, i, i);
        Activity oPage = AppDriver.Follow(oHome);
        // Waits until at least one day row is laid out, so LongPressDay can reach index 0.
        RecyclerView oDays = oPage.findViewById(R.id.EmployeeAttendanceActivity_RvDays);
        AppDriver.Await(() -> oDays.getChildCount() > 0);
        return oPage;
    }

    /** A long press on the day's row of the attendance page; returns the day's leave dialog. */
    static Dialog LongPressDay(Activity oPage, int iDay) {
        // iDay is a child index of the RecyclerView, so only laid-out rows can be pressed; the
        // long press goes to the row's main layout.
        RecyclerView oDays = oPage.findViewById(R.id.EmployeeAttendanceActivity_RvDays);
        oDays.getChildAt(iDay).findViewById(R.id.Attend_Log_MainLayout).performLongClick();
        // Returns the latest dialog, whatever the long press did.
        return ShadowDialog.getLatestDialog();
    }

    /** Long-press the menu row on home, then "Pin To Quick Access" in the menu it opens. */
    static void PinToQuickAccess(HomeActivity oHome, String sMenuName) {
        // The long press shows a menu dialog once the main looper runs.
        MenuRow(oHome, sMenuName).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog oMenu = ShadowDialog.getLatestDialog();
        // Every ListView in the dialog is searched for the pin entry by its item's text.
        for (View oView : AppDriver.All(oMenu.getWindow().getDecorView()))
            if (oView instanceof ListView) {
                ListView oListView = (ListView) oView;
                for (int i = 0; i < oListView.getCount(); i++)
                    if ("Pin To Quick Access".equals(oListView.getItemAtPosition(i).toString()))
                        oListView.performItemClick(oListView.getChildAt(i), i, i);
            }
        // Idled again so the pin's posted work runs before the caller looks at home.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An HRM push for a leave request arrives; returns the notification it posts. */
    static Notification Push(String sLeaveRequestAutoID, String sNotificationFor, String sMessage) throws Exception {
        // The bundle mimics an FCM data message for the HRM module, naming the request by
        // LeaveRequestAutoID; the attributes are the same JSON for every push.
        Bundle oData = new Bundle();
        oData.putString("moduleName", "HRM");
        oData.putString("referenceID", sLeaveRequestAutoID);
        oData.putString("referenceName", "LeaveRequestAutoID");
        oData.putString("notificationFor", sNotificationFor);
        oData.putString("title", "Leave Request");
        oData.putString("message", sMessage);
        oData.putString("attributes", "{\"LeaveType\":\"Casual\",\"RequestType\":\"Full Day\",\"ApprovalEmployeeName\":\"Anita Rao\","
                + "\"ApprovalStatus\":\"Approved\",\"ApprovalRemark\":\"Ok\",\"FinalApprovalStatus\":\"Approved\"}");
        // The count before is taken so the wait ends only on a newly posted notification, which is
        // returned as the last in the list.
        int iBefore = Notifications().size();
        // setupService creates the receiver service, and its onMessageReceived is called directly.
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(new RemoteMessage(oData));
        AppDriver.Await(() -> Notifications().size() > iBefore);
        return Notifications().get(Notifications().size() - 1);
    }

    static List<Notification> Notifications() {
        // Every notification posted so far, from the shadow NotificationManager.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification: its redirect page opens the notification's landing page. */
    static <T extends Activity> T TapNotification(Notification oNotification) throws Exception {
        // The contentIntent's saved intent names the redirect activity, which is built by class
        // name and set up; the activity it then starts is returned.
        Intent oIntent = shadowOf(oNotification.contentIntent).getSavedIntent();
        Activity oRedirect = Robolectric.buildActivity(Class.forName(oIntent.getComponent().getClassName()).asSubclass(Activity.class), oIntent).setup().get();
        return AppDriver.Follow(oRedirect);
    }

    static void Select(Spinner oSpinner, String sItem) {
        // Items are compared with equals, so spinner items must be Strings; every equal item is
        // selected, the last one winning, and idling the looper runs the selection listener.
        for (int i = 0; i < oSpinner.getCount(); i++)
            if (sItem.equals(oSpinner.getItemAtPosition(i)))
                oSpinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As Await, letting the app's clock run on for what it posts with a delay. */
    static void AwaitClock(java.util.function.BooleanSupplier oCondition) throws InterruptedException {
        // Each poll advances the main looper's clock by 200 ms before testing the condition, so
        // delayed posts get to run.
        AppDriver.Await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return oCondition.getAsBoolean();
        });
    }

    /** Waits for a message dialog (the busy indicator aside) other than oShown. */
    static void AwaitDialog(AlertDialog oShown) throws InterruptedException {
        // The latest alert dialog must differ from oShown and not be a ProgressDialog, which
        // excludes the busy indicator; with null, any such dialog ends the wait.
        AppDriver.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != oShown
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
    }

    static String Message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** One of the server's own methods, called with the app's connection, to see what its tables now hold. */
    static String Call(String sMethod, String... sNameValues) throws Exception {
        // Arguments come as name, value pairs, e.g. Call(m, "LeaveRequestAutoID", "7"); the
        // callback stores the async result, which is awaited and returned as the raw XML answer.
        String[] sResult = new String[1];
        KSoap2AsmxWebServiceConnection oConnection = new KSoap2AsmxWebServiceConnection(_oServer.GetUrl(), sMethod);
        for (int i = 0; i < sNameValues.length; i += 2)
            oConnection.AddParameter(sNameValues[i], sNameValues[i + 1]);
        oConnection.AddIAsyncResult((oSender, oReturnResult) -> sResult[0] = oReturnResult.GetResult());
        oConnection.Execute();
        AppDriver.Await(() -> sResult[0] != null);
        return sResult[0];
    }

    static int Count(String sText, String sPart) {
        // Counts the occurrences of sPart in sText: split with limit -1 keeps trailing empty
        // pieces, so "a<Data>b<Data>" splits into a, b and an empty string, and 3 - 1 = 2.
        return sText.split(Pattern.quote(sPart), -1).length - 1;
    }

    @Test
    public void meeraOpensTheStatusOfARequestTheServerNoLongerHolds() throws Exception {
        Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        // the push names a request the server has no row for: the page stays open, with no status shown
        Activity oStatus = TapNotification(Push("99", "LeaveRequestStatusChangedToRequester", "Your leave request is approved"));
        // With nothing on screen to wait for, the test waits until the AsyncTask pool has no
        // active or queued tasks and the main looper is idle, then checks that the page stayed
        // open with an empty status.
        java.util.concurrent.ThreadPoolExecutor oExecutor = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        AppDriver.Await(() -> oExecutor.getActiveCount() == 0 && oExecutor.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(oStatus.isFinishing());
        assertEquals("", ((TextView) oStatus.findViewById(R.id.LRS_Tv_FinalLeaveStatus)).getText().toString());
    }
}
