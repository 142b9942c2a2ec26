/*
 * Lets a user build a visitor appointment and send it to the HRM web service. The user picks a
 * date and adds visiting persons by mobile number, typed in, taken from the phone book or taken
 * from the call log. The user also adds the employees being visited, each with a visit time, and
 * picks a purpose, a visitor count and a meal coupon choice. init wires the views and creates four
 * KSoap2 connections that all report to AsyncCompleted, which branches on the sender: the purpose
 * list and employee list are requested at once, while the person lookup and the insert run on
 * demand. Persons and selected employees live in two lists backing lazily created horizontal list
 * adapters, and a successful employee load or insert ends in clearControl, which resets the form.
 */
package drarorex.after8.hrm.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModelAppointment;
import drarorex.after8.hrm.datamodel.masters.PersonDataModel;
import drarorex.after8.hrm.ui.adapters.EmployeeAdapter;
import drarorex.after8.hrm.ui.adapters.PersonsAdapter;
import drarorex.after8.hrm.ui.dialog.PersonInformationDialog;
import drarorex.after8.hrm.ui.dialog.RecentContactDialog;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.objectfactory.XMLFactory;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.controls.ComboBox;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Screen for creating a visitor appointment; it implements IAsyncResult so that every web service
 * connection it creates can call back into AsyncCompleted.
 */
public class VisitorAppointmentCreationActivity extends DynamicPortraitActivity implements IAsyncResult {

    /**
     * Purpose names filled from the purpose web service response and shown in _oSpnPurpose;
     * position 0 is treated as "nothing selected" by the save handler.
     */
    private ArrayList<String> _oALVisitPurposeType;
    private RadioButton _oRBYes, _oRBNo;
    private EditText _oEdtVisitDate, _oEdtMobileNumber;
    private Spinner _oSpnVisitorCount, _oSpnPurpose;
    /**
     * Visiting persons added so far; it backs PersonsAdapter and is serialized to PersonXML on
     * save, and entries are matched by mobile number before lookup and by PersonID afterwards.
     */
    private ArrayList<PersonDataModel> _oALPersonDataModel = new ArrayList<PersonDataModel>();
    private ImageView _oIVContact;
    private Button _oBtnSaveVisitorSummery, _oBtnClearVisitorSummery;
    private ImageView _oIVRecentContact;

    /**
     * The four connections are built once in init and reused; the lookup and insert connections
     * call ClearParameter before each run so parameters from the previous call are not sent again.
     */
    private KSoap2AsmxWebServiceConnection _oSelectValueForRequestType;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromPersonWhereMobileNo;
    private KSoap2AsmxWebServiceConnection _oSelectFewFromEmployeeWhereNonDeleted;
    private KSoap2AsmxWebServiceConnection _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees;

    /**
     * Full employee list returned by SelectFewFromEmployeeWhereNonDeleted, used both for the name
     * suggestions and as the source of objects added to the selected list.
     */
    private ArrayList<EmployeeDataModelAppointment> _oALEmployeeDataModelAppointment;
    /**
     * Employees chosen for the visit; it backs EmployeeAdapter and is serialized to EmployeeXML on
     * save, and it holds the same object references as _oALEmployeeDataModelAppointment, so a
     * visit time set here also changes the master entry.
     */
    public ArrayList<EmployeeDataModelAppointment> _oALEmployeeDataModelAppointmentForSelected;

    private ComboBox _oComboBoxEmployeeName;

    private HListView _oHListEmployee;
    private HListView _oHListPerson;

    /**
     * Holds the date last chosen in the picker (initially the moment init ran); clearControl moves
     * the picker back to whatever date this holds.
     */
    private Calendar _oCalendar;
    private DatePickerDialog _oDatePickerDialog;
    private PersonsAdapter _oPersonsAdapter;
    private EmployeeAdapter _oEmployeeAdapter;

    private ArrayList<String> _oALVisitorCount;

    /**
     * Request code passed to startActivityForResult for the phone book picker and matched in
     * onActivityResult.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Display name taken from a picked phone book contact, kept until the lookup response arrives
     * so it can prefill a new person; AsyncCompleted empties it once used.
     */
    private String _sPhoneBookContactName;

    /**
     * The layout must be set before init, because init looks up every view with findViewById and
     * would get null otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.visitor_appointment_creation_activity);

        init();

        getSupportActionBar().setTitle(GetMenuName());

    }

    /**
     * Binds views, attaches all listeners and starts the two startup requests, so it must run once
     * per activity creation before any user interaction.
     */
    private void init() {

        _oIVRecentContact = (ImageView) findViewById(R.id.VisitorAppointmentCreationActivity_IVPickFromRecentContact);

        _oALVisitPurposeType = new ArrayList<String>();
        _oALEmployeeDataModelAppointment = new ArrayList<EmployeeDataModelAppointment>();

        _oSpnVisitorCount = (Spinner) findViewById(R.id.VisitorAppointmentCreationActivity_SpnVisitorCount);
        _oEdtVisitDate = (EditText) findViewById(R.id.VisitorAppointmentCreationActivity_EdtDate);
        // The date field starts at today's date as formatted by the app's date info, while later
        // picks are written in dd-MMM-yyyy form.
        _oEdtVisitDate.setText(AppDataBase.CurrentBaseBase().GetDateTimeInfo().GetTodaysDate());

        _oRBYes = (RadioButton) findViewById(R.id.VisitorAppointmentCreationActivity_RBYes);
        _oRBNo = (RadioButton) findViewById(R.id.VisitorAppointmentCreationActivity_RBNo);

        _oEdtMobileNumber = (EditText) findViewById(R.id.VisitorAppointmentCreationActivity_EdtMobileNumber);
        _oIVContact = (ImageView) findViewById(R.id.VisitorAppointmentCreationActivity_IVContact);

        _oComboBoxEmployeeName = (ComboBox) findViewById(R.id.VisitorAppointmentCreationActivity_EdtEmpName);

        _oHListEmployee = (HListView) findViewById(R.id.VisitorAppointmentCreationActivity_HListViewEmployee);
        _oHListPerson = (HListView) findViewById(R.id.VisitorAppointmentCreationActivity_HListViewPerson);

        _oSpnPurpose = (Spinner) findViewById(R.id.VisitorAppointmentCreationActivity_SpnPurpose);

        _oBtnSaveVisitorSummery = (Button) findViewById(R.id.VisitorAppointmentCreationActivity_BtnSaveAppointment);
        _oBtnClearVisitorSummery = (Button) findViewById(R.id.VisitorAppointmentCreationActivity_BtnCancelAppointment);

        _oALVisitorCount = new ArrayList<String>();
        // Visitor count choices are the strings "1" to "15"; selection index 0 is therefore "1".
        for (int iCount = 1; iCount <= 15; iCount++) {
            _oALVisitorCount.add("" + iCount);
        }
        _oSpnVisitorCount.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
		        _oALVisitorCount));

        _oALEmployeeDataModelAppointmentForSelected = new ArrayList<>();

        // Only the keyboard search action does anything; the listener returns true for every
        // action, so the editor never applies its default handling.
        _oEdtMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppDataBase.CurrentBase().HideSoftInputKeyboard();

                    // A number already in the person list is rejected locally before any server
                    // call; otherwise a lookup is sent and the result arrives in AsyncCompleted.
                    if (!_oEdtMobileNumber.getText().toString().isEmpty()) {

                        boolean bIsUserExist = false;

                        for (PersonDataModel oModel : _oALPersonDataModel) {
                            if (oModel.GetMobileNo().equals(_oEdtMobileNumber.getText().toString())) {
                                _oEdtMobileNumber.setText("");
                                ShowErrorToolTip("Person already in list", null);
                                bIsUserExist = true;
                                break;
                            }
                        }

                        if (!bIsUserExist)
                            SelectAllFromPersonWhereMobileNo();
                    } else {
                        _oEdtMobileNumber.setError("enter mobile no");
                        ShowErrorToolTip("Mobile number is empty, Insert Mobile Number", null);
                    }
                }

                return true;
            }
        });

        // Handles choosing a suggestion from the employee combo box; the row view's tag must be an
        // IDNameEntry, otherwise nothing is added and only the text is cleared.
        _oComboBoxEmployeeName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppDataBase.CurrentBase().HideSoftInputKeyboard();

                boolean bEmployeeExist = false;

                Object oObject = view.getTag();
                if (oObject != null && oObject instanceof IDNameEntry) {
                    IDNameEntry oIDNameEntry = (IDNameEntry) oObject;

                    // The chosen ID is looked up in the full employee list, then checked against
                    // the selected list so the same employee cannot be added twice.
                    for (EmployeeDataModelAppointment oModel : _oALEmployeeDataModelAppointment) {
                        if (oModel.GetEmployeeID().equals(oIDNameEntry.GetID())) {

                            for (EmployeeDataModelAppointment oModelSelected : _oALEmployeeDataModelAppointmentForSelected) {
                                if (oModelSelected.GetEmployeeID().equals(oIDNameEntry.GetID())) {
                                    bEmployeeExist = true;
                                    break;
                                }
                            }

                            if (!bEmployeeExist) {
                                // Every newly added employee starts with a visit time of "09:00",
                                // which the user can change later through OnVisitTimeChanged.
                                oModel.SetVisitTime("09:00");
                                _oALEmployeeDataModelAppointmentForSelected.add(oModel);
                            } else {
                                ShowErrorToolTip("Selected employee already exist in list", null);
                            }

                            break;
                        }
                    }

                    // The adapter is created on the first added employee; later additions only
                    // notify it, and setSelection scrolls the horizontal list to the newest entry.
                    if (_oEmployeeAdapter == null) {
                        _oEmployeeAdapter = new EmployeeAdapter(_oALEmployeeDataModelAppointmentForSelected, VisitorAppointmentCreationActivity.this);
                        _oHListEmployee.setAdapter(_oEmployeeAdapter);
                    }

                    _oEmployeeAdapter.notifyDataSetChanged();
                    _oHListEmployee.setSelection(_oEmployeeAdapter.getCount() - 1);
                }

                _oComboBoxEmployeeName.setText("");
            }
        });

        // Loads the visit purpose names for "Visit Purpose Type"; the response fills
        // _oALVisitPurposeType in AsyncCompleted.
        _oSelectValueForRequestType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                .GetHRMDataServiceURL(),
		        "SelectValueFromListValueWhereValueForAndNonDeleted");
        _oSelectValueForRequestType.AddIAsyncResult(this);
        _oSelectValueForRequestType.SetIBusyIndicator(this);
        _oSelectValueForRequestType.SetBusyIndicatorMessage("Getting Value For Visit Purpose Type");
        _oSelectValueForRequestType.AddParameter("ValueFor", "Visit Purpose Type");
        _oSelectValueForRequestType.AddUserIDParameter();
        _oSelectValueForRequestType.Execute();

        // The person lookup connection gets its MobileNo, user and session parameters only in
        // SelectAllFromPersonWhereMobileNo, which clears and re-adds them on each call.
        _oSelectAllFromPersonWhereMobileNo = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                .GetHRMDataServiceURL(), "SelectAllFromPersonWhereMobileNo");
        _oSelectAllFromPersonWhereMobileNo.AddIAsyncResult(this);
        _oSelectAllFromPersonWhereMobileNo.SetIBusyIndicator(this);
        _oSelectAllFromPersonWhereMobileNo.SetBusyIndicatorMessage("Getting Value For Person from Mobile No");

        // Loads the employee list once at startup; its completion builds the suggestion adapter
        // and calls clearControl, which adds the current user's employee entry to the selected
        // list.
        _oSelectFewFromEmployeeWhereNonDeleted = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                .GetHRMDataServiceURL(), "SelectFewFromEmployeeWhereNonDeleted");
        _oSelectFewFromEmployeeWhereNonDeleted.AddIAsyncResult(this);
        _oSelectFewFromEmployeeWhereNonDeleted.SetIBusyIndicator(this);
        _oSelectFewFromEmployeeWhereNonDeleted.SetBusyIndicatorMessage("Getting Value For Employee from ID");
        _oSelectFewFromEmployeeWhereNonDeleted.AddUserIDParameter();
        _oSelectFewFromEmployeeWhereNonDeleted.AddSessionAutoIDParameter();
        _oSelectFewFromEmployeeWhereNonDeleted.Execute();

        // Parameters for the insert are added in the save handler each time, after ClearParameter,
        // because they depend on the form state at that moment.
        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                .GetHRMDataServiceURL(),
		        "InsertVisitorSummaryVisitPersonsAndVisitToEmployees");
        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddIAsyncResult(this);
        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.SetIBusyIndicator(this);
        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.SetBusyIndicatorMessage("Inserting Visitor Summary");

        //region Date picker Dialog
        _oCalendar = Calendar.getInstance();
        // The picker opens on the date held in _oCalendar; onDateSet stores the chosen day back
        // there and writes it to the date field as, for example, "05-Mar-2024" for dd-MMM-yyyy.
        _oDatePickerDialog = new DatePickerDialog(this,
		        new DatePickerDialog.OnDateSetListener() {
			        @Override
			        public void onDateSet(DatePicker view, int year,
			                int monthOfYear, int dayOfMonth) {
				        _oCalendar.set(Calendar.YEAR, year);
				        _oCalendar.set(Calendar.MONTH, monthOfYear);
				        _oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				        _oEdtVisitDate.setText(DateTime.Format("dd-MMM-yyyy",
						        _oCalendar));
			        }
		        }, _oCalendar.get(Calendar.YEAR), _oCalendar.get(Calendar.MONTH),
		        _oCalendar.get(Calendar.DAY_OF_MONTH));

        // Limits the selectable range using DateTime.AddAndGetNewMilliseconds with offsets of 90
        // and 0 in Calendar.DATE units for the upper and lower bounds.
        _oDatePickerDialog.getDatePicker().setMaxDate(
		        DateTime.AddAndGetNewMilliseconds(Calendar.DATE, 90));
        _oDatePickerDialog.getDatePicker().setMinDate(
		        DateTime.AddAndGetNewMilliseconds(Calendar.DATE, 0));

        _oEdtVisitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _oDatePickerDialog.show();
            }
        });

        _oIVContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the system contact picker; the chosen contact comes back through
                // onActivityResult with request code PICK_CONTACT.
                Intent oIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(oIntent, PICK_CONTACT);

                //set EdtMobileNo Number to empty
                _oEdtMobileNumber.setText("");
            }
        });

        _oBtnSaveVisitorSummery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidAppointmentSummary returns an empty string only when at least one person
                // and one employee are present; any non-empty result is the error text shown in
                // the else branch.
                if (isValidAppointmentSummary().isEmpty()) {
                    boolean bIsMealCouponRequired = _oRBYes.isChecked();

                    if (_oSpnPurpose.getSelectedItemPosition() == 0)
                        ShowErrorToolTip("Appointment purpose not selected, select purpose", null);
                    else {

                        int iVisitPersonRowsAffecting = _oALPersonDataModel.size();
                        int iVisitToEmployeeRowsAffecting = _oALEmployeeDataModelAppointmentForSelected.size();
                        // Rows expected to change are two per person, one for the summary and one
                        // per employee; for example 2 persons and 3 employees give 2*2+1+3 = 8.
                        int iRowAffecting = (iVisitPersonRowsAffecting * 2) + 1 + iVisitToEmployeeRowsAffecting;
                        int iVisitorCount = StringExtensions.ToInteger(_oSpnVisitorCount.getSelectedItem().toString());

                        // The visitor count sent is never lower than the number of persons in the
                        // list: with the spinner on "1" and 3 persons added, 3 is sent.
                        if (_oALPersonDataModel.size() > iVisitorCount)
                            iVisitorCount = _oALPersonDataModel.size();

                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.ClearParameter();
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("NoOfVisitors", "" + iVisitorCount);
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("MealCouponRequired", String.valueOf(bIsMealCouponRequired));
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("Purpose", _oSpnPurpose.getSelectedItem().toString());
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("CompanyID", "" + AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("VisitDate", _oEdtVisitDate.getText().toString());
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("PersonXML", XMLFactory.CreateXML(_oALPersonDataModel));
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("EmployeeXML", XMLFactory.CreateXML(_oALEmployeeDataModelAppointmentForSelected));
                        // The appointment flag is always "1" and the vehicle number always empty
                        // on this screen.
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("IsAppoinment", "1");
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("VehicleNo", "");
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddParameter("RowsAffecting", iRowAffecting);
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddUserIDParameter();
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.AddSessionAutoIDParameter();
                        _oInsertVisitorSummaryVisitPersonsAndVisitToEmployees.Execute();
                    }

                } else
                    ShowErrorToolTip(isValidAppointmentSummary(), null);
            }
        });

        // Resets the whole form through clearControl; nothing is sent to the server.
        _oBtnClearVisitorSummery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearControl();

            }
        });

        _oIVRecentContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromRecentContact();
            }
        });

    }

    /**
     * Empties both lists and resets every input, then re-adds the current user's employee entry
     * with "09:00" if the loaded employee list contains it; it runs after the employee list loads,
     * after a successful insert and on the clear button.
     */
    private void clearControl() {

        _oALEmployeeDataModelAppointmentForSelected.clear();
        _oALPersonDataModel.clear();

        if (_oEmployeeAdapter != null) {
            _oEmployeeAdapter.notifyDataSetChanged();
        }

        if (_oPersonsAdapter != null) {
            _oPersonsAdapter.notifyDataSetChanged();
        }

        _oSpnVisitorCount.setSelection(0);
        _oSpnPurpose.setSelection(0);
        // performClick both checks the No button and fires its click handling, so the meal coupon
        // choice goes back to No.
        _oRBNo.performClick();

        _oEdtVisitDate
                .setText(AppDataBase.CurrentBaseBase().GetDateTimeInfo().GetTodaysDate());
        _oEdtMobileNumber.setText("");
        _oComboBoxEmployeeName.setText("");

        // The picker goes to the date stored in _oCalendar, while the text field is set to today's
        // date separately above.
        _oDatePickerDialog.getDatePicker().updateDate(
                _oCalendar.get(Calendar.YEAR),
                _oCalendar.get(Calendar.MONTH),
                _oCalendar.get(Calendar.DAY_OF_MONTH));

        // Matching is by employee ID against the logged-in user's model; if no entry matches, the
        // selected list stays empty.
        for (EmployeeDataModelAppointment oModel : _oALEmployeeDataModelAppointment) {
            if (oModel.GetEmployeeID().equals(AppDataHRM.Current()
                    .GetEmployeeDataModel().GetEmployeeID())) {

                oModel.SetVisitTime("09:00");
                _oALEmployeeDataModelAppointmentForSelected
                        .add(oModel);

                // The adapter may not exist yet when this runs right after the employee list first
                // loads, so it is created here if needed.
                if (_oEmployeeAdapter == null) {
                    _oEmployeeAdapter = new EmployeeAdapter(
                            _oALEmployeeDataModelAppointmentForSelected,
                            VisitorAppointmentCreationActivity.this);
                    _oHListEmployee.setAdapter(_oEmployeeAdapter);
                }

                _oEmployeeAdapter.notifyDataSetChanged();

                break;
            }
        }

    }

    /**
     * Sends the current text of the mobile number field as MobileNo; the field must hold the
     * number when this runs, because AsyncCompleted reads it again when no person is found.
     */
    private void SelectAllFromPersonWhereMobileNo() {
        _oSelectAllFromPersonWhereMobileNo.ClearParameter();
        _oSelectAllFromPersonWhereMobileNo.AddParameter("MobileNo", "" + _oEdtMobileNumber.getText().toString());
        _oSelectAllFromPersonWhereMobileNo.AddUserIDParameter();
        _oSelectAllFromPersonWhereMobileNo.AddSessionAutoIDParameter();
        _oSelectAllFromPersonWhereMobileNo.Execute();
    }

    /**
     * Only PICK_CONTACT is handled; a cancelled pick leaves the result ignored and the mobile
     * field stays empty, as the click handler already cleared it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICK_CONTACT: //For Contact no from phone book
                if (resultCode == Activity.RESULT_OK) {

                    Uri uriContact = data.getData();

                    // The first row of the picked contact gives its ID and whether it has any
                    // phone number; HAS_PHONE_NUMBER is compared as the string "1".
                    Cursor cursor = managedQuery(uriContact, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts._ID));
                        String hasNumber = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        if (hasNumber.equalsIgnoreCase("1")) {
                            // Phone rows are filtered by CONTACT_ID and only the first one is
                            // used, even when the contact has several numbers.
                            Cursor phones = getContentResolver().query(ContactsContract
                                            .CommonDataKinds
                                            .Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds
                                            .Phone.CONTACT_ID + "=" + contactId,
                                    null,
                                    null);
                            phones.moveToFirst();
                            // Spaces and the "+91" prefix are stripped, so "+91 98765 43210"
                            // becomes "9876543210", which then passes the ten digit check.
                            String sContactNumber = phones.getString(phones.getColumnIndex
                                    (ContactsContract
                                            .CommonDataKinds.Phone.NUMBER)).replace(" ", "")
			                    .replace("+91", "");

                            if (isValidMobile(sContactNumber)) {
                                _oEdtMobileNumber.setText(sContactNumber);
                                // The name is read from the contact cursor and dropped when it has
                                // characters outside letters, digits, dots and spaces, so a new
                                // person is never prefilled with it.
                                _sPhoneBookContactName = cursor.getString(cursor.getColumnIndex
                                        (ContactsContract
                                                .CommonDataKinds.Phone.DISPLAY_NAME));
                                if (!isValidName(_sPhoneBookContactName))
                                    _sPhoneBookContactName = "";

                                SelectAllFromPersonWhereMobileNo();
                            } else {
                                this.ShowErrorToolTip("Selected contact do not have valid mobile number", null);
                            }
                        } else {
                            this.ShowErrorToolTip("Selected contact doesn't contain mobile number", null);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a message from each failed check; when both fail, the two messages are joined with a
     * line break, and an empty result means the summary is valid.
     */
    private String isValidAppointmentSummary() {

        String sResult = "";

        if (_oALPersonDataModel.size() == 0)
            sResult += "No Person selected, Select at least 1 person";

        if (_oALEmployeeDataModelAppointmentForSelected.size() == 0)
            sResult += "\nNo Employee selected, Select at least 1 employee";

        return sResult;

    }

    /**
     * Accepts only strings made entirely of digits with length exactly 10; "98765-43210" or
     * "+919876543210" fail.
     */
    private boolean isValidMobile(String sMobileNo) {
        if (Pattern.matches("[0-9]+", sMobileNo)) {
            if (sMobileNo.length() == 10) {
                return true;
            }

        }
        return false;
    }

    /**
     * Allows only letters, digits, dots and spaces anywhere in the name, so a name like "A. Kumar"
     * passes and "A_Kumar" does not.
     */
    private boolean isValidName(String sName) {
        if (Pattern.matches("^[a-zA-Z0-9. ]*$", sName)) {
            return true;
        }

        return false;
    }

    /**
     * Branches on which connection finished; the first pair of checks and the second pair are
     * separate if chains, and each response matches only one connection.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        if (oSender.equals(_oSelectValueForRequestType)) {
            // On failure the connection is queued in the inherited retry list before the error
            // dialog is shown, so the request can be run again from there.
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForRequestType);
                this.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);

                return;
            }

            // The response XML fills the purpose list; any message other than "Successfull" is
            // treated as a parse failure and shown as an error.
            String sReturnMessage = ArrayListExtensions.FromXML(_oALVisitPurposeType, oReturnResult.GetResult(), true);
            if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                _oSpnPurpose.setAdapter(new ArrayAdapter(this,
			            android.R.layout.simple_spinner_dropdown_item,
			            _oALVisitPurposeType));
                _oSpnPurpose.setSelection(0);

            } else
                this.ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);

        } else if (oSender.equals(_oSelectAllFromPersonWhereMobileNo)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromPersonWhereMobileNo);
                this.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);

                return;
            }

            // An empty or null-word PersonID after parsing means no person exists for that number,
            // which leads to the new person dialog instead of adding to the list.
            PersonDataModel oPersonDataModel = new PersonDataModel();
            String sReturnMessage = oPersonDataModel.FillProperty(oReturnResult.GetResult());
            if (sReturnMessage.equalsIgnoreCase("Successfull")) {

                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oPersonDataModel.GetPersonID())) {

                    boolean bIsUserExist = false;

                    // This second duplicate check compares PersonID, which catches the same person
                    // reached through a different number than the ones checked locally.
                    for (PersonDataModel oModel : _oALPersonDataModel) {
                        if (oModel.GetPersonID().equals(oPersonDataModel.GetPersonID())) {
                            _oEdtMobileNumber.setText("");
                            ShowErrorToolTip("Person already in list", null);
                            bIsUserExist = true;
                            break;
                        }
                    }

                    if (!bIsUserExist) {
                        _oALPersonDataModel.add(oPersonDataModel);

                        // First added person creates and attaches the adapter; later ones notify
                        // it and scroll to the last entry.
                        if (_oPersonsAdapter == null) {
                            _oPersonsAdapter = new PersonsAdapter(_oALPersonDataModel, VisitorAppointmentCreationActivity.this);
                            _oHListPerson.setAdapter(_oPersonsAdapter);
                        } else {
                            _oPersonsAdapter.notifyDataSetChanged();
                            _oHListPerson.setSelection(_oPersonsAdapter.getCount() - 1);
                        }

                        _oEdtMobileNumber.setText("");
                    }

                } else {
                    //dialog to insert new person

                    oPersonDataModel.SetMobileNo(_oEdtMobileNumber.getText().toString());

                    // The mobile number is copied from the field before the field is cleared
                    // below; clearing first would leave the new person without a number.
                    if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_sPhoneBookContactName)) {
                        oPersonDataModel.SetPersonName(_sPhoneBookContactName);
                    }

                    // The phone book name is used at most once, so a later typed lookup does not
                    // inherit a name from an earlier contact pick.
                    _sPhoneBookContactName = "";
                    _oEdtMobileNumber.setText("");

                    new PersonInformationDialog(this, oPersonDataModel).show();

                }

            } else
                this.ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
        }

        if (oSender.equals(_oSelectFewFromEmployeeWhereNonDeleted)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectFewFromEmployeeWhereNonDeleted);
                this.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);

            } else {

                // The employee XML is parsed into EmployeeDataModelAppointment objects; on success
                // the suggestions are built first, then clearControl adds the current user's
                // entry.
                String sReturnMessage = ArrayListExtensions.FromXML(_oALEmployeeDataModelAppointment, EmployeeDataModelAppointment.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    setSuggestionAdapter();
                    clearControl();
                } else
                    this.ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
            }

        } else if (oSender.equals(_oInsertVisitorSummaryVisitPersonsAndVisitToEmployees)) {
            // Insert failures show an error dialog but are not queued for retry.
            if (oReturnResult.GetIsError()) {
                this.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
            } else {
                // A non-empty result not starting with "@" is taken as the new visit ID and shown
                // to the user; any other result text is shown as an error and the form keeps its
                // data.
                if (!oReturnResult.GetResult().isEmpty() && !oReturnResult.GetResult().startsWith("@")) {
                    this.ShowInformationToolTip("Appointment created successfully\nVisit ID: " + oReturnResult.GetResult(), null);
                    clearControl();
                } else {
                    this.ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        }

    }

    /**
     * Asks for confirmation, then removes the first person with the same PersonID as the given
     * model.
     */
    public void RemovePerson(final PersonDataModel oPersonDataModel) {

        ShowQuestionDialog("Alert",
		        "Are you sure to remove person from list",
		        new IQuestionDialogClickListener() {
			        @Override
			        public void OnYesClick() {
				        // Breaking right after remove matters: continuing the for-each loop after
				        // a structural change would throw ConcurrentModificationException.
				        for (PersonDataModel oModel : _oALPersonDataModel) {
					        if (oModel.GetPersonID().equals(oPersonDataModel.GetPersonID())) {
						        _oALPersonDataModel.remove(oModel);
						        break;
					        }
				        }
				        _oPersonsAdapter.notifyDataSetChanged();
				        _oEdtMobileNumber.setText("");
			        }

			        @Override
			        public void OnNoClick() {
				        //no-op
			        }
		        }
        );

    }

    /**
     * Asks for confirmation, then removes the first selected employee with the same employee ID;
     * the break after remove keeps the for-each loop from continuing over a changed list.
     */
    public void RemoveEmployee(final EmployeeDataModelAppointment oEmployeeDataModelAppointment) {
        ShowQuestionDialog("Alert",
		        "Are you sure to remove employee from list",
		        new IQuestionDialogClickListener() {
			        @Override
			        public void OnYesClick() {
				        for (EmployeeDataModelAppointment oModel : _oALEmployeeDataModelAppointmentForSelected) {
					        if (oModel.GetEmployeeID().equals(oEmployeeDataModelAppointment.GetEmployeeID())) {
						        _oALEmployeeDataModelAppointmentForSelected.remove(oModel);
						        break;
					        }
				        }

				        _oEmployeeAdapter.notifyDataSetChanged();
			        }

			        @Override
			        public void OnNoClick() {
				        //no-op
			        }
		        }
        );

    }

    /**
     * If a person with the same PersonID is already listed, its name, company name, company city
     * and Aadhar card number are overwritten; otherwise the given model is appended and the mobile
     * field is cleared.
     */
    public void UpdateOrInsertPersonToList(PersonDataModel oPersonDataModel) {

        boolean bIsObjectUpdated = false;

        for (PersonDataModel oModel : _oALPersonDataModel) {
            if (oModel.GetPersonID().equals(oPersonDataModel.GetPersonID())) {
                oModel.SetPersonName(oPersonDataModel.GetPersonName());
                oModel.SetCompanyName(oPersonDataModel.GetCompanyName());
                oModel.SetCompanyCity(oPersonDataModel.GetCompanyCity());
                oModel.SetAadharCardNo(oPersonDataModel.GetAadharCardNo());

                if (_oPersonsAdapter == null) {
                    _oPersonsAdapter = new PersonsAdapter(_oALPersonDataModel, VisitorAppointmentCreationActivity.this);
                    _oHListPerson.setAdapter(_oPersonsAdapter);
                } else {
                    // Detaching and re-attaching the adapter makes the list rebuild every row, so
                    // edited fields of an existing item appear at once.
                    _oHListPerson.setAdapter(null);
                    _oHListPerson.setAdapter(_oPersonsAdapter);
                    _oPersonsAdapter.notifyDataSetChanged();
                }

                bIsObjectUpdated = true;
                break;
            }
        }

        if (!bIsObjectUpdated) {
            _oALPersonDataModel.add(oPersonDataModel);

            if (_oPersonsAdapter == null) {
                _oPersonsAdapter = new PersonsAdapter(_oALPersonDataModel, VisitorAppointmentCreationActivity.this);
                _oHListPerson.setAdapter(_oPersonsAdapter);
            } else {
                _oHListPerson.setAdapter(null);
                _oHListPerson.setAdapter(_oPersonsAdapter);
                _oPersonsAdapter.notifyDataSetChanged();
            }

            _oEdtMobileNumber.setText("");
        }

    }

    /**
     * Builds ID-name pairs from the full employee list for the combo box; the IDs are what the
     * item click handler later matches against.
     */
    private void setSuggestionAdapter() {
        IDNameList oIDNameList = new IDNameList();

        for (EmployeeDataModelAppointment oModel : _oALEmployeeDataModelAppointment) {
            oIDNameList.add(new IDNameEntry(oModel.GetEmployeeID(), oModel.GetEmployeeName()));
        }

        _oComboBoxEmployeeName.SetAdapter(oIDNameList);
    }

    /**
     * Opens a 24-hour time picker starting at the current time and writes the chosen time into the
     * given employee model.
     */
    public void OnVisitTimeChanged(final EmployeeDataModelAppointment oDataModelAppointment) {
        Calendar oCurrentTime = Calendar.getInstance();
        int iHour = oCurrentTime.get(Calendar.HOUR_OF_DAY);
        int iMinute = oCurrentTime.get(Calendar.MINUTE);

        TimePickerDialog oTimePicker = new TimePickerDialog(VisitorAppointmentCreationActivity.this,
		        AlertDialog.THEME_HOLO_DARK,
		        new TimePickerDialog.OnTimeSetListener() {
			        @Override
			        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
				        // Hours 9 through 20 are accepted, so 20:59 is allowed and 21:00 is
				        // rejected with a tooltip.
				        if (selectedHour >= 9 && selectedHour < 21) {
					        String sTime = "";

					        // Hour and minute are zero padded to two digits, so 9:05 becomes
					        // "09:05" and 14:30 stays "14:30".
					        if(("" + selectedHour).length() == 1)
						        sTime = sTime.concat("0" + selectedHour);
					        else
						        sTime = sTime.concat("" + selectedHour);

					        if(("" + selectedMinute).length() == 1)
						        sTime = sTime.concat(":0" + selectedMinute);
					        else
						        sTime = sTime.concat(":" + selectedMinute);

					        oDataModelAppointment.SetVisitTime(sTime);

					        if (_oEmployeeAdapter != null)
						        _oEmployeeAdapter.notifyDataSetChanged();
				        } else {
					        ShowErrorToolTip("Select Time between 9 AM to 9 PM", null);
				        }
			        }
		        }, iHour, iMinute, true);

        oTimePicker.setTitle("Select Time");
        oTimePicker.show();
    }

    /**
     * Reads the call log newest first and keeps distinct ten digit numbers, with a name only when
     * it passes isValidName, then shows them in RecentContactDialog.
     */
    public void pickFromRecentContact() {
        String sOrder = CallLog.Calls.DATE + " DESC";

        Cursor oCursorCallLog = managedQuery(CallLog.Calls.CONTENT_URI, null, null,
		        null, sOrder);

        int iMobileNumberIndex = oCursorCallLog.getColumnIndex(CallLog.Calls.NUMBER);
        int iNameIndex = oCursorCallLog.getColumnIndex(CallLog.Calls.CACHED_NAME);

        NameValueRow oNameValueRow = new NameValueRow();
        while (oCursorCallLog.moveToNext()) {
            NameValueEntry oNameValueEntry = new NameValueEntry("", "");

            String sMobileNo = oCursorCallLog.getString(iMobileNumberIndex);

            String sDisplayName = StringExtensions.ConvertToEmptyIfNullOrNullWord(
			        oCursorCallLog.getString(iNameIndex));

			// Numbers with prefixes or separators fail the ten digit check and are skipped
			// entirely, so they never appear in the dialog.
			if(isValidMobile(sMobileNo))
				oNameValueEntry.SetValue(sMobileNo);
	        else
				continue;

            if (isValidName(sDisplayName))
                oNameValueEntry.SetName(sDisplayName);

	        boolean bIsExistLog = false;

	        // Duplicates are found by comparing numbers, so repeated calls from one number keep
	        // only the newest entry.
	        for (NameValueEntry oNameValueEntryExisting : oNameValueRow) {
		        if(oNameValueEntryExisting.GetValue().equals(oNameValueEntry.GetValue())) {
			        bIsExistLog = true;
			        break;
		        }
	        }

	        // Once 20 entries are collected the next valid number stops the loop, so the dialog
	        // shows at most 20 numbers.
	        if(oNameValueRow.size() > 19)
		        break;

	        if (!bIsExistLog)
				oNameValueRow.add(oNameValueEntry);
        }

        new RecentContactDialog(this, oNameValueRow).show();

    }

    /**
     * Puts the chosen call log number into the mobile field and starts the same server lookup as a
     * typed search, without the local duplicate check.
     */
    public void AddPersonFromRecentCallLog(NameValueEntry oNameValueEntry) {
        _oEdtMobileNumber.setText(oNameValueEntry.GetValue());
        SelectAllFromPersonWhereMobileNo();
    }

}
