/*
 * Shows one leave request received as serialized intent extras and lets the requester block it
 * through a web-service call. onCreate fills the summary fields and adds a table row for each
 * approval. It then builds one connection, which the Block button reuses after a Yes in the
 * confirmation dialog. AsyncCompleted handles the reply. On success the status text and button
 * change, and the screen closes once the information dialog is dismissed. A transport error queues
 * the same connection for retry.
 */
package drarorex.after8.hrm.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.ApprovalStatusConst;
import drarorex.after8.hrm.constants.color.ApprovalStatusColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestApprovalDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * One of the requester's own leave requests ("LeaveRequestSummary") with its approvals
 * ("LeaveApprovalList"); the requester can block (cancel) it.
 */
public class AlterLeaveRequestDetailActivity extends DynamicPortraitActivity implements IAsyncResult {

    /**
     * When the summary is missing, onCreate stops early, so the connection below stays null and
     * the Block button is never wired.
     */
    LeaveRequestSummaryDataModel _oLeaveRequestSummaryDataModel;
    ArrayList<LeaveRequestApprovalDataModel> _oALLeaveRequestApprovalDataModel;
    KSoap2AsmxWebServiceConnection _oUpdateLeaveRequestSummaryForBlocked;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alter_leave_request_detail_activity);

        _oLeaveRequestSummaryDataModel = (LeaveRequestSummaryDataModel) getIntent().getSerializableExtra("LeaveRequestSummary");
        // The cast trusts whatever list was put in the extra; the annotation on onCreate silences
        // the unchecked warning it causes.
        _oALLeaveRequestApprovalDataModel = (ArrayList<LeaveRequestApprovalDataModel>) getIntent().getSerializableExtra("LeaveApprovalList");

        // Without a summary the screen is disabled behind the error dialog and nothing else is set
        // up.
        if (_oLeaveRequestSummaryDataModel == null) {
            ShowErrorDialogAndDisableActivity("Leave Request Not Available", false, false);
            return;
        }
        // A missing list counts as no approvals, which also sets the row count sent when blocking
        // to 1 + 0 = 1.
        if (_oALLeaveRequestApprovalDataModel == null)
            _oALLeaveRequestApprovalDataModel = new ArrayList<>();

        ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_LeaveType)).setText(_oLeaveRequestSummaryDataModel.GetLeaveType());
        ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_RequestDate)).setText(_oLeaveRequestSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yy HH:mm") + "  To  " + _oLeaveRequestSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yy HH:mm"));
        ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_LeaveDays)).setText(_oLeaveRequestSummaryDataModel.GetLeaveDays() + " Days");
        ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_Remark)).setText(_oLeaveRequestSummaryDataModel.GetRequestType() + " " + StringExtensions.ConvertToEmptyIfNullOrNullWord(_oLeaveRequestSummaryDataModel.GetRequestRemark()));
        ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_Status)).setText(_oLeaveRequestSummaryDataModel.GetFinalApprovalStatus());

        // Rows are appended in list order below whatever the layout already holds.
        TableLayout oTableLayout = findViewById(R.id.AlterLeaveRequestDetail_TableLayout);

        // One row per approval officer: status, then name and remark.
        for (LeaveRequestApprovalDataModel oModel : _oALLeaveRequestApprovalDataModel) {
            TableRow oRow = new TableRow(this);
            TextView oTvStatus = new TextView(this);
            TextView oTvNote = new TextView(this);

            oTvStatus.setText(oModel.GetApprovalStatus());
            // The text colour is chosen from the status text itself by ApprovalStatusColorConst.
            oTvStatus.setTextColor(ApprovalStatusColorConst.GetColor(oModel.GetApprovalStatus()));
            oTvStatus.setPadding(6, 2, 1, 2);
            // The remark is appended only when it is not null, blank or the word null. A remark
            // "ok" gives " by <name>, ok"; an empty remark gives just " by <name>".
            oTvNote.setText(" by " + oModel.GetApprovalEmployeeName() + (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModel.GetApprovalRemark()) ? ", " + oModel.GetApprovalRemark() : ""));

            oRow.addView(oTvStatus);
            oRow.addView(oTvNote);
            oTableLayout.addView(oRow);
        }

        // Built once and reused for every Block tap. Replies go to AsyncCompleted through
        // AddIAsyncResult(this), and this activity shows the busy message while the call runs.
        _oUpdateLeaveRequestSummaryForBlocked = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateLeaveRequestSummaryForBlocked");
        _oUpdateLeaveRequestSummaryForBlocked.AddIAsyncResult(this);
        _oUpdateLeaveRequestSummaryForBlocked.SetIBusyIndicator(this);
        _oUpdateLeaveRequestSummaryForBlocked.SetBusyIndicatorMessage("Blocking Leave Request");

        Button oBtnBlock = findViewById(R.id.AlterLeaveRequestDetail_Btn_Block);
        oBtnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowQuestionDialog("Block Request", "Are you sure you want to block this leave request?", new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        // The summary row and each approval row are changed.
                        _oUpdateLeaveRequestSummaryForBlocked.ClearParameter();
                        // Parameters are cleared just above on each tap, so a repeat tap after a
                        // non-success reply sends one set instead of duplicates.
                        _oUpdateLeaveRequestSummaryForBlocked.AddParameter("LeaveRequestAutoID", _oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID());
                        // With three approvals in the list this sends "4". The count comes from
                        // the list received in the extras, not from the server.
                        _oUpdateLeaveRequestSummaryForBlocked.AddParameter("RowsAffecting", "" + (1 + _oALLeaveRequestApprovalDataModel.size()));
                        _oUpdateLeaveRequestSummaryForBlocked.AddSessionAutoIDParameter();
                        _oUpdateLeaveRequestSummaryForBlocked.AddUserIDParameter();
                        // Runs asynchronously; nothing after the Yes click waits for it, and the
                        // outcome arrives in AsyncCompleted.
                        _oUpdateLeaveRequestSummaryForBlocked.Execute();
                    }

                    @Override
                    public void OnNoClick() {
                    }
                });
            }
        });
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Replies from any other sender are ignored.
        if (oSender.equals(_oUpdateLeaveRequestSummaryForBlocked)) {
            if (oReturnResult.GetIsError()) {
                // The connection still holds the parameters set at the last tap, so a retry from
                // the list resends the same request.
                _oALRetryAsyncDataProvider.add(_oUpdateLeaveRequestSummaryForBlocked);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                ((TextView) findViewById(R.id.AlterLeaveRequestDetail_Tv_Status)).setText(ApprovalStatusConst.Blocked);
                // The status text and button are updated before the dialog, so the button cannot
                // send a second block while the dialog is open. OK then closes the screen.
                findViewById(R.id.AlterLeaveRequestDetail_Btn_Block).setEnabled(false);
                ShowInformationDialog("Information", "Leave Request Blocked", new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        finish();
                    }
                });
            } else {
                // Any result other than the success word is shown as text, and the button stays
                // enabled for another try.
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        }
    }
}
