/*
 * Shows the current employee's leave figures for Sick, Earned, Casual and Compensatory Off leave
 * as balance, applied and net values. onCreate first fills the card from rows already stored in
 * the HRM Realm, then requests fresh rows from the SelectAllFromLeaveBalanceWhereEmployeeID SOAP
 * method. AsyncCompleted writes the reply into Realm through LeaveBalanceDataTable and redraws the
 * card one second later. GetLiveTileDataAsync runs the same request for the live tile, and the
 * inner LeaveBalanceLiveTile reads only the net balances back out of Realm when its AsyncCallback
 * fires. Realm is the shared state: both the card and the tile read it, never the SOAP reply
 * directly.
 */
package drarorex.after8.hrm.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.RealmResults;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.core.constants.ColorConst;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.LeaveBalanceDataTable;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.controls.LiveTileBase;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.pages.DynamicPortraitActivity;

public class LeaveBalanceActivity extends DynamicPortraitActivity implements IAsyncResult {

    TextView _oTvCasualLeaveBalance;
    TextView _oTvSickLeaveBalance;
    TextView _oTvEarnedLeaveBalance;
    TextView _oTvCompensatoryOffLeaveBalance;
    TextView _oTvCasualLeaveApplied;
    TextView _oTvSickLeaveApplied;
    TextView _oTvEarnedLeaveApplied;
    TextView _oTvCompensatoryOffLeaveApplied;
    TextView _oTvCasualLeaveNet;
    TextView _oTvSickLeaveNet;
    TextView _oTvEarnedLeaveNet;
    TextView _oTvCompensatoryOffLeaveNet;
    Button _oBtnShowLedger;
    /**
     * Latest Realm query result; reassigned by prepareLeaveBalanceCard and also by the live tile's
     * AsyncCallback, which writes this same outer field.
     */
    RealmResults<LeaveBalanceDataTable> _oRealmResultLeaveBalanceDataModel;

    /**
     * Created in onCreate; AsyncCompleted matches the reply's sender against this object.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveBalanceWhereEmployeeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_balance_layout);

        _oTvCasualLeaveBalance = findViewById(R.id.LB_TV_CasualLeaveBalance);
        _oTvSickLeaveBalance = findViewById(R.id.LB_TV_SickLeaveBalance);
        _oTvEarnedLeaveBalance = findViewById(R.id.LB_TV_EarnedLeaveBalanced);
        _oTvCompensatoryOffLeaveBalance = findViewById(R.id.LB_TV_CompensatoryOffLeaveBalance);

        _oTvCasualLeaveApplied = findViewById(R.id.LB_TV_CasualLeaveApplied);
        _oTvSickLeaveApplied = findViewById(R.id.LB_TV_SickLeaveApplied);
        _oTvEarnedLeaveApplied = findViewById(R.id.LB_TV_EarnedLeaveApplied);
        _oTvCompensatoryOffLeaveApplied = findViewById(R.id.LB_TV_CompensatoryOffLeaveApplied);

        _oTvCasualLeaveNet = findViewById(R.id.LB_TV_CasualLeaveNet);
        _oTvSickLeaveNet = findViewById(R.id.LB_TV_SickLeaveNet);
        _oTvEarnedLeaveNet = findViewById(R.id.LB_TV_EarnedLeaveNet);
        _oTvCompensatoryOffLeaveNet = findViewById(R.id.LB_TV_CompensatoryOffLeaveNet);

        _oBtnShowLedger = findViewById(R.id.LB_Btn_ShowLedger);

        // Filled from stored Realm rows before the request, so the card shows the last saved
        // values while the request runs; with no stored rows the text views keep their layout
        // text.
        prepareLeaveBalanceCard();

        _oSelectAllFromLeaveBalanceWhereEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveBalanceWhereEmployeeID");
        _oSelectAllFromLeaveBalanceWhereEmployeeID.AddIAsyncResult(this);
        _oSelectAllFromLeaveBalanceWhereEmployeeID.SetIBusyIndicator(this);
        _oSelectAllFromLeaveBalanceWhereEmployeeID.SetBusyIndicatorMessage("Getting Data For Leave Balance");
        _oSelectAllFromLeaveBalanceWhereEmployeeID.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
        _oSelectAllFromLeaveBalanceWhereEmployeeID.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveBalanceWhereEmployeeID.AddUserIDParameter();
        _oSelectAllFromLeaveBalanceWhereEmployeeID.Execute();

        _oBtnShowLedger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ledger screen; the call after startActivity sets its slide animations.
                Intent oIntent = new Intent(LeaveBalanceActivity.this, LeaveLedgerActivity.class);
                startActivity(oIntent);
                overridePendingTransition(drarorex.after8.core.R.anim.slide_in_left, drarorex.after8.core.R.anim.slide_in_right);
            }
        });
    }

    private void prepareLeaveBalanceCard()
    {
        // The query has no employee filter, so every stored LeaveBalanceDataTable row is read.
        _oRealmResultLeaveBalanceDataModel = RealmInstancesCore.GetHRMInstance().GetRealm().where(LeaveBalanceDataTable.class).findAll();

        for (LeaveBalanceDataTable oModel :_oRealmResultLeaveBalanceDataModel)
        {
            // Leave types are matched by exact, case-sensitive text; a row with any other type
            // changes nothing, and if two rows share a type the later one overwrites the fields.
            if (oModel.GetLeaveType().equals("Sick"))
            {
                // Concatenating with an empty string turns each value into its text form for
                // setText.
                _oTvSickLeaveBalance.setText(""+oModel.GetBalance());
                _oTvSickLeaveApplied.setText(""+oModel.GetApplied());
                _oTvSickLeaveNet.setText(""+oModel.GetNetBalance());
            }
            if (oModel.GetLeaveType().equals("Earned"))
            {
                _oTvEarnedLeaveBalance.setText(""+oModel.GetBalance());
                _oTvEarnedLeaveApplied.setText(""+oModel.GetApplied());
                _oTvEarnedLeaveNet.setText(""+oModel.GetNetBalance());
            }
            if (oModel.GetLeaveType().equals("Casual"))
            {
                _oTvCasualLeaveBalance.setText(""+oModel.GetBalance());
                _oTvCasualLeaveApplied.setText(""+oModel.GetApplied());
                _oTvCasualLeaveNet.setText(""+oModel.GetNetBalance());
            }
            if (oModel.GetLeaveType().equals("Compensatory Off"))
            {
                _oTvCompensatoryOffLeaveBalance.setText(""+oModel.GetBalance());
                _oTvCompensatoryOffLeaveApplied.setText(""+oModel.GetApplied());
                _oTvCompensatoryOffLeaveNet.setText(""+oModel.GetNetBalance());
            }
        }
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Replies from any other sender are ignored.
        if (oSender.equals(_oSelectAllFromLeaveBalanceWhereEmployeeID))
        {
            if (oReturnResult.GetIsError())
            {
                // The failed connection is queued in the base class's retry list before the error
                // dialog is shown.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveBalanceWhereEmployeeID);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, true);
            }
            else
            {
                // Writes the reply rows into Realm and returns a status string; only
                // "Successfull", compared ignoring case, counts as success.
                String sResult = LeaveBalanceDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                if (sResult.equalsIgnoreCase("Successfull"))
                {
                    // The Handler is bound to the looper of the thread running AsyncCompleted, so
                    // the redraw runs on that thread 1000 ms later rather than at once.
                    Handler oHandler = new Handler();
                    oHandler.postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            prepareLeaveBalanceCard();
                        }
                    }, 1000L);
                }
                else
                {
                    ShowErrorDialogAndDisableActivity("Unable to Display Leave Balance \n Restart Page", false, false);
                }
            }
        }
    }

    @Override
    public void GetLiveTileDataAsync()
    {
        // Without an employee model no request is sent and the tile is not updated.
        if (AppDataHRM.Current().GetEmployeeDataModel() != null)
        {
            KSoap2AsmxWebServiceConnection oKSoap2AsmxWebServiceConnection = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveBalanceWhereEmployeeID");

            oKSoap2AsmxWebServiceConnection.AddIAsyncResult(new IAsyncResult()
            {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
                {
                    // The status string and the error flag are not checked; the rows are written
                    // and the callback fires either way.
                    LeaveBalanceDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                    // The value is null; LeaveBalanceLiveTile.AsyncCallback does not use its
                    // oValue argument and reads Realm itself.
                    _oIAsyncCallbackLiveTileData.AsyncCallback(this, null);
                }
            });

            oKSoap2AsmxWebServiceConnection.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
            oKSoap2AsmxWebServiceConnection.AddSessionAutoIDParameter();
            oKSoap2AsmxWebServiceConnection.AddUserIDParameter();
            oKSoap2AsmxWebServiceConnection.Execute();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Custom Live Tile Implementation">
    @Override
    public View GetCustomLiveTile(Context oHolderContext, Object oMenuDataTable) {
        // The menu object is cast to MenuDataTable, so any other type throws ClassCastException.
        return new LeaveBalanceLiveTile(oHolderContext, this, (MenuDataTable) oMenuDataTable);
    }

    /**
     * Inner, non-static class, so it can use the activity's Realm result field and
     * ShowDeveloperToolTip.
     */
    public class LeaveBalanceLiveTile extends LiveTileBase {

        TextView _oTvCasualLeaveNet;
        TextView _oTvSickLeaveNet;
        TextView _oTvCompensatoryOffLeaveNet;
        TextView _oTvEarnedLeaveNet;

        public LeaveBalanceLiveTile(Context oHolderContext, DynamicActivityBase oDynamicActivityBase, MenuDataTable oMenuDataTable) {
            super(oHolderContext, oDynamicActivityBase, oMenuDataTable, 30, true, true);
            try {
                setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                setOrientation(VERTICAL);
                setPadding(10, 10, 10, 10);
                setBackgroundColor(ColorConst.WhiteF5F5F5);

                // Inflated with no parent, so the XML root's layout params are not applied;
                // explicit MATCH_PARENT/WRAP_CONTENT params are passed to addView below instead.
                LinearLayout oLayoutMain = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.quick_access_leave_balance_control, null, false);

                _oTvCasualLeaveNet = oLayoutMain.findViewById(R.id.QuickAccessLeaveBalanceControl_TvCasual);
                _oTvSickLeaveNet = oLayoutMain.findViewById(R.id.QuickAccessLeaveBalanceControl_TvSick);
                _oTvCompensatoryOffLeaveNet = oLayoutMain.findViewById(R.id.QuickAccessLeaveBalanceControl_TvCompOff);
                _oTvEarnedLeaveNet = oLayoutMain.findViewById(R.id.QuickAccessLeaveBalanceControl_TvEarned);

                LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addView(oLayoutMain, oLayoutParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void AsyncCallback(Object oSender, Object oValue) {
            try {
                // One animation object is shared by all four views, so they fade in together.
                Animation oAnimation = AnimationUtils.loadAnimation(getContext(), drarorex.after8.core.R.anim.fade_in_animation);

                // Writes the outer activity's field, replacing the result stored by
                // prepareLeaveBalanceCard.
                _oRealmResultLeaveBalanceDataModel = RealmInstancesCore.GetHRMInstance().GetRealm().where(LeaveBalanceDataTable.class).findAll();

                for (LeaveBalanceDataTable oModel : _oRealmResultLeaveBalanceDataModel) {
                    if (oModel.GetLeaveType().equals("Sick")) {
                        _oTvSickLeaveNet.setText("" + oModel.GetNetBalance());
                    }
                    if (oModel.GetLeaveType().equals("Earned")) {
                        _oTvEarnedLeaveNet.setText("" + oModel.GetNetBalance());
                    }
                    if (oModel.GetLeaveType().equals("Casual")) {
                        _oTvCasualLeaveNet.setText("" + oModel.GetNetBalance());
                    }
                    if (oModel.GetLeaveType().equals("Compensatory Off")) {
                        _oTvCompensatoryOffLeaveNet.setText("" + oModel.GetNetBalance());
                    }
                }
                // Animations start after all text is set, and each view fades in even when no row
                // matched its type.
                _oTvSickLeaveNet.startAnimation(oAnimation);
                _oTvEarnedLeaveNet.startAnimation(oAnimation);
                _oTvCasualLeaveNet.startAnimation(oAnimation);
                _oTvCompensatoryOffLeaveNet.startAnimation(oAnimation);
            } catch (Exception e) {
                // Exceptions are shown through ShowDeveloperToolTip with their message instead of
                // being rethrown.
                LeaveBalanceActivity.this.ShowDeveloperToolTip(e.getMessage(), null);
            }
        }
    }
    // </editor-fold>
}
