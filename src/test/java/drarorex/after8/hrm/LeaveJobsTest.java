package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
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
import drarorex.after8.hrm.ui.activities.LeaveApprovalDetailActivity;
import drarorex.after8.hrm.ui.activities.LeaveRequestActivity;
import drarorex.after8.hrm.ui.activities.TeamLeaveStatusActivity;
import drarorex.after8.ui.activities.HomeActivity;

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
        HomeActivity oHome = Home("meera", "Meera@123", "meera.iyer@contosolock.example");
        LeaveRequestActivity oPage = OpenMenu(oHome, "Leave Request");
        Spinner oSpnLeaveType = oPage.findViewById(R.id.LR_SpnLeaveType);
        AppDriver.Await(() -> oSpnLeaveType.getAdapter() != null && !oPage.IsBusyIndicatorShown()
                && ((Spinner) oPage.findViewById(R.id.LR_SpnApprovalOfficer1)).getSelectedItemPosition() > 0);
        int iPendingForAnita = Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>");

        Select(oSpnLeaveType, "Casual");
        assertEquals("Net Balance: " + 7.0, ((TextView) oPage.findViewById(R.id.LR_TvLeaveBalance)).getText().toString());
        Select(oPage.findViewById(R.id.LR_SpnStdRemark), "Full Day");
        // Save with no from date: the page's own message, and nothing reaches the server
        oPage.findViewById(R.id.LR_BtnSave).performClick();
        AppDriver.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(Message().contains("Select Leave Date From"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(iPendingForAnita, Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>"));

        // a working day two or three days ahead, one full day; Anita, her officer, is offered first
        Calendar oDay = Calendar.getInstance();
        oDay.add(Calendar.DATE, oDay.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2);
        oPage.findViewById(R.id.LR_EdtLeaveFrom).performClick();
        DatePickerDialog oPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oPicker.updateDate(oDay.get(Calendar.YEAR), oDay.get(Calendar.MONTH), oDay.get(Calendar.DATE));
        oPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.Await(() -> !oPage.IsBusyIndicatorShown());
        oPage.findViewById(R.id.LR_BtnPlus).performClick();
        assertEquals("1.0", ((TextView) oPage.findViewById(R.id.LR_EdtLeaveDay)).getText().toString());
        assertEquals("Anita Rao", ((Spinner) oPage.findViewById(R.id.LR_SpnApprovalOfficer1)).getSelectedItem());
        AlertDialog oRefused = ShadowAlertDialog.getLatestAlertDialog();
        oPage.findViewById(R.id.LR_BtnSave).performClick();
        AppDriver.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != oRefused);

        Matcher oMatcher = Pattern.compile("Request Submitted \nRequest ID (\\d+)").matcher(Message());
        assertTrue(Message(), oMatcher.matches());
        String sDays = Call("SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID", "LeaveRequestAutoID", oMatcher.group(1));
        assertTrue(sDays, sDays.contains("<LeaveDate>" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(oDay.getTime()) + "</LeaveDate>"));
        assertTrue(sDays.contains("<HalfDay>None</HalfDay>"));
        String sPending = Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending", "ApprovalEmployeeID", "1001");
        assertTrue(sPending.contains("<LeaveRequestAutoID>" + oMatcher.group(1) + "</LeaveRequestAutoID><LeaveType>Casual</LeaveType><RequestEmployeeName>Meera Iyer"));
    }

    @Test
    public void anitaSeesTheRequestsWaitingForHerAndPinsTheirTile() throws Exception {
        HomeActivity oHome = Home("admin", "Admin@123", "anita.rao@contosolock.example");
        Activity oPage = OpenMenu(oHome, "Leave Approval");
        AppDriver.Await(() -> AppDriver.Texts(oPage.findViewById(R.id.LeaveApproval_RecyclerView)).contains("Deepak Nair"));
        List<String> oALTexts = AppDriver.Texts(oPage.findViewById(R.id.LeaveApproval_RecyclerView));
        assertTrue(oALTexts.toString(), oALTexts.containsAll(Arrays.asList("Meera Iyer", "Earned", "2.0 Days", "Full Day, Family function")));

        // pinned as a user pins it: long-press the menu row, "Pin To Quick Access"; the tile counts the requests and names them
        PinToQuickAccess(oHome, "Leave Approval");
        int iPending = Count(Call("SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending",
                "ApprovalEmployeeID", "1001"), "<Data>");
        View oQuickAccess = oHome.getWindow().getDecorView();
        AppDriver.Await(() -> AppDriver.Texts(oQuickAccess).stream().anyMatch(s -> s.startsWith("Meera Iyer,Deepak Nair,")));
        assertTrue(AppDriver.Texts(oQuickAccess).contains("" + iPending));
    }

    @Test
    public void raviApprovesOneRequestAndRejectsAnother() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        HomeActivity oHome = Home("ravi", "Ravi@123", "ravi.kumar@contosolock.example");
        LeaveApprovalDetailActivity oDetail = OpenCard(OpenMenu(oHome, "Leave Approval"), "Ravi Shankar");
        assertEquals("1.0 Days Casual Leave", ((TextView) oDetail.findViewById(R.id.LAD_TV_Leave)).getText().toString());

        oDetail.findViewById(R.id.LAD_Btn_TeamCalendar).performClick();
        TeamLeaveStatusActivity oCalendar = Follow(oDetail);
        assertNotNull(oCalendar.getIntent().getStringExtra("FromDate"));

        ((EditText) oDetail.findViewById(R.id.LAD_ET_OptRemark)).setText("Enjoy the wedding");
        oDetail.findViewById(R.id.LAD_Btn_Approve).performClick();
        AppDriver.Await(oDetail::isFinishing);
        assertTrue(Call("SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID", "LeaveRequestAutoID", "7")
                .contains("<FinalApprovalStatus>Approved</FinalApprovalStatus>"));
        assertTrue(Call("SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear", "EmployeeID", "1012", "LeaveYear", "" + Calendar.getInstance().get(Calendar.YEAR))
                .contains("<ApprovalRemark>Enjoy the wedding</ApprovalRemark>"));

        LeaveApprovalDetailActivity oOther = OpenCard(OpenMenu(oHome, "Leave Approval"), "Arjun Mehta");
        ((EditText) oOther.findViewById(R.id.LAD_ET_OptRemark)).setText("Month end closing");
        oOther.findViewById(R.id.LAD_Btn_Reject).performClick();
        AppDriver.Await(oOther::isFinishing);
        assertTrue(Call("SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID", "LeaveRequestAutoID", "8")
                .contains("<FinalApprovalStatus>Rejected</FinalApprovalStatus>"));
    }

    // --- helpers: the user's steps

    /** Login → home with the menus loaded and the signed-in employee known to HRM. */
    static HomeActivity Home(String sUserName, String sPassword, String sEmailID) throws Exception {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(sEmailID, "com.google"));
        Activity oLogin = AppDriver.LogIn(sUserName, sPassword);
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        AppDriver.Await(() -> MenuRow(oHome, "Leave Request") != null && AppDataHRM.Current().GetEmployeeDataModel() != null);
        return oHome;
    }

    static TextView MenuRow(HomeActivity oHome, String sMenuName) {
        for (View oView : AppDriver.All(oHome.findViewById(drarorex.after8.R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && (" " + sMenuName).equals(((TextView) oView).getText().toString()))
                return (TextView) oView;
        return null;
    }

    static <T extends Activity> T OpenMenu(HomeActivity oHome, String sMenuName) throws Exception {
        MenuRow(oHome, sMenuName).performClick();
        return Follow(oHome);
    }

    /** Waits for the next page oFrom starts (asking for permissions aside) and starts it, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T Follow(Activity oFrom) throws Exception {
        Intent[] oIntent = new Intent[1];
        AppDriver.Await(() -> (oIntent[0] = shadowOf(oFrom).getNextStartedActivity()) != null && oIntent[0].getComponent() != null);
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(oIntent[0].getComponent().getClassName()), oIntent[0]).setup().visible().get();
    }

    /** Taps the card of the requester's request in the approvals list. */
    static LeaveApprovalDetailActivity OpenCard(Activity oList, String sRequester) throws Exception {
        RecyclerView oRecyclerView = oList.findViewById(R.id.LeaveApproval_RecyclerView);
        AppDriver.Await(() -> AppDriver.Texts(oRecyclerView).contains(sRequester));
        for (View oView : AppDriver.All(oRecyclerView))
            if (oView instanceof CardView && AppDriver.Texts(oView).contains(sRequester))
                oView.performClick();
        return Follow(oList);
    }

    /** Long-press the menu row on home, then "Pin To Quick Access" in the menu it opens. */
    static void PinToQuickAccess(HomeActivity oHome, String sMenuName) {
        MenuRow(oHome, sMenuName).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog oMenu = ShadowDialog.getLatestDialog();
        for (View oView : AppDriver.All(oMenu.getWindow().getDecorView()))
            if (oView instanceof ListView) {
                ListView oListView = (ListView) oView;
                for (int i = 0; i < oListView.getCount(); i++)
                    if ("Pin To Quick Access".equals(oListView.getItemAtPosition(i).toString()))
                        oListView.performItemClick(oListView.getChildAt(i), i, i);
            }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void Select(Spinner oSpinner, String sItem) {
        for (int i = 0; i < oSpinner.getCount(); i++)
            if (sItem.equals(oSpinner.getItemAtPosition(i)))
                oSpinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String Message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** One of the server's own methods, called with the app's connection, to see what its tables now hold. */
    static String Call(String sMethod, String... sNameValues) throws Exception {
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
        return sText.split(Pattern.quote(sPart), -1).length - 1;
    }
}
