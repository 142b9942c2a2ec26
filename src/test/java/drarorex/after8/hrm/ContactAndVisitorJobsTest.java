/*
 * Drives the HRM contact and visitor screens end to end under Robolectric, starting each test from
 * the login page and following each activity it starts with AppDriver.Follow. After any step that
 * posts work, Await advances the main looper's clock in 100 ms steps until a condition holds, so
 * assertions only read settled views. Calls are checked through the started ACTION_CALL intent,
 * and speech is fed straight into the latest shadow SpeechRecognizer. Saved appointments are
 * checked in the page's alert message and in the server database, read over a JDBC connection
 * taken by reflection. setUpPhone runs before every test to give the app an account, the call
 * permission and a speech recognition service.
 */
package drarorex.after8.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.ui.activities.EmployeeContactDetailActivity;
import drarorex.after8.hrm.ui.dialog.PersonInformationDialog;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.ui.activities.VoiceCommandActivity;
import drarorex.after8.ui.activities.WidgetRedirectActivity;

import fenreno.ui.controls.ComboBox;
import it.sephiroth.android.library.widget.HListView;

/**
 * HRM contacts and visitors from the app's start: the phone book and a contact's page, the voice
 * command "call <name>", and a visitor appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactAndVisitorJobsTest extends StandInServerTest {

    @Before
    public void setUpPhone() {
        // Registers a Google-type account on the shadow AccountManager, so any account lookup the
        // app does at start finds one.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
        // Held before any test starts, so the call buttons and the voice call run with CALL_PHONE
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // SpeechRecognizer looks for a service that answers the
        // RecognitionService.SERVICE_INTERFACE action; registering this component with that intent
        // filter lets the voice page create a recognizer that the test can drive through
        // ShadowSpeechRecognizer.
        ComponentName oService = new ComponentName("com.example.recognizer", "com.example.recognizer.Service");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(oService);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(oService, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the pages post delayed work). */
    private static void Await(BooleanSupplier oCondition) throws Exception {
        // Each poll first idles the main looper for 100 ms of virtual time and then checks the
        // condition, so delayed posts come due between checks.
        AppDriver.Await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return oCondition.getAsBoolean();
        });
    }

    /** Log in as Anita, then tap the home menu row. */
    private static <T extends Activity> T OpenMenuRow(String sMenuName) throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        // The login page has finished once it queues its next activity; Follow below starts that
        // queued intent.
        Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        LinearLayout oMenus = oHome.findViewById(drarorex.after8.R.id.HomeLayout_LinearLayoutUserMenus);
        // Menu rows are labelled with a leading space, so the name is matched with one. The
        // employee data model must also be loaded, because the pages opened from the menu read it.
        Await(() -> AppDriver.Texts(oMenus).contains(" " + sMenuName) && AppDataHRM.Current().GetEmployeeDataModel() != null);
        // Every TextView whose text equals the label is clicked, so a duplicated label would start
        // more than one activity.
        for (View oView : AppDriver.All(oMenus))
            if (oView instanceof TextView && (" " + sMenuName).contentEquals(((TextView) oView).getText()))
                oView.performClick();
        Await(() -> shadowOf(oHome).peekNextStartedActivity() != null);
        // T is inferred from the caller's variable, so the cast is unchecked and fails only where
        // the result is used as the wrong type.
        return AppDriver.Follow(oHome);
    }

    private static String LatestMessage() {
        // Reads the message of the most recent AlertDialog, whether or not it is still showing.
        // String.valueOf turns a CharSequence message into the plain string the assertions
        // compare.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void AssertCalled(Activity oFrom, String sMobileNo) {
        // getNextStartedActivity removes the intent from the queue, so each call checks a
        // different start; a test that dials twice needs two calls.
        Intent oIntent = shadowOf(oFrom).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, oIntent.getAction());
        assertEquals("tel:" + sMobileNo, oIntent.getDataString());
    }

    @Test
    public void phoneBookSearchesIndexesAndCallsFromContactsPage() throws Exception {
        Activity oPhoneBook = OpenMenuRow("Employee Contacts");
        RecyclerView oRecycler = oPhoneBook.findViewById(R.id.RecyclerPhoneBook);
        // All 14 employees must be in the adapter and the first rows drawn before searching. The
        // later index target is asserted absent first, so finding it afterwards proves the index
        // scrolled.
        Await(() -> oRecycler.getAdapter().getItemCount() == 14 && AppDriver.Texts(oRecycler).contains("Anita Rao"));
        assertFalse(AppDriver.Texts(oRecycler).contains("Zoya Ali"));

        // the A-Z index scrolls to the first name under the letter
        ListView oIndex = oPhoneBook.findViewById(R.id.PhoneBook_index_ListView);
        // Position 25 is the last entry of a 26-letter index, that is, Z.
        int iZ = 25;
        // Clicks the row view the index adapter builds for position 25, passing 25 as both the
        // position and the id.
        oIndex.performItemClick(oIndex.getAdapter().getView(iZ, null, oIndex), iZ, iZ);
        Await(() -> AppDriver.Texts(oRecycler).contains("Zoya Ali"));

        // the search text narrows the list
        ((EditText) oPhoneBook.findViewById(R.id.PhoneBook_Edt_search)).setText("ravi");
        // "ravi" matches two employees; "meera" narrows the list to one. The test waits on the
        // adapter count because the list filters after text changes.
        Await(() -> oRecycler.getAdapter().getItemCount() == 2 && AppDriver.Texts(oRecycler).contains("Ravi Shankar"));
        ((EditText) oPhoneBook.findViewById(R.id.PhoneBook_Edt_search)).setText("meera");
        Await(() -> oRecycler.getAdapter().getItemCount() == 1 && AppDriver.Texts(oRecycler).contains("Meera Iyer"));

        // a tap on the row opens the contact's page, whose call button dials
        oRecycler.findViewById(R.id.PhoneBookControl_Tv_MainLayout).performClick();
        // The filtered list holds a single row, so findViewById on the RecyclerView reaches that
        // row's main layout, and Follow opens the detail page it started.
        EmployeeContactDetailActivity oDetail = AppDriver.Follow(oPhoneBook);
        List<String> oALTexts = AppDriver.Texts(oDetail.getWindow().getDecorView());
        // All five strings must appear somewhere in the detail window; their order and which view
        // shows them are not checked.
        assertTrue(oALTexts.containsAll(Arrays.asList("Meera Iyer", "Executive - Sales", "Sales", "9800000003", "Anita Rao")));
        oDetail.findViewById(R.id.EmployeeContactDetail_Btn_Call).performClick();
        AssertCalled(oDetail, "9800000003");
    }

    private static void Hear(String sWords) throws Exception {
        // The result bundle carries a one-item RESULTS_RECOGNITION list, which is what a
        // recognizer reports for a single best guess.
        Bundle oResults = new Bundle();
        oResults.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(sWords)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(oResults);
        // Idling the looper runs the page's handling of the result before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceCallDialsOneMatchAndAsksWhichOfSeveral() throws Exception {
        // the phone book has loaded the employees onto the phone
        Activity oPhoneBook = OpenMenuRow("Employee Contacts");
        RecyclerView oRecycler = oPhoneBook.findViewById(R.id.RecyclerPhoneBook);
        // Waiting for all 14 rows makes sure the employees are stored on the phone before the
        // voice page searches them.
        Await(() -> oRecycler.getAdapter().getItemCount() == 14);

        // the home-screen widget opens the voice page; the mike hears the command
        Activity oWidget = Robolectric.buildActivity(WidgetRedirectActivity.class, new Intent()).setup().get();
        // The widget activity is built with an empty intent and set up to resume; the activity it
        // starts is the voice page.
        VoiceCommandActivity oVoice = AppDriver.Follow(oWidget);
        oVoice.findViewById(drarorex.after8.R.id.VoiceCommand_IvVoiceSearch).performClick();
        // A full name matches a single employee, so the page dials without asking which one.
        Hear("call ravi kumar");
        Await(() -> shadowOf(oVoice).peekNextStartedActivity() != null);
        AssertCalled(oVoice, "9800000002");

        // two Ravis: both are listed, and "second" calls the second
        oVoice.findViewById(drarorex.after8.R.id.VoiceCommand_IvVoiceSearch).performClick();
        // The recognizer in use now is kept, so the wait below can tell when the page has started
        // listening again for the spoken choice.
        SpeechRecognizer oHeardCommand = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Hear("call ravi");
        LinearLayout oContainer = oVoice.findViewById(drarorex.after8.R.id.VoiceCommand_ContainerLayout);
        Await(() -> AppDriver.Texts(oContainer).containsAll(Arrays.asList("Ravi Kumar", "Ravi Shankar"))
                && ShadowSpeechRecognizer.getLatestSpeechRecognizer() != oHeardCommand);
        // The word "second" picks the second listed match; its mobile number differs from the
        // first call's number.
        Hear("second");
        Await(() -> shadowOf(oVoice).peekNextStartedActivity() != null);
        AssertCalled(oVoice, "9800000012");
    }

    @Test
    public void visitorAppointmentAddsKnownAndNewVisitorsAndSavesTheVisit() throws Exception {
        Activity oPage = OpenMenuRow("Visitor Appointment");
        Spinner oPurpose = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_SpnPurpose);
        HListView oEmployees = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_HListViewEmployee);
        HListView oPersons = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_HListViewPerson);
        // The page is ready once the purpose spinner has an adapter and the employee strip shows
        // one row.
        Await(() -> oPurpose.getAdapter() != null && Rows(oEmployees) == 1);

        // searching with no number is refused
        EditText oMobileNo = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_EdtMobileNumber);
        // A search action with an empty number field must only show the refusal alert.
        oMobileNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Mobile number is empty, Insert Mobile Number", LatestMessage());

        // a known visitor is added from the server
        oMobileNo.setText("9811100001");
        // A number the server knows adds that visitor's card directly.
        oMobileNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await(() -> Rows(oPersons) == 1);
        assertTrue(AppDriver.Texts(oPersons).contains("Rahul Menon"));

        // an unknown number asks for the person, whose save inserts them
        oMobileNo.setText("9822200009");
        oMobileNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown number opens PersonInformationDialog; the page waits for the person's details
        // before adding a card.
        Await(() -> ShadowDialog.getLatestDialog() instanceof PersonInformationDialog);
        PersonInformationDialog oDialog = (PersonInformationDialog) ShadowDialog.getLatestDialog();
        ((EditText) oDialog.findViewById(R.id.PersonInformationDialog_EdtPersonName)).setText("Kiran Bose");
        ((EditText) oDialog.findViewById(R.id.PersonInformationDialog_EdtCompanyName)).setText("Litware Labs");
        ((EditText) oDialog.findViewById(R.id.PersonInformationDialog_EdtCompanyCity)).setText("Kolkata");
        // Saving the dialog adds a second visitor card, and the query at the end shows the Person
        // row was inserted once.
        oDialog.findViewById(R.id.PersonInformationDialog_BtnSave).performClick();
        Await(() -> Rows(oPersons) == 2);

        // a long press on a visitor's name edits them on the server; material carried is typed on the card
        for (View oView : AppDriver.All(oPersons))
            if (oView instanceof TextView && "Rahul Menon".contentEquals(((TextView) oView).getText()))
                oView.performLongClick();
        // The long click on the first visitor's name opens a PersonInformationDialog for editing;
        // the new company name must then show on that card.
        PersonInformationDialog oUpdate = (PersonInformationDialog) ShadowDialog.getLatestDialog();
        ((EditText) oUpdate.findViewById(R.id.PersonInformationDialog_EdtCompanyName)).setText("Fabrikam India");
        oUpdate.findViewById(R.id.PersonInformationDialog_BtnSave).performClick();
        Await(() -> AppDriver.Texts(oPersons).contains("Fabrikam India"));
        // The first card in the visitor strip is the visitor found on the server; its
        // carried-material field is edited in place.
        EditText oCarried = (EditText) ((ViewGroup) oPersons.getChildAt(0)).getChildAt(0).findViewById(R.id.PersonCardLayout_EdtCarriedMaterial);
        oCarried.setText("Drawings");
        // The DONE action commits the typed material to that visitor before the appointment is
        // saved.
        oCarried.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // purpose, date and a second employee
        oPurpose.setSelection(2);
        // Tapping the date field opens a DatePickerDialog. updateDate takes a zero-based month, so
        // 0 is January.
        oPage.findViewById(R.id.VisitorAppointmentCreationActivity_EdtDate).performClick();
        DatePickerDialog oDatePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        oDatePicker.updateDate(2030, 0, 15);
        oDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ComboBox oEmployeeName = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_EdtEmpName);
        oEmployeeName.setText("Meera");
        Await(() -> oEmployeeName.getAdapter().getCount() == 1);
        // The ComboBox's item listener is called directly for its single suggestion with a null
        // parent, which adds a second employee to the strip.
        oEmployeeName.getOnItemClickListener().onItemClick(null, oEmployeeName.getAdapter().getView(0, null, null), 0, 0);
        assertEquals(2, Rows(oEmployees));

        oPage.findViewById(R.id.VisitorAppointmentCreationActivity_BtnSaveAppointment).performClick();
        Await(() -> LatestMessage().startsWith("Appointment created successfully"));
        // The message carries the new visit ID, which the queries below use. The expected value
        // joins five answers in order: visitor count, purpose and date; the visit's person count
        // and the number of Person rows with the new number; visitor names sorted; employee IDs
        // with visit times; and the known visitor's updated company and material.
        assertEquals("Appointment created successfully\nVisit ID: 1", LatestMessage());

        // the visit is in the server's tables
        assertEquals("2 Interview 2030-01-15 | 2 1 | Kiran Bose,Rahul Menon | 1001 09:00,1003 09:00 | Fabrikam India Drawings", Query(
                "SELECT CONCAT(NoOfVisitors, ' ', Purpose, ' ', VisitDate) FROM VisitorSummary WHERE VisitID = 1",
                "SELECT CONCAT(COUNT(*), ' ', (SELECT COUNT(*) FROM Person WHERE MobileNo = '9822200009')) FROM VisitPersons WHERE VisitID = 1",
                "SELECT LISTAGG(p.PersonName, ',') WITHIN GROUP (ORDER BY p.PersonName) FROM VisitPersons v JOIN Person p ON p.PersonID = v.PersonID WHERE v.VisitID = 1",
                "SELECT LISTAGG(CONCAT(EmployeeID, ' ', VisitTime), ',') WITHIN GROUP (ORDER BY EmployeeID) FROM VisitToEmployees WHERE VisitID = 1",
                "SELECT CONCAT(CompanyName, ' ', CarriedMaterial) FROM Person WHERE MobileNo = '9811100001'"));
    }

    @Test
    public void visitorAppointmentKeepsAnAmpersandInMaterialCarried() throws Exception {
        // Logs in and opens the visitor page through AppDriver.TapMenuRow and AppDriver.Tap, with
        // the same waits OpenMenuRow uses.
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        LinearLayout oMenus = oHome.findViewById(drarorex.after8.R.id.HomeLayout_LinearLayoutUserMenus);
        Await(() -> AppDriver.Texts(oMenus).contains(" Visitor Appointment") && AppDataHRM.Current().GetEmployeeDataModel() != null);
        for (View oView : AppDriver.All(oMenus))
            if (oView instanceof TextView && " Visitor Appointment".contentEquals(((TextView) oView).getText()))
                AppDriver.TapMenuRow(oHome, oView);
        Await(() -> shadowOf(oHome).peekNextStartedActivity() != null);
        Activity oPage = AppDriver.Follow(oHome);
        Spinner oPurpose = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_SpnPurpose);
        HListView oPersons = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_HListViewPerson);
        // The employee list is looked up inside the condition on each poll, not kept in a variable
        // first.
        Await(() -> oPurpose.getAdapter() != null && Rows(oPage.findViewById(R.id.VisitorAppointmentCreationActivity_HListViewEmployee)) == 1);

        EditText oMobileNo = oPage.findViewById(R.id.VisitorAppointmentCreationActivity_EdtMobileNumber);
        oMobileNo.setText("9811100001");
        oMobileNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await(() -> Rows(oPersons) == 1);
        EditText oCarried = (EditText) ((ViewGroup) oPersons.getChildAt(0)).getChildAt(0).findViewById(R.id.PersonCardLayout_EdtCarriedMaterial);
        // An ampersand in the carried material must reach the server column unchanged.
        oCarried.setText("Laptop & charger");
        oCarried.onEditorAction(EditorInfo.IME_ACTION_DONE);
        oPurpose.setSelection(1);

        // Only purpose position 1 and one known visitor are set before saving; no date is picked.
        AppDriver.Tap(oPage.findViewById(R.id.VisitorAppointmentCreationActivity_BtnSaveAppointment));
        Await(() -> LatestMessage().startsWith("Appointment created successfully"));
        // MAX(VisitID) selects the visit just saved, so the check does not depend on earlier
        // visits in the database.
        assertEquals("Laptop & charger", Query("SELECT CarriedMaterial FROM VisitPersons WHERE VisitID = (SELECT MAX(VisitID) FROM VisitorSummary)"));
    }

    /** The visitors or employees the page lists. */
    private static int Rows(HListView oList) {
        // The HListView's first child is the group that holds the cards, so its child count is the
        // number of rows shown; it fails if the list has no child yet.
        return ((ViewGroup) oList.getChildAt(0)).getChildCount();
    }

    /** The first value of each query over the stand-in's database, joined by " | ". */
    private static String Query(String... sQueries) throws Exception {
        // The server keeps its JDBC connection in a private field, so reflection opens it to read
        // the tables the app wrote to.
        Field oField = standin.asmx.AsmxStandInServer.class.getDeclaredField("_oConnection");
        oField.setAccessible(true);
        Connection oConnection = (Connection) oField.get(_oServer);
        List<String> oALValues = new ArrayList<>();
        for (String sQuery : sQueries)
            try (ResultSet oResultSet = oConnection.createStatement().executeQuery(sQuery)) {
                // Only the first row and first column of each result are read; each query is
                // expected to return at least one row.
                oResultSet.next();
                oALValues.add(oResultSet.getString(1));
            }
        // Example: two queries answering 2 and 1 give "2 | 1".
        return String.join(" | ", oALValues);
    }
}
