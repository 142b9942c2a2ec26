package drarorex.after8.hrm.ui.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.TravelAdvanceMoney;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.adapters.TravelApprovalSequenceAdapter;

import net.gotev.speech.ui.SpeechProgressView;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.inbuiltapps.Camera;
import fenreno.ui.controls.ListBox;

/**
 * Screen for creating a new travel plan or, when started with a "TravelID" extra, showing an
 * existing one. It is its own click listener and also receives the async web-service results
 * through IAsyncResult.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener,
        IAsyncResult {

    /**
     * Static, so one Camera set here is shared by every instance of this activity until it is
     * replaced.
     */
    private static Camera _oCameraAddUserPhoto;

    /**
     * Title shared by the time pickers; picked times are meant to be read on a 24-hour clock.
     */
    public static final String TimePickerTitle = "Select Time (24 Hrs. Clock)";

    /**
     * Replaces the shared camera for all instances; passing null clears it.
     */
    public static void SetCameraAddUserPhoto(Camera oCamera) {
        _oCameraAddUserPhoto = oCamera;
    }

    /**
     * Static mutable state, so every instance of the activity reads and writes the same values.
     */
    public static String _sFileNameToStoreOnSDCard;
    public static String _sActivityResult;
    /**
     * Folder name used for attached vouchers, starting with a separator so it can be joined to a
     * base storage path.
     */
    public static final String ATTACHED_DOCUMENT_STORAGE_PATH = "/Travelling Vouchers";
    /**
     * Placeholder shown in the TravelID field for a plan that has no ID of its own yet.
     */
    public static final String AUTO_GENERATED = "Auto Generated";
    private TravelApprovalSequenceAdapter _oTravelApprovalSequenceAdapter;
    private ArrayList<TravelApproval> _oALTravelApproval;
    private ArrayList<TravelApproval> _oALTravelApprovals;
    private ArrayList<String> _oALVisitReason;
    private ArrayList<String> _oALVisitSubReason;
    private ArrayList<String> _oALVisitDepartment;
    private ArrayList<String> _oALTravelLocalConveyanceType;
    private ArrayList<String> _oALTravelConveyanceClass;
    private ArrayList<String> _oALTravelConveyanceLocation;
    private ArrayList<String> _oALTravelAdvanceMoneyMode;
    private ArrayList<String> _oALTravelExpenseType;
    private ArrayList<String> _oALVisitorLocationClass;
    private ArrayList<String> _oALTravelCurrency;
    ArrayList<String> _oALCurrency;
    private ArrayList<String> _oALHotelRoomType;
    private ArrayList<String> _oALBookingCancellationReason;
    private ArrayList<String> _oALWorkType;
    private ArrayList<TravelAdvanceMoney> _oALAdvanceMoney;
    private Calendar _oCalendar;
    private DatePickerDialog _oDatePickerDialog;
    private TimePickerDialog _oTimePicker;
    private LinearLayout.LayoutParams _oLayoutParams;
    private LinearLayout _oLayoutContainerTravelWorkReport;
    private LinearLayout _oLayoutContainerAdvanceMoneyCard;
    private LinearLayout _oLayoutTravelInformation;
    private LinearLayout _oLayoutSaveEditButton;
    private LinearLayout _oLayoutApproval;
    private LinearLayout _oLayoutAdvanceMoney;
    private LinearLayout _oLayoutExpenseDetail;
    private LinearLayout _oLayoutExpenditureSummary;
    private TextView _oTVTabTravelInfo;
    private TextView _oTVTabApproval;
    private TextView _oTVTabAdvanceMoney;
    private TextView _oTVTabExpenditureDetail;
    private TextView _oTVTabExpenditureSummary;
    private TextView _oTVTabWorkReport;
    private ListView _oListForApprovalCard;
    private TextView _oTVTravelID;
    private TextView _oTVCurrency;
    private TextView _oTVTravelClass;
    private TextView _oTVApprovalStatus;
    private TextView _oTVTravelEndTime;
    private TextView _oTVTravelStartTime;
    private EditText _oEdtPurpose;
    private EditText _oEdtExpenseAmount;
    private Button _oBtnSaveTravelInformation;
    private Button _oBtnEditTravelInformation;
    private Spinner _oSpnVisitReason;
    private Spinner _oSpnVisitSubReason;
    private Spinner _oSpnVisitDepartment;
    private ListBox _oLBVisitorLocation;
    private SpeechProgressView _oVRProgressView;
    private TextView _oTVTotalExpensesByCompany;
    private TextView _oTVTotalExpenses;
    private RealmResults<TravelWorkReportTable> _oTravelWorkReportTable;
    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;
    private RealmResults<TravelExpenseTable> _oTravelExpenseTable;
    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;
    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;
    private RealmResults<VisitLocationTable> _oRealmResultVisitLocationTable;
    private VisitLocationTable _oVisitLocationTableRow;
    private TextView _oTvLabelCurrencyEstimate;
    private Spinner _oSpnFilterType;
    private Spinner _oSpnFilterExpenseID;
    private Spinner _oSpnFilterDate;
    private TextView _oTvTotalExpensesByEmployee;
    private TextView _oTvDeviationAmountByCompany;
    private TextView _oTvEmployeePayableByCompany;
    private TextView _oTvDeviationAmountValue;
    private TextView _oTvEmployeePayable;
    private TextView _oTvEmployeePayableByEmployee;
    private TextView _oTvFinalExpenses;
    private TextView _oTvFinanceRejectedExpenses;
    private TextView _oTvMDRejectedExpenses;
    private TextView _oTvFinalExpensesByCompany;
    private TextView _oTvFinalExpensesByEmployee;
    private TextView _oTvFinanceRejectedExpensesByCompany;
    private TextView _oTvFinanceRejectedExpensesByEmployee;
    private TextView _oTvMDRejectedExpensesByCompany;
    private TextView _oTvMDRejectedExpensesByEmployee;
    private TextView _oTvFilterRearrenge;
    private TextView _oTvRearrangeCardsDateWise;
    /**
     * Starts as null, so code reading it must handle the case where no policy has been loaded.
     */
    private GeneralAllowancesPolicyTable _oGeneralAllowancesPolicy = null;
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelAdvanceMoneyMode;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAdvanceMoneyWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelExpenseType;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelConveyanceClass;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelConveyanceLocation;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectValueForHotelRoomType;
    private KSoap2AsmxWebServiceConnection _oSelectValueForBookingCancellationReason;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID;
    private TextView _oTvAddNewWorkCard;
    private TextView _oTvAddNewMoney;
    private TextView _oTvAddNewExpenditureDetail;
    private LinearLayout _oLayoutFilters;
    private ImageView _oIvCloseFilter;
    private LinearLayout _oLayoutWorkReport;
    private LinearLayout _oLayoutDayWiseExpenseList;
    private TextView _oTvSendForApproval;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelSummaryWhereTravelID;
    /**
     * Starts as null until a summary is assigned.
     */
    private TravelSummaryTable _oTravelSummaryTable = null;
    private TextView _oTvDeviationByEmployee;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelLocalConveyanceType;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAllowanceWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID;
    private LinearLayout _oLayoutVRProgress;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelCurrency;
    private KSoap2AsmxWebServiceConnection _oSelectValueForWorkType;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitReason;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitSubReason;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitDepartment;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitorLocation;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelApprovalWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSendTravelApprovalEmail;
    private KSoap2AsmxWebServiceConnection _oInsertTravelApproval;
    private KSoap2AsmxWebServiceConnection _oInsertTravelSummary;
    private KSoap2AsmxWebServiceConnection _oUpdateTravelSummary;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelWorkReportWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID;
    private Handler _oHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class setup has to run before the layout is inflated and the controls are
        // bound.
        super.onCreate(savedInstanceState);

        // The layout must be set before initControls, because the control fields are bound from
        // this layout and every step below uses them.
        setContentView(R.layout.travel_plan_creation_activity);

        // Runs before the permission checks, so the controls exist even when the activity is
        // disabled and setup returns early.
        initControls();

        // When there is no employee model, both checks are skipped and setup goes on as normal.
        if (AppDataHRM.Current().GetEmployeeDataModel() != null) {
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(
                    AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID())) {
                // A missing or "null" employee ID disables the screen. The return skips all tab,
                // list and intent setup, so the remaining fields stay in their layout defaults.
                ShowErrorDialogAndDisableActivity("Permission Warning\n" +
                        "To View User Must Be Employee Of Company",
                        false, false);
                return;
            }

            // An email ID is required before a plan can be created. A missing or "null" value is
            // blocked the same way as a missing employee ID.
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(
                    AppDataHRM.Current().GetEmployeeDataModel().GetEmailID())) {
                ShowErrorDialogAndDisableActivity("Permission Warning\n" +
                        "Employee Email ID Not Registered In System\n" +
                        "Please Update Email ID To Create Travel Plan",
                        false, false);
                return;
            }
        }

        // Show pending status for the travel approval
        _oTVApprovalStatus.setText("Proceed Pending");

        // Hide the tab bar holding TabTravelInfo
        ((View) _oTVTabTravelInfo.getParent()).setVisibility(View.GONE);

        // Select TabTravelInfo
        _oTVTabTravelInfo.performClick();

        // Show Auto Generated Text in TravelID
        _oTVTravelID.setText(AUTO_GENERATED);

        // Set TextBox For Travel Purpose Maximum Length Of Characters To Be 500
        _oEdtPurpose.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        // Load list values into the array lists
        getAllListValuesAndFillArrayLists();

        // Set The Loaded Array Lists To Corresponding Controls
        setDataSourceToControls();

        // Hide the remaining tabs
        _oTVTabAdvanceMoney.setVisibility(View.GONE);
        // Only the travel info tab is left reachable at first. Opening an existing plan below
        // renames the expenditure tab but does not make it visible here.
        _oTVTabExpenditureDetail.setVisibility(View.GONE);
        _oTVTabExpenditureSummary.setVisibility(View.GONE);
        _oTVTabApproval.setVisibility(View.GONE);
        _oTVTabWorkReport.setVisibility(View.GONE);

        // The extra is only read after the lists and controls are filled, so the loaded plan data
        // can select values that already exist in the controls.
        Intent oIntent = getIntent();
        if (oIntent != null) {
            String sPendingTraveID = oIntent.getStringExtra("TravelID");
            // A null value, an empty string or the literal word "null" all mean a new plan, and
            // the screen stays in creation mode.
            if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(sPendingTraveID).isEmpty()) {
                // Fill Data
                fillTravelPlanData(sPendingTraveID, false);
                // Runs after the plan data is requested, so the expense summary refers to the same
                // TravelID.
                onRefreshTravelExpenseSummery();
                // A non-empty TravelID switches the screen into expense mode, which changes the
                // title.
                setTitle("Travel Expenses");
                // In expense mode the tab keeps its place but shows a different caption.
                _oTVTabExpenditureDetail.setText("Expenditure Detail");
            }
        }
    }


}
