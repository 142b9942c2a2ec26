package drarorex.after8.hrm.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.VisitLocationTable;

import net.gotev.speech.ui.SpeechProgressView;

import fenreno.AppDataBase;
import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.controls.ListBox;

/**
 * Activity for creating a travel plan and showing its approval, work report, advance money and
 * expenditure tabs. It handles its own clicks and receives web service results through
 * IAsyncResult.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult {
    private Calendar _oCalendar;
    private TextView _oTVTravelID;
    private TextView _oTVTravelStartTime, _oTVTravelEndTime;
    private TextView _oTVCurrency, _oTVTravelClass;
    private TextView _oTVApprovalStatus;
    private TextView _oTvLabelCurrencyEstimate;

    private Spinner _oSpnVisitReason;
    private Spinner _oSpnVisitSubReason;
    private Spinner _oSpnVisitDepartment;
    private ListBox _oLBVisitorLocation;
    private EditText _oEdtPurpose;
    private EditText _oEdtExpenseAmount;
    private Button _oBtnSaveTravelInformation;

    private Button _oBtnEditTravelInformation;

    private TextView _oTVTabTravelInfo, _oTVTabApproval, _oTVTabWorkReport, _oTVTabExpenditureSummary, _oTVTabAdvanceMoney, _oTVTabExpenditureDetail;
    private LinearLayout _oLayoutTravelInformation, _oLayoutApproval, _oLayoutWorkReport, _oLayoutExpenditureSummary, _oLayoutAdvanceMoney;
    private LinearLayout _oLayoutExpenseDetail, _oLayoutDayWiseExpenseList;
    private LinearLayout.LayoutParams _oLayoutParams;
    private TextView _oTvDeviationByEmployee, _oTvDeviationAmountByCompany, _oTvDeviationAmountValue;

    // expenditure summary values
    private TextView _oTVTotalExpenses, _oTVTotalExpensesByCompany, _oTvTotalExpensesByEmployee;
    private TextView _oTvFinanceRejectedExpenses, _oTvFinanceRejectedExpensesByCompany, _oTvFinanceRejectedExpensesByEmployee;
    private TextView _oTvMDRejectedExpenses, _oTvMDRejectedExpensesByCompany, _oTvMDRejectedExpensesByEmployee;
    private TextView _oTvFinalExpenses, _oTvFinalExpensesByCompany, _oTvFinalExpensesByEmployee;
    private TextView _oTvEmployeePayable, _oTvEmployeePayableByCompany, _oTvEmployeePayableByEmployee;

    // voice recognition
    private LinearLayout _oLayoutVRProgress;
    private SpeechProgressView _oVRProgressView;

    //layout containers
    private LinearLayout _oLayoutSaveEditButton,_oLayoutContainerAdvanceMoneyCard,_oLayoutContainerTravelWorkReport;
    private ListView _oListForApprovalCard;

//SPINNERS AND SPINNER LISTS
    private ArrayList<String> _oALVisitSubReason;
    private ArrayList<String> _oALVisitReason;
    private ArrayList<String> _oALVisitDepartment;
    private ArrayList<String> _oALVisitorLocationClass;
    private ArrayList<String> _oALTravelExpenseType;
    private ArrayList<String> _oALTravelLocalConveyanceType;
    private ArrayList<String> _oALBookingCancellationReason;
    private ArrayList<String> _oALHotelRoomType;
    private ArrayList<String> _oALTravelAdvanceMoneyMode;
    private ArrayList<String> _oALTravelConveyanceClass;
    private ArrayList<String> _oALTravelConveyanceLocation;
    private ArrayList<String> _oALTravelCurrency;

    private Handler _oHandler;
    private ArrayList<TravelApproval> _oALTravelApprovals;
    private ArrayList<String> _oALWorkType;

    private TextView _oTvSendForApproval;
    private TextView _oTvAddNewMoney;
    private TextView _oTvAddNewExpenditureDetail;
    private TextView _oTvAddNewWorkCard;
    private TextView _oTvRearrangeCardsDateWise;

    private VisitLocationTable _oVisitLocationTableRow;
    private RealmResults<VisitLocationTable> _oRealmResultVisitLocationTable;

    private KSoap2AsmxWebServiceConnection _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted;

    /**
     * Looks up every view and wires the click listeners. This must run before
     * setDataSourceToControls, because that method builds adapters over the lists created here.
     */
    private void initControls() {

        _oTVTravelID = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelID);
        _oTVTravelStartTime = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelStartTime);
        _oTVTravelEndTime = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvTravelEndTime);
        _oTVApprovalStatus = (TextView) findViewById(R.id.TravelPLanCreationActivity_TvApprovalStatus);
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
        // The currency comes from the current HRM app data and goes through
        // ConvertToEmptyIfNullOrNullWord before it is shown. With currency "USD" the label reads
        // "(Estimated In USD )".
        _oTvLabelCurrencyEstimate.setText("(Estimated In " + StringExtensions.ConvertToEmptyIfNullOrNullWord(AppDataHRM.Current().GetCurrency()) + " )");

        //for Voice-Recognition
        _oLayoutVRProgress = (LinearLayout) findViewById(R.id.TravelPLanCreationActivity_LayoutVRProgress);
        _oVRProgressView = (SpeechProgressView)findViewById(R.id.TravelPLanCreationActivity_VRProgressView);

        initFilters();

        _oHandler = new Handler();

        // These shared layout params are for cards added to the tab containers: full width, height
        // wrapping the content, and a 10 px bottom margin between cards.
        _oLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        _oLayoutParams.setMargins(0, 0, 0, 10);

        // The spinner adapters keep references to these list instances. To change the choices,
        // fill or clear these lists in place. Assigning a new list would leave the spinner showing
        // the old one.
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
        _oCalendar = Calendar.getInstance();

        // Every button, tab and add link routes to this activity's single onClick. A new clickable
        // view must be registered here and handled there.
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
     * Binds the visit reason, sub reason and department spinners to their lists, selects the first
     * entry of each, then loads the visit locations and sets up the location ListBox.
     */
    private void setDataSourceToControls() {
        _oSpnVisitReason.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitReason));
        _oSpnVisitSubReason.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitSubReason));
        _oSpnVisitDepartment.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitDepartment));
        _oSpnVisitDepartment.setSelection(0);
        _oSpnVisitSubReason.setSelection(0);
        _oSpnVisitReason.setSelection(0);
        getVisitLocationData();
        _oLBVisitorLocation.SetOnListBoxItemClickListener(new ListBox.IListBoxSelection() {
            @Override
            public void OnListBoxItemClickListener(IDNameEntry oObject) {
                AppDataBase.CurrentBase().HideSoftInputKeyboard();
                // The IDs compared here are the strings built in getVisitLocationData ("" + visit
                // location ID), so both places must format the ID the same way.
                if (oObject != null && oObject instanceof IDNameEntry) {
                    IDNameEntry idNameEntry = oObject;
                    // The loop goes over every cached row without stopping. If more than one row
                    // has the same ID, the last one decides the shown currency, class, approval
                    // flag and stored row.
                    for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                        if (("" + oVisitLocationTableRow.GetVisitLocationID()).equals(idNameEntry.GetID())) {
                            _oTVCurrency.setText(oVisitLocationTableRow.GetCurrency());
                            _oTVTravelClass.setText(oVisitLocationTableRow.GetVisitLocationClass());
                            // Whether approval is required comes from the selected location. The
                            // final status is then set again from the text already shown, so the
                            // approval display matches the new requirement.
                            SetTravelApprovalRequired(oVisitLocationTableRow.isTravelApprovalRequired());
                            SetFinalApprovalStatus(_oTVApprovalStatus.getText().toString());
                            // The matched row is kept, so later steps use the location the user
                            // picked rather than searching again.
                            _oVisitLocationTableRow = oVisitLocationTableRow;
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads visit locations from the local Realm HRM store. Only when that store is empty does it
     * ask the web service; that reply comes back through this activity's IAsyncResult callback.
     */
    private void getVisitLocationData() {
        // The query has no filter and returns every cached visit location row.
        _oRealmResultVisitLocationTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).findAll();

        IDNameList oIDNameList = new IDNameList();
        if (_oRealmResultVisitLocationTable != null && _oRealmResultVisitLocationTable.size() > 0) {
            for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                // Each entry uses the location ID as a string key and "name, city" as the display
                // text, for example "Head Office, Pune".
                oIDNameList.add(new IDNameEntry("" + oVisitLocationTableRow.GetVisitLocationID(), oVisitLocationTableRow.GetVisitLocationName() + ", " + oVisitLocationTableRow.GetCity()));
            }
            // The ListBox gets its adapter here only when cached rows exist. In the web service
            // branch no adapter is set in this method.
            _oLBVisitorLocation.SetAdapter(oIDNameList);
        } else {
            // The service is asked for the visit locations of the employee's company. The session
            // and user parameters are added next to the company ID.
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted =
                    new KSoap2AsmxWebServiceConnection(AppDataHRM
                            .GetAppConfigHRM().GetHRMDataServiceURL(),
                            "SelectFewFromVisitLocationWhereCompanyIDAndNonDeleted");
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddIAsyncResult(this);
            // While the request runs, this activity shows the busy message set on the next line.
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.SetIBusyIndicator(this);
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.SetBusyIndicatorMessage("Getting Visit Location Data");
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddParameter("CompanyID", AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddSessionAutoIDParameter();
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.AddUserIDParameter();
            _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted.Execute();
        }
    }

}
