/*
 * Shows one document awaiting approval and lets the signed-in user approve, reject, revise,
 * comment on, tag or forward it through SOAP web-service calls. onCreate reads the summary model
 * and a caller flag from the intent and fills the header views. It then starts five lookups: tag
 * suggestions, the existing approval path, attachments, attachment comments and attachment tags.
 * Every reply arrives in AsyncCompleted, which tells them apart by sender. Action buttons send a
 * status update whose reply can chain to a tag insert, then to loading users and a bottom sheet.
 * The sheet collects new approvers in a list shared with the inner UsersListAdapter and sends them
 * with InsertDocumentApproval.
 */
package drarorex.after8.dms.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tokenautocomplete.TokenCompleteTextView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.dms.R;
import drarorex.after8.dms.constants.color.ColorConst;
import drarorex.after8.dms.datamodel.masters.DocumentApprovalDataModel;
import drarorex.after8.dms.datamodel.masters.DocumentAttachmentDataModel;
import drarorex.after8.dms.datamodel.masters.DocumentHashTagDataModel;
import drarorex.after8.dms.datamodel.masters.DocumentSummaryDataModel;
import drarorex.after8.dms.datamodel.reports.DocumentAttachmentCommentDataModel;
import drarorex.after8.dms.ui.adapters.ApprovalUserForHListAdapter;
import drarorex.after8.dms.ui.controls.AttachmentCommentDialog;
import drarorex.after8.dms.ui.controls.AttachmentCommentHistoryDialog;
import drarorex.after8.dms.ui.controls.HashTagControlView;

import fenreno.AppConfigBase;
import fenreno.AppDataBase;
import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.datamodel.UserDataModel;
import fenreno.objectfactory.XMLFactory;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.controls.ComboBox;
import fenreno.ui.pages.DynamicDocumentViewer;

/**
 * Registers itself as the IAsyncResult of every web-service connection it builds, as the click
 * listener of the attachment label, the action buttons and the history icon, and as the token
 * listener of the new-tag control.
 */
public class DocumentApprovalDetailActivity extends DynamicDocumentViewer implements IAsyncResult, View.OnClickListener, TokenCompleteTextView.TokenListener {

    /**
     * Intent extra keys. The DocumentApprovalDataModel key carries a serialized
     * DocumentSummaryDataModel, as the cast in onCreate shows, and CallerName matters only as
     * present and not blank.
     */
    public class IntentParameterConst {
        public static final String DocumentApprovalDataModel = "DocumentApprovalDataModel";
        public static final String CallerName = "CallerName";
    }

    /**
     * True when the intent carried a non-blank CallerName. It switches the screen to tag-only
     * mode: only Save is shown, remarks are hidden, Save inserts tags without a status update, and
     * a successful tag insert finishes the activity.
     */
    boolean _bIsRedirectedFromDocumentSearch;
    /**
     * Read once from the intent. Every web call uses its document ID, and InitialiseControl fills
     * the header from it.
     */
    DocumentSummaryDataModel _oDocumentSummaryDataModel;

    TextView _oTvDescription, _oTvDate, _oTvDocType, _oTvCategory, _oTvSubCategory, _oTvDocValue,
            _oTvAttachment, _oTvDocumentSeverity, _oTvRemark;
    EditText _oEdtRemark;
    FloatingActionButton _oFABApproved, _oFABApprovedAndForward, _oFABReject, _oFABForward, _oFABSave, _oFABRevice;
    ImageView _oIVCommentHistory;
    HListView _oHListView;
    LinearLayout _oHashTagLayout;
    /**
     * One connection per web method. AsyncCompleted tells replies apart by comparing the sender
     * with these fields, so each method needs its own instance. The five connections executed in
     * onCreate get their parameters there; the other four are only configured there and have their
     * parameters cleared and rebuilt each time they run.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo,
            _oSelectAllFromDocumentAttachmentWhereDocumentAutoID,
            _oSelectAllFromAttachmentCommentWhereDocumentAutoID,
            _oSelectAllFromAttachmentHashTagWhereDocumentAutoID,
            _oUpdateDocumentForApprovalStatus,
            _oInsertDocumentHashTag,
            _oInsertDocumentApproval,
            _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted,
            _oSelectHashTagFromDocumentHashTag;

    /**
     * Records whether the last confirmed action was Approve and Forward. AsyncCompleted reads it
     * to decide whether a successful status update or tag insert goes on to the forward sheet, and
     * onForwardToSaveClick turns it into the AddBefore parameter.
     */
    boolean _bIsApproveAndForward = false;

    /**
     * Suggestions for the new-tag control, refilled from the comma-separated reply of
     * SelectHashTagFromDocumentHashTag.
     */
    ArrayList<String> _oALHashTagNew;

    LinearLayout _oLayoutBottomSheet;
    LinearLayout _oLayoutDocumentAction;
    ScrollView _oScrollViewRoot;
    HashTagControlView _oHashTagControlViewForNewTags;
    Button _oBtnCloseBottomSheet, _oBtnSaveApprovalUser;
    HListView _oHListApprovalUser;
    ComboBox _oComboBoxApprovalUser;
    /**
     * Approvers picked in the bottom sheet and not yet sent. It is the data of UsersListAdapter,
     * so any change must be followed by notifyDataSetChanged. ShowBottomSheet empties it each time
     * the sheet opens, and a successful InsertDocumentApproval empties it again.
     */
    ArrayList<DocumentApprovalDataModel> _oALDocumentApprovalDataModelForNewOfficer;
    /**
     * The document's current approval path from the approval reply; the combo box refuses a user
     * already found here.
     */
    ArrayList<DocumentApprovalDataModel> _oALDocumentApprovalDataModelExisting;
    /**
     * Users that can be forwarded to, loaded by
     * SelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted. While it is non-empty, later
     * forward attempts reopen the sheet with these users instead of loading them again.
     */
    ArrayList<UserDataModel> _oALUserDataModelForForwardTo;
    /**
     * Attachment comments loaded at start. The comment dialog gets this list, and the history icon
     * needs it to be non-empty.
     */
    ArrayList<DocumentAttachmentCommentDataModel> _oALDocumentAttachmentCommentDataModel;
    /**
     * Parsed attachment rows, copied into the inherited attachment list once parsing succeeds.
     */
    ArrayList<DocumentAttachmentDataModel> _oALDocumentAttachmentDataModel;
    ArrayList<DocumentHashTagDataModel> _oALDocumentHashTagDataModel;

    /**
     * Created on the first approver pick, then reused and only notified.
     */
    UsersListAdapter _oUsersListAdapterForNewApprovalUsers;

    /**
     * The document's existing tags, split from its comma list. Blank entries are kept here but
     * skipped when the chips are built.
     */
    String[] _sHashTagArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_approval_activity);


        Intent oIntent = getIntent();
        _oDocumentSummaryDataModel = null;

        // The cast expects a DocumentSummaryDataModel under this key; a missing extra leaves the
        // field null, which InitialiseControl reports with an error dialog.
        _oDocumentSummaryDataModel = (DocumentSummaryDataModel) oIntent.getSerializableExtra(IntentParameterConst.DocumentApprovalDataModel);

        // The flag must be set before InitialiseControl, which reads it to choose the comment
        // drawable and the search-mode buttons.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(oIntent.getStringExtra(IntentParameterConst.CallerName)))
            _bIsRedirectedFromDocumentSearch = false;
        else _bIsRedirectedFromDocumentSearch = true;


        // Views, lists and the header are set up before any connection is created and executed, so
        // the reply handlers find their views and lists in place.
        InitialiseControl();
        // Tag suggestions for the new-tag control; only the user and session are sent.
        _oSelectHashTagFromDocumentHashTag = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectHashTagFromDocumentHashTag");
        _oSelectHashTagFromDocumentHashTag.AddIAsyncResult(this);
        _oSelectHashTagFromDocumentHashTag.SetIBusyIndicator(this);
        _oSelectHashTagFromDocumentHashTag.SetBusyIndicatorMessage("Getting Value For # Tags");
        _oSelectHashTagFromDocumentHashTag.AddUserIDParameter();
        _oSelectHashTagFromDocumentHashTag.AddSessionAutoIDParameter();
        _oSelectHashTagFromDocumentHashTag.Execute();


        // Loads the existing approval path for this document ID and revision number; the reply
        // fills the horizontal approver list.
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo");
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.AddIAsyncResult(this);
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.SetIBusyIndicator(this);
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.SetBusyIndicatorMessage("Getting Document Approval");
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.AddParameter("DocumentRevisionNo", "" + _oDocumentSummaryDataModel.GetDocumentRevisionNo());
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.AddUserIDParameter();
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.AddSessionAutoIDParameter();
        _oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo.Execute();

        // Loads the attachment rows that AsyncCompleted converts into the inherited attachment
        // list.
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectAllFromDocumentAttachmentWhereDocumentAutoID");
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.AddIAsyncResult(this);
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.SetIBusyIndicator(this);
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.SetBusyIndicatorMessage("Getting Document Attachment");
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.AddSessionAutoIDParameter();
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.AddUserIDParameter();
        _oSelectAllFromDocumentAttachmentWhereDocumentAutoID.Execute();

        // Loads all attachment comments for the document, used by the history icon and the comment
        // dialog.
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectAllFromAttachmentCommentWhereDocumentAutoID");
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.AddIAsyncResult(this);
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.SetIBusyIndicator(this);
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.SetBusyIndicatorMessage("Getting comments For Document Attachment ..");
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.AddSessionAutoIDParameter();
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.AddUserIDParameter();
        _oSelectAllFromAttachmentCommentWhereDocumentAutoID.Execute();

        // Loads attachment tags for the document, which are handed to the comment dialog.
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectAllFromAttachmentHashTagWhereDocumentAutoID");
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.AddIAsyncResult(this);
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.SetIBusyIndicator(this);
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.SetBusyIndicatorMessage("Getting Document Attachment HashTag..");
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.AddSessionAutoIDParameter();
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.AddUserIDParameter();
        _oSelectAllFromAttachmentHashTagWhereDocumentAutoID.Execute();

        // The action connections below are only configured here; each caller clears and adds its
        // own parameters right before Execute.
        _oUpdateDocumentForApprovalStatus = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "UpdateDocumentForApprovalStatus");
        _oUpdateDocumentForApprovalStatus.AddIAsyncResult(this);
        _oUpdateDocumentForApprovalStatus.SetIBusyIndicator(this);
        _oUpdateDocumentForApprovalStatus.SetBusyIndicatorMessage("Updating Document  Status");

        _oInsertDocumentHashTag = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "InsertDocumentHashTag");
        _oInsertDocumentHashTag.AddIAsyncResult(this);
        _oInsertDocumentHashTag.SetIBusyIndicator(this);
        _oInsertDocumentHashTag.SetBusyIndicatorMessage("Updating Document # Tag");

        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(),
                "SelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted");
        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddIAsyncResult(this);
        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.SetIBusyIndicator(this);
        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.SetBusyIndicatorMessage("Getting Value For Approval Users");

        _oInsertDocumentApproval = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "InsertDocumentApproval");
        _oInsertDocumentApproval.AddIAsyncResult(this);
        _oInsertDocumentApproval.SetIBusyIndicator(this);
        _oInsertDocumentApproval.SetBusyIndicatorMessage("Forwarding Document ..");

    }

    /**
     * Binds views, configures the new-tag control, attaches listeners and creates every list. It
     * then fills the header from the summary model and picks which action buttons are visible and
     * enabled.
     */
    private void InitialiseControl() {
        // Keeps the soft keyboard closed when the screen opens, even though the remark field takes
        // focus later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        _oTvDescription = (TextView) findViewById(R.id.DocApproval_TvDescription);
        _oEdtRemark = (EditText) findViewById(R.id.DocApproval_EdtRemark);
        _oTvDate = (TextView) findViewById(R.id.DocApproval_TvDocDate);
        _oTvDocumentSeverity = (TextView) findViewById(R.id.DocApproval_TvSeverityType);
        _oTvDocType = (TextView) findViewById(R.id.DocApproval_TvDocType);
        _oTvCategory = (TextView) findViewById(R.id.DocApproval_TvDocCategory);
        _oTvSubCategory = (TextView) findViewById(R.id.DocApproval_TvDocSubCategory);
        _oTvDocValue = (TextView) findViewById(R.id.DocApproval_TvDocValue);
        _oTvAttachment = (TextView) findViewById(R.id.DocApproval_TvAttachment);
        _oTvRemark = (TextView) findViewById(R.id.DocApproval_TvRemarkLabel);
        _oFABApproved = (FloatingActionButton) findViewById(R.id.DocApproval_FABApprove);
        _oFABApprovedAndForward = (FloatingActionButton) findViewById(R.id.DocApproval_FABApproveAndForward);
        _oFABReject = (FloatingActionButton) findViewById(R.id.DocApproval_FABReject);
        _oFABForward = (FloatingActionButton) findViewById(R.id.DocApproval_FABForward);
        _oFABSave = (FloatingActionButton) findViewById(R.id.DocApproval_FABSave);
        _oFABRevice = (FloatingActionButton) findViewById(R.id.DocApproval_FABRevice);
        _oIVCommentHistory = (ImageView) findViewById(R.id.DocApproval_IVCommentHistory);
        _oHListView = (HListView) findViewById(R.id.DocApproval_HList);
        _oHashTagLayout = (LinearLayout) findViewById(R.id.DocApproval_HashTagLayout);
        _oLayoutBottomSheet = (LinearLayout) findViewById(R.id.DocApproval_LayoutBottomSheet);
        _oHashTagControlViewForNewTags = (HashTagControlView) findViewById(R.id.DocApproval_HashTagControlForNewTags);
        _oBtnCloseBottomSheet = (Button) findViewById(R.id.DocApproval_BtnCancelForward);
        _oLayoutDocumentAction = (LinearLayout) findViewById(R.id.DocApproval_LayoutDocumentAction);
        _oComboBoxApprovalUser = (ComboBox) findViewById(R.id.DocApproval_ComboBoxApprovalUser);
        _oHListApprovalUser = (HListView) findViewById(R.id.DocApproval_HListApprovalUser);
        _oBtnSaveApprovalUser = (Button) findViewById(R.id.DocApproval_BtnSaveApprovalUser);
        _oScrollViewRoot = (ScrollView) findViewById(R.id.DocApproval_ScrollView);

        // Typed text is split into tags on spaces, and duplicate tags are refused.
        _oHashTagControlViewForNewTags.setTokenListener(this);
        _oHashTagControlViewForNewTags.allowDuplicates(false);
        _oHashTagControlViewForNewTags.allowCollapse(true);
        _oHashTagControlViewForNewTags.setSingleLine();
        _oHashTagControlViewForNewTags.performCollapse(true);
        _oHashTagControlViewForNewTags.setSplitChar(' ');
        _oHashTagControlViewForNewTags.setSelected(false);
        _oHashTagControlViewForNewTags.setThreshold(0);
        _oHashTagControlViewForNewTags.performCompletion();
        _oHashTagControlViewForNewTags.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

        _oTvAttachment.setOnClickListener(this);
        _oFABApproved.setOnClickListener(this);
        _oFABApprovedAndForward.setOnClickListener(this);
        _oFABReject.setOnClickListener(this);
        _oFABForward.setOnClickListener(this);
        _oFABSave.setOnClickListener(this);
        _oFABRevice.setOnClickListener(this);
        _oIVCommentHistory.setOnClickListener(this);

        // The reply handlers add to these lists without null checks, so they must exist before
        // onCreate runs any connection.
        _oALHashTagNew = new ArrayList<>();
        _oALDocumentApprovalDataModelForNewOfficer = new ArrayList<>();
        _oALDocumentApprovalDataModelExisting = new ArrayList<>();
        _oALUserDataModelForForwardTo = new ArrayList<>();
        _oALDocumentAttachmentCommentDataModel = new ArrayList<>();
        _oALDocumentAttachmentDataModel = new ArrayList<>();
        _oALDocumentHashTagDataModel = new ArrayList<>();

        // Drawable IDs used by the inherited document viewer.
        _iResourceIdForCancelDrawable = drarorex.after8.core.R.drawable.cancel_round_white_24dp;
        _iResourceIdForRefreshDrawable = drarorex.after8.core.R.drawable.refresh_black_36dp;

        // Search mode passes 0 instead of the comment icon.
        if (_bIsRedirectedFromDocumentSearch) _iResourceIdForCommentDrawable = 0;
        else _iResourceIdForCommentDrawable = drarorex.after8.core.R.drawable.comment_black_36dp;


        // A missing summary model shows an error, and all header filling below is skipped.
        if (_oDocumentSummaryDataModel == null)
            ShowErrorDialogAndDisableActivity("Data Not Received", false, false);
        else {


            // Only the exact, case-sensitive text Express gets the crimson badge, and any other
            // severity is shown as Normal. Both badges end with the document ID, so ID 42 gives
            // Express #42.
            if (_oDocumentSummaryDataModel.GetDocumentSeverity().equals("Express")) {
                _oTvDocumentSeverity.setText("Express #" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                _oTvDocumentSeverity.setBackgroundColor(ColorConst.Crimson);
            } else {
                _oTvDocumentSeverity.setText("Normal #" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                _oTvDocumentSeverity.setBackgroundColor(ColorConst.DodgerBlue);
            }

            _oTvDate.setText(_oDocumentSummaryDataModel.GetDocumentDate().Format("dd-MMM-yyyy"));
            _oTvDocType.setText(_oDocumentSummaryDataModel.GetDocumentType());
            _oTvCategory.setText(_oDocumentSummaryDataModel.GetDocumentCategory());
            _oTvSubCategory.setText(_oDocumentSummaryDataModel.GetDocumentSubCategory());
            _oTvDescription.setText(_oDocumentSummaryDataModel.GetDocumentDescription());

            _oTvDocValue.setText(StringExtensions.ToFormatedNumber(_oDocumentSummaryDataModel.GetDocumentValue(), "#.####"));

            // Existing tags become coloured chips in the tag layout. The CSV is split on commas
            // with no trimming, so spaces around a tag stay in its text.
            _sHashTagArray = _oDocumentSummaryDataModel.GetHashTagCSV().split(",");
            // iPosition counts only chips actually added, so colours alternate over visible tags.
            // For a,,b the blank middle entry is skipped, a gets TagBackground1 and b gets
            // TagBackground2.
            int iPosition = 0;

            for (String sTag : _sHashTagArray) {
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sTag)) {
                    TextView oTVTag = new TextView(this);
                    LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 50);
                    oLayoutParam.setMargins(4, 1, 4, 1);
                    oTVTag.setGravity(Gravity.CENTER);
                    oTVTag.setLayoutParams(oLayoutParam);
                    oTVTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    oTVTag.setPadding(34, 34, 34, 34);
                    oTVTag.setMaxLines(1);
                    oTVTag.setText(" " + sTag + " ");
                    oTVTag.setBackgroundResource(drarorex.after8.core.R.drawable.hash_tag_background);

                    // The cast needs hash_tag_background to inflate as a GradientDrawable, or a
                    // ClassCastException is thrown.
                    GradientDrawable oGradientDrawable = (GradientDrawable) oTVTag.getBackground();

                    // Alternate tag colours
                    if (iPosition % 2 == 0) {
                        oGradientDrawable.setColor(ColorConst.TagBackground1);
                    } else {
                        oGradientDrawable.setColor(ColorConst.TagBackground2);
                    }

                    _oHashTagLayout.addView(oTVTag);
                    iPosition++;


                }
            }

            // The switch in UsersListAdapter writes "Comment " with a trailing space, which the
            // reply's trimmed text no longer has. A comment-only step shows just Save,
            // while any other action shows Approve, Reject and Approve and Forward.
            if (_oDocumentSummaryDataModel.GetDocumentAction().trim().equals("Comment")) {
                ((LinearLayout) _oFABApproved.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABReject.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABApprovedAndForward.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABSave.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) _oFABApproved.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout) _oFABReject.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout) _oFABApprovedAndForward.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout) _oFABSave.getParent()).setVisibility(View.GONE);
            }

            // Action buttons stay as shown above but are disabled unless the current user is the
            // next approver. The search-mode block below runs afterwards and re-enables Save, so
            // it must stay after this check.
            if (!_oDocumentSummaryDataModel.GetNextApprovalUserID().equals(AppDataBase.CurrentBase().GetSessionDetail().GetUserID())) {
                _oFABSave.setEnabled(false);
                _oFABApproved.setEnabled(false);
                _oFABReject.setEnabled(false);
                _oFABForward.setEnabled(false);
                _oFABRevice.setEnabled(false);
                _oFABApprovedAndForward.setEnabled(false);
            }
            // Search mode overrides the visibility chosen above. Only Save remains, and the remark
            // label and field are hidden.
            if (_bIsRedirectedFromDocumentSearch) {
                ((LinearLayout) _oFABSave.getParent()).setVisibility(View.VISIBLE);
                _oFABSave.setEnabled(true);
                ((LinearLayout) _oFABApproved.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABReject.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABApprovedAndForward.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABForward.getParent()).setVisibility(View.GONE);
                ((LinearLayout) _oFABRevice.getParent()).setVisibility(View.GONE);
                _oTvRemark.setVisibility(View.GONE);
                _oEdtRemark.setVisibility(View.GONE);

            }

            // The remark field gets focus only when shown. Hiding the keyboard right after keeps
            // it closed, and clearing the tag control's focus keeps that control from holding
            // focus.
            if (_oEdtRemark.getVisibility() == View.VISIBLE) {
                _oEdtRemark.requestFocus();
                AppDataBase.CurrentBase().HideSoftInputKeyboard(_oEdtRemark);
                _oHashTagControlViewForNewTags.clearFocus();
            }
        }

    }

    /**
     * Token changes need no handling; new tags are read from the control's object list when an
     * action runs.
     */
    @Override
    public void onTokenAdded(Object o) {

    }

    @Override
    public void onTokenRemoved(Object o) {

    }

    /**
     * Sends the picked approvers as XML in one InsertDocumentApproval call, and an empty list
     * sends nothing. The reply is handled in AsyncCompleted, which clears the list and finishes
     * the activity on success.
     */
    public void onForwardToSaveClick(ArrayList<DocumentApprovalDataModel> oALDocumentApprovalDataModel) {
        if (oALDocumentApprovalDataModel.size() > 0) {
            _oInsertDocumentApproval.ClearParameter();
            _oInsertDocumentApproval.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
            _oInsertDocumentApproval.AddParameter("ApprovalUsersXML", XMLFactory.CreateXML(oALDocumentApprovalDataModel));
            // RowsAffecting is one more than the number of picked users, so two approvers send 3.
            _oInsertDocumentApproval.AddParameter("RowsAffecting", "" + (oALDocumentApprovalDataModel.size() + 1));
            // Approve and Forward sends AddBefore false. Plain Forward, which clears the flag,
            // sends true.
            if (_bIsApproveAndForward)
                _oInsertDocumentApproval.AddParameter("AddBefore", "false");
            else _oInsertDocumentApproval.AddParameter("AddBefore", "true");
            _oInsertDocumentApproval.AddSessionAutoIDParameter();
            _oInsertDocumentApproval.AddUserIDParameter();
            _oInsertDocumentApproval.Execute();

        }
    }

    /**
     * Handles every connection reply, choosing the branch by which connection sent it. Lookups
     * fill lists and views. The action replies chain from the status update to a tag insert if new
     * tags were typed, then for approve-and-forward to the user lookup and the bottom sheet, and
     * finally to the approval insert.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        if (oSender.equals(_oSelectHashTagFromDocumentHashTag)) {
            if (oReturnResult.GetIsError()) {
                // The failed connection is put on the inherited retry list before the error
                // dialog. The dialog's second argument is true here and in the approval-path
                // branch, and false where no retry is queued.
                _oALRetryAsyncDataProvider.add(_oSelectHashTagFromDocumentHashTag);
                ShowErrorDialogAndDisableActivity("# Tag Not Received", true, false);
            } else {

                // The reply is a comma list. An empty reply still splits into one empty string, so
                // the list holds at least one entry and the adapter below is set.
                String[] sTags = oReturnResult.GetResult().split(",");
                _oALHashTagNew.clear();
                for (String sTag : sTags) {
                    _oALHashTagNew.add(sTag);
                }


                if (_oALHashTagNew.size() > 0) {
                    // A new ArrayAdapter is made over the same list each time this reply arrives.
                    _oHashTagControlViewForNewTags.setAdapter(new ArrayAdapter<String>(this,
                            android.R.layout.simple_expandable_list_item_1, _oALHashTagNew));
                }

            }
        } else if (oSender.equals(_oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FromXML fills the list and returns a status text. Only the exact text
                // Successfull counts as success, and any other text is shown as a blocking error.
                String sReturnMsg = ArrayListExtensions.FromXML(_oALDocumentApprovalDataModelExisting, DocumentApprovalDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMsg.equals("Successfull")) {

                    // The horizontal list shows the existing approvers from the parsed list.
                    ApprovalUserForHListAdapter oAdapter = new ApprovalUserForHListAdapter(_oALDocumentApprovalDataModelExisting, this);
                    _oHListView.setAdapter(oAdapter);
                    oAdapter.notifyDataSetChanged();


                } else
                    ShowErrorDialogAndDisableActivity(sReturnMsg, false, false);
            }

        } else if (oSender.equals(_oUpdateDocumentForApprovalStatus)) {
            // A failed update only shows a tooltip, so the buttons stay usable and the user can
            // confirm again.
            if (oReturnResult.GetIsError())
                ShowErrorToolTip(oReturnResult.GetMessage(), null);
            else {

                // Typed tags are saved first. The forward sheet is then reached only from the tag
                // insert reply, so both branches must keep the same follow-up.
                if (_oHashTagControlViewForNewTags.getObjects().size() > 0) {
                    _oInsertDocumentHashTag.ClearParameter();
                    _oInsertDocumentHashTag.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                    // The control's object list prints as [x, y], and stripping the brackets
                    // leaves x, y, so the CSV keeps a space after each comma. RowsAffecting is the
                    // tag count, 2 in that case.
                    _oInsertDocumentHashTag.AddParameter("HashTagCSV", _oHashTagControlViewForNewTags.getObjects().toString().replace("[", "").replace("]", ""));
                    _oInsertDocumentHashTag.AddParameter("RowsAffecting", "" + _oHashTagControlViewForNewTags.getObjects().size());
                    _oInsertDocumentHashTag.AddSessionAutoIDParameter();
                    _oInsertDocumentHashTag.AddUserIDParameter();
                    _oInsertDocumentHashTag.Execute();
                } else if (_bIsApproveAndForward) {
                    if (_oALUserDataModelForForwardTo.size() == 0) {
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.ClearParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddUserIDParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddSessionAutoIDParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.Execute();
                    } else ShowBottomSheet();
                } else ShowInformationToolTip(oReturnResult.GetResult(), new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        finish();
                    }
                });

            }
        } else if (oSender.equals(_oInsertDocumentHashTag)) {
            if (oReturnResult.GetIsError()) {
                // A failed tag insert offers a retry through the dialog's OK. The parameters are
                // rebuilt from the current tags, so edits made since are included, and the reply
                // comes back to this branch again.
                ShowInformationDialog("Error ", oReturnResult.GetMessage() + "\n Retry", new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        _oInsertDocumentHashTag.ClearParameter();
                        _oInsertDocumentHashTag.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                        _oInsertDocumentHashTag.AddParameter("HashTagCSV", _oHashTagControlViewForNewTags.getObjects().toString().replace("[", "").replace("]", ""));
                        _oInsertDocumentHashTag.AddParameter("RowsAffecting", "" + _oHashTagControlViewForNewTags.getObjects().size());
                        _oInsertDocumentHashTag.AddSessionAutoIDParameter();
                        _oInsertDocumentHashTag.AddUserIDParameter();
                        _oInsertDocumentHashTag.Execute();

                    }
                });
            } else {
                // Search mode and every action except approve-and-forward end here with the result
                // dialog and finish.
                if (_bIsRedirectedFromDocumentSearch || !_bIsApproveAndForward) {
                    ShowInformationDialog("Result", oReturnResult.GetResult(), new IInformationDialogClickListener() {
                        @Override
                        public void OnOkClick() {
                            finish();
                        }
                    });
                } else {
                    // Approve-and-forward continues to the approver choice, as in the no-tag
                    // branch above.
                    if (_oALUserDataModelForForwardTo.size() == 0) {
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.ClearParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddUserIDParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddSessionAutoIDParameter();
                        _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.Execute();
                    } else ShowBottomSheet();
                }

            }
        } else if (oSender.equals(_oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted)) {
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Error " + oReturnResult.GetMessage(), null);
            else {
                // Parsed users are added to the cached forward list.
                String sReturnMessage = ArrayListExtensions.FromXML(_oALUserDataModelForForwardTo, UserDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equals("Successfull")) {

                    // An empty user list blocks the activity, since nobody could be picked.
                    if (_oALUserDataModelForForwardTo.size() > 0) {
                        // The combo box works on ID/name pairs. The item click handler in
                        // BottomSheetInit reads the pair back from the row view's tag and matches
                        // its ID against the cached list.
                        IDNameList oIDNameList = new IDNameList();

                        for (UserDataModel oModel : _oALUserDataModelForForwardTo) {
                            oIDNameList.add(new IDNameEntry(oModel.GetUserID(), oModel.GetDisplayName()));
                        }

                        _oComboBoxApprovalUser.SetAdapter(oIDNameList);
                        // BottomSheetInit attaches the sheet's listeners and then opens it.
                        BottomSheetInit();
                    } else ShowErrorDialogAndDisableActivity("No Approval USer Data Found", false, false);
                } else ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
            }
        } else if (oSender.equals(_oInsertDocumentApproval)) {
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Error " + oReturnResult.GetMessage(), null);
            else {
                // The approvers were saved, so the pending list is emptied before the result
                // dialog closes the screen.
                _oALDocumentApprovalDataModelForNewOfficer.clear();
                ShowInformationDialog("Result", oReturnResult.GetResult(), new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        finish();
                    }
                });
            }
        } else if (oSender.equals(_oSelectAllFromAttachmentCommentWhereDocumentAutoID)) {
            // The comment and tag lookups only warn on failure, and the screen stays usable.
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Error " + oReturnResult.GetMessage(), null);
            else {
                String sReturnMessage = ArrayListExtensions.FromXML(_oALDocumentAttachmentCommentDataModel, DocumentAttachmentCommentDataModel.class, oReturnResult.GetResult(), false);

                if (!sReturnMessage.equals("Successfull"))
                    ShowErrorToolTip(sReturnMessage, null);
            }

        } else if (oSender.equals(_oSelectAllFromAttachmentHashTagWhereDocumentAutoID)) {
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Error " + oReturnResult.GetMessage(), null);
            else {
                String sReturnMessage = ArrayListExtensions.FromXML(_oALDocumentHashTagDataModel, DocumentHashTagDataModel.class, oReturnResult.GetResult(), false);

                if (!sReturnMessage.equals("Successfull"))
                    ShowErrorToolTip(sReturnMessage, null);
            }
        } else if (oSender.equals(_oSelectAllFromDocumentAttachmentWhereDocumentAutoID)) {
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Error" + oReturnResult.GetMessage(), null);
            else {
                String sReturnMessage = ArrayListExtensions.FromXML(_oALDocumentAttachmentDataModel, DocumentAttachmentDataModel.class, oReturnResult.GetResult(), false);

                if (sReturnMessage.equals("Successfull")) {

                    // Each parsed row is copied field by field into a base AttachmentDataModel and
                    // appended to the inherited list, which is not cleared first.
                    for (DocumentAttachmentDataModel oModel : _oALDocumentAttachmentDataModel) {
                        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                        oAttachmentDataModel.SetAttachmentID(oModel.GetAttachmentAutoID());
                        oAttachmentDataModel.SetAttachmentOn(oModel.GetAttachmentOn());
                        oAttachmentDataModel.SetBlockedOn(oModel.GetBlockedOn());
                        oAttachmentDataModel.SetAttachmentExtension(oModel.GetAttachmentExtension());
                        oAttachmentDataModel.SetAttachmentName(oModel.GetAttachmentName());
                        oAttachmentDataModel.SetAttachmentPassword(oModel.GetAttachmentPassword());
                        oAttachmentDataModel.SetAttachmentRemark(oModel.GetAttachmentRemark());
                        _oALAttachmentDataModel.add(oAttachmentDataModel);
                    }
                } else ShowErrorToolTip(sReturnMessage, null);
            }
        }
    }

    /**
     * The dialog is built from the document-wide comment and tag lists loaded in onCreate.
     */
    @Override
    protected void OnAttachmentCommentClick(AttachmentDataModel oAttachmentDataModel) {
        _oDocumentSummaryDataModel.GetDocumentAutoID();
        oAttachmentDataModel.GetAttachmentID();

        AttachmentCommentDialog oAttachmentCommentDialog = new AttachmentCommentDialog(this, _oALDocumentAttachmentCommentDataModel, _oALDocumentHashTagDataModel);
        oAttachmentCommentDialog.show();
    }

    /**
     * Dispatches by view ID. Approve, Approve and Forward, Reject and Revise ask for confirmation
     * and then send a status update; Save and Forward run without a question.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.DocApproval_TvAttachment) {
            // Opens the inherited viewer on the document's own folder: with a document directory
            // of docs and ID 42 the path is docs/42.
            ShowDocumentViewer(
                    AppDataDMS.GetAppConfigDMS().GetFTPDMSHostAddress(),
                    AppDataDMS.GetAppConfigDMS().GetFTPDMSPort(),
                    AppDataDMS.GetAppConfigDMS().GetFTPDMSUsername(),
                    AppDataDMS.GetAppConfigDMS().GetFTPDMSPassword(),
                    AppDataDMS.GetAppConfigDMS().GetFTPDMSDocumentDirectory() + "/" + _oDocumentSummaryDataModel.GetDocumentAutoID(),
                    AppDataDMS.GetAppConfigDMS().GetHTTPDMSURLAddress());
        } else if (v.getId() == R.id.DocApproval_FABApprove) {
            ShowQuestionDialog("", "Are You Sure To Approve Document", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    _oUpdateDocumentForApprovalStatus.ClearParameter();
                    // Clears the forward flag before Execute, so the reply ends with the result
                    // tooltip.
                    _bIsApproveAndForward = false;
                    _oUpdateDocumentForApprovalStatus.AddParameter("DocumentAutoID", _oDocumentSummaryDataModel.GetDocumentAutoID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalRemark", _oEdtRemark.getText().toString());
                    // The ApprovalStatus text differs per button: Approved here and for
                    // approve-and-forward, Rejected, Revise, and Commented for Save.
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalStatus", "Approved");
                    _oUpdateDocumentForApprovalStatus.AddSessionAutoIDParameter();
                    _oUpdateDocumentForApprovalStatus.AddUserIDParameter();
                    _oUpdateDocumentForApprovalStatus.Execute();
                }

                @Override
                public void OnNoClick() {

                }
            });


        } else if (v.getId() == R.id.DocApproval_FABApproveAndForward) {

            ShowQuestionDialog("", "Are You Sure To Approve And Forward Document", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    // Same parameters as Approve; only the flag set after Execute separates the
                    // two in AsyncCompleted.
                    _oUpdateDocumentForApprovalStatus.ClearParameter();
                    _oUpdateDocumentForApprovalStatus.AddParameter("DocumentAutoID", _oDocumentSummaryDataModel.GetDocumentAutoID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalRemark", _oEdtRemark.getText().toString());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalStatus", "Approved");
                    _oUpdateDocumentForApprovalStatus.AddSessionAutoIDParameter();
                    _oUpdateDocumentForApprovalStatus.AddUserIDParameter();
                    _oUpdateDocumentForApprovalStatus.Execute();
                    // The flag is set after Execute, but AsyncCompleted reads it only when the
                    // update result arrives, so the flag is already true by then. Every other
                    // action clears it before it runs.
                    _bIsApproveAndForward = true;
                }

                @Override
                public void OnNoClick() {

                }
            });


        } else if (v.getId() == R.id.DocApproval_FABReject) {

            ShowQuestionDialog("", "Are You Sure To Reject Document", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    _oUpdateDocumentForApprovalStatus.ClearParameter();
                    _oUpdateDocumentForApprovalStatus.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalRemark", _oEdtRemark.getText().toString());
                    // Cleared so that a reject does not continue to the forward sheet.
                    _bIsApproveAndForward = false;
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalStatus", "Rejected");
                    _oUpdateDocumentForApprovalStatus.AddSessionAutoIDParameter();
                    _oUpdateDocumentForApprovalStatus.AddUserIDParameter();
                    _oUpdateDocumentForApprovalStatus.Execute();
                }

                @Override
                public void OnNoClick() {

                }
            });

        } else if (v.getId() == R.id.DocApproval_FABRevice) {

            ShowQuestionDialog("", "Are You Sure To Revise Document", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    _oUpdateDocumentForApprovalStatus.ClearParameter();
                    _oUpdateDocumentForApprovalStatus.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalRemark", _oEdtRemark.getText().toString());
                    // Cleared for the same reason; Revise differs from Reject only in its status
                    // text.
                    _bIsApproveAndForward = false;
                    _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalStatus", "Revise");
                    _oUpdateDocumentForApprovalStatus.AddSessionAutoIDParameter();
                    _oUpdateDocumentForApprovalStatus.AddUserIDParameter();
                    _oUpdateDocumentForApprovalStatus.Execute();
                }

                @Override
                public void OnNoClick() {

                }
            });

        } else if (v.getId() == R.id.DocApproval_FABSave) {

            // In search mode Save only inserts tags and needs at least one. Otherwise it records a
            // Commented status with the remark, and any typed tags follow in AsyncCompleted.
            if (_bIsRedirectedFromDocumentSearch) {
                if (_oHashTagControlViewForNewTags.getObjects().size() == 0) {
                    ShowWarningToolTip("Add TAG before save ", null);
                } else {
                    _oInsertDocumentHashTag.ClearParameter();
                    _oInsertDocumentHashTag.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                    _oInsertDocumentHashTag.AddParameter("HashTagCSV", _oHashTagControlViewForNewTags.getObjects().toString().replace("[", "").replace("]", ""));
                    _oInsertDocumentHashTag.AddParameter("RowsAffecting", "" + _oHashTagControlViewForNewTags.getObjects().size());
                    _oInsertDocumentHashTag.AddSessionAutoIDParameter();
                    _oInsertDocumentHashTag.AddUserIDParameter();
                    _oInsertDocumentHashTag.Execute();
                }

            } else {

                _oUpdateDocumentForApprovalStatus.ClearParameter();
                _oUpdateDocumentForApprovalStatus.AddParameter("DocumentAutoID", "" + _oDocumentSummaryDataModel.GetDocumentAutoID());
                _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserID", AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalUserName", AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
                _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalRemark", _oEdtRemark.getText().toString());
                _bIsApproveAndForward = false;
                _oUpdateDocumentForApprovalStatus.AddParameter("ApprovalStatus", "Commented");
                _oUpdateDocumentForApprovalStatus.AddSessionAutoIDParameter();
                _oUpdateDocumentForApprovalStatus.AddUserIDParameter();
                _oUpdateDocumentForApprovalStatus.Execute();
            }
        } else if (v.getId() == R.id.DocApproval_FABForward) {
            // Plain Forward skips the status update and goes straight to the approver choice.
            // Clearing the flag makes the eventual insert send AddBefore true.
            _bIsApproveAndForward = false;
            if (_oALUserDataModelForForwardTo.size() == 0) {
                _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.ClearParameter();
                _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddUserIDParameter();
                _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.AddSessionAutoIDParameter();
                _oSelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted.Execute();
            } else ShowBottomSheet();
        } else if (v.getId() == R.id.DocApproval_IVCommentHistory) {

            // History is shown only when the comment lookup returned rows. Before that reply
            // arrives the list is still empty, and a tooltip is shown instead.
            if (_oALDocumentAttachmentCommentDataModel.size() != 0) {
                AttachmentCommentHistoryDialog oAttachmentCommentHistoryDialog = new AttachmentCommentHistoryDialog(this, _oALDocumentAttachmentCommentDataModel);
                oAttachmentCommentHistoryDialog.show();
            } else {
                ShowInformationToolTip("No comment data available", null);
            }
        }
    }

    /**
     * Opens the approver sheet in place of the action buttons, starting with an empty pending
     * list.
     */
    public void ShowBottomSheet() {
        AnimationUtils.loadAnimation(this, drarorex.after8.core.R.anim.bottom_up);
        _oLayoutBottomSheet.setVisibility(View.VISIBLE);
        // Each opening discards earlier picks.
        _oALDocumentApprovalDataModelForNewOfficer.clear();
        _oLayoutDocumentAction.setVisibility(View.GONE);
        // Posted so the scroll and the focus run after the sheet has been laid out; scrolling
        // earlier would not reach the newly shown sheet.
        _oScrollViewRoot.post(new Runnable() {
            @Override
            public void run() {
                _oScrollViewRoot.fullScroll(View.FOCUS_DOWN);
            }
        });
        _oComboBoxApprovalUser.post(new Runnable() {
            @Override
            public void run() {
                _oComboBoxApprovalUser.requestFocus();
            }
        });
        // Focus and keyboard leave the tag control so that the combo box gets focus.
        _oHashTagControlViewForNewTags.clearFocus();
        AppDataBase.CurrentBase().HideSoftInputKeyboard(_oHashTagControlViewForNewTags);
    }

    /**
     * Closes the sheet and brings back the action buttons. The pending list is left as it is; the
     * cancel button clears it itself.
     */
    public void HideBottomSheet() {
        AnimationUtils.loadAnimation(this, drarorex.after8.core.R.anim.bottom_down);
        _oLayoutBottomSheet.setVisibility(View.GONE);
        _oLayoutDocumentAction.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the sheet's three listeners and opens it. It runs after each successful user
     * lookup, and setting a listener again replaces the earlier one.
     */
    public void BottomSheetInit() {
        _oBtnSaveApprovalUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs at least one picked approver. It sends them and closes the sheet
                // without waiting for the reply.
                if (_oALDocumentApprovalDataModelForNewOfficer.size() == 0) {
                    ShowErrorToolTip("Select approval user", null);
                } else {
                    onForwardToSaveClick(_oALDocumentApprovalDataModelForNewOfficer);
                    HideBottomSheet();
                }
            }
        });
        _oBtnCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops every pick and refreshes the card list if it was already created.
                _oALDocumentApprovalDataModelForNewOfficer.clear();
                if (_oUsersListAdapterForNewApprovalUsers != null)
                    _oUsersListAdapterForNewApprovalUsers.notifyDataSetChanged();
                HideBottomSheet();
            }
        });
        _oComboBoxApprovalUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The picked row carries its IDNameEntry as the view tag; a row with any other tag
                // is ignored.
                Object oObject = view.getTag();
                if (oObject != null && oObject instanceof IDNameEntry) {
                    IDNameEntry oIDNameEntry = (IDNameEntry) oObject;

                    boolean bIsUserExist;

                    // The picked ID is matched against the loaded users to get the display name.
                    // The new approver starts with the Approval action, so its switch shows
                    // checked.
                    for (UserDataModel oUserDataModel : _oALUserDataModelForForwardTo) {
                        if (oUserDataModel.GetUserID().equals(oIDNameEntry.GetID())) {

                            DocumentApprovalDataModel oModel = new DocumentApprovalDataModel();
                            oModel.SetApprovalUserName(oUserDataModel.GetDisplayName());
                            oModel.SetApprovalUserID(oUserDataModel.GetUserID());
                            oModel.SetDocumentAction("Approval");
                            // Reset for each matching user. It is set when the ID is already
                            // pending or already in the existing path, which shows a tooltip and
                            // skips the add.
                            bIsUserExist = false;

                            for (DocumentApprovalDataModel oNewUserModel : _oALDocumentApprovalDataModelForNewOfficer) {
                                if (oNewUserModel.GetApprovalUserID().equals(oModel.GetApprovalUserID())) {
                                    bIsUserExist = true;
                                    ShowErrorToolTip("Selected officer already in approval path", null);
                                    break;
                                }
                            }
                            for (DocumentApprovalDataModel oExistingUserModel : _oALDocumentApprovalDataModelExisting) {
                                if (oExistingUserModel.GetApprovalUserID().equals(oModel.GetApprovalUserID())) {
                                    bIsUserExist = true;
                                    ShowErrorToolTip("Selected officer already in approval path", null);
                                    break;
                                }
                            }
                            if (!bIsUserExist) {
                                _oALDocumentApprovalDataModelForNewOfficer.add(oModel);
                            }
                        }
                    }

                    // The adapter reads the pending list directly, so the first pick creates it
                    // and later picks only notify it. The first pick also scrolls down to show the
                    // new cards.
                    if (_oUsersListAdapterForNewApprovalUsers == null) {
                        _oUsersListAdapterForNewApprovalUsers = new UsersListAdapter(DocumentApprovalDetailActivity.this);
                        _oHListApprovalUser.setAdapter(_oUsersListAdapterForNewApprovalUsers);
                        _oScrollViewRoot.post(new Runnable() {
                            @Override
                            public void run() {
                                _oScrollViewRoot.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    } else _oUsersListAdapterForNewApprovalUsers.notifyDataSetChanged();

                    // Clears the typed text and returns focus to the combo box for the next pick.
                    _oComboBoxApprovalUser.setText("");
                    _oComboBoxApprovalUser.post(new Runnable() {
                        @Override
                        public void run() {
                            _oComboBoxApprovalUser.requestFocus();
                        }
                    });
                }
            }
        });
        ShowBottomSheet();
    }

    /**
     * Card list for the pending approvers. It has no data of its own: count, items and views all
     * read the activity's pending list, so changes to that list show after notifyDataSetChanged.
     */
    public class UsersListAdapter extends BaseAdapter {
        Context oContext;
        /**
         * Index of the card whose name was tapped, or -1 for none.
         */
        int iSelectedIndex;

        public UsersListAdapter(Context context) {
            oContext = context;
            iSelectedIndex = -1;
        }

        public void setSelectedIndex(int ind) {
            iSelectedIndex = ind;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return iSelectedIndex;
        }

        /**
         * Removes the selected card's approver. A selection from 0 to count minus one must be set
         * first, because -1 makes ArrayList.remove throw IndexOutOfBoundsException.
         */
        public DocumentApprovalDataModel removeItem() {
            return _oALDocumentApprovalDataModelForNewOfficer.remove(iSelectedIndex);
        }

        @Override
        public int getCount() {
            return _oALDocumentApprovalDataModelForNewOfficer.size();
        }

        @Override
        public Object getItem(int position) {
            return _oALDocumentApprovalDataModelForNewOfficer.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as IDs, so IDs shift when an earlier card is removed.
            return position;
        }

        /**
         * These hold the last row built, and each getView overwrites them, which is why the
         * listeners read their model from view tags instead.
         */
        ImageView oIvApprovalUserPhoto;
        TextView oTvApprovalOfficerName;
        SwitchCompat oSwitchDocumentAction;
        DocumentApprovalDataModel oModel;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh card is inflated on every call.
            View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forward_approval_user_card, parent, false);

            oIvApprovalUserPhoto = (ImageView) oView.findViewById(R.id.ForwardApprovalUserCard_IVUserPhoto);
            oTvApprovalOfficerName = (TextView) oView.findViewById(R.id.ForwardApprovalUserCard_TvUserName);
            oSwitchDocumentAction = (SwitchCompat) oView.findViewById(R.id.ForwardApprovalUserCard_SwitchDocumentAction);


            oModel = _oALDocumentApprovalDataModelForNewOfficer.get(position);


            // Loads the approver photo from the URL the base config builds from the user ID. The
            // same placeholder is shown while loading and on error.
            Picasso.with(DocumentApprovalDetailActivity.this).
                    load(AppConfigBase.CurrentBase().GetUserPhoto("" + oModel.GetApprovalUserID()))
                    .placeholder(drarorex.after8.core.R.drawable.user_dummy_circle_black_36dp).error(drarorex.after8.core.R.drawable.user_dummy_circle_black_36dp)
                    .into(oIvApprovalUserPhoto);
            // The model is stored on the switch and the photo so their listeners update or remove
            // the right approver after the shared fields move on.
            oSwitchDocumentAction.setTag(oModel);
            oIvApprovalUserPhoto.setTag(oModel);
            oTvApprovalOfficerName.setText(oModel.GetApprovalUserName());
            // The name view carries its position for the selection click.
            oTvApprovalOfficerName.setTag(position);

            // Only the exact text Comment with its trailing space unchecks the switch. The check
            // state is set before the listener is attached, so this initial set does not change
            // the model.
            if (oModel.GetDocumentAction().equals("Comment "))
                oSwitchDocumentAction.setChecked(false);
            else
                oSwitchDocumentAction.setChecked(true);
            oSwitchDocumentAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked writes Approval and unchecked writes Comment with a trailing space;
                    // these two values must stay in step with the test above.
                    if (isChecked)
                        ((DocumentApprovalDataModel) buttonView.getTag()).SetDocumentAction("Approval");
                    else
                        ((DocumentApprovalDataModel) buttonView.getTag()).SetDocumentAction("Comment ");
                }
            });
            oTvApprovalOfficerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the selection notifies the adapter, which rebuilds every card.
                    setSelectedIndex((Integer) v.getTag());
                }
            });
            // Long press on the photo removes the user from the new approval list
            oIvApprovalUserPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removal is by model rather than by index. The selection is reset because
                    // positions after the removed card shift down.
                    iSelectedIndex = -1;
                    _oALDocumentApprovalDataModelForNewOfficer.remove((DocumentApprovalDataModel) v.getTag());
                    notifyDataSetChanged();
                    return true;
                }
            });

            return oView;
        }
    }
}
