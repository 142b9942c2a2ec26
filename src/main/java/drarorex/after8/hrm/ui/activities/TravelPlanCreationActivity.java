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
import fenreno.inbuiltapps.Gallery;
import fenreno.ui.controls.ListBox;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import drarorex.after8.core.RealmInstancesCore;
import fenreno.AppDataBase;
import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import drarorex.after8.hrm.realm.ListValueTable;
import fenreno.ui.ToolTipBox;
import android.app.AlertDialog;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseCardBase;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.dialog.TravelExpenseTypeDialog;
import fenreno.DateTime;
import drarorex.after8.hrm.ui.controls.TravelAdvanceMoneyEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelWorkReportEntry;
import fenreno.data.ReturnResult;
import fenreno.extensions.ArrayListExtensions;
import io.realm.Realm;
import fenreno.ui.IQuestionDialogClickListener;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import android.os.Environment;
import java.io.File;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.ui.IBusyIndicator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.FileOutputStream;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.generic.ui.activities.DocumentViewerActivity;
import fenreno.net.AsyncFTPListener;
import fenreno.net.FTPClient;
import drarorex.after8.hrm.datamodel.masters.TravelCurrencyExchangeRateDataModel;
import drarorex.after8.hrm.ui.controls.TravelExpenseAndDeviationCardBase;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ScrollView;
import drarorex.after8.hrm.TravellingHolder;
import fenreno.generic.ui.IActivityResultHandler;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.generic.ui.controls.LiveTileBase;
import fenreno.ui.pages.DynamicActivityBase;

/**
 * Screen for creating a new travel plan or, when started with a "TravelID" extra, showing an
 * existing one. It is its own click listener and also receives the async web-service results
 * through IAsyncResult.
 * <p>
 * Activity for creating a travel plan and showing its approval, work report, advance money and
 * expenditure tabs. It handles its own clicks and receives web service results through
 * IAsyncResult.
 * <p>
 * Screen for creating or editing a travel plan summary. Lookup lists come from the local Realm
 * copy when it has any rows, and otherwise from the HRM data service. Saving sends either an
 * insert or an update request, depending on whether the plan already has an ID.
 * <p>
 * Screen for creating or editing a travel plan. Every web-service call it starts reports back
 * through AsyncCompleted, which tells the replies apart by comparing the sender with each
 * connection field. A new connection therefore needs its own branch there, or its reply is
 * silently dropped.
 * <p>
 * Screen that builds a travel plan from a list of day-wise expense entry views and sends it for
 * approval through the HRM data web service.
 * <p>
 * Screen that loads a travel plan's summary and allowance policy from the HRM data service, then
 * builds day-wise travel allowance cards in _oLayoutDayWiseExpenseList.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener,
        IAsyncResult {

    /**
     * Camera whose capture URI is read by the REQUEST_CAMERA branches of onActivityResult and of
     * the live tile's result handler. It is static so that SetCameraAddUserPhoto can store it
     * before the camera activity returns. It must be set before a camera result arrives, because
     * both branches call GetCapturePhotoUri on it directly.
     */
    private static Camera _oCameraAddUserPhoto;

    /**
     * Title text for the time picker. showDateTimePicker passes the same words as a literal, so
     * changing this constant alone does not change the dialog title.
     */
    public static final String TimePickerTitle = "Select Time (24 Hrs. Clock)";

    /**
     * Stores the camera used for expense photos so that a later camera result can find the
     * captured file; call it before launching the camera.
     */
    public static void SetCameraAddUserPhoto(Camera oCamera) {
        _oCameraAddUserPhoto = oCamera;
    }

    /**
     * Base name, without extension, of the next voucher image. saveBitmapToSdCard appends ".png"
     * and writes the file into the Travelling Vouchers directory, so this must be set before the
     * crop result comes back. Otherwise the file is named from a null value.
     */
    public static String _sFileNameToStoreOnSDCard;
    /**
     * Static routing tag for activity results. Only the exact value "AddExpensePhoto" sends
     * results to the photo branches of onActivityResult; any other value passes them to the
     * superclass. It is read with equals, so it has to be non-null when a result arrives.
     */
    public static String _sActivityResult;
    /**
     * Directory under external storage that holds voucher images. The rename, sync, upload and
     * save methods build the same path from their own literal text.
     */
    public static final String ATTACHED_DOCUMENT_STORAGE_PATH = "/Travelling Vouchers";
    /**
     * Text shown in the travel ID view until the insert reply replaces it with "#" plus the new
     * ID. getTravelID, saveTravelInformation, addNewWorkCard and the reply handlers compare
     * against this exact text to tell an unsaved plan from a saved one.
     */
    public static final String AUTO_GENERATED = "Auto Generated";
    private TravelApprovalSequenceAdapter _oTravelApprovalSequenceAdapter;
    /**
     * Second name for the approval list: fillTravelPlanData assigns _oALTravelApprovals to it, so
     * after that both fields refer to the one list that the approval replies fill.
     */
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
    /**
     * Currency choices handed to every expense, hotel, conveyance and advance money card built
     * from loaded rows. SelectAllFromForeignCurrencyExchangeRateWhereTravelID builds it from the
     * exchange-rate currencies plus the visit location currency. It stays null until that step
     * finishes, which is why the card loads are started only from that step.
     */
    ArrayList<String> _oALCurrency;
    private ArrayList<String> _oALHotelRoomType;
    private ArrayList<String> _oALBookingCancellationReason;
    private ArrayList<String> _oALWorkType;
    private ArrayList<TravelAdvanceMoney> _oALAdvanceMoney;
    /**
     * Calendar the pickers edit. showDateTimePicker replaces it on each opening, either with a new
     * instance or with the Calendar kept in the view's tag.
     */
    private Calendar _oCalendar;
    private DatePickerDialog _oDatePickerDialog;
    private TimePickerDialog _oTimePicker;
    /**
     * One layout parameter object shared by every card added here: full width, wrapped height and
     * a 10 pixel bottom margin to space the cards apart.
     */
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
    /**
     * RealmResults holding this travel's rows of each kind. The matching create...Card method
     * iterates the field, so a field must be assigned just before that method runs; a null or
     * empty field makes it add nothing.
     */
    private RealmResults<TravelWorkReportTable> _oTravelWorkReportTable;
    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;
    private RealmResults<TravelExpenseTable> _oTravelExpenseTable;
    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;
    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;
    /**
     * All cached visit locations. The list box click handler and afterTravelSummeryRecieved scan
     * these rows to map a selected or saved location ID back to its row.
     */
    private RealmResults<VisitLocationTable> _oRealmResultVisitLocationTable;
    /**
     * Row of the chosen visit location. It is set by the list box click or by
     * afterTravelSummeryRecieved, and is read by the insert request (location ID), by conveyance
     * cards (state) and by the save replies (approval flag and currency).
     */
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
     * Policy row found while loading a saved plan. It is copied into
     * _oCurrentGeneralAllowancesPolicyTable, the field every card constructor and addNewMoneyCard
     * read, including addNewMoneyCard's read of the policy currency.
     */
    private GeneralAllowancesPolicyTable _oGeneralAllowancesPolicy = null;
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    /**
     * Each connection field is assigned a new object for each request. AsyncCompleted tells
     * replies apart by comparing the sender with these fields, so after a field is reassigned, a
     * late reply from the earlier object no longer matches any branch.
     */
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
     * Summary row of the plan being shown. It stays null until a summary reply stores the row in
     * Realm and reads it back; later the policy lookups, afterTravelSummeryRecieved and
     * updateUIAfterSyncCompleted read its location class and times.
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
    /**
     * Main-thread handler. It delays the tab underline and panel display, and the opening of the
     * filter panel, by a few milliseconds after a click.
     */
    private Handler _oHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initControls, because every findViewById call there
        // reads this layout.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.travel_plan_creation_activity);

        // initControls runs first because each later step reads the views and the empty lists it
        // creates.
        initControls();

        // The employee checks run only when an employee model exists. A missing employee ID or
        // email shows the permission dialog and returns before any list, location or plan data is
        // requested.
        if (AppDataHRM.Current().GetEmployeeDataModel() != null) {
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(
                    AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID())) {
                ShowErrorDialogAndDisableActivity("Permission Warning\n" +
                        "To View User Must Be Employee Of Company",
                        false, false);
                return;
            }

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
        // Only the travel information panel is usable for a new plan. The other tabs stay hidden
        // until a save reply or a loaded plan calls setTabVisibleAccordingTARAndFAS.
        _oTVTabExpenditureDetail.setVisibility(View.GONE);
        _oTVTabExpenditureSummary.setVisibility(View.GONE);
        _oTVTabApproval.setVisibility(View.GONE);
        _oTVTabWorkReport.setVisibility(View.GONE);

        // A non-empty TravelID extra switches the screen from creating a plan to showing a saved
        // one. A missing, null or null-word extra leaves the blank new-plan form.
        Intent oIntent = getIntent();
        if (oIntent != null) {
            String sPendingTraveID = oIntent.getStringExtra("TravelID");
            if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(sPendingTraveID).isEmpty()) {
                // Fill Data
                fillTravelPlanData(sPendingTraveID, false);
                // If the summary reply has not yet put the ID into the ID view, getTravelID still
                // returns Auto Generated and this call only shows the not-generated warning.
                // afterTravelSummeryRecieved refreshes the summary again once the ID is set.
                onRefreshTravelExpenseSummery();
                setTitle("Travel Expenses");
                _oTVTabExpenditureDetail.setText("Expenditure Detail");
            }
        }
    }


    /**
     * Finds every view, creates the empty lookup lists and routes clicks to onClick. onCreate
     * calls it before anything else because all later steps read these fields.
     */
    private void initControls() {

        _oTVTravelID = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelID);
        _oTVTravelStartTime = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelStartTime);
        _oTVTravelEndTime = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelEndTime);
        _oTVApprovalStatus = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvApprovalStatus);
        // Close icon for the visit location list box, drawn on its clear button.
        Drawable oDrawable = getResources().getDrawable(R.drawable.cancel_round_black_24dp);

        _oLBVisitorLocation = (ListBox) findViewById(R.id.TravelPLanCreationActivity_ListBoxVisitorLocation);
        _oLBVisitorLocation.SetCloseButtonIcon(oDrawable);
        _oTVTravelClass = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelClass);
        _oTVCurrency = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvCurrency);

        _oSpnVisitDepartment = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnVisitDepartment);
        _oSpnVisitReason = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnVisitReason);
        _oSpnVisitSubReason = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnVisitSubReason);
        _oEdtPurpose = (EditText) findViewById(R.id.TravelPLanCreationActivity_EdtPurpose);
        _oEdtExpenseAmount = (EditText) findViewById(R.id.TravelPLanCreationActivity_EdtExpenseAmount);
        _oBtnSaveTravelInformation = (Button) findViewById(R.id.TravelPLanCreationActivity_BtnSaveTravelInformation);
        _oTVTabTravelInfo = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabTravelInfo);
        _oTVTabAdvanceMoney = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabAdvanceMoney);
        _oTVTabExpenditureDetail = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabExpenditureDetail);
        _oTVTabExpenditureSummary = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabExpenditureSummary);
        _oTVTabWorkReport = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabWorkReport);
        _oTVTabApproval = (TextView) findViewById(R.id.TravelPLanCreationActivity_Tv_TabApproval);
        _oLayoutAdvanceMoney = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutAdvanceMoney);
        _oLayoutTravelInformation = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutTravelInformation);
        _oLayoutWorkReport = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutWorkReport);
        _oLayoutApproval = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutApproval);
        _oLayoutExpenditureSummary = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutExpenditureSummary);
        _oLayoutExpenseDetail = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutExpenseDetail);

//LAYOUT CONTROLS
        _oLayoutSaveEditButton = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutSaveEditButton);
        _oLayoutContainerAdvanceMoneyCard = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutContainerAdvanceMoneyCard);
        _oLayoutContainerTravelWorkReport = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutContainerTravelWorkReport);
        _oListForApprovalCard = (ListView) findViewById(R.id.TravelPLanCreationActivity_ListForApprovalCard);
        _oLayoutDayWiseExpenseList = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList);
        _oTvAddNewMoney = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvAddNewMoney);
        _oTvAddNewWorkCard = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvAddNewWorkCard);
        _oTvSendForApproval = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvSendForApproval);

        _oTVTotalExpenses = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTotalExpenses);
        _oTVTotalExpensesByCompany = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTotalExpensesByCompany);
        _oTvTotalExpensesByEmployee = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTotalExpensesByEmployee);

        _oTvFinanceRejectedExpenses = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinanceRejectedExpenses);
        _oTvFinanceRejectedExpensesByCompany = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinanceRejectedExpensesByCompany);
        _oTvFinanceRejectedExpensesByEmployee = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinanceRejectedExpensesByEmployee);

        _oTvMDRejectedExpenses = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvMDRejectedExpenses);
        _oTvMDRejectedExpensesByCompany = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvMDRejectedExpensesByCompany);
        _oTvMDRejectedExpensesByEmployee = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvMDRejectedExpensesByEmployee);

        _oTvFinalExpenses = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinalExpenses);
        _oTvFinalExpensesByCompany = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinalExpensesByCompany);
        _oTvFinalExpensesByEmployee = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFinalExpensesByEmployee);

        _oTvEmployeePayable = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvEmployeePayable);
        _oTvEmployeePayableByCompany = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvEmployeePayableByCompany);
        _oTvEmployeePayableByEmployee = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvEmployeePayableByEmployee);

        _oBtnEditTravelInformation  = (Button)findViewById(R.id.TravelPLanCreationActivity_BtnEditTravelInformation);
        _oTvRearrangeCardsDateWise = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvRearrangeCardsDateWise);
        _oTvAddNewExpenditureDetail = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvAddNewExpenditureDetail);

        _oTvDeviationAmountValue =(TextView) findViewById(R.id.TravelPLanCreationActivity_TvDeviationAmountValue);
        _oTvDeviationAmountByCompany =(TextView) findViewById(R.id.TravelPLanCreationActivity_TvDeviationAmountByCompany);
        _oTvDeviationByEmployee =(TextView) findViewById(R.id.TravelPLanCreationActivity_TvDeviationByEmployee);

        //Labels' TextViews
        _oTvLabelCurrencyEstimate = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvLabelCurrencyEstimate);
        // The estimate label names the home currency from AppDataHRM, so the estimated amount is
        // read as being in that currency. A null currency shows as empty text.
        _oTvLabelCurrencyEstimate.setText("(Estimated In " + StringExtensions.ConvertToEmptyIfNullOrNullWord(AppDataHRM.Current().GetCurrency()) + " )");

        //for Voice-Recognition
        _oLayoutVRProgress = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutVRProgress);
        _oVRProgressView = (SpeechProgressView)findViewById(R.id.TravelPLanCreationActivity_VRProgressView);

        // initFilters attaches a touch listener to _oLayoutDayWiseExpenseList, so it has to run
        // after that layout is found above.
        initFilters();

        // The handler is created here, on the thread running onCreate, which is the main thread,
        // so the tab runnables posted later can touch views.
        _oHandler = new Handler();

        _oLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // A 10 pixel bottom margin separates the stacked cards in every container.
        _oLayoutParams.setMargins(0, 0, 0, 10);

        // The lookup lists start empty and are filled later, either at once from Realm or by the
        // service replies. The spinner adapters wrap these same list objects, so they must exist
        // before setDataSourceToControls.
        _oALVisitReason = new ArrayList<String>();
        _oALVisitSubReason = new ArrayList<String>();
        _oALVisitDepartment = new ArrayList<String>();
        _oALVisitorLocationClass = new ArrayList<>();
        _oALTravelExpenseType = new ArrayList<>();
        _oALTravelLocalConveyanceType = new ArrayList<>();
        _oALBookingCancellationReason = new ArrayList<>();
        _oALHotelRoomType = new ArrayList<>();
        _oALTravelAdvanceMoneyMode = new ArrayList<>();
        _oALTravelConveyanceClass = new ArrayList<>();
        _oALTravelConveyanceLocation = new ArrayList<>();
        _oALTravelCurrency = new ArrayList<>();
        _oALTravelApprovals = new ArrayList<TravelApproval>();
        _oALWorkType = new ArrayList<String>();
        // Starting calendar for the pickers. showDateTimePicker replaces it on every opening.
        _oCalendar = Calendar.getInstance();

        // All these views share onClick, which picks the action by comparing view IDs.
        _oBtnSaveTravelInformation.setOnClickListener(this);
        _oBtnEditTravelInformation.setOnClickListener(this);
        _oTVTravelStartTime.setOnClickListener(this);
        _oTVTravelEndTime.setOnClickListener(this);
        _oTvSendForApproval.setOnClickListener(this);
        _oTvAddNewMoney.setOnClickListener(this);
        _oTvAddNewExpenditureDetail.setOnClickListener(this);
       _oTvAddNewWorkCard.setOnClickListener(this);


        _oTVTabTravelInfo.setOnClickListener(this);
        _oTVTabAdvanceMoney.setOnClickListener(this);
        _oTVTabExpenditureDetail.setOnClickListener(this);
        _oTVTabExpenditureSummary.setOnClickListener(this);
        _oTVTabWorkReport.setOnClickListener(this);
        _oTVTabApproval.setOnClickListener(this);
        _oTvRearrangeCardsDateWise.setOnClickListener(this);

    }

    /**
     * Binds the three visit spinners to their lists and loads visit locations into the list box.
     * The adapters wrap the live ArrayList objects, so lists already filled from Realm appear at
     * once. Lists filled later by service replies get new adapters in AsyncCompleted.
     */
    private void setDataSourceToControls() {
        _oSpnVisitReason.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitReason));
        _oSpnVisitSubReason.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitSubReason));
        _oSpnVisitDepartment.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitDepartment));
        // Position 0 selects the first list value. saveTravelInformation treats position 0 as no
        // choice, so the department and reason spinners count as chosen only at index 1 or later.
        _oSpnVisitDepartment.setSelection(0);
        _oSpnVisitSubReason.setSelection(0);
        _oSpnVisitReason.setSelection(0);
        // Locations are loaded before the click listener is set. The listener scans
        // _oRealmResultVisitLocationTable, which this call assigns.
        getVisitLocationData();
        _oLBVisitorLocation.SetOnListBoxItemClickListener(new ListBox.IListBoxSelection() {
            @Override
            public void OnListBoxItemClickListener(IDNameEntry oObject) {
                AppDataBase.CurrentBase().HideSoftInputKeyboard();
                if (oObject != null && oObject instanceof IDNameEntry) {
                    IDNameEntry idNameEntry = oObject;
                    // Scans the cached locations for the row whose numeric ID, turned to text,
                    // equals the entry ID. A match copies its currency and class into the form and
                    // records the approval flag and current status in the holder base class, so
                    // cards added later inherit them. The match is also kept as the selected row.
                    for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                        if (("" + oVisitLocationTableRow.GetVisitLocationID()).equals(idNameEntry.GetID())) {
                            _oTVCurrency.setText(oVisitLocationTableRow.GetCurrency());
                            _oTVTravelClass.setText(oVisitLocationTableRow.GetVisitLocationClass());
                            SetTravelApprovalRequired(oVisitLocationTableRow.isTravelApprovalRequired());
                            SetFinalApprovalStatus(_oTVApprovalStatus.getText().toString());
                            _oVisitLocationTableRow = oVisitLocationTableRow;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the list box from Realm with entries of the form "Name, City" keyed by location ID.
     * When Realm holds no locations, it requests them for the employee's company instead. The
     * reply in AsyncCompleted stores the rows and calls this method again, which then fills the
     * list box from Realm.
     */
    private void getVisitLocationData() {
        _oRealmResultVisitLocationTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).findAll();

        IDNameList oIDNameList = new IDNameList();
        if (_oRealmResultVisitLocationTable != null && _oRealmResultVisitLocationTable.size() > 0) {
            for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                oIDNameList.add(new IDNameEntry("" + oVisitLocationTableRow.GetVisitLocationID(), oVisitLocationTableRow.GetVisitLocationName() + ", " + oVisitLocationTableRow.GetCity()));
            }
            _oLBVisitorLocation.SetAdapter(oIDNameList);
        } else {
            // Service fallback, used only when no location rows are cached. Its reply is handled
            // in the matching AsyncCompleted branch.
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted =
                    new KSoap2AsmxWebServiceConnection(AppDataHRM
                            .GetAppConfigHRM().GetHRMDataServiceURL(),
                            "SelectFewFromVisitLocationWhereCompanyIDAndNonDeleted");
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddIAsyncResult(this);
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.SetIBusyIndicator(this);
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.SetBusyIndicatorMessage("Getting Visit Location Data");
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddParameter("CompanyID", AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddSessionAutoIDParameter();
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddUserIDParameter();
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.Execute();
        }
    }

    /**
     * Fills the thirteen lookup lists, either from cached ListValueTable rows or, when the table
     * is empty, by one service request per category. The Realm path fills the lists before
     * returning. On the service path each list fills when its own reply arrives.
     */
    private void getAllListValuesAndFillArrayLists() {
        if (RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).findAll().size() > 0 &&
                RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).findAll() != null) {
            // The two arrays are parallel: index i pairs a list with the ListValueTable Name it
            // holds. For example, index 0 pairs _oALVisitReason with "Visit Reason" and index 11
            // pairs _oALTravelCurrency with "Currency". Adding a category needs an entry at the
            // same index in both arrays and a matching request below.
            ArrayList<String>[] AllArrayListToFill = new ArrayList[]{_oALVisitReason, _oALVisitSubReason, _oALVisitDepartment, _oALVisitorLocationClass, _oALTravelExpenseType, _oALTravelLocalConveyanceType, _oALBookingCancellationReason, _oALHotelRoomType, _oALTravelAdvanceMoneyMode, _oALTravelConveyanceClass, _oALTravelConveyanceLocation, _oALTravelCurrency, _oALWorkType};
            String[] AllValueForConst = new String[]{"Visit Reason", "Visit Sub Reason", "Visit Department", "Visit Location Class", "Travel Expense Type", "Travel Local Conveyance Type", "Booking Cancellation Reason", "Hotel Room Type", "Travel Advance Money Mode", "Travel Conveyance Class", "Travel Conveyance Location", "Currency", "Work Type"};

            for (int iCount = 0; iCount < AllArrayListToFill.length; iCount++) {
                // Each category is read with an exact match on Name, so the text must equal the
                // Name written by insertListValueInRealm for that category.
                RealmResults<ListValueTable> oListValueType = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).
                        equalTo("Name", AllValueForConst[iCount]).findAll();
                ArrayList<String> oALToFill = AllArrayListToFill[iCount];
                for (final ListValueTable oListValueRow : oListValueType) {
                    oALToFill.add(oListValueRow.GetValue());
                }
            }
        } else {
            // Nothing cached: thirteen requests go to the same service method, each with a
            // different ValueFor. Each reply arrives separately in AsyncCompleted, which fills its
            // list and caches it, so the order in which the lists fill depends on the replies.
            _oSelectValueForVisitReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitReason.AddIAsyncResult(this);
            _oSelectValueForVisitReason.SetIBusyIndicator(this);
            _oSelectValueForVisitReason.SetBusyIndicatorMessage("Getting Value For VisitReason");
            _oSelectValueForVisitReason.AddParameter("ValueFor", "Visit Reason");
            _oSelectValueForVisitReason.AddUserIDParameter();
            _oSelectValueForVisitReason.Execute();

            _oSelectValueForVisitSubReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitSubReason.AddIAsyncResult(this);
            _oSelectValueForVisitSubReason.SetIBusyIndicator(this);
            _oSelectValueForVisitSubReason.SetBusyIndicatorMessage("Getting Value For Visit Sub Reason");
            _oSelectValueForVisitSubReason.AddParameter("ValueFor", "Visit Sub Reason");
            _oSelectValueForVisitSubReason.AddUserIDParameter();
            _oSelectValueForVisitSubReason.Execute();

            _oSelectValueForVisitDepartment = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitDepartment.AddIAsyncResult(this);
            _oSelectValueForVisitDepartment.SetIBusyIndicator(this);
            _oSelectValueForVisitDepartment.SetBusyIndicatorMessage("Getting Value For Visit Department");
            _oSelectValueForVisitDepartment.AddParameter("ValueFor", "Visit Department");
            _oSelectValueForVisitDepartment.AddUserIDParameter();
            _oSelectValueForVisitDepartment.Execute();

            _oSelectValueForVisitorLocation = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitorLocation.AddIAsyncResult(this);
            _oSelectValueForVisitorLocation.SetIBusyIndicator(this);
            _oSelectValueForVisitorLocation.SetBusyIndicatorMessage("Getting Value For VisitorLocation");
            // This connection requests the "Visit Location Class" category and its reply fills
            // _oALVisitorLocationClass.
            _oSelectValueForVisitorLocation.AddParameter("ValueFor", "Visit Location Class");
            _oSelectValueForVisitorLocation.AddUserIDParameter();
            _oSelectValueForVisitorLocation.Execute();

            _oSelectValueForBookingCancellationReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForBookingCancellationReason.AddIAsyncResult(this);
            _oSelectValueForBookingCancellationReason.SetIBusyIndicator(this);
            _oSelectValueForBookingCancellationReason.SetBusyIndicatorMessage("Getting Value For Booking Cancellation Reason ");
            _oSelectValueForBookingCancellationReason.AddParameter("ValueFor", "Booking Cancellation Reason");
            _oSelectValueForBookingCancellationReason.AddUserIDParameter();
            _oSelectValueForBookingCancellationReason.Execute();

            _oSelectValueForHotelRoomType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForHotelRoomType.AddIAsyncResult(this);
            _oSelectValueForHotelRoomType.SetIBusyIndicator(this);
            _oSelectValueForHotelRoomType.SetBusyIndicatorMessage("Getting Value For Hotel Room Type");
            _oSelectValueForHotelRoomType.AddParameter("ValueFor", "Hotel Room Type");
            _oSelectValueForHotelRoomType.AddUserIDParameter();
            _oSelectValueForHotelRoomType.Execute();

            _oSelectValueForTravelExpenseType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelExpenseType.AddIAsyncResult(this);
            _oSelectValueForTravelExpenseType.SetIBusyIndicator(this);
            _oSelectValueForTravelExpenseType.SetBusyIndicatorMessage("Getting Value For Travel Expense Type");
            _oSelectValueForTravelExpenseType.AddParameter("ValueFor", "Travel Expense Type");
            _oSelectValueForTravelExpenseType.AddUserIDParameter();
            _oSelectValueForTravelExpenseType.Execute();

            _oSelectValueForTravelLocalConveyanceType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelLocalConveyanceType.AddIAsyncResult(this);
            _oSelectValueForTravelLocalConveyanceType.SetIBusyIndicator(this);
            _oSelectValueForTravelLocalConveyanceType.SetBusyIndicatorMessage("Getting Value For Travel Local Conveyance Type");
            _oSelectValueForTravelLocalConveyanceType.AddParameter("ValueFor", "Travel Local Conveyance Type");
            _oSelectValueForTravelLocalConveyanceType.AddUserIDParameter();
            _oSelectValueForTravelLocalConveyanceType.Execute();

            _oSelectValueForTravelConveyanceClass = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelConveyanceClass.AddIAsyncResult(this);
            _oSelectValueForTravelConveyanceClass.SetIBusyIndicator(this);
            _oSelectValueForTravelConveyanceClass.SetBusyIndicatorMessage("Getting Value For Travel Conveyance Class");
            _oSelectValueForTravelConveyanceClass.AddParameter("ValueFor", "Travel Conveyance Class");
            _oSelectValueForTravelConveyanceClass.AddUserIDParameter();
            _oSelectValueForTravelConveyanceClass.Execute();

            _oSelectValueForTravelConveyanceLocation = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelConveyanceLocation.AddIAsyncResult(this);
            _oSelectValueForTravelConveyanceLocation.SetIBusyIndicator(this);
            _oSelectValueForTravelConveyanceLocation.SetBusyIndicatorMessage("Getting Value For Travel Conveyance Location");
            _oSelectValueForTravelConveyanceLocation.AddParameter("ValueFor", "Travel Conveyance Location");
            _oSelectValueForTravelConveyanceLocation.AddUserIDParameter();
            _oSelectValueForTravelConveyanceLocation.Execute();

            _oSelectValueForTravelAdvanceMoneyMode = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelAdvanceMoneyMode.AddIAsyncResult(this);
            _oSelectValueForTravelAdvanceMoneyMode.SetIBusyIndicator(this);
            _oSelectValueForTravelAdvanceMoneyMode.SetBusyIndicatorMessage("Getting Value For Travel Advance Money Mode");
            _oSelectValueForTravelAdvanceMoneyMode.AddParameter("ValueFor", "Travel Advance Money Mode");
            _oSelectValueForTravelAdvanceMoneyMode.AddUserIDParameter();
            _oSelectValueForTravelAdvanceMoneyMode.Execute();

            _oSelectValueForTravelCurrency = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelCurrency.AddIAsyncResult(this);
            _oSelectValueForTravelCurrency.SetIBusyIndicator(this);
            _oSelectValueForTravelCurrency.SetBusyIndicatorMessage("Getting Value For Currency");
            _oSelectValueForTravelCurrency.AddParameter("ValueFor", "Currency");
            _oSelectValueForTravelCurrency.AddUserIDParameter();
            _oSelectValueForTravelCurrency.Execute();

            _oSelectValueForWorkType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForWorkType.AddIAsyncResult(this);
            _oSelectValueForWorkType.SetIBusyIndicator(this);
            _oSelectValueForWorkType.SetBusyIndicatorMessage("Getting Value For Work Type");
            _oSelectValueForWorkType.AddParameter("ValueFor", "Work Type");
            _oSelectValueForWorkType.AddUserIDParameter();
            _oSelectValueForWorkType.Execute();
        }

    }

    /**
     * Checks the information panel and sends an insert for a new plan or an update for a saved
     * one. Every failed check adds one line to a single message, so the user sees all problems at
     * once. Nothing is sent unless the message ends empty, and the reply is handled in
     * AsyncCompleted.
     */
    private void saveTravelInformation() {
        // Under menu ID 313 an existing plan is required: a blank ID or the Auto Generated
        // placeholder stops here with a warning.
        if (GetMenuID().equals("313") && (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) || getTravelID().equalsIgnoreCase("Auto Generated"))) {
            ToolTipBox.ShowWarningToolTip("Select Travel Plan First", null);
        } else {
            String sReturnMsg = "";
            if (_oTVTravelStartTime.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel start time\n";
            }
            if (_oTVTravelEndTime.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel end time\n";
            }
            if (_oTVTravelClass.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel Class\n";
            }
            if (_oTVCurrency.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel Currency\n";
            }
            if (!_oTVTravelStartTime.getText().toString().isEmpty() &&
                    !_oTVTravelEndTime.getText().toString().isEmpty()) {
                // The Calendar tags stored by the pickers, not the texts, are compared. A text
                // without a tag counts as no time. Start after end and start equal to end are both
                // rejected; for example, a start at 10:00 and an end at 09:00 on the same day
                // gives the greater-than message.
                Calendar oStartTime = (Calendar) _oTVTravelStartTime.getTag();
                Calendar oEndTime = (Calendar) _oTVTravelEndTime.getTag();
                if (oStartTime == null || oEndTime == null) {
                    sReturnMsg += "Select travel start and end time\n";
                } else {
                    if (oStartTime.after(oEndTime)) {
                        sReturnMsg += "Travel Start Time Cannot Greater Than Travel End Time\n";
                    }
                    if (oStartTime.equals(oEndTime)) {
                        sReturnMsg += "Travel Start Time Cannot Equal To Travel End Time\n";
                    }
                }
            }


            // The expense date checks parse the start and end texts, so they run only when every
            // earlier check passed and both texts hold valid picker output.
            if (sReturnMsg.equals("")) {
                sReturnMsg += validateAllExpensesDate();
            }


            // IsSelected on the list box stands in for a chosen location, which the insert below
            // relies on through _oVisitLocationTableRow.
            if (!_oLBVisitorLocation.IsSelected()) {
                sReturnMsg += "Select visit Location \n";
            }

            // Position 0 is treated as no choice for department and reason. The sub reason spinner
            // is not checked, and its selection is sent as it is.
            if (_oSpnVisitDepartment.getSelectedItemPosition() <= 0) {
                sReturnMsg += "Select visit Department\n";
            }

            if (_oSpnVisitReason.getSelectedItemPosition() <= 0) {
                sReturnMsg += "Select visit reason\n";
            }

            if (_oEdtPurpose.getText().toString().trim().isEmpty()) {
                sReturnMsg += "Enter purpose of travel\n";
            }

            // An estimated amount that converts to 0 adds a message, so the estimate has to be a
            // non-zero number.
            if (StringExtensions.ToDouble(_oEdtExpenseAmount.getText().toString()) == 0) {
                sReturnMsg += "Enter estimated expense amount\n";
            }
            if (!sReturnMsg.isEmpty()) {
                ShowErrorToolTip(sReturnMsg, null);
            } else {
                // The Auto Generated placeholder means the plan has no server ID yet, so an insert
                // is sent. Any other ID text sends an update for that ID.
                boolean bIsInsert = getTravelID().equals("Auto Generated");
                // The purpose is trimmed in the view as well, so the text shown matches what is
                // sent.
                _oEdtPurpose.setText(_oEdtPurpose.getText().toString().trim());
                if (bIsInsert) {
                    // A new plan takes its location from the row recorded by the list box click.
                    // The IsSelected check above is what stands between this line and a row that
                    // was never set.
                    int iVisitLocationID = _oVisitLocationTableRow.GetVisitLocationID();
                    _oInsertTravelSummary = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelSummary");
                    _oInsertTravelSummary.AddIAsyncResult(this);
                    _oInsertTravelSummary.SetIBusyIndicator(this);
                    _oInsertTravelSummary.SetBusyIndicatorMessage("Inserting Travel Summery");
                    _oInsertTravelSummary.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
                    _oInsertTravelSummary.AddParameter("DepartmentID", AppDataHRM.Current().GetEmployeeDataModel().GetDepartmentID());
                    _oInsertTravelSummary.AddParameter("DesignationID", AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID());
                    _oInsertTravelSummary.AddParameter("CompanyID", AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
                    _oInsertTravelSummary.AddParameter("Currency", _oTVCurrency.getText().toString());
                    _oInsertTravelSummary.AddParameter("VisitLocationClass", _oTVTravelClass.getText().toString());
                    // The start and end are sent as the displayed text, in the form "dd-MMM-yyyy
                    // hh:mm a" produced by the picker, not as 24-hour values.
                    _oInsertTravelSummary.AddParameter("TravelStartDateTime", _oTVTravelStartTime.getText().toString());
                    _oInsertTravelSummary.AddParameter("TravelEndDateTime", _oTVTravelEndTime.getText().toString());
                    // The location ID goes as an int, while currency and class go as the texts
                    // filled in from that same location row.
                    _oInsertTravelSummary.AddParameter("VisitLocationID", iVisitLocationID);
                    _oInsertTravelSummary.AddParameter("VisitDepartment", _oSpnVisitDepartment.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("VisitReason", _oSpnVisitReason.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("VisitSubReason", _oSpnVisitSubReason.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("Purpose", _oEdtPurpose.getText().toString().trim());
                    _oInsertTravelSummary.AddParameter("EstimateExpenseAmount", _oEdtExpenseAmount.getText().toString());
                    _oInsertTravelSummary.AddParameter("InputSource", "A");
                    _oInsertTravelSummary.AddSessionAutoIDParameter();
                    _oInsertTravelSummary.AddUserIDParameter();
                    _oInsertTravelSummary.Execute();

                } else {
                    // An update sends only the fields the edit mode can change. Location, class
                    // and currency are not sent, which matches editTravelInformation keeping the
                    // location list disabled.
                    _oUpdateTravelSummary = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateTravelSummary");
                    _oUpdateTravelSummary.AddIAsyncResult(this);
                    _oUpdateTravelSummary.SetIBusyIndicator(this);
                    _oUpdateTravelSummary.SetBusyIndicatorMessage("Updating Travel Summery");
                    _oUpdateTravelSummary.AddParameter("TravelID", getTravelID());
                    _oUpdateTravelSummary.AddParameter("TravelStartDateTime", _oTVTravelStartTime.getText().toString());
                    _oUpdateTravelSummary.AddParameter("TravelEndDateTime", _oTVTravelEndTime.getText().toString());
                    _oUpdateTravelSummary.AddParameter("VisitDepartment", _oSpnVisitDepartment.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("VisitReason", _oSpnVisitReason.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("VisitSubReason", _oSpnVisitSubReason.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("Purpose", _oEdtPurpose.getText().toString().trim());
                    _oUpdateTravelSummary.AddParameter("EstimateExpenseAmount", _oEdtExpenseAmount.getText().toString());
                    _oUpdateTravelSummary.AddSessionAutoIDParameter();
                    _oUpdateTravelSummary.AddUserIDParameter();
                    _oUpdateTravelSummary.Execute();

                }

            }
        }
    }


    // Shows a date picker followed by a 24 hour time picker; the chosen calendar is kept as the view's tag
    private void showDateTimePicker(final TextView oTVDateTime)
    {
        // Starts from the current time, or from the Calendar in the view's tag when there is one,
        // so reopening a picker shows the last saved date and time.
        _oCalendar = Calendar.getInstance();
        if (oTVDateTime.getTag() != null)
            if (oTVDateTime.getTag() instanceof Calendar)
            {
                _oCalendar = (Calendar) oTVDateTime.getTag();
            }
        _oDatePickerDialog = new DatePickerDialog(TravelPlanCreationActivity.this, AlertDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        _oCalendar.set(Calendar.YEAR, year);
                        _oCalendar.set(Calendar.MONTH, monthOfYear);
                        _oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        oTVDateTime.setText(DateTime.Format("dd-MMM-yyyy", _oCalendar));
                        // Only a view without a tag starts the time picker at 00:00. A tagged view
                        // keeps its earlier hour and minute as the initial time.
                        if (oTVDateTime.getTag() == null)
                        {
                            _oCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            _oCalendar.set(Calendar.MINUTE, 0);
                        }
                        // The text now ends with the marker " 00:00", which onTimeSet replaces
                        // with the chosen time. If the time picker is dismissed, the view keeps
                        // the date with 00:00 while its tag stays as it was.
                        oTVDateTime.append(" 00:00");
                        int hour = _oCalendar.get(Calendar.HOUR_OF_DAY);
                        int minute = _oCalendar.get(Calendar.MINUTE);
                        _oTimePicker = new TimePickerDialog(TravelPlanCreationActivity.this, AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener()
                        {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                            {
                                String sTime = "";
                                // Zero-pads the 24-hour time, e.g. hour 9 and minute 5 become
                                // "09:05", so that the replace and the parse below see the "HH:mm"
                                // form.
                                if (("" + hourOfDay).length() == 1)
                                {
                                    sTime = sTime.concat("0" + hourOfDay);
                                } else
                                {
                                    sTime = sTime.concat("" + hourOfDay);
                                }

                                if (("" + minute).length() == 1)
                                {
                                    sTime = sTime.concat(":0" + minute);
                                } else
                                {
                                    sTime = sTime.concat(":" + minute);
                                }
                                // The padded 24-hour text is parsed and written back in 12-hour
                                // form with AM or PM, e.g. 17:30 shows as "05:30 PM".
                                // ParseDTStringTo24HrsFormat reverses this whenever the text is
                                // read back.
                                String sSelectedDateTime = DateTime.Parse(oTVDateTime.getText().toString().replace(" 00:00", " " + sTime), "dd-MMM-yyyy HH:mm").Format("dd-MMM-yyyy hh:mm a");
                                oTVDateTime.setText(sSelectedDateTime);

                                _oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                _oCalendar.set(Calendar.MINUTE, minute);
                                // A clone is stored in the tag so that a later picker session,
                                // which edits _oCalendar, does not change the saved value of this
                                // view.
                                oTVDateTime.setTag(_oCalendar.clone());

                            }


                        }, hour, minute, true);
                        // The time picker was created in 24-hour mode (last argument true), which
                        // this title tells the user.
                        _oTimePicker.setTitle("Select Time (24 Hrs. Clock)");
                        _oTimePicker.show();


                    }
                }, _oCalendar.get(Calendar.YEAR), _oCalendar.get(Calendar.MONTH),
                _oCalendar.get(Calendar.DAY_OF_MONTH));

        _oDatePickerDialog.show();


    }


    /**
     * Adds an empty miscellaneous expense card at the top of the day-wise list. A blank travel ID
     * warns instead. An existing TravelExpenseEntry without an offline ID, meaning a card not
     * saved yet, blocks a second one. Because TravelConveyanceExpenseEntry is assignable to
     * TravelExpenseEntry, an unsaved conveyance card also blocks this.
     */
    private void addNewExpenseCard(String sExpenseType) {
        if (!StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID())) {

            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

                if (_oLayoutDayWiseExpenseList.getChildCount() > 0)
                    if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {
                        TravelExpenseEntry oTravelExpenseEntry = (TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);
                        if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelExpenseEntry.GetOfflineID())) {
                            ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Expenses Entry Screen", null);
                            return;
                        }
                    }
            }

            // The card limits its date to the plan's start and end, read back from the 12-hour
            // texts as 24-hour values.
            DateTime oDTTravelStartDateTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());


            // a separate holder that only carries the card panel and approval state to the new card
            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            // A separate holder carries the card panel and the approval state into the card, so
            // the card can act on the list it sits in.
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(this.GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(this.GetFinalApprovalStatus());


            // The fifth argument marks the card as foreign currency when the plan currency text
            // differs from the home currency, e.g. plan currency EUR with home currency INR gives
            // true. The last argument is the currency list built by the exchange-rate step.
            TravelExpenseEntry oTravelExpenseEntry = new TravelExpenseEntry(TravelPlanCreationActivity.this,
                    oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);
            oTravelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelExpenseEntry.SetTravelID(this.getTravelID());
            oTravelExpenseEntry.SetExpenseType(sExpenseType);


            oTravelExpenseEntry.setLayoutParams(_oLayoutParams);
            // Index 0 places the new card at the top of the list, above loaded cards.
            _oLayoutDayWiseExpenseList.addView(oTravelExpenseEntry, 0);


        } else {


            ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);

        }
    }

    @Override
    public void onClick(View v)
    {
        // Single click handler for the buttons, time fields, tabs and add actions, matched by view
        // ID.
        if (v.getId() == _oBtnSaveTravelInformation.getId())
        {

            saveTravelInformation();

        } else if (v.getId() == _oBtnEditTravelInformation.getId())
        {
            // Edit mode also hides the expense detail and work report tabs. A successful update
            // reply shows them again.
            editTravelInformation();

            // after editing travel information, the visitor and location entries stay locked
            if (_oLBVisitorLocation.getChildCount() > 1) {
                _oLBVisitorLocation.getChildAt(0).setEnabled(false);
                _oLBVisitorLocation.getChildAt(1).setEnabled(false);
            }


        } else if (v.getId() == _oTVTravelStartTime.getId())
        {
            showDateTimePicker(_oTVTravelStartTime);
        } else if (v.getId() == _oTVTravelEndTime.getId())
        {
            showDateTimePicker(_oTVTravelEndTime);
        } else if (v.getId() == _oTVTabTravelInfo.getId())
        {

            // Asks the tab bar to bring this tab into view, passing this tab and its neighbour.
            // The approval tab branch below makes no such call.
            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabTravelInfo, _oTVTabAdvanceMoney);
            // The underline and the panel appear after a 100 ms delay while the other tabs are
            // reset at once. The expenditure detail tab uses 75 ms and the work report tab posts
            // with no delay.
            _oHandler.postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    _oTVTabTravelInfo.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutTravelInformation.setVisibility(LinearLayout.VISIBLE);
                    _oLayoutSaveEditButton.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            // The other tabs return to the plain primary colour, which clears any underline
            // drawable they had.
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            // Each tab branch hides every panel except its own, so exactly one panel is visible
            // once the delayed runnable runs.
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabAdvanceMoney.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabAdvanceMoney, _oTVTabExpenditureDetail);

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabAdvanceMoney.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutAdvanceMoney.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            // The save and edit buttons belong to the travel information tab only, so every other
            // tab hides them.
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabExpenditureDetail.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabExpenditureDetail, _oTVTabExpenditureSummary);

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabExpenditureDetail.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutExpenseDetail.setVisibility(LinearLayout.VISIBLE);
                }
            }, 75);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabExpenditureSummary.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabExpenditureSummary, _oTVTabWorkReport);
            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabExpenditureSummary.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutExpenditureSummary.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabWorkReport.getId())
        {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabWorkReport, _oTVTabApproval);
            _oHandler.post(new Runnable() {
                @Override
                public void run() {
                    _oTVTabWorkReport.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutWorkReport.setVisibility(LinearLayout.VISIBLE);
                }
            });
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);

            //hide all the other layouts after the above textview colors have been re assigned
            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabApproval.getId()) {

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabApproval.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutApproval.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);

            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTvSendForApproval.getId())
        {

            // Sending for approval first checks the card dates, then asks for confirmation.
            onSendForApprovalClick();

        }  else if (v.getId() == _oTvAddNewMoney.getId())
        {
            addNewMoneyCard();

        } else if (v.getId() == _oTvAddNewWorkCard.getId()) {
            addNewWorkCard();

        } else if (v.getId() == _oTvRearrangeCardsDateWise.getId())
        {
            // fill the filter spinners from the cards currently shown

            ArrayList<String> oALExpenseType = new ArrayList<>();
            // Builds the choices for the three filter spinners from the cards now in the day-wise
            // list.
            ArrayList<String> oALDates = new ArrayList<>();
            ArrayList<String> oALExpenseID = new ArrayList<>();

            // Each list starts with "Select" at index 0. The spinner listeners in initFilters
            // ignore position 0, so the selection made when an adapter is first set applies no
            // filter.
            oALDates.add(0, "Select");
            oALExpenseID.add(0, "Select");
            oALExpenseType.add(0, "Select");

            // These two fixed entries are the values of CardTypeConst, which
            // showCardsAccordingCardType handles specially.
            oALExpenseType.add("All Cards");
            oALExpenseType.add("Deviation Cards");
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
                {
                    TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);



                    // Each card type is added once. Types that are null, empty or the null word
                    // are left out.
                    if(!oALExpenseType.contains(oTravelExpenseCardBase.GetCardType())) {
                        String sCardType = StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetCardType());
                        if (!sCardType.isEmpty())
                            oALExpenseType.add(oTravelExpenseCardBase.GetCardType());
                    }

                    String sExpDate = "";
                    // Expense dates come from TravelExpenseEntry cards, which include conveyance
                    // cards, and from the allowance start date. Only TravelExpenseEntry cards add
                    // an expense ID. Each date appears once in "dd-MMM-yyyy" form.
                    if (oTravelExpenseCardBase instanceof TravelExpenseEntry) {
                        sExpDate = oTravelExpenseCardBase.GetExpenseOn().Format("dd-MMM-yyyy");

                        if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetExpenseID()).isEmpty())
                            oALExpenseID.add(oTravelExpenseCardBase.GetExpenseID());
                    }
                    else if (oTravelExpenseCardBase instanceof TravelAllowanceEntry) {
                        sExpDate = ((TravelAllowanceEntry) oTravelExpenseCardBase).GetAllowanceStartDate().Format("dd-MMM-yyyy");
                    }
                    sExpDate = StringExtensions.ConvertToEmptyIfNullOrNullWord(sExpDate);
                    if(!sExpDate.isEmpty())
                    if(!oALDates.contains(sExpDate)) {
                        oALDates.add(sExpDate);
                    }
                }
            }

            _oSpnFilterType.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALExpenseType));
            _oSpnFilterDate.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALDates));
            _oSpnFilterExpenseID.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALExpenseID));

            // The filter panel slides in after 75 ms, and adding expenses is disabled while it is
            // open. Each way of closing the panel enables it again.
            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oLayoutFilters.setVisibility(LinearLayout.VISIBLE);
                    _oLayoutFilters.setAnimation(AnimationUtils.loadAnimation(TravelPlanCreationActivity.this, drarorex.after8.core.R.anim.push_down_out));
                    _oTvAddNewExpenditureDetail.setEnabled(false);

                }
            }, 75);


        } else if (v.getId() == _oTvAddNewExpenditureDetail.getId())
        {
            // The dialog lists expense types. setCancelable(false) stops a back press or an
            // outside touch from closing it.
            TravelExpenseTypeDialog oDialog = new TravelExpenseTypeDialog(this);
            oDialog.show();
            oDialog.setCancelable(false);
        }
    }

    /**
     * Switches the information panel to edit mode. The whole panel is enabled, then the location
     * list and estimated amount are disabled again, so only the times, department, reasons and
     * purpose can be changed. The expense detail and work report tabs hide until a successful
     * update reply calls setTabVisibleAccordingTARAndFAS.
     */
    private void editTravelInformation()
    {
        _oBtnEditTravelInformation.setVisibility(Button.GONE);
        _oBtnSaveTravelInformation.setVisibility(Button.VISIBLE);
        disableEnableControls(true, _oLayoutTravelInformation);
        _oLBVisitorLocation.setEnabled(false);
        _oEdtExpenseAmount.setEnabled(false);

        _oTVTabExpenditureDetail.setVisibility(TextView.GONE);
        _oTVTabWorkReport.setVisibility(TextView.GONE);
    }

  
    /**
     * Appends an advance money card at the bottom of its container. A blank ID warns instead; the
     * Auto Generated placeholder is not blank and passes this check. Any existing card without an
     * advance money ID blocks a second new one. _oCurrentGeneralAllowancesPolicyTable must already
     * be loaded, because its currency is read below.
     */
    private void addNewMoneyCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
            ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutContainerAdvanceMoneyCard.getChildCount(); i++)
            {
                if (_oLayoutContainerAdvanceMoneyCard.getChildCount() > 0
                        && _oLayoutContainerAdvanceMoneyCard.getChildAt(i) instanceof TravelAdvanceMoneyEntry)
                {
                    TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = (TravelAdvanceMoneyEntry) _oLayoutContainerAdvanceMoneyCard.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelAdvanceMoneyEntry.GetAdvanceMoneyID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Advance Money Entry Screen", null);
                        return;
                    }
                }
            }

            TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = new TravelAdvanceMoneyEntry(this);

            // The currency choices are the exchange-rate currencies plus the plan currency and the
            // policy currency, each added only if missing. For example, rates {USD} with plan EUR
            // and policy INR give {USD, EUR, INR}.
            ArrayList<String> oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

            if (!oALCurrency.contains(_oTVCurrency.getText().toString()))
            {
                oALCurrency.add(_oTVCurrency.getText().toString());
            }

            String sPolicyCurrency = _oCurrentGeneralAllowancesPolicyTable.GetCurrency();

            if (!oALCurrency.contains(sPolicyCurrency))
            {
                oALCurrency.add(sPolicyCurrency);
            }

            // The plan currency is passed as the card's initial currency.
            oTravelAdvanceMoneyEntry.SetProperty(oALCurrency, _oTVCurrency.getText().toString());

            oTravelAdvanceMoneyEntry.SetTravelID(getTravelID());
            oTravelAdvanceMoneyEntry.setLayoutParams(_oLayoutParams);
            _oLayoutContainerAdvanceMoneyCard.addView(oTravelAdvanceMoneyEntry);
            // Focus moves to the new card so the user can start typing in it.
            oTravelAdvanceMoneyEntry.requestFocus();
        }
    }

    /**
     * Appends a work report card. This needs a saved plan ID, no unsaved work card already
     * present, and, when travel approval is required, an approval status that allows work entries.
     */
    private void addNewWorkCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Validation Warning \n Travel ID Invalid ", null);
        }
        else if (getTravelID().equals("Auto Generated"))
        {
        	ToolTipBox.ShowWarningToolTip("Validation Warning \nTravel ID Not Generated Yet ", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutContainerTravelWorkReport.getChildCount(); i++)
            {
                if (_oLayoutContainerTravelWorkReport.getChildCount() > 0
                        && _oLayoutContainerTravelWorkReport.getChildAt(i) instanceof TravelWorkReportEntry)
                {
                    TravelWorkReportEntry oTravelWorkReportEntry = (TravelWorkReportEntry) _oLayoutContainerTravelWorkReport.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelWorkReportEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added Work Entry Screen", null);
                        return;
                    }
                }
            }

            // With travel approval required, work can be added only when the status is Travel HOD
            // Approved, Travel MD Approved, or a rejection at the Expense HOD, F&A or MD stage.
            // Without approval required, any status passes.
            if (GetTravelApprovalRequired() &&
                    !_oTVApprovalStatus.getText().toString().equals("Travel HOD Approved") &&
                    !_oTVApprovalStatus.getText().toString().equals("Travel MD Approved") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense HOD Rejected") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense F&A Rejected") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense MD Rejected"))
            {
            	ToolTipBox.ShowWarningToolTip("Add New Work Only After Travel Approval", null);
            }
            else
            {
                String sTravelID = getTravelID();
                DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                // This holder is given only the work report container. No approval state is set on
                // it, unlike the holders for expense cards.
                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();

                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutContainerTravelWorkReport);

                TravelWorkReportEntry oTravelWorkReportEntry = new TravelWorkReportEntry(this, oTravelEntriesHolderActivity);
                oTravelWorkReportEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

                oTravelWorkReportEntry.SetTravelID(sTravelID);
                oTravelWorkReportEntry.setLayoutParams(_oLayoutParams);
                // Work cards are appended at the end, while expense cards are inserted at the top.
                _oLayoutContainerTravelWorkReport.addView(oTravelWorkReportEntry);
            }
        }
    }

    /**
     * Requests the allowance policy for the employee's designation and company and for the
     * displayed visit location class. The reply in AsyncCompleted stores the rows in Realm and
     * takes the first row matching designation and class as the current policy. The exchange-rate
     * step calls this after a plan is saved.
     */
    private void getGeneralTravelPolicy()
    {
        String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();
        String sVisitLocationClass = _oTVTravelClass.getText().toString();
        // Prefixing "" turns the company ID into text for the request parameter.
        String sCompanyID = AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID() + "";

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass =
        		new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass");

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddIAsyncResult(this);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.SetBusyIndicatorMessage("Getting General policy Data");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.SetIBusyIndicator(this);

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("DesignationID", sDesignationID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("CompanyID", sCompanyID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("VisitLocationClass", sVisitLocationClass);

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddSessionAutoIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddUserIDParameter();

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.Execute();
    }    

    /**
     * Turns an expense type name into the matching card: hotel, allowance, miscellaneous expense
     * or conveyance. Names not listed in a case, including any difference in case or spacing, add
     * no card, so a new type offered by the dialog needs a case here.
     */
    public void OnExpenseTypeClicked(final String sExpenseType)
    {
        switch (sExpenseType)
        {
            case "Hotel":
                addNewHotelCard();
                break;

            case "Daily Allowance":
            case "Guest House Allowance":
            case "Journey Allowance":
            	addNewAllowanceCard(sExpenseType);
                break;

            case "Food":
            case "Water":
            case "Liqueur":
            case "Entertainment":
            case "Material Luggage":
            case "Material Insurance":
            case "Personal Luggage":
            case "Personal Insurance":
            case "Out Of Pocket":
            case "Colleague Expense":
            case "Phone":
            case "Visa Charges":
            case "Parking Charges":
            case "Other":
            	addNewExpenseCard(sExpenseType);
                break;

            case "Flight":
            case "Train":
            case "Train With Meals":
            case "Travel":
            case "Taxi":
            case "Local Conveyance":
            case "Own Car":
            case "Own Motorcycle":
                addNewConveyanceCard(sExpenseType);
                break;
        }
    }

    /**
     * Adds an empty conveyance card at the top of the day-wise list. It uses the same saved-ID and
     * unsaved-card checks as addNewExpenseCard, but it looks only at conveyance cards.
     */
    private void addNewConveyanceCard(final String sConveyanceMode)
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry)
                {
                    TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = (TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelConveyanceExpenseEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Conveyance Entry Screen", null);
                        return;
                    }
                }
            }
            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            // The state of the chosen visit location is passed to the card, so
            // _oVisitLocationTableRow must be set, as it is once a location is picked or a saved
            // plan has loaded.
            String sState = _oVisitLocationTableRow.GetState();

            TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = new TravelConveyanceExpenseEntry(this,
                    oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable,
                    sState,
                    _oTVCurrency.getText().toString(),
                    !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()),
                    _oALCurrency);

            oTravelConveyanceExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelConveyanceExpenseEntry.SetTravelID(getTravelID());
            oTravelConveyanceExpenseEntry.SetConveyanceMode(sConveyanceMode);
            oTravelConveyanceExpenseEntry.setLayoutParams(_oLayoutParams);
            // Index 0 puts the new conveyance card at the top.
            _oLayoutDayWiseExpenseList.addView(oTravelConveyanceExpenseEntry, 0);
        }
    }

    /**
     * Adds an empty allowance card of the given type at the top of the list. Unlike the expense
     * cards, it receives only the policy and no currency arguments.
     */
    private void addNewAllowanceCard(final String sAllowanceType)
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry)
                {
                    TravelAllowanceEntry oTravelAllowanceEntry = (TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelAllowanceEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Allowance Entry Screen", null);
                        return;
                    }
                }
            }

            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            TravelAllowanceEntry oTravelAllowanceEntry = new TravelAllowanceEntry(this,
                    oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable);

            oTravelAllowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelAllowanceEntry.SetTravelID(getTravelID());
            oTravelAllowanceEntry.SetAllowanceType(sAllowanceType);
            oTravelAllowanceEntry.setLayoutParams(_oLayoutParams);
            // Index 0 puts the new allowance card at the top.
            _oLayoutDayWiseExpenseList.addView(oTravelAllowanceEntry, 0);
        }
    }

    /**
     * Adds an empty hotel card at the top of the list. Any unsaved hotel card blocks a second one.
     */
    private void addNewHotelCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry)
                {
                    TravelHotelExpenseEntry oTravelHotelExpenseEntry = (TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelHotelExpenseEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Hotel Expenses Entry Screen", null);
                        return;
                    }
                }
            }

            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            TravelHotelExpenseEntry oTravelHotelExpenseEntry = new TravelHotelExpenseEntry(this, oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable,
                    _oTVCurrency.getText().toString(),
                    !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()),
                    _oALCurrency);

            oTravelHotelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelHotelExpenseEntry.SetTravelID(getTravelID());
            oTravelHotelExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelHotelExpenseEntry, 0);
        }
    } 

 
    /**
     * Resends the approval email for one approval number of the saved plan. The reply goes to the
     * matching AsyncCompleted branch.
     */
    public void sendEmailAgainClicked(String sApprovalNo)
    {
        // Prefixing "" turns a null number into the text "null" instead of failing.
        String approvalNo = "" + sApprovalNo;

        String sTravelID = getTravelID();

        if (sTravelID.equals("Auto Generated"))
        {
        	ShowWarningToolTip("Validation Warning\nTravel ID Not Generated Yet", null);
        }
        else
        {
            _oSendTravelApprovalEmail = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "SendTravelApprovalEmail");
            _oSendTravelApprovalEmail.AddParameter("TravelID", sTravelID);
            _oSendTravelApprovalEmail.AddParameter("ApprovalNo", approvalNo);

            _oSendTravelApprovalEmail.AddIAsyncResult(this);
            _oSendTravelApprovalEmail.SetBusyIndicatorMessage("Sending Travel Approval Email");
            _oSendTravelApprovalEmail.SetIBusyIndicator(this);

            _oSendTravelApprovalEmail.AddSessionAutoIDParameter();
            _oSendTravelApprovalEmail.AddUserIDParameter();

            _oSendTravelApprovalEmail.Execute();
        }
    }

    /**
     * Clears the work report container first, so a reload does not duplicate cards, then requests
     * this travel's rows. AsyncCompleted rebuilds the cards from Realm.
     */
    private void getTravelWorkReport()
    {
        String sTravelID = getTravelID();
        _oLayoutContainerTravelWorkReport.removeAllViews();

        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sTravelID))
        {
        	ToolTipBox.ShowWarningToolTip("Travel ID Invalid", null);
        }
        else
        {
            _oSelectAllFromTravelWorkReportWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "SelectAllFromTravelWorkReportWhereTravelID");

            _oSelectAllFromTravelWorkReportWhereTravelID.SetBusyIndicatorMessage("Getting Travel Work Report Data");
            _oSelectAllFromTravelWorkReportWhereTravelID.SetIBusyIndicator(this);
            _oSelectAllFromTravelWorkReportWhereTravelID.AddIAsyncResult(this);

            _oSelectAllFromTravelWorkReportWhereTravelID.AddParameter("TravelID", sTravelID);

            _oSelectAllFromTravelWorkReportWhereTravelID.AddSessionAutoIDParameter();
            _oSelectAllFromTravelWorkReportWhereTravelID.AddUserIDParameter();

            _oSelectAllFromTravelWorkReportWhereTravelID.Execute();
        }
    }


    //region Implemented Interfaces

    //region IAsyncResult Members
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        // Dispatcher for replies whose listener is this activity. The thirteen list-value branches
        // share one pattern. On a service error, the connection is queued in
        // _oALRetryAsyncDataProvider and the error dialog is shown. On success, FromXML fills the
        // list, and only the result "Successfull", in any case, caches it in Realm.
        String sReturnMessage = "";

        if (oSender.equals(_oSelectValueForVisitReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitReason, "Visit Reason");
                    // Only the three lists that back spinners get new adapters here. The other
                    // lists are cached and later read by the cards and the advance money card.
                    if (_oALVisitReason != null && _oSpnVisitReason != null) {
                        _oSpnVisitReason.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitReason));
                        _oSpnVisitReason.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitSubReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitSubReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitSubReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitSubReason, "Visit Sub Reason");
                    if (_oALVisitSubReason != null && _oSpnVisitSubReason != null) {
                        _oSpnVisitSubReason.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitSubReason));
                        _oSpnVisitSubReason.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitDepartment)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitDepartment);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitDepartment, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitDepartment, "Visit Department");
                    if (_oALVisitDepartment != null && _oSpnVisitDepartment != null) {
                        _oSpnVisitDepartment.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitDepartment));
                        _oSpnVisitDepartment.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitorLocation)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitorLocation);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitorLocationClass, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitorLocationClass, "Visit Location Class");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForBookingCancellationReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForBookingCancellationReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALBookingCancellationReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALBookingCancellationReason, "Booking Cancellation Reason");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForHotelRoomType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForHotelRoomType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALHotelRoomType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALHotelRoomType, "Hotel Room Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelAdvanceMoneyMode)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelAdvanceMoneyMode);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelAdvanceMoneyMode, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelAdvanceMoneyMode, "Travel Advance Money Mode");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelConveyanceClass)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelConveyanceClass);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelConveyanceClass, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelConveyanceClass, "Travel Conveyance Class");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelConveyanceLocation)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelConveyanceLocation);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelConveyanceLocation, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelConveyanceLocation, "Travel Conveyance Location");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelCurrency)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelCurrency);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelCurrency, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelCurrency, "Currency");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelExpenseType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelExpenseType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelExpenseType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelExpenseType, "Travel Expense Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForWorkType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForWorkType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALWorkType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALWorkType, "Work Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelLocalConveyanceType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelLocalConveyanceType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelLocalConveyanceType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelLocalConveyanceType, "Travel Local Conveyance Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oInsertTravelSummary)) {
            // Insert reply. A result that is not empty and does not start with "@" is taken as the
            // new travel ID; for example, 1234 becomes "#1234" in the ID view. An empty or
            // "@"-prefixed result is shown as an error.
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else if(!oReturnResult.GetResult().isEmpty() && !oReturnResult.GetResult().startsWith("@")){
                // The ID is written only while the placeholder is still shown, so a second reply
                // does not replace an ID already set.
                if (getTravelID().equals("Auto Generated")) {
                    _oTVTravelID.setText("#"+ oReturnResult.GetResult());
                }
                ShowInformationToolTip("Record Saved\nTravel ID: " + getTravelID(), null);
                // The cards already shown get the saved start and end as their new date limits.
                setNewDataBound();
                disableEnableControls(false, _oLayoutTravelInformation);
                ((View) _oTVTabTravelInfo.getParent()).setVisibility(View.VISIBLE);
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                _oLBVisitorLocation.setEnabled(false);
                _oEdtExpenseAmount.setEnabled(false);
                // Tabs now follow the location's approval flag and the status text, which is still
                // Proceed Pending for a new plan.
                setTabVisibleAccordingTARAndFAS(_oVisitLocationTableRow.isTravelApprovalRequired(), _oTVApprovalStatus.getText().toString());

                try {
                    // With bIsCalledTravelExpense false, the exchange-rate step ends by calling
                    // getGeneralTravelPolicy, which loads the policy the new cards need.
                    // Exceptions are only printed.
                    SelectAllFromForeignCurrencyExchangeRateWhereTravelID(_oVisitLocationTableRow.GetCurrency(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        } else if (oSender.equals(_oUpdateTravelSummary)) {
            // Update reply: the same success test as the insert reply. The panel is locked again,
            // the card date limits are refreshed and the exchange-rate and policy chain runs
            // again.
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else if(!oReturnResult.GetResult().isEmpty() && !oReturnResult.GetResult().startsWith("@")){
                ShowInformationToolTip("Update Travelling Summery successfully\nTravel ID: " + getTravelID(), null);
                disableEnableControls(false, _oLayoutTravelInformation);
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                _oLBVisitorLocation.setEnabled(false);
                _oEdtExpenseAmount.setEnabled(false);
                setNewDataBound();
                setTabVisibleAccordingTARAndFAS(_oVisitLocationTableRow.isTravelApprovalRequired(), _oTVApprovalStatus.getText().toString());
                try {
                    SelectAllFromForeignCurrencyExchangeRateWhereTravelID(_oVisitLocationTableRow.GetCurrency(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        } else if (oSender.equals(_oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // Visit location rows from the service are stored in Realm, then
                // getVisitLocationData reads them back into the list box.
                sReturnMessage = VisitLocationTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    getVisitLocationData();
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // Policy reply: rows are written to Realm first, then read back with the
                // employee's designation and the displayed class.
                sReturnMessage = GeneralAllowancesPolicyTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();
                    String sVisitLocationClass = _oTVTravelClass.getText().toString();

                    // The Realm lookup filters by designation, converted to an integer, and by
                    // class, but not by company.
                    RealmResults<GeneralAllowancesPolicyTable> oResultGeneralAllowancesPolicyTable =
                            RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                    .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                    .equalTo("VisitLocationClass", sVisitLocationClass).findAll();

                    if (oResultGeneralAllowancesPolicyTable.size() == 0) {
                        ShowErrorDialogAndDisableActivity("Travel Policy Not Available For Your Profile, Travel City & Country", false, false);
                    } else if (oResultGeneralAllowancesPolicyTable == null) {
                        ShowErrorDialogAndDisableActivity("Travel Policy Data Not Received", false, false);
                    } else {
                        // The first matching row becomes the policy that every new card receives.
                        _oCurrentGeneralAllowancesPolicyTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", sVisitLocationClass).findFirst();

                        // When travel approval is required and no advance card exists yet, one is
                        // added at once and the Advance Money tab is opened, which leads the user
                        // to request money first.
                        if (GetTravelApprovalRequired() && _oLayoutContainerAdvanceMoneyCard.getChildCount() == 0) {
                            addNewMoneyCard();
                            _oTVTabAdvanceMoney.performClick();
                        }
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromTravelWorkReportWhereTravelID)) {

            // Work report reply. On a service error, the cached rows for this travel are used
            // instead if there are any. With no cached rows, the request is queued for retry and
            // the method returns.
            boolean bIsDataAvailabelInRealm = false;
            if (oReturnResult.GetIsError()) {
                _oTravelWorkReportTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                if(_oTravelWorkReportTable == null || _oTravelWorkReportTable.size() == 0){
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelWorkReportWhereTravelID);
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                    return;
                } else {
                    bIsDataAvailabelInRealm = true;
                }
            }

                // The parse also runs after an error. When the reply carries no usable rows,
                // bIsDataAvailabelInRealm still lets the cached rows become cards.
                sReturnMessage = TravelWorkReportTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull") || bIsDataAvailabelInRealm) {

                    // Rows are read back from Realm with the travel ID converted to a long, so the
                    // cards show stored data rather than raw XML.
                    _oTravelWorkReportTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                    if(_oTravelWorkReportTable == null || _oTravelWorkReportTable.size() == 0){
                        return;
                    }

                    DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                    DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                    TravelWorkReportEntry oTravelWorkReportEntry;
                    for (TravelWorkReportTable oTravelWorkReportTableRow : _oTravelWorkReportTable) {
                        // Every loaded card gets its own holder pointing at the work report
                        // container.
                        TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                        oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutContainerTravelWorkReport);

                        oTravelWorkReportEntry = new TravelWorkReportEntry(this, oTravelEntriesHolderActivity);
                        oTravelWorkReportEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                        oTravelWorkReportEntry.SetTravelID(getTravelID());
                        oTravelWorkReportEntry.SetValue("" + oTravelWorkReportTableRow.GetWorkReportID(), ""+oTravelWorkReportTableRow.GetOfflineID(),
                                oTravelWorkReportTableRow.GetSyncOn(), oTravelWorkReportTableRow.GetWorkDate(),
                                oTravelWorkReportTableRow.GetWorkType(), oTravelWorkReportTableRow.GetWorkDetail(), false);

                        // When adding work is disabled, as in view mode, loaded cards hide their
                        // save and edit buttons too.
                        if (!_oTvAddNewWorkCard.isEnabled()) {
                            oTravelWorkReportEntry.HideSaveEditButtons();
                        }

                        // Both -1 arguments are MATCH_PARENT for width and height, and the card is
                        // appended at the end.
                        _oLayoutContainerTravelWorkReport.addView(oTravelWorkReportEntry, -1, -1);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
        } else if (oSender.equals(_oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // Auto allowance rows are stored, then the cards are built by
                // getTravelAllowanceTableAndCreateAllowanceEntryCards with empty travel and
                // expense IDs.
                sReturnMessage = TravelAllowanceTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    RealmResults<TravelAllowanceTable> oResultTravelAllowanceTable =
                            RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).findAll();

                    if (oResultTravelAllowanceTable == null || oResultTravelAllowanceTable.size() == 0) {
                        ToolTipBox.ShowErrorToolTip("Auto Travel Allowances Data Not Received", null);
                    } else {
                        getTravelAllowanceTableAndCreateAllowanceEntryCards("", "");
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSendTravelApprovalEmail)) {
            // Email resend reply: only a result that is not an error string and equals
            // "Successfull" counts as sent.
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                sReturnMessage = oReturnResult.GetResult();

                // A mail is treated as sent only when the result is "Successfull". Anything else
                // shows the raw result as an error.
                if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult()) && sReturnMessage.equalsIgnoreCase("Successfull")) {
                    ToolTipBox.ShowInformationToolTip("Mail Sent For Approval\nTravel ID: " + getTravelID(), null);
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }

        } else if (oSender.equals(_oInsertTravelApproval)) {
            // Approval insert reply. Only a "Successfull" result runs the approval select built in
            // onSendForApprovalClick, so the list is read after the new approval row exists.
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                sReturnMessage = oReturnResult.GetResult();

                if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult()) && sReturnMessage.equalsIgnoreCase("Successfull")) {
                    _oSelectAllFromTravelApprovalWhereTravelID.Execute();
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        } else if (oSender.equals(_oSelectAllFromTravelApprovalWhereTravelID)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                // Approval list reply: rows are parsed into TravelApproval objects, and a new
                // adapter shows them in the approval list.
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelApprovals, TravelApproval.class, oReturnResult.GetResult(), false);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    ToolTipBox.ShowInformationToolTip("Mail Sent For Approval\nTravel ID: " + getTravelID(), null);

                    _oTravelApprovalSequenceAdapter = new TravelApprovalSequenceAdapter(this, _oALTravelApprovals);
                    _oListForApprovalCard.setAdapter(_oTravelApprovalSequenceAdapter);
                    if (_oTravelApprovalSequenceAdapter != null) {
                        _oTravelApprovalSequenceAdapter.notifyDataSetChanged();
                    }
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        }
    }
    //endregion

    //endregion

    private void setNewDataBound() {

        // Applies the saved start and end as the date limits of every card, so a change to the
        // plan's times reaches cards already shown. Conveyance cards also pass the
        // TravelExpenseEntry test, so that test is placed after the conveyance one.
        DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
        DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {
                ((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry) {
                ((TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry) {
                ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {
                ((TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            }
        }
    }

    /**
     * Caches a list in one Realm transaction: one new ListValueTable row per value, with Name set
     * to the category. getAllListValuesAndFillArrayLists reads these rows back on later starts
     * instead of calling the service.
     */
    private void insertListValueInRealm(final ArrayList<String> oALListValue, final String sSelectValueForType) {

        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (String sValue : oALListValue) {

                    ListValueTable oListValueTable = new ListValueTable();
                    oListValueTable.SetName(sSelectValueForType);
                    oListValueTable.SetValue(sValue);
                    realm.copyToRealm(oListValueTable);
                }
            }
        });
    }

    /**
     * Sends the plan for the next approval step. Card date problems stop it with a warning before
     * any question is asked. After the user confirms, it inserts an approval row and prepares the
     * follow-up read of the approval list.
     */
    private void onSendForApprovalClick() {

        String sRetMsg = validateAllExpensesDate();

        if (!sRetMsg.equals("")) {
            ToolTipBox.ShowWarningToolTip(sRetMsg, null);
            return;
        }

        ShowQuestionDialog("Confirmation",
                "Confirm Send For Next Approval?",
                new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {

                        //Validate Approval Data
                        if (GetMenuID().equals("313") == true) {

                            // Under menu 313 the approval list must already be loaded and must
                            // hold no Pending row. For example, one Pending HOD row stops the
                            // request.
                            if (_oALTravelApprovals.size() == 0) {
                                ToolTipBox.ShowErrorToolTip("Approval Data Not Recieved\nClose And Start Again", null);
                                return;
                            }

                            ArrayList<TravelApproval> oALPendingApproval = new ArrayList<>();
                            for (TravelApproval oTravelApprovalRow : _oALTravelApprovals) {

                                if (oTravelApprovalRow.GetApprovalStatus().equals("Pending")) {
                                    oALPendingApproval.add(oTravelApprovalRow);
                                }
                            }

                            if (oALPendingApproval.size() > 0) {
                                ToolTipBox.ShowWarningToolTip("Previous Approval Pending Cannot Send For Approval", null);
                                return;
                            }
                        }

                        String sTravelID = getTravelID();
                        String sApprovalMode = "";
                        // The approver is the employee's first reporting employee.
                        String sApprovalEmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetReportingEmployeeID1();

                        // Menu 307 sends Travel Approval By HOD when travel approval is required,
                        // otherwise Expense Approval By HOD. Menu 313 with approval required sends
                        // Expense Approval By HOD once any Travel Approval By HOD row is Approved,
                        // otherwise Travel Approval By HOD; without approval required it sends
                        // Expense Approval By HOD. Other menu IDs send an empty mode.
                        if (GetMenuID().equals("307")) {

                            if (GetTravelApprovalRequired() == true) {
                                sApprovalMode = "Travel Approval By HOD";
                            }
                            else {
                                sApprovalMode = "Expense Approval By HOD";
                            }
                        }
                        else if (GetMenuID().equals("313")) {

                            if (GetTravelApprovalRequired() == true) {

                                ArrayList<TravelApproval> oALApprovedByHOD = new ArrayList<>();

                                for (TravelApproval oTravelApprovalRow : _oALTravelApprovals) {

                                    if (oTravelApprovalRow.GetApprovalMode().equals("Travel Approval By HOD")
                                            && oTravelApprovalRow.GetApprovalStatus().equals("Approved")) {
                                        oALApprovedByHOD.add(oTravelApprovalRow);
                                    }
                                }

                                if (oALApprovedByHOD.size() > 0) {
                                    sApprovalMode = "Expense Approval By HOD";
                                } else {
                                    sApprovalMode = "Travel Approval By HOD";
                                }
                            } else {
                                sApprovalMode = "Expense Approval By HOD";
                            }
                        }

                        // The insert reply reaches AsyncCompleted, whose success branch runs the
                        // select built below.
                        _oInsertTravelApproval = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelApproval");
                        _oInsertTravelApproval.AddParameter("TravelID", sTravelID);
                        _oInsertTravelApproval.AddParameter("ApprovalMode", sApprovalMode);
                        _oInsertTravelApproval.AddParameter("ApprovalEmployeeID", sApprovalEmployeeID);
                        _oInsertTravelApproval.AddSessionAutoIDParameter();
                        _oInsertTravelApproval.AddUserIDParameter();
                        _oInsertTravelApproval.AddIAsyncResult(TravelPlanCreationActivity.this);
                        _oInsertTravelApproval.Execute();

                        // The follow-up select is only built here. AsyncCompleted runs it after a
                        // successful insert reply, so the refreshed list includes the new
                        // approval.
                        _oSelectAllFromTravelApprovalWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelApprovalWhereTravelID");
                        _oSelectAllFromTravelApprovalWhereTravelID.AddParameter("TravelID", sTravelID);
                        _oSelectAllFromTravelApprovalWhereTravelID.AddSessionAutoIDParameter();
                        _oSelectAllFromTravelApprovalWhereTravelID.AddUserIDParameter();
                        _oSelectAllFromTravelApprovalWhereTravelID.AddIAsyncResult(TravelPlanCreationActivity.this);
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });
    }

    /**
     * Returns one line for each card date outside the plan, or an empty string when all pass. Plan
     * and card dates are cut to the day, so the limits are whole days and inclusive; a card timed
     * late on the last day passes even after the plan's end time.
     */
    private String validateAllExpensesDate(){

        String sRetMsg = "";

        DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
        DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

        // Formatting to "dd-MMM-yyyy" and parsing back drops the time of day, e.g. 17:30 on a day
        // becomes 00:00 on that day.
        oDTTravelStartDateTime = DateTime.Parse(oDTTravelStartDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
        oDTTravelEndDateTime = DateTime.Parse(oDTTravelEndDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

        //Allowance
        int i = 0;
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {

                TravelAllowanceEntry oTravelAllowanceEntry = ((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                // Both the end and the start of each allowance must fall within the plan days.
                DateTime oDTExpenseDate = DateTime.Parse(oTravelAllowanceEntry.GetAllowanceEndDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nAllowance End Date Is "
                            + oTravelAllowanceEntry.GetAllowanceEndDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelAllowanceEntry.GetAllowanceID();
                }

                // oDTExpenseDate now holds the allowance start day, which the hotel overlap check
                // below also uses.
                oDTExpenseDate = DateTime.Parse(oTravelAllowanceEntry.GetAllowanceStartDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nAllowance Start Date Is "
                            + oTravelAllowanceEntry.GetAllowanceStartDate()
                            + ", ID: " + oTravelAllowanceEntry.GetAllowanceID();
                }

                //Check if Daily Allowance taken, and hotel booked for same duration, it should not be allowed
                if (oTravelAllowanceEntry.GetAllowanceType().equals("Daily Allowance")
                        || oTravelAllowanceEntry.GetAllowanceType().equals("Guest House Allowance")) {

                    // A daily or guest house allowance whose start day falls within any hotel
                    // stay, check-in and check-out days included, adds a message. For example, an
                    // allowance starting on day 3 with a hotel from day 2 to day 4 is flagged.
                    for (int iCount = 0; iCount < _oLayoutDayWiseExpenseList.getChildCount(); iCount++) {

                        if (_oLayoutDayWiseExpenseList.getChildAt(iCount) instanceof TravelHotelExpenseEntry) {

                            TravelHotelExpenseEntry oTravelHotelExpenseEntry = ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(iCount));
                            // Hotel dates here are cut to the day through the two-digit year form
                            // "dd-MMM-yy".
                            DateTime oDTCheckIn = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MMM-yy"), "dd-MMM-yy");
                            DateTime oDTCheckOut = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MMM-yy"), "dd-MMM-yy");

                            if ((oDTExpenseDate.equals(oDTCheckIn) || (oDTExpenseDate.after(oDTCheckIn)))
                                    && ((oDTExpenseDate.equals(oDTCheckOut) || (oDTExpenseDate.before(oDTCheckOut)))) == true) {

                                sRetMsg += "\nAllowances Not Applicable When Hotel Is Book Within Same Date Of Allowance Date, ID: "
                                        + oTravelHotelExpenseEntry.GetExpenseID();
                            }
                        }
                    }
                }
            }
        }

        //Hotel
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry) {

                TravelHotelExpenseEntry oTravelHotelExpenseEntry = ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                DateTime oDTExpenseDate = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nHotel Check In Date Is "
                            + oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelHotelExpenseEntry.GetExpenseID();
                }

                oDTExpenseDate = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nHotel Check Out Date Is "
                            + oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelHotelExpenseEntry.GetExpenseID();
                }
            }
        }

        //Miscellaneous
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            // Conveyance cards also pass this TravelExpenseEntry test, so an out-of-range
            // conveyance card is listed under this label as well as under the conveyance label.
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {

                TravelExpenseEntry oTravelExpenseEntry = ((TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                DateTime oDTExpenseDate = DateTime.Parse(oTravelExpenseEntry.GetExpenseOn().Format("dd-MMM-yy"), "dd-MMM-yy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nMiscellaneous Expense Date Is "
                            + oTravelExpenseEntry.GetExpenseOn().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelExpenseEntry.GetExpenseID();
                }
            }
        }

        //conveyance
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry) {

                // A conveyance card can be held as TravelExpenseEntry, which is why GetExpenseOn
                // and GetExpenseID are available on it here.
                TravelExpenseEntry oTravelConveyanceExpenseEntry = ((TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                DateTime oDTExpenseDate = DateTime.Parse(oTravelConveyanceExpenseEntry.GetExpenseOn().Format("dd-MMM-yy"), "dd-MMM-yy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nConveyance Travel Date Is "
                            + oTravelConveyanceExpenseEntry.GetExpenseOn().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelConveyanceExpenseEntry.GetExpenseID();
                }
            }
        }

        return sRetMsg;
    }


    /**
     * Loads a saved plan through a chain of service calls. The summary request, made by ID alone
     * in view-only mode or by ID and employee otherwise, stores the row in Realm and then runs the
     * policy request with the row's visit location ID. The policy handler is attached only when
     * bViewOnly is false; it sets the current policy and calls afterTravelSummeryRecieved, which
     * starts the card loads.
     */
    public void fillTravelPlanData(final String sTravelID, final boolean bViewOnly) {
        // Earlier state is cleared so that the lookups in this chain read only rows for this plan.
        _oGeneralAllowancesPolicy = null;
        _oTravelSummaryTable = null;

        _oTravelExpenseTable = null;

        _oTravelHotelExpenseTable = null;

        _oTravelConveyanceExpenseTable = null;

        _oTravelAllowanceTable = null;

        _oALAdvanceMoney = new ArrayList<TravelAdvanceMoney>();

        // Both approval list fields now refer to the same list, so the approval replies and
        // onSendForApprovalClick see the same rows.
        _oALTravelApproval = _oALTravelApprovals;

        final String sEmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID();

        final String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();

        final String sCompanyID = "" + AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID();

        // The policy request is built now but run only from a summary handler, once the
        // VisitLocationID parameter can be added from the stored summary.
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID
                = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("DesignationID", sDesignationID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("CompanyID", sCompanyID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddSessionAutoIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddUserIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.SetBusyIndicatorMessage("Getting General Allowances Policy Data");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.SetIBusyIndicator(this);


        _oSelectAllFromTravelSummaryWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelSummaryWhereTravelID");
        _oSelectAllFromTravelSummaryWhereTravelID.AddParameter("TravelID", sTravelID);
        _oSelectAllFromTravelSummaryWhereTravelID.AddSessionAutoIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelID.AddUserIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelID.SetBusyIndicatorMessage("Getting Travel Summery Data");
        _oSelectAllFromTravelSummaryWhereTravelID.SetIBusyIndicator(this);
        _oSelectAllFromTravelSummaryWhereTravelID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelID);
                    ShowErrorDialogAndDisableActivity("Error at Select All From Travel Summary Where TravelID And EmployeeID\n" + oReturnResult.GetMessage(), true, false);
                    return;
                }

                // The summary XML is written to Realm, and the row is then read back by travel ID
                // converted to a long.
                String sResult = TravelSummaryTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                if (sResult.equals("Successfull")) {
                    _oTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findFirst();
                    if (_oTravelSummaryTable == null) {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelID);
                        ShowErrorDialogAndDisableActivity("Travel Summary Data Not Received", true, false);
                        return;
                    } else {
                        // The location ID is added only now, because it comes from the stored
                        // summary row.
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID());
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.Execute();
                    }
                } else {
                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        });


        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelSummaryWhereTravelIDAndEmployeeID");
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddParameter("TravelID", sTravelID);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddParameter("EmployeeID", sEmployeeID);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddSessionAutoIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddUserIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.SetBusyIndicatorMessage("Gettting Travel Summery Data");
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.SetIBusyIndicator(this);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID);
                    ShowErrorDialogAndDisableActivity("Error at Select All From Travel Summary Where TravelID And EmployeeID\n" + oReturnResult.GetMessage(), true, false);
                    return;
                }

                String sResult = TravelSummaryTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                if (sResult.equals("Successfull")) {
                    // This lookup matches TravelID as a long and EmployeeID as an int, so both
                    // string IDs are converted first.
                    _oTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(sTravelID))
                            .equalTo("EmployeeID", StringExtensions.ToInteger(sEmployeeID)).findFirst();
                    if (_oTravelSummaryTable == null) {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID);
                        ShowErrorDialogAndDisableActivity("Travel Summary Data Not Received", true, false);
                    } else {
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID());
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.Execute();
                    }
                } else {
                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        });


        if (bViewOnly == false) {
            _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    boolean bIsDataAvialableInRealm = false;
                    // On a service error, fall back to the policy already stored in Realm
                    if (oReturnResult.GetIsError()) {
                        // On a service error, the policy already cached in Realm is used if one
                        // matches the designation and the summary's class. Only when none exists
                        // is the request queued for retry.
                        _oGeneralAllowancesPolicy = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", _oTravelSummaryTable.GetVisitLocationClass()).findFirst();
                        if (_oGeneralAllowancesPolicy == null) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                            return;
                        } else {
                            bIsDataAvialableInRealm = true;
                        }
                    }
                    String sResult = GeneralAllowancesPolicyTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                    if (sResult.equalsIgnoreCase("Successfull") || bIsDataAvialableInRealm) {
                        // Both the fallback and the success path filter by designation and by the
                        // summary's visit location class, which the summary handler makes sure is
                        // loaded before running this request.
                        _oGeneralAllowancesPolicy = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", _oTravelSummaryTable.GetVisitLocationClass()).findFirst();
                        if (bViewOnly == false) {
                            if (_oGeneralAllowancesPolicy == null) {
                                ToolTipBox.ShowErrorToolTip("Travel Policy Data Not Received", null);
                            } else {
                                // The policy becomes the one every card receives, before
                                // afterTravelSummeryRecieved builds any card.
                                _oCurrentGeneralAllowancesPolicyTable = _oGeneralAllowancesPolicy;

                                afterTravelSummeryRecieved(sTravelID, bViewOnly);
                            }
                        }
                    } else {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID);
                        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                    }
                }
            });
        }

        // Only the summary request is run here; every later request starts from the handler before
        // it.
        if (bViewOnly) {
            _oSelectAllFromTravelSummaryWhereTravelID.Execute();
        } else {
            _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.Execute();
        }
    }


    /**
     * True when the end time text is not empty and the current time is after the end time. The
     * advance money loader uses this to show advances without an approval date as Rejected.
     */
    private boolean isBackDatedTravelPlan() {
        boolean isBackDatedTravel = false;
        if (!_oTVTravelEndTime.getText().toString().isEmpty()) {
            Calendar oCalToday = Calendar.getInstance();
            if (oCalToday.after(DateTime
                    .Parse(_oTVTravelEndTime.getText().toString(), "dd-MMM-yyyy HH:mm").ToCalendar())) {
                isBackDatedTravel = true;
            }
        }
        return isBackDatedTravel;
    }

    @Override
    public void GetAutoTravelAllowanceDetailsForCardCreation(String sExpenseID) {

        // Only the employee editor rebuilds allowance cards. Any card with the given expense ID is
        // removed first, so the rebuild does not leave two cards for the same expense.
        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {
            // Removing Travel Allowance Entry from layout if exist
            TravelAllowanceEntry oTravelAllowanceEntry = null;
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {
                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {
                    if (((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).GetExpenseID().equals(sExpenseID)) {
                        oTravelAllowanceEntry = (TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i);
                        break;
                    }
                }
            }
            if (oTravelAllowanceEntry != null)
                _oLayoutDayWiseExpenseList.removeView(oTravelAllowanceEntry);

            String sTravelID = "" + getTravelID();

            getTravelAllowanceTableAndCreateAllowanceEntryCards(sTravelID, sExpenseID);
        }
    }

    /**
     * Builds allowance cards from cached rows for one travel ID and expense ID. When none are
     * cached, it sends a service request and returns without building cards.
     */
    private void getTravelAllowanceTableAndCreateAllowanceEntryCards(final String sTravelID, final String sExpenseID) {
        RealmResults<TravelAllowanceTable> oResultTravelAllowanceTable;
        {
            // Only the allowance rows of sTravelID and sExpenseID become cards.
            oResultTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm()
                    .where(TravelAllowanceTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(sTravelID))
                    .equalTo("ExpenseID", StringExtensions.ToLong(sExpenseID))
                    .findAll();
            // The IDs are converted to long for the query, so text that does not convert matches
            // no stored row and leads to the service request.
            if (oResultTravelAllowanceTable == null || oResultTravelAllowanceTable.size() == 0) {
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAllowanceWhereTravelIDAndExpenseID");
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddParameter("ExpenseID", sExpenseID);
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddUserIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.Execute();
                return;
            }
        }

        try {

            for (TravelAllowanceTable oTravelAllowanceTableRow : oResultTravelAllowanceTable) {
                DateTime oDTTravelStartDateTime = null;
                DateTime oDTTravelEndDateTime = null;

                oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);

                // Each card gets its own holder pointing at the day-wise list, so the card can act
                // on the list that contains it.
                TravelAllowanceEntry oTravelAallowanceEntry =
                        new TravelAllowanceEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable);
                oTravelAallowanceEntry.SetTravelID(sTravelID);
                oTravelAallowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                // Allowance start and end are parsed here in the form "dd-MM-yy HH:mm".
                // createAllowanceCard uses its own formats for the same fields.
                oTravelAallowanceEntry.SetValue("" + oTravelAllowanceTableRow.GetAllowanceID(),
                        "" + oTravelAllowanceTableRow.GetOfflineID(), "" + oTravelAllowanceTableRow.GetSyncOn(),
                        "" + oTravelAllowanceTableRow.GetExpenseID(), oTravelAllowanceTableRow.GetAllowanceDetail(),
                        DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceStartOn(), "dd-MM-yy HH:mm"),
                        DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceEndOn(), "dd-MM-yy HH:mm"),
                        oTravelAllowanceTableRow.GetAllowanceHours(), oTravelAllowanceTableRow.GetAllowanceType(),
                        oTravelAllowanceTableRow.GetAllowanceAmount(), oTravelAllowanceTableRow.GetFinanceApprovedAmount(),
                        oTravelAllowanceTableRow.GetFinanceApprovedRemark(),
                        (oTravelAllowanceTableRow.GetFinanceApprovedOn().equals("")) ? null : oTravelAllowanceTableRow.GetFinanceApprovedOn(), _eTravelExpenseEntryEditor);

                _oLayoutDayWiseExpenseList.addView(oTravelAallowanceEntry);
            }

            // Finally ReArranging On date of Travel Cards
            RearrangeCardsDateWise();

        } catch (Exception e) {
            // Any exception while building the cards, including a date that fails to parse, is
            // shown as an error tooltip instead of ending the screen.
            ToolTipBox.ShowErrorToolTip("Error Occured\n" + e.getMessage(), null);
        }
    }


    /**
     * Sets the enabled state of every child of vg. The method goes down into nested LinearLayouts
     * only, and a child whose tag is the text "label" is enabled again, so labels keep their
     * normal look when the panel is locked.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof LinearLayout) {
                disableEnableControls(enable, (ViewGroup) child);
            }
            if (child.getTag() != null && child.getTag() instanceof String && ((String) child.getTag()).equalsIgnoreCase("label")) {
                child.setEnabled(true);
            }
        }
    }

    /**
     * Fills the form from the loaded summary, decides whether the cards can be edited, and builds
     * the requests for expenses, hotels, conveyance, allowances, advance money and approvals. The
     * card loads start from the exchange-rate step, while the approval list is requested directly
     * at the end.
     */
    private void afterTravelSummeryRecieved(String sTravelID, boolean bViewOnly) {
        _oTVTravelID.setText("#" + sTravelID);
        // The visit location row is read from Realm, so the location must be cached. Its approval
        // flag controls the tabs and which approval mode is sent.
        _oVisitLocationTableRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).equalTo("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID()).findFirst();
        boolean bTAR = _oVisitLocationTableRow.isTravelApprovalRequired();

        String sFAS = _oTravelSummaryTable.GetFinalApprovalStatus();
        setTabVisibleAccordingTARAndFAS(bTAR, sFAS);

        if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(sTravelID).isEmpty()) {
            onRefreshTravelExpenseSummery();
        }
        try {

            // Summary times are stored with seconds in 12-hour form. They are shown without
            // seconds, and the Calendar tags are set so that saving and the pickers can compare
            // them.
            DateTime oDTTravelStartDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
            DateTime oDTTravelEndDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");

            _oTVTravelStartTime.setText(oDTTravelStartDateTime.Format("dd-MMM-yyyy hh:mm a"));
            _oTVTravelEndTime.setText(oDTTravelEndDateTime.Format("dd-MMM-yyyy hh:mm a"));
            _oTVTravelStartTime.setTag(DateTime.Parse(_oTVTravelStartTime.getText().toString(), "dd-MMM-yyyy hh:mm a").ToCalendar());
            _oTVTravelEndTime.setTag(DateTime.Parse(_oTVTravelEndTime.getText().toString(), "dd-MMM-yyyy hh:mm a").ToCalendar());

            if (_oTravelSummaryTable != null) {
                String sVisitLocationID = "" + _oTravelSummaryTable.GetVisitLocationID();
                _oTVTravelClass.setText(_oTravelSummaryTable.GetVisitLocationClass());
                _oTVCurrency.setText(_oTravelSummaryTable.GetCurrency());
                // A one-element array lets the conveyance reply handler read the state found in
                // the loop below.
                String[] sCurrentState = {""};
                // The matching cached location selects the list box entry and supplies its state.
                // When nothing is cached, the location fetch starts and this pass leaves the state
                // empty.
                if (_oRealmResultVisitLocationTable != null && _oRealmResultVisitLocationTable.size() > 0) {
                    for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                        if (("" + oVisitLocationTableRow.GetVisitLocationID()).equals("" + _oTravelSummaryTable.GetVisitLocationID())) {
                            _oLBVisitorLocation.SetID("" + oVisitLocationTableRow.GetVisitLocationID());
                            sCurrentState[0] = oVisitLocationTableRow.GetState();
                            break;
                        }
                    }
                } else {
                    getVisitLocationData();
                }

                // Spinner positions are found by looking up the saved text in the lookup lists, so
                // those lists must already be filled for the saved values to show.
                _oSpnVisitDepartment.setSelection(_oALVisitDepartment.indexOf(_oTravelSummaryTable.GetVisitDepartment()));

                _oSpnVisitReason.setSelection(_oALVisitReason.indexOf(_oTravelSummaryTable.GetVisitReason()));

                _oSpnVisitSubReason.setSelection(_oALVisitSubReason.indexOf(_oTravelSummaryTable.GetVisitSubReason()));


                _oEdtPurpose.setText(_oTravelSummaryTable.GetPurpose());
                _oEdtExpenseAmount.setText("" + _oTravelSummaryTable.GetEstimateExpenseAmount());
                _oTVApprovalStatus.setText(_oTravelSummaryTable.GetFinalApprovalStatus());
                SetFinalApprovalStatus(sFAS);
                SetTravelApprovalRequired(bTAR);
                String sVisitLocationCurrency = _oVisitLocationTableRow.GetCurrency();

                SetTravelApprovalRequired(bTAR);
                SetFinalApprovalStatus(sFAS);

                // A final holder shared by all the card reply handlers below, carrying the panel
                // and the approval state.
                final TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
                oTravelEntriesHolderActivity.SetTravelApprovalRequired(bTAR);
                oTravelEntriesHolderActivity.SetFinalApprovalStatus(sFAS);

                // Once the plan is blocked or under/after expense approval, the entries are view-only
                if (_oTVApprovalStatus.getText().toString().equals("Blocked") || _oTVApprovalStatus.getText().toString().equals("Travel HOD Pending") || _oTVApprovalStatus.getText().toString().equals("Travel MD Pending")
                        || _oTVApprovalStatus.getText().toString().equals("Expense HOD Pending") || _oTVApprovalStatus.getText().toString().equals("Expense F&A Pending") || _oTVApprovalStatus.getText().toString().equals("Expense MD Pending")
                        || _oTVApprovalStatus.getText().toString().equals("Expense HOD Approved") || _oTVApprovalStatus.getText().toString().equals("Expense F&A Approved") || _oTVApprovalStatus.getText().toString().equals("Expense MD Approved") || _oTVApprovalStatus.getText().toString().equals("Expense MD Rejected")) {
                    // A blocked plan, or one pending or decided at the travel or expense stage as
                    // listed, opens in View mode. Every other status lets the employee edit. The
                    // cards receive this mode through _eTravelExpenseEntryEditor.
                    _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.View;
                } else {
                    _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
                }
                // The information panel starts locked. Editing it needs the Edit button.
                disableEnableControls(false, _oLayoutTravelInformation);

                // The five card and advance requests are built here but run by
                // SelectAllFromForeignCurrencyExchangeRateWhereTravelID, once the currency list
                // the cards need exists.
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail");
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddSessionAutoIDParameter();
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddUserIDParameter();
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.SetBusyIndicatorMessage("Getting Travel Expense Data");
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.SetIBusyIndicator(this);
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        // On a service error, cached rows for the travel are used.
                        // bIsDataAvailableInRealm lets them become cards even though the parse
                        // below does not return "Successfull".
                        if (oReturnResult.GetIsError()) {
                            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else {
                            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelExpenseTable != null && _oTravelExpenseTable.size() != 0) {
                                // Expense cards are built with bIsDataFromRealm false, while
                                // hotel, conveyance and allowance cards below pass true, which
                                // selects their date parsing format.
                                createExpenseCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, false);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID");
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.SetBusyIndicatorMessage("Getting Travel Hotel Expense");
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelHotelExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelHotelExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else {
                            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelHotelExpenseTable != null && _oTravelHotelExpenseTable.size() != 0) {
                                createHotelCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID");
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.SetBusyIndicatorMessage("Getting Conveyance Data");
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelConveyanceExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelConveyanceExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else {
                            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelConveyanceExpenseTable != null && _oTravelConveyanceExpenseTable.size() != 0) {
                                // The conveyance cards take the state found in the location loop
                                // above.
                                createConveyanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, sCurrentState[0], true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelAllowanceWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAllowanceWhereTravelID");
                _oSelectAllFromTravelAllowanceWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAllowanceWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelID.SetBusyIndicatorMessage("Getting Allowance Data");
                _oSelectAllFromTravelAllowanceWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelAllowanceWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelAllowanceTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelAllowanceTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else {
                            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelAllowanceTable != null && _oTravelAllowanceTable.size() != 0) {
                                createAllowanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelAdvanceMoneyWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAdvanceMoneyWhereTravelID");
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.SetBusyIndicatorMessage("Getting Travel Adavance Money Data");
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        if (oReturnResult.GetIsError()) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAdvanceMoneyWhereTravelID);
                            ShowErrorDialogAndDisableActivity("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelAdvanceMoneyWhereTravelID") + oReturnResult.GetMessage(), true, false);
                        } else {
                            String sReturnMessage = ArrayListExtensions.FromXML(_oALAdvanceMoney, TravelAdvanceMoney.class, oReturnResult.GetResult(), false);
                            if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                                if (_oALAdvanceMoney != null && _oALAdvanceMoney.size() != 0) {
                                    for (TravelAdvanceMoney oAdvanceMoneyRow : _oALAdvanceMoney) {
                                        String s1 = null;
                                        // An empty approval date is passed as null. On a
                                        // back-dated plan, an advance with no approval date is
                                        // passed as "Rejected".
                                        if (oAdvanceMoneyRow.GetApprovalOn().equals("")) {
                                            s1 = null;
                                        } else {
                                            s1 = oAdvanceMoneyRow.GetApprovalOn();
                                        }
                                        if (StringExtensions.IsNullWhiteSpaceOrNullWord(s1) && isBackDatedTravelPlan()) {
                                            s1 = "Rejected";
                                        }
                                        TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = new TravelAdvanceMoneyEntry(TravelPlanCreationActivity.this);
                                        // Loaded advance cards offer the full currency list and
                                        // start in the visit location's currency.
                                        oTravelAdvanceMoneyEntry.SetProperty(_oALCurrency, sVisitLocationCurrency);
                                        oTravelAdvanceMoneyEntry.SetTravelID(sTravelID);
                                        oTravelAdvanceMoneyEntry.SetValue("" + oAdvanceMoneyRow.GetAdvanceMoneyID(), oAdvanceMoneyRow.GetAdvanceRequiredAmount(),
                                                oAdvanceMoneyRow.GetAdvanceMode(), oAdvanceMoneyRow.GetCurrency(), oAdvanceMoneyRow.GetAdvanceApprovedAmount(), oAdvanceMoneyRow.GetExchangeRate(),
                                                oAdvanceMoneyRow.GetFinalAmount(), oAdvanceMoneyRow.GetApprovalRemark(), s1, _eTravelExpenseEntryEditor);
                                        oTravelAdvanceMoneyEntry.setLayoutParams(_oLayoutParams);
                                        _oLayoutContainerAdvanceMoneyCard.addView(oTravelAdvanceMoneyEntry);
                                    }
                                }
                            } else {
                                ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                            }
                        }
                    }
                });

                // With bIsCalledTravelExpense true, the exchange-rate step ends by running the
                // five requests built above.
                SelectAllFromForeignCurrencyExchangeRateWhereTravelID(sVisitLocationCurrency, true);

                _oSelectAllFromTravelApprovalWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelApprovalWhereTravelID");
                _oSelectAllFromTravelApprovalWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelApprovalWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelApprovalWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelApprovalWhereTravelID.SetBusyIndicatorMessage("Getting Travel Approval Data");
                _oSelectAllFromTravelApprovalWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelApprovalWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        if (oReturnResult.GetIsError()) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelApprovalWhereTravelID);
                            ShowErrorDialogAndDisableActivity("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelApprovalWhereTravelID") + oReturnResult.GetMessage(), true, false);
                        } else {
                            String sReturnMessage = ArrayListExtensions.FromXML(_oALTravelApproval, TravelApproval.class, oReturnResult.GetResult(), false);
                            if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                                if (_oALTravelApproval != null && _oALTravelApproval.size() != 0) {
                                    ArrayList<TravelApproval> oALApproved = new ArrayList<>();
                                    for (TravelApproval oTravelApprovalRow : _oALTravelApproval) {
                                        if (oTravelApprovalRow.GetApprovalStatus().equals("Approved")) {
                                            oALApproved.add(oTravelApprovalRow);
                                        }
                                    }
                                    // Once any approval row is Approved, adding advance money is
                                    // disabled.
                                    _oTvAddNewMoney.setEnabled(oALApproved.size() > 0 ? false : true);
                                    _oTravelApprovalSequenceAdapter = new TravelApprovalSequenceAdapter(TravelPlanCreationActivity.this, _oALTravelApproval);
                                    _oListForApprovalCard.setAdapter(_oTravelApprovalSequenceAdapter);

                                    if (_oTravelApprovalSequenceAdapter != null) {
                                        _oTravelApprovalSequenceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                            }
                        }
                    }
                });
                _oSelectAllFromTravelApprovalWhereTravelID.Execute();
            }

            // The base class now knows the day-wise list, which RearrangeCardsDateWise and the
            // cards read.
            SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            // The card replies arrive later, so this rearrange covers only the cards present at
            // this point. The allowance rebuild calls it again.
            RearrangeCardsDateWise();
            _oTVTravelID.setText("#" + sTravelID);
            onRefreshTravelExpenseSummery();
            _oLBVisitorLocation.setEnabled(false);
            _oEdtExpenseAmount.setEnabled(false);
            ((View) _oTVTabTravelInfo.getParent()).setVisibility(View.VISIBLE);

            // View mode hides both panel buttons and disables every add and send action.
            if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.View) {
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.GONE);
                _oTvSendForApproval.setEnabled(false);
                _oTvAddNewMoney.setEnabled(false);
                _oTvAddNewExpenditureDetail.setEnabled(false);
                _oTvAddNewWorkCard.setEnabled(false);
                onRefreshTravelExpenseSummery();

            } else {
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                // Without travel approval, expenses can be added at once; with approval required,
                // this enablement is not done here.
                if (!GetTravelApprovalRequired()) {
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                }

            }
            // The work report is loaded last and does not depend on the other requests.
            getTravelWorkReport();
        } catch (Exception oExp) {
            // Errors such as a date that fails to parse are shown as a tooltip that names the
            // exception message.
            ShowErrorToolTip("Error at " + oExp.getMessage(), null);
        }
    }

    //--------------------------------------------------------------------------------------------
    private void onRefreshTravelExpenseSummery()
    {
        // Computes the expenditure summary figures from two requests run in order: the expense and
        // allowance rows first, then the advance money rows. It needs a saved ID and warns instead
        // when the ID is empty or still the placeholder.
        if (getTravelID().equals("") || getTravelID().equals("Auto Generated"))
        {
            ToolTipBox.ShowWarningToolTip("Validation Warning" + "\nTravel ID Not Generated Yet", null);
            return;
        }

        String sTravelID = getTravelID();
        // One-element array that carries the employee's final total from the expense handler to
        // the advance handler, because the handlers cannot assign a local variable.
        final double[] dArrayFinalExpenseByEmployee = {0};
        final KSoap2AsmxWebServiceConnection oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID");
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddParameter("TravelID", sTravelID);
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddUserIDParameter();

        final KSoap2AsmxWebServiceConnection oSelectAllFromTravelAdvanceMoneyWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAdvanceMoneyWhereTravelID");
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddParameter("TravelID", sTravelID);
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddUserIDParameter();

        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(final Object oSender, ReturnResult oReturnResult)
            {
                if (oReturnResult.GetIsError())
                {
                    ToolTipBox.ShowErrorToolTip
                            ("Error at " +
                                    StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID ") +
                                    oReturnResult.GetResult(), null);
                } else
                {
                    NameValueTable oNameValueTableTravelExpense = new NameValueTable();
                    String sReturnMessage = oNameValueTableTravelExpense.FillXML(oReturnResult.GetResult(), null);
                    if (StringExtensions.IsErrorMessageString(sReturnMessage))
                    {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    } else
                    {
                        // A reply with no rows returns early, so the advance request is not sent
                        // and the earlier figures stay on screen.
                        if (oNameValueTableTravelExpense == null || oNameValueTableTravelExpense.size() == 0) { return; }

                        double dTotalExpenseByCompany = 0;
                        double dTotalExpenseByEmployee = 0;
                        double dFinalExpenseByCompany = 0;
                        double dFinalExpenseByEmployee = 0;
                        double dFinanceRejectedByCompany = 0;
                        double dFinanceRejectedByEmployee = 0;
                        double dMDRejectedByCompany = 0;
                        double dMDRejectedByEmployee = 0;
                        double dDeviationAmountByCompany = 0;
                        double dDeviationAmountByEmployee = 0;

                        // Rows missing TotalAmount or BookedByCompany are skipped. For example,
                        // rows (100, company) and (40, employee) show a total of 140, 100 by
                        // company and 40 by employee.
                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (oNVR.FindByName("TotalAmount") == null || oNVR.FindByName("BookedByCompany") == null)
                                continue;

                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dTotalExpenseByCompany += StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dTotalExpenseByEmployee += StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                        }
                        _oTVTotalExpenses.setText((dTotalExpenseByEmployee + dTotalExpenseByCompany) + "");
                        _oTVTotalExpensesByCompany.setText(dTotalExpenseByCompany + "");
                        _oTvTotalExpensesByEmployee.setText(dTotalExpenseByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (oNVR.FindByName("FinalAmount") == null || oNVR.FindByName("BookedByCompany") == null) continue;

                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dFinalExpenseByCompany += StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dFinalExpenseByEmployee += StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                        }
                        _oTvFinalExpenses.setText((dFinalExpenseByEmployee + dFinalExpenseByCompany) + "");
                        _oTvFinalExpensesByCompany.setText(dFinalExpenseByCompany + "");
                        _oTvFinalExpensesByEmployee.setText(dFinalExpenseByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (oNVR.FindByName("AddNAAInDeviation") == null ||
                                    oNVR.FindByName("FinanceApprovedOn") == null ||
                                    oNVR.FindByName("BookedByCompany") == null
                                    ) continue;

                            boolean isBookedByCompany = StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue());
                            boolean isAddNAAInDeviation = StringExtensions.ToBoolean(oNVR.FindByName("AddNAAInDeviation").GetValue());
                            String sFinanceApprovedOn = oNVR.FindByName("FinanceApprovedOn").GetValue();

                            // Finance rejection counts only rows with a finance approval date and
                            // AddNAAInDeviation false. A row with a total of 100 and an approved
                            // amount of 80 adds 20 to its side.
                            if (isBookedByCompany && !isAddNAAInDeviation && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinanceApprovedAmount = StringExtensions.ToDouble(oNVR.FindByName("FinanceApprovedAmount").GetValue());
                                dFinanceRejectedByCompany += (dTotalAmount - dFinanceApprovedAmount);
                            }

                            if (!isBookedByCompany && !isAddNAAInDeviation && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinanceApprovedAmount = StringExtensions.ToDouble(oNVR.FindByName("FinanceApprovedAmount").GetValue());
                                dFinanceRejectedByEmployee += (dTotalAmount - dFinanceApprovedAmount);
                            }
                        }
                        _oTvFinanceRejectedExpenses.setText((dFinanceRejectedByEmployee + dFinanceRejectedByCompany) + "");
                        _oTvFinanceRejectedExpensesByCompany.setText(dFinanceRejectedByCompany + "");
                        _oTvFinanceRejectedExpensesByEmployee.setText(dFinanceRejectedByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (
                                    oNVR.FindByName("TotalAmount") == null ||
                                            oNVR.FindByName("BookedByCompany") == null ||
                                            oNVR.FindByName("DeviationApprovedOn") == null ||
                                            oNVR.FindByName("FinalAmount") == null) continue;

                            boolean isBookedByCompany = StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue());
                            String sDeviationApprovedOn = oNVR.FindByName("DeviationApprovedOn").GetValue();

                            // MD rejection is the total minus the final amount for rows with a
                            // deviation approval date; for example, a total of 100 with a final
                            // amount of 90 adds 10.
                            if (isBookedByCompany && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinalAmount = StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                                dMDRejectedByCompany += (dTotalAmount - dFinalAmount);
                            }

                            if (!isBookedByCompany && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinalAmount = StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                                dMDRejectedByEmployee += (dTotalAmount - dFinalAmount);
                            }
                        }
                        _oTvMDRejectedExpenses.setText((dMDRejectedByEmployee + dMDRejectedByCompany) + "");
                        _oTvMDRejectedExpensesByCompany.setText(dMDRejectedByCompany + "");
                        _oTvMDRejectedExpensesByEmployee.setText(dMDRejectedByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (
                                    oNVR.FindByName("DeviationApprovalAmount") == null ||
                                            oNVR.FindByName("BookedByCompany") == null
                                    ) continue;

                            // Deviation figures are the sums of DeviationApprovalAmount, split by
                            // who booked the expense.
                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dDeviationAmountByCompany += StringExtensions.ToDouble(oNVR.FindByName("DeviationApprovalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dDeviationAmountByEmployee += StringExtensions.ToDouble(oNVR.FindByName("DeviationApprovalAmount").GetValue());
                        }
                        _oTvDeviationAmountValue.setText((dDeviationAmountByCompany + dDeviationAmountByEmployee) + "");
                        _oTvDeviationAmountByCompany.setText(dDeviationAmountByCompany + "");
                        _oTvDeviationByEmployee.setText(dDeviationAmountByEmployee + "");


                        dArrayFinalExpenseByEmployee[0] = dFinalExpenseByEmployee;

                        // advance money is fetched only after the expense summary has been filled
                        oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
                    }
                }
            }
        });
        // The advance request runs only from the expense handler above, and its handler is
        // attached right after this call returns.
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.Execute();
        //--------------------------------------------------------------------------------------------

        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
            {
                if (oReturnResult.GetIsError())
                {
                    ToolTipBox.ShowErrorToolTip
                            ("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelAdvanceMoneyWhereTravelID")
                                    + oReturnResult.GetResult(), null);
                } else
                {
                    ArrayList<TravelAdvanceMoney> oALAdvanceMoney = new ArrayList<TravelAdvanceMoney>();
                    String sReturnMessage = ArrayListExtensions.FromXML(oALAdvanceMoney, TravelAdvanceMoney.class, oReturnResult.GetResult(), false);
                    if (StringExtensions.IsErrorMessageString(sReturnMessage))
                    {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    } else
                    {
                        if (oALAdvanceMoney == null || oALAdvanceMoney.size() == 0)
                            return;

                        double dTotalAdvanceMoney = 0;
                        for (TravelAdvanceMoney oTravelAdvanceMoney : oALAdvanceMoney)
                        {
                            // Only advances with an approval date count toward the advance total.
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTravelAdvanceMoney.GetApprovalOn()))
                                dTotalAdvanceMoney += oTravelAdvanceMoney.GetFinalAmount();
                        }
                        // For example, a final employee total of 5000 with 2000 in approved
                        // advances shows 5000 payable, 2000 by company and 3000 by employee. The
                        // first figure adds the advance back, so it equals the final employee
                        // total.
                        _oTvEmployeePayable.setText(
                                (dArrayFinalExpenseByEmployee[0] - dTotalAdvanceMoney) + dTotalAdvanceMoney + "");
                        _oTvEmployeePayableByCompany.setText(dTotalAdvanceMoney + "");
                        _oTvEmployeePayableByEmployee.setText(dArrayFinalExpenseByEmployee[0] - dTotalAdvanceMoney + "");
                    }
                }
            }
        });
    }

    //--------------------------------------------------------------------------------------------
    public void SyncInBackground(IBusyIndicator oActivity)
    {
        // Rows whose SyncOn holds the text "null" are the unsynced ones. Each row is uploaded by
        // the static uploader of its card class, reporting to the given busy indicator.
        RealmResults<TravelConveyanceExpenseTable> oRRTravelConveyanceExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelConveyanceExpenseTable oRow : oRRTravelConveyanceExpenseTable)
            TravelConveyanceExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelExpenseTable> oRRTravelExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelExpenseTable oRow : oRRTravelExpenseTable)
            TravelExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelHotelExpenseTable> oRRTravelHotelExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelHotelExpenseTable oRow : oRRTravelHotelExpenseTable)
            TravelHotelExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelWorkReportTable> oRRTravelWorkReportTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelWorkReportTable oRow : oRRTravelWorkReportTable)
            TravelWorkReportEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelAllowanceTable> oRRTravelAllowanceTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelAllowanceTable oRow : oRRTravelAllowanceTable)
            TravelAllowanceEntry.UploadDataToServer(oRow, oActivity);

        // The tooltip appears only when none of the five tables had a pending row. The voucher
        // files are synced in either case.
        if (oRRTravelConveyanceExpenseTable.size() == 0 &&
                oRRTravelExpenseTable.size() == 0 &&
                oRRTravelHotelExpenseTable.size() == 0 &&
                oRRTravelWorkReportTable.size() == 0 &&
                oRRTravelAllowanceTable.size() == 0)
            ShowInformationToolTip("No Pending Data To Sync", null);

        syncTravellingVouchersDocument();
    }




    //--------------------------------------------------------------------------------------------
    public static void RenameImageAfterGettingExpenseID(String sOldName, String sNewName)
    {
        // Renames a voucher image once its expense has a server ID, e.g. old name A and new name B
        // turn A.png into B.png.
        String sOldNameWithExtension = sOldName + ".png";
        String sNewNameWithExtension = sNewName + ".png";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            // The voucher directory is read from the root of external storage, and only when
            // storage is mounted.
            File oFileDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Travelling Vouchers");
            if (oFileDirectory != null && oFileDirectory.listFiles() != null)
                for (File oFile : oFileDirectory.listFiles())
                {
                    if (!oFile.isFile())
                        continue;

                    // Names are compared without regard to case. A failed rename shows an
                    // information tooltip and the file keeps its old name.
                    if (oFile.getName().equalsIgnoreCase(sOldNameWithExtension))
                    {
                        File oNewFile = new File(oFileDirectory, sNewNameWithExtension);
                        boolean bSuccess = oFile.renameTo(oNewFile);
                        if (!bSuccess)
                            ToolTipBox.ShowInformationToolTip("Renaming File on Local storage failed", null);
                    }
                }
        } else ToolTipBox.ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
    }

    private void syncTravellingVouchersDocument()
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File oFileDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Travelling Vouchers");
            // Every file whose name does not contain "Offline_" is uploaded. Files still named
            // after an offline ID wait until they are renamed.
            if (oFileDirectory != null && oFileDirectory.listFiles() != null)
                for (File oFile : oFileDirectory.listFiles())
                    if (oFile.isFile() && !oFile.getName().contains("Offline_"))
                        uploadFileOverFTP(oFile);
        } else ToolTipBox.ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
    }

    private void uploadFileOverFTP(File oFile)
    {
        // The busy indicator is shown only if none is showing, so several uploads share one
        // indicator.
        if (IsBusyIndicatorShown() == false)
        {
            SetBusyIndicatorMessage("Uploading Travelling Document");
            ShowBusyIndicator();
        }

        final String sFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Travelling Vouchers/" + oFile.getName();

        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        oAttachmentDataModel.SetFTPHostAddress(AppDataHRM.GetAppConfigHRM().GetFTPHRMHostAddress());
        oAttachmentDataModel.SetFTPPort(AppDataHRM.GetAppConfigHRM().GetFTPHRMPort());
        oAttachmentDataModel.SetFTPUsername(AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oAttachmentDataModel.SetFTPPassword(AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());

        oAttachmentDataModel.SetFTPDirectory(AppDataHRM.GetAppConfigHRM().GetFTPTEMTravellingVouchersDirectory());
        // The attachment name drops ".png", and the extension is taken as the last three
        // characters, e.g. "A.png" gives the name A and the extension png.
        oAttachmentDataModel.SetAttachmentName(oFile.getName().replace(".png", ""));
        oAttachmentDataModel.SetLocalFilePath(oFile.getAbsolutePath());
        oAttachmentDataModel.SetAttachmentExtension(oFile.getName().substring(oFile.getName().length() - 3));

        new FTPClient(oAttachmentDataModel, new AsyncFTPListener()
        {
            @Override
            public void OnCompleted(boolean bResult, String sError, String sFailedFile)
            {
                // All busy indicators hide when any one upload finishes, whether it succeeded or
                // failed.
                HideAllBusyIndicators();
                if (bResult == false)
                {
                    ShowErrorToolTip(sError, null);
                    return;
                }
                else
                {
                    ShowInformationToolTip("Uploading Travelling Document Successfull " + oFile.getName(), null);
                    // The local copy is deleted only after a successful upload. A failed file
                    // stays and is uploaded again on the next sync.
                    fenreno.io.File.Delete(sFilePath);
                }
            }
        }).

                UploadAsync();
    }

    /**
     * Lets card controls queue their own requests with this activity's retry list, the same list
     * the error branches here use.
     */
    public void addInALRetryAsyncDataProvider(KSoap2AsmxWebServiceConnection oKSoap2AsmxWebServiceConnection)
    {
        _oALRetryAsyncDataProvider.add(oKSoap2AsmxWebServiceConnection);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Photo results are handled only while _sActivityResult is "AddExpensePhoto". Everything
        // else goes to the superclass.
        if (_sActivityResult.equals("AddExpensePhoto"))
        {
            if (resultCode == RESULT_OK)
            {
                // REQUEST_GALLERY is an image picked from the gallery. Its content Uri is resolved
                // to a file path and compressed before cropping.
                if (requestCode == Gallery.REQUEST_GALLERY && data != null && data.getData() != null)
                {
                    try
                    {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(this, data.getData())));
                        // Both the gallery and camera paths go through CropActivity, and they
                        // share the same code REQUEST_CROP. The branch below then handles the cropped
                        // image the same way whatever its source.
                        startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                    }
                    catch (Exception e)
                    {
                        ShowErrorToolTip(e.getMessage() + "\nSorry your device does not support for crop action", null);
                    }
                }
                else if (requestCode == Camera.REQUEST_CAMERA)
                {
                    try
                    {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        // A camera result is found through the stored camera's capture URI,
                        // compressed and sent to cropping under the same REQUEST_CROP code the
                        // gallery path uses.
                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddUserPhoto.GetCapturePhotoUri().getPath()));
                        startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                    }
                    catch (ActivityNotFoundException aNFE)
                    {
                        String errorMessage = aNFE.getMessage() + "\nSorry your device does not support for crop action";
                        ShowErrorToolTip(errorMessage, null);
                    }
                }
                else if (requestCode == CropActivity.REQUEST_CROP)
                {
                    // The crop result names the cropped file. A non-empty path is decoded into a
                    // bitmap and saved under _sFileNameToStoreOnSDCard.
                    String sCropImagePath = data.getStringExtra("CropImagePath");

                    if (sCropImagePath.isEmpty() == false)
                    {
                        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();
                        Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);

                        saveBitmapToSdCard(oBitmap);
                    }
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void saveBitmapToSdCard(Bitmap oBitmap)
    {
        // Saves a bitmap as a PNG voucher file on external storage, creating the directory if
        // needed. If the file already exists, the user is asked first. Write errors are only
        // printed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            //1.Storage/Path of the sub files or directories.
            File oDirectory = Environment.getExternalStorageDirectory();
            String sSDCardPath = oDirectory.getAbsolutePath();
            //2. create the directory in to be stored
            File oDir = createNewDirectory(sSDCardPath + "/" + "Travelling Vouchers");
            if (oDir != null)
            {
                // The file name comes from the static field, so it must be set before the crop
                // result arrives.
                String sImageFileName = drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity._sFileNameToStoreOnSDCard + ".png";
                final File oImageFile = new File(oDir, sImageFileName);
                // An existing file is replaced only after the user confirms; choosing No keeps the
                // old file.
                if (oImageFile.exists())//check existence of the file
                {
                    ShowQuestionDialog("Attachment Already Present", "Do you want to overwrite it?", new IQuestionDialogClickListener()
                    {
                        @Override
                        public void OnYesClick()
                        {
                            // The old file is deleted before the new stream is opened.
                            oImageFile.delete();
                            FileOutputStream oFOS;
                            try
                            {
                                oFOS = new FileOutputStream(oImageFile);
                                oBitmap.compress(Bitmap.CompressFormat.PNG, 90, oFOS);
                                oFOS.flush();
                                oFOS.close();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void OnNoClick()
                        {

                        }
                    });
                }
                else
                {
                    FileOutputStream oFOS;
                    try
                    {
                        oFOS = new FileOutputStream(oImageFile);
                        oBitmap.compress(Bitmap.CompressFormat.PNG, 90, oFOS);
                        oFOS.flush();
                        oFOS.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
        }
    }

    /**
     * Returns the directory, creating it when absent. It returns null when creation fails, and the
     * caller then skips the save.
     */
    private File createNewDirectory(String sPath)
    {
        File dir = new File(sPath);
        try
        {
            if (dir.exists() == false)
            {
                boolean result = dir.mkdir();
                if (result == false)
                {
                    ShowDeveloperToolTip("Directory is not created", null);
                    dir = null;
                }
            }
            else if (dir.isDirectory() == false)
            {
                // A path that exists but is not a directory goes to mkdir as well, and a false
                // result also returns null.
                boolean result = dir.mkdir();
                if (result == false)
                {
                    ShowDeveloperToolTip("Directory is not created", null);
                    dir = null;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ShowDeveloperToolTip("Directory is not created\n" + e.getMessage(), null);
            dir = null;
        }
        return dir;
    }

    // To show travelling attachment by name
    public void ShowAttachment(String sFileName)
    {
        // Opens the uploaded voucher in DocumentViewerActivity. The URL joins the HTTP address,
        // the voucher directory and the name plus ".png", and the viewer receives the stored FTP
        // login.
        Intent oIntent = new Intent(this, DocumentViewerActivity.class);
        oIntent.putExtra("WebURL", AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress() + "/" + AppDataHRM.GetAppConfigHRM().GetFTPTEMTravellingVouchersDirectory() + "/" + sFileName + ".png");
        oIntent.putExtra("WebUsername", AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oIntent.putExtra("WebPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oIntent.putExtra("DocumentPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        // The document title drops ".png" in case the caller passed a name with the extension.
        oIntent.putExtra("DocumentName", sFileName.replace(".png", ""));
        startActivity(oIntent);
    }

    @Override
    public void GetLiveTileDataAsync()
    {
        super.GetLiveTileDataAsync();
    }

    @Override
    public View GetCustomLiveTile(Context oHolderContext, Object oMenuDataTable)
    {
        // The home screen gets the nested live tile, built from the given menu row.
        return new TravellingExpenseLiveTile(oHolderContext, this, (MenuDataTable) oMenuDataTable);
    }

    /**
     * Shows tabs according to the location's travel approval flag and the final approval status.
     * The expense detail tab is always shown, labelled Booking while an approval-required plan is
     * Proceed Pending.
     */
    private void setTabVisibleAccordingTARAndFAS(boolean bTAR, String sFinalApprovalStatus)
    {
        //to show and hide the tabs according the TAR and Final Approval Status
        _oTVTabExpenditureDetail.setVisibility(View.VISIBLE);
        // For example, approval required with status Proceed Pending gives the Booking label and
        // the Advance Money tab. After Travel HOD Approved, the label reads Expenditure Detail and
        // the summary and work report tabs appear too.
        if (bTAR == true && sFinalApprovalStatus.equals("Proceed Pending"))
        {
            _oTVTabExpenditureDetail.setText("Booking");
        }
        else
        {
            _oTVTabExpenditureDetail.setText("Expenditure Detail");
        }

        if (bTAR == true)
        {
            _oTVTabAdvanceMoney.setVisibility(View.VISIBLE);
        }

        // The summary and work report tabs appear for plans without approval, or after HOD or MD
        // approval of travel.
        if (bTAR == false || (sFinalApprovalStatus.equals("Travel MD Approved") || sFinalApprovalStatus.equals("Travel HOD Approved")))
        {
            //Show When
            //1. When sent with approval and approved by MD or HOD
            //2. When sent without approval
            _oTVTabExpenditureSummary.setVisibility(View.VISIBLE);
            _oTVTabWorkReport.setVisibility(View.VISIBLE);
        }

        // The approval tab shows for any non-blank ID. The placeholder is not blank, and this
        // method runs only after a plan is saved or loaded.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(getTravelID()))
        {
            _oTVTabApproval.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the ID from its view: text other than the placeholder loses its first character, the
     * "#" added when the ID was set. For example, "#1234" gives 1234, the placeholder comes back
     * as it is, and empty text gives empty text.
     */
    private String getTravelID()
    {
        String sText = _oTVTravelID.getText().toString();
        if (sText != null && sText.length() > 0 && sText.equalsIgnoreCase("Auto Generated") == false)
        {
            sText = sText.substring(1);
        }
        return sText;
    }

    /**
     * Turns the 12-hour text written by the pickers into a 24-hour DateTime, e.g. "05:30 PM" gives
     * 17:30. Text in any other form fails to parse.
     */
    public static DateTime ParseDTStringTo24HrsFormat(String sDate)
    {
        String sConvDate = DateTime.Parse(sDate, "dd-MMM-yyyy hh:mm a").Format("dd-MMM-yyyy HH:mm");
        return DateTime.Parse(sConvDate, "dd-MMM-yyyy HH:mm");
    }

    @Override
    public void onBackPressed()
    {
        // Leaving asks for confirmation. Only Yes runs the normal back handling.
        ShowQuestionDialog("Exit", "Do You Want To Go Back", new IQuestionDialogClickListener()
        {
            @Override
            public void OnYesClick()
            {
                TravelPlanCreationActivity.super.onBackPressed();
            }

            @Override
            public void OnNoClick()
            {

            }
        });
    }

    //update UI
    public void updateUIAfterSyncCompleted()
    {
        // Rebuilds the day-wise cards after a sync, but only once none of this travel's expense,
        // hotel, conveyance or allowance rows is still unsynced. The busy indicator hides only in
        // that case or when there is no saved ID.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) == false && getTravelID().equalsIgnoreCase("Auto Generated") == false)
        {
            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            if (_oTravelAllowanceTable.size() == 0 && _oTravelExpenseTable.size() == 0 && _oTravelHotelExpenseTable.size() == 0 && _oTravelConveyanceExpenseTable.size() == 0)
            {
                // The list is cleared and rebuilt from every cached row for this travel, so synced
                // cards show their server IDs.
                _oLayoutDayWiseExpenseList.removeAllViews();
                _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
                oTravelEntriesHolderActivity.SetTravelApprovalRequired(_oVisitLocationTableRow.isTravelApprovalRequired());
                oTravelEntriesHolderActivity.SetFinalApprovalStatus(_oTVApprovalStatus.getText().toString());

                // The date limits come from the loaded summary, so this needs a plan loaded
                // through fillTravelPlanData.
                DateTime oDTTravelStartDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                DateTime oDTTravelEndDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");

                createExpenseCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                createHotelCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                createConveyanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, _oVisitLocationTableRow.GetState(), true);
                createAllowanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);

                HideAllBusyIndicators();
            }
        }
        else
        {
            HideAllBusyIndicators();
        }
    }
    /**
     * Adds one card per cached expense row, appended at the end. _oTravelExpenseTable must be
     * assigned for this travel before the call.
     */
    private void createExpenseCard(final TravelEntriesHolderActivity oTravelEntriesHolderActivity, final DateTime oDTTravelStartDateTime, final DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm)
    {
        //Expense
        if (_oTravelExpenseTable != null && _oTravelExpenseTable.size() != 0)
        {
            // Expense dates are parsed as "dd-MMM-yyyy HH:mm" whatever the source.
            String sParsingFormat = "dd-MMM-yyyy HH:mm";
            if (bIsDataFromRealm)
            {
                sParsingFormat = "dd-MMM-yyyy HH:mm";
            }

            for (TravelExpenseTable oTravelExpenseTableRow : _oTravelExpenseTable)
            {
                //expenditure
                TravelExpenseEntry oTravelExpenseEntry = new TravelExpenseEntry(TravelPlanCreationActivity.this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), (!_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency())), _oALCurrency);
                oTravelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                oTravelExpenseEntry.SetTravelID(getTravelID());
                // Finance and deviation approval dates are parsed as "dd-MM-yy HH:mm" and passed
                // with seconds added. An empty date is passed as null, which the card takes to
                // mean not approved.
                oTravelExpenseEntry.SetValue(oTravelExpenseTableRow.GetExpenseID() + "", oTravelExpenseTableRow.GetOfflineID() + "", oTravelExpenseTableRow.GetSyncOn() + "", oTravelExpenseTableRow.GetExpenseDetail(),
                        DateTime.Parse(oTravelExpenseTableRow.GetExpenseOn(), sParsingFormat), oTravelExpenseTableRow.GetExpenseType(), oTravelExpenseTableRow.GetBasicAmount(),
                        oTravelExpenseTableRow.GetTaxAmount(), oTravelExpenseTableRow.GetOtherAmount(), oTravelExpenseTableRow.GetCurrency(), oTravelExpenseTableRow.GetExchangeRate(),
                        oTravelExpenseTableRow.GetTotalAmount(), oTravelExpenseTableRow.GetFinanceApprovedAmount(), oTravelExpenseTableRow.GetFinanceApprovedRemark(),
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelExpenseTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                        oTravelExpenseTableRow.isAddNAAInDeviation(), StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationDescription()),
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationCalculation()), oTravelExpenseTableRow.GetDeviationApprovalAmount(),
                        oTravelExpenseTableRow.GetDeviationApprovedAmount(), StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelExpenseTableRow.GetDeviationApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                        oTravelExpenseTableRow.GetFinalAmount(), oTravelExpenseTableRow.GetMaximumAllowance(), oTravelExpenseTableRow.GetCancellationReason(), oTravelExpenseTableRow.isBookedByCompany(), _eTravelExpenseEntryEditor);
                oTravelExpenseEntry.setLayoutParams(_oLayoutParams);
                _oLayoutDayWiseExpenseList.addView(oTravelExpenseEntry);
            }
        }
    }

    /**
     * Adds one card per cached hotel row, appended at the end, using the plan currency and the
     * shared currency list.
     */
    private void createHotelCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm) {

        if (_oTravelHotelExpenseTable == null || _oTravelHotelExpenseTable.size() == 0)
            return;

        // Dates stored in Realm use a different format than those from the web service
        String sParsingFormat = "yyyy-MM-dd HH:mm:ss";

        // Service data uses "yyyy-MM-dd HH:mm:ss", and data read back from Realm uses "dd-MMM-yyyy
        // HH:mm".
        if (bIsDataFromRealm) {
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelHotelExpenseTable oTravelHotelExpenseTableRow : _oTravelHotelExpenseTable) {
            TravelHotelExpenseEntry oTravelHotelExpenseEntry = new TravelHotelExpenseEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);
            oTravelHotelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelHotelExpenseEntry.SetTravelID(getTravelID());
            oTravelHotelExpenseEntry.SetValue(oTravelHotelExpenseTableRow.GetExpenseID() + "",
                    oTravelHotelExpenseTableRow.GetOfflineID() + "",
                    oTravelHotelExpenseTableRow.GetSyncOn()+"",
                    oTravelHotelExpenseTableRow.GetExpenseDetail(),
                    DateTime.Parse(oTravelHotelExpenseTableRow.GetCheckInDate(), sParsingFormat),
                    DateTime.Parse(oTravelHotelExpenseTableRow.GetCheckOutDate(), sParsingFormat),
                    oTravelHotelExpenseTableRow.GetStayDays(),
                    oTravelHotelExpenseTableRow.GetRoomType(),
                    oTravelHotelExpenseTableRow.GetBasicAmount(),
                    oTravelHotelExpenseTableRow.GetTaxAmount(),
                    oTravelHotelExpenseTableRow.GetOtherAmount(),
                    oTravelHotelExpenseTableRow.GetCurrency(),
                    oTravelHotelExpenseTableRow.GetExchangeRate(),
                    oTravelHotelExpenseTableRow.GetTotalAmount(),
                    oTravelHotelExpenseTableRow.GetFinanceApprovedAmount(),
                    oTravelHotelExpenseTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelHotelExpenseTableRow.GetFinanceApprovedOn()).equals("")? null : DateTime.Parse(oTravelHotelExpenseTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    oTravelHotelExpenseTableRow.isAddNAAInDeviation(),
                    oTravelHotelExpenseTableRow.GetDeviationDescription(),
                    oTravelHotelExpenseTableRow.GetDeviationCalculation(),
                    oTravelHotelExpenseTableRow.GetDeviationApprovalAmount(),
                    oTravelHotelExpenseTableRow.GetDeviationApprovedAmount(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelHotelExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelHotelExpenseTableRow.GetDeviationApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    oTravelHotelExpenseTableRow.GetFinalAmount(),
                    oTravelHotelExpenseTableRow.GetMaximumAllowance(),
                    oTravelHotelExpenseTableRow.GetCancellationReason(),
                    oTravelHotelExpenseTableRow.isBookedByCompany(),
                    _eTravelExpenseEntryEditor
            );

            oTravelHotelExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelHotelExpenseEntry);
        }
    }

    /**
     * Adds one card per cached conveyance row, passing the location state given by the caller.
     */
    private void createConveyanceCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, String sCurrentState, boolean bIsDataFromRealm) {

        if (_oTravelConveyanceExpenseTable == null || _oTravelConveyanceExpenseTable.size() == 0)
            return;
        // The same two date formats as for hotels apply to arrival and departure times.
        String sParsingFormat = "yyyy-MM-dd HH:mm:ss";

        if (bIsDataFromRealm) {
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelConveyanceExpenseTable oTravelConveyanceExpenseTableRow : _oTravelConveyanceExpenseTable) {
            TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = new TravelConveyanceExpenseEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, sCurrentState, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);
            oTravelConveyanceExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelConveyanceExpenseEntry.SetTravelID(getTravelID());
            oTravelConveyanceExpenseEntry.SetValue(oTravelConveyanceExpenseTableRow.GetExpenseID() + "",
                    oTravelConveyanceExpenseTableRow.GetOfflineID() + "",
                    oTravelConveyanceExpenseTableRow.GetSyncOn(),
                    oTravelConveyanceExpenseTableRow.GetExpenseDetail(),
                    oTravelConveyanceExpenseTableRow.GetConveyanceMode(),
                    oTravelConveyanceExpenseTableRow.GetConveyanceClass(),
                    oTravelConveyanceExpenseTableRow.GetTicketNo(),
                    oTravelConveyanceExpenseTableRow.GetDistanceInKM(),
                    oTravelConveyanceExpenseTableRow.GetFromLocation(),
                    oTravelConveyanceExpenseTableRow.GetToLocation(),
                    DateTime.Parse(oTravelConveyanceExpenseTableRow.GetArrivalTime(), sParsingFormat),
                    DateTime.Parse(oTravelConveyanceExpenseTableRow.GetDepartureTime(), sParsingFormat),
                    oTravelConveyanceExpenseTableRow.GetBasicAmount(),
                    oTravelConveyanceExpenseTableRow.GetTaxAmount(),
                    oTravelConveyanceExpenseTableRow.GetOtherAmount(),
                    oTravelConveyanceExpenseTableRow.GetCurrency(),
                    oTravelConveyanceExpenseTableRow.GetExchangeRate(),
                    oTravelConveyanceExpenseTableRow.GetTotalAmount(),
                    oTravelConveyanceExpenseTableRow.GetFinanceApprovedAmount(),
                    oTravelConveyanceExpenseTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelConveyanceExpenseTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelConveyanceExpenseTableRow.GetFinanceApprovedOn(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yy HH:mm"),
                    oTravelConveyanceExpenseTableRow.isAddNAAInDeviation(),
                    oTravelConveyanceExpenseTableRow.GetDeviationDescription(),
                    oTravelConveyanceExpenseTableRow.GetDeviationCalculation(),
                    oTravelConveyanceExpenseTableRow.GetDeviationApprovalAmount(),
                    oTravelConveyanceExpenseTableRow.GetDeviationApprovedAmount(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelConveyanceExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelConveyanceExpenseTableRow.GetDeviationApprovedOn(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yy HH:mm"),
                    oTravelConveyanceExpenseTableRow.GetFinalAmount(),
                    oTravelConveyanceExpenseTableRow.GetMaximumAllowance(),
                    oTravelConveyanceExpenseTableRow.GetCancellationReason(),
                    oTravelConveyanceExpenseTableRow.isBookedByCompany(),
                    _eTravelExpenseEntryEditor
            );

            oTravelConveyanceExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelConveyanceExpenseEntry);
        }
    }

    private void createAllowanceCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm) {

        if (_oTravelAllowanceTable == null || _oTravelAllowanceTable.size() == 0)
            return;

        // Service allowance times use the 12-hour form with seconds; with bIsDataFromRealm true,
        // "dd-MMM-yyyy HH:mm" is used.
        String sParsingFormat = "dd-MMM-yyyy hh:mm:ss a";

        if (bIsDataFromRealm) {
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelAllowanceTable oTravelAllowanceTableRow : _oTravelAllowanceTable) {

            TravelAllowanceEntry oTravelAllowanceEntry = new TravelAllowanceEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable);
            oTravelAllowanceEntry.SetTravelID(getTravelID());
            oTravelAllowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelAllowanceEntry.SetValue(oTravelAllowanceTableRow.GetAllowanceID() + "",
                    oTravelAllowanceTableRow.GetOfflineID() + "",
                    oTravelAllowanceTableRow.GetSyncOn() + "",
                    oTravelAllowanceTableRow.GetExpenseID() + "",
                    oTravelAllowanceTableRow.GetAllowanceDetail(),
                    DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceStartOn(), sParsingFormat),
                    DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceEndOn(), sParsingFormat),
                    oTravelAllowanceTableRow.GetAllowanceHours(),
                    oTravelAllowanceTableRow.GetAllowanceType(),
                    oTravelAllowanceTableRow.GetAllowanceAmount(),
                    oTravelAllowanceTableRow.GetFinanceApprovedAmount(),
                    oTravelAllowanceTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelAllowanceTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelAllowanceTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    _eTravelExpenseEntryEditor);

            oTravelAllowanceEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelAllowanceEntry);
        }
    }

    /**
     * Reloads the work report after a sync, once no work rows for this travel remain unsynced.
     * Until then, the busy indicator stays up.
     */
    public void UpdateWorkReportUIAfterSync() {
        if (!StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) && !getTravelID().equalsIgnoreCase("Auto Generated")) {
            // Reload the work report only once no unsynced rows remain for this travel
            RealmResults<TravelWorkReportTable> oResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).
                    equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            if (oResult.size() == 0) {
                getTravelWorkReport();
                HideAllBusyIndicators();
            }
        }
    }

    /**
     * Builds _oALCurrency and then continues the chain: with bIsCalledTravelExpense true it runs
     * the five card requests, otherwise it loads the policy. A foreign plan currency first fetches
     * the exchange rates for the travel; a home-currency plan builds the list at once.
     */
    private void SelectAllFromForeignCurrencyExchangeRateWhereTravelID(final String sVisitLocationCurrency, final boolean bIsCalledTravelExpense) {
        // The rate list is replaced here, so GetCurrencyListFromForeignCurrencyExchangeRate sees
        // only rates for this request.
        _oALCurrencyExchangeRateDataModel = new ArrayList<>();

        final KSoap2AsmxWebServiceConnection oSelectAllFromForeignCurrencyExchangeRateWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromForeignCurrencyExchangeRateWhereTravelID");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddParameter("TravelID", getTravelID() + "");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetBusyIndicatorMessage("Getting Foreign Currency ExchangeRate");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetIBusyIndicator(this);
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddUserIDParameter();

        // Only a plan currency different from the home currency needs rates from the service.
        if (!sVisitLocationCurrency.equals(AppDataHRM.Current().GetCurrency())) {
            oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.Execute();
        }
        else {

            _oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

            // The visit location currency is added when missing, so cards can always offer it.
            if(!_oALCurrency.contains(sVisitLocationCurrency)){
                _oALCurrency.add(sVisitLocationCurrency);
            }

            if (bIsCalledTravelExpense) {
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.Execute();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.Execute();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.Execute();
                _oSelectAllFromTravelAllowanceWhereTravelID.Execute();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
            } else
                getGeneralTravelPolicy();
        }

        // The handler is attached after Execute is called and continues the chain only when rates
        // arrived. A null list or an empty list shows a message and the chain stops.
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    _oALRetryAsyncDataProvider.add(oSelectAllFromForeignCurrencyExchangeRateWhereTravelID);
                    ShowErrorDialogAndDisableActivity("Error at SelectAllFromForeignCurrencyExchangeRateWhereTravelID" + oReturnResult.GetMessage(), true, false);
                } else {
                    String sReturnMessage = ArrayListExtensions.FromXML(_oALCurrencyExchangeRateDataModel, TravelCurrencyExchangeRateDataModel.class, oReturnResult.GetResult(), false);

                    if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                        if (_oALCurrencyExchangeRateDataModel == null) {
                            ToolTipBox.ShowErrorToolTip("Currency Exchange Rate Not Received", null);
                        } else if (_oALCurrencyExchangeRateDataModel.size() == 0)
                            ToolTipBox.ShowWarningToolTip("Currency Exchange Rate Not Available Between Travel Dates", null);
                        else {
                            _oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

                            if(!_oALCurrency.contains(sVisitLocationCurrency)){
                                _oALCurrency.add(sVisitLocationCurrency);
                            }

                            if (bIsCalledTravelExpense) {
                                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.Execute();
                                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.Execute();
                                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.Execute();
                                _oSelectAllFromTravelAllowanceWhereTravelID.Execute();
                                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
                            } else
                                getGeneralTravelPolicy();
                        }
                    }
                }
            }
        });
    }

    /**
     * Filters the day-wise cards by the chosen card type. "All Cards" shows every child view.
     * "Deviation Cards" shows deviation-capable cards with a deviation approval amount above 0 and
     * hides the others of that kind. Any other value shows only cards whose type matches, ignoring
     * case.
     */
    private void showCardsAccordingCardType(String sCardType) {

        if(sCardType.equalsIgnoreCase("All Cards")){
            for (int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++) {
                _oLayoutDayWiseExpenseList.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        else if(sCardType.equalsIgnoreCase("Deviation Cards")){

            for(int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++){
                // Only cards based on TravelExpenseAndDeviationCardBase are changed; other
                // children keep their current visibility.
                if(_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseAndDeviationCardBase){

                    TravelExpenseAndDeviationCardBase oTravelExpenseAndDeviationCardBase = (TravelExpenseAndDeviationCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if(oTravelExpenseAndDeviationCardBase.GetDeviationApprovalAmount()>0)
                        oTravelExpenseAndDeviationCardBase.setVisibility(View.VISIBLE);
                    else
                        oTravelExpenseAndDeviationCardBase.setVisibility(View.GONE);
                }
            }
        }
        else{
            for (int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++) {

                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase){

                    TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetCardType()).equalsIgnoreCase(sCardType)) {
                        oTravelExpenseCardBase.setVisibility(View.GONE);
                    } else {
                        oTravelExpenseCardBase.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    /**
     * The two fixed filter choices. onClick and showCardsAccordingCardType use the same texts as
     * literals.
     */
    public class CardTypeConst
    {
        public final static String AllCards = "All Cards";
        public final static String DeviationCards = "Deviation Cards";
    }

    /**
     * Shows only cards whose expense ID matches, ignoring case, and hides the other expense cards.
     */
    private void showCardsAccordingExpenseId(String sExpenseId)
    {
        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
        {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
            {
                TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);
                if (!oTravelExpenseCardBase.GetExpenseID().equalsIgnoreCase(sExpenseId))
                {
                    oTravelExpenseCardBase.setVisibility(View.GONE);
                }
                else
                    oTravelExpenseCardBase.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows only cards dated on the chosen day: the expense date for expense cards, which include
     * conveyance cards, and the allowance start for allowance cards.
     */
    private void showCardsAccordingDate(String sDate)
    {
        DateTime oDTDate = DateTime.Parse(sDate, "dd-MMM-yyyy");
        // oDTExpenseOn starts empty and is updated only for expense and allowance cards.
        DateTime oDTExpenseOn = DateTime.GetEmpty();
        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
        {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
            {
                TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);
                if (oTravelExpenseCardBase instanceof TravelExpenseEntry)
                    oDTExpenseOn = DateTime.Parse(oTravelExpenseCardBase.GetExpenseOn().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                else if (oTravelExpenseCardBase instanceof TravelAllowanceEntry)
                    oDTExpenseOn = DateTime.Parse(((TravelAllowanceEntry) oTravelExpenseCardBase).GetAllowanceStartDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                if (!oDTExpenseOn.equals(oDTDate))
                {
                    oTravelExpenseCardBase.setVisibility(View.GONE);
                }
                else
                    oTravelExpenseCardBase.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void addCustomMenuItem(Menu oMenuActionBar)
    {
        super.addCustomMenuItem(oMenuActionBar);
        // The item title "Sync" is also the text onCustomMenuItemClick matches, so both must
        // change together.
        MenuItem oMenuItem = oMenuActionBar.add(0, 0, 0, "Sync");
        oMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_sync_white_24dp));
        oMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        oMenuItem.setOnMenuItemClickListener(this);
    }

    /**
     * Wires the filter panel: three spinners that each apply one filter, a rearrange link, a close
     * icon, and a touch on the card list that closes the panel.
     */
    private void initFilters()
    {
        _oLayoutFilters = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutFilters);
        _oIvCloseFilter = (ImageView) findViewById(R.id.TravelPLanCreationActivity_IvCloseFilter);
        _oSpnFilterExpenseID = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterExpenseID);
        _oSpnFilterDate = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterDate);
        _oSpnFilterType = (Spinner) findViewById(R.id.TravelPLanCreationActivity_SpnFilterType);
        _oTvFilterRearrenge = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvFilterRearrenge);
        TextView oLabelDate = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseDate);
        // The three filter labels get click listeners that do nothing, so clicks on them have no
        // effect.
        oLabelDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        TextView oLabelType = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseType);
        oLabelType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        TextView oLabelExpenseId = (TextView) findViewById(R.id.TravelPLanCreationActivity_LblExpenseID);
        oLabelExpenseId.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });



        // Position 0 is the "Select" placeholder and also the selection made when an adapter is
        // set, so only a real choice applies the filter, closes the panel and enables adding
        // again.
        _oSpnFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position != 0)
                {
                    showCardsAccordingCardType(_oSpnFilterType.getSelectedItem().toString());
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        _oSpnFilterDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position != 0)
                {
                    showCardsAccordingDate(_oSpnFilterDate.getSelectedItem().toString());
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        _oSpnFilterExpenseID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position != 0)
                {
                    showCardsAccordingExpenseId(_oSpnFilterExpenseID.getSelectedItem().toString());
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                    ShowInformationToolTip("Filter Applied", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });


        // The underline flag makes the rearrange text look like a link.
        _oTvFilterRearrenge.setText("Rearrange Card");
        _oTvFilterRearrenge.setPaintFlags(_oTvFilterRearrenge.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        _oTvFilterRearrenge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RearrangeCardsDateWise();
                _oLayoutFilters.setVisibility(View.GONE);
                _oTvAddNewExpenditureDetail.setEnabled(true);
                ShowInformationToolTip("Rearranged Cards Date Wise", null);
            }
        });
        // Any touch on the card list closes an open filter panel. Returning false lets the touch
        // continue to the cards and the scroll view.
        _oLayoutDayWiseExpenseList.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                if (_oLayoutFilters.getVisibility() == View.VISIBLE)
                {
                    _oLayoutFilters.setVisibility(View.GONE);
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                }
                return false;
            }
        });
        // The close icon sets the slide animation and hides the panel, and adding expenses is
        // enabled again.
        _oIvCloseFilter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                _oLayoutFilters.setAnimation(new AnimationUtils().loadAnimation(TravelPlanCreationActivity.this, drarorex.after8.core.R.anim.push_down_out));
                _oTvAddNewExpenditureDetail.setEnabled(true);
                _oLayoutFilters.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCustomMenuItemClick(MenuItem oMenuItem)
    {
        super.onCustomMenuItemClick(oMenuItem);
        // Sync runs only for a non-blank ID. The placeholder is not blank, so a new plan can start
        // a sync of pending rows from every travel.
        if (oMenuItem.getTitle().equals("Sync"))
        {
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) == false)
            {
                SyncInBackground(TravelPlanCreationActivity.this);
            }
        }
    }

    /**
     * Scrolls the screen's scroll view vertically by iX pixels; the horizontal offset is 0.
     */
    public void ScrollExpenseList(int iX)
    {
        ScrollView oScrollView = (ScrollView) findViewById(R.id.TravelPLanCreationActivity_ScrollView);
        oScrollView.scrollBy(0, iX);
    }

    /**
     * Home-screen tile for the plan whose time range contains now. It shows the plan ID and place,
     * with shortcuts to add an expense, request money or log work through a TravellingHolder.
     */
    public class TravellingExpenseLiveTile extends LiveTileBase
    {
        private IActivityResultHandler _oIActivityResultHandler;
        public TravellingExpenseLiveTile(Context oContext, DynamicActivityBase oDynamicActivityBase, MenuDataTable oMenuDataTable)
        {
            super(oContext, oDynamicActivityBase, oMenuDataTable, 60, true, false);
            try
            {
                // The running plan is the first cached summary whose start and end, both
                // inclusive, enclose the current time. With none, the tile shows a tooltip and
                // stays empty.
                TravelSummaryTable oTravelSummaryTable = null;
                RealmResults<TravelSummaryTable> oRRTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class).findAll();
                DateTime oCurrentDate = DateTime.Create(Calendar.getInstance());
                // Pick the travel plan whose start/end range contains the current time
                for (TravelSummaryTable oRow : oRRTravelSummaryTable)
                {
                    DateTime oStartTime = DateTime.Parse(oRow.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                    DateTime oEndTime = DateTime.Parse(oRow.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                    if ((oCurrentDate.equals(oStartTime) || oCurrentDate.after(oStartTime))
                            && (oCurrentDate.equals(oEndTime) || oCurrentDate.before(oEndTime)))
                    {
                        oTravelSummaryTable = oRow;
                        break;
                    }
                }
                if (oTravelSummaryTable == null)
                {
                    ToolTipBox.ShowInformationToolTip("No Running Travel Plans", null);
                    return;
                }
                // The location row may be missing from Realm, so the place text is set only when
                // it is found.
                VisitLocationTable oVisitLocationTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).equalTo("VisitLocationID", oTravelSummaryTable.GetVisitLocationID()).findFirst();
                final TravelSummaryTable oRowTravelSummary = oTravelSummaryTable;
                // The tile lays out full width and vertical, with padding around the inflated
                // quick access layout.
                setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                setOrientation(LinearLayout.VERTICAL);
                setPadding(10, 10, 10, 10);
                setBackgroundColor(Color.parseColor("#F5F5F5"));
                LayoutInflater oLayoutInflater = LayoutInflater.from(getContext());
                LinearLayout oLayoutMain = (LinearLayout) oLayoutInflater.inflate(R.layout.quick_access_travelling_control, null, false);
                LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addView(oLayoutMain, oLayoutParam);

                // These lookups run on the tile itself, which now holds the inflated layout.
                TextView oTvAddExpense = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvAddExpense);
                TextView oTvNeedMoney = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvNeedMoney);
                TextView oTvTodaysWork = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvTodaysWork);
                TextView oTvPlace = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvPlace);
                TextView oTvTravellingID = (TextView) findViewById(R.id.QuickAccessTravellingControl_TvTravellingID);
                oTvTravellingID.setText("" + oTravelSummaryTable.GetTravelID());
                if (oVisitLocationTable != null)
                    oTvPlace.setText(oVisitLocationTable.GetVisitLocationName() + ", " + oVisitLocationTable.GetCity());

                // The photo result handler is passed to each TravellingHolder. It repeats
                // onActivityResult's gallery, camera and crop steps but starts cropping from the
                // home activity, because the tile lives outside this screen.
                _oIActivityResultHandler = new IActivityResultHandler()
                {
                    @Override
                    public boolean OnActivityResultReceived(String _sActivityResultCaller, int requestCode, int resultCode, Intent data)
                    {
                        if (_sActivityResultCaller.equals("AddExpensePhoto"))
                        {
                            if (resultCode == Activity.RESULT_OK)
                            {
                                // A result carrying a content URI is resolved to a file path,
                                // compressed and passed to CropActivity under request code REQUEST_CROP,
                                // whose result comes back into this same handler.
                                if (requestCode == Gallery.REQUEST_GALLERY && data != null && data.getData() != null)
                                {
                                    try
                                    {
                                        Intent oIntent = new Intent(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), CropActivity.class);
                                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), data.getData())));
                                        ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                                    }
                                    catch (Exception e)
                                    {
                                        ToolTipBox.ShowErrorToolTip(e.getMessage() + "\nSorry your device does not support for crop action", null);
                                    }
                                }
                                else if (requestCode == Camera.REQUEST_CAMERA)
                                {
                                    try
                                    {
                                        Intent oIntent = new Intent(((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()), CropActivity.class);
                                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddUserPhoto.GetCapturePhotoUri().getPath()));
                                        ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                                    }
                                    catch (ActivityNotFoundException aNFE)
                                    {
                                        ToolTipBox.ShowErrorToolTip(aNFE.getMessage() + "\nSorry your device does not support for crop action", null);
                                    }
                                }
                                else if (requestCode == CropActivity.REQUEST_CROP)
                                {
                                    String sCropImagePath = data.getStringExtra("CropImagePath");
                                    if (!sCropImagePath.isEmpty())
                                    {
                                        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();

                                        Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);
                                        saveBitmapToSdCard(oBitmap);
                                    }
                                }
                            }
                        }
                        // Returns true for every result, including those it does not act on.
                        return true;
                    }
                };

                // Each shortcut makes a new holder for the running plan, so actions from the tile
                // do not need this screen open.
                oTvAddExpense.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        TravelExpenseTypeDialog oTravelExpenseTypeDialog = new TravelExpenseTypeDialog(AppDataBase.CurrentBase().GetCurrentActivityContext(), oTravellingHolder);
                        oTravelExpenseTypeDialog.show();
                    }
                });
                oTvNeedMoney.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        oTravellingHolder.AddNewMoneyCard();
                    }
                });
                oTvTodaysWork.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TravellingHolder oTravellingHolder = new TravellingHolder(oRowTravelSummary, _oIActivityResultHandler);
                        oTravellingHolder.AddNewWorkCard();
                    }
                });
            }
            catch (Exception e)
            {
                // Any error while building the tile is printed and shown as a developer tooltip,
                // and the tile stays partly built.
                e.printStackTrace();
                TravelPlanCreationActivity.this.ShowDeveloperToolTip(e.getMessage(), null);
            }
        }

        @Override
        public void AsyncCallback(Object oSender, Object oValue)
        {
            // Tile callbacks are passed straight to the base class.
            super.AsyncCallback(oSender, oValue);
        }
    }
}
