/*
 * Shows a dialog with one card per approval record, giving the approver's name, status, remark and
 * approval date, plus who forwarded it and when. onCreate inflates the layout and finds the list
 * view. show() attaches the adapter afterwards, because the list view exists only once the first
 * show has created the dialog. The inner adapter reads the same list the constructor received,
 * sizing the list from it and binding each card by position.
 */
package drarorex.after8.dms.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.DocumentApprovalDataModel;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

public class DocumentApprovalDialog extends AppCompatDialog {

    Context _oContext;
    ArrayList<DocumentApprovalDataModel> _oALDocumentApprovalDataModel;
    ListView _oListView;

    public DocumentApprovalDialog(Context context, ArrayList<DocumentApprovalDataModel> oALDocumentApprovalDataModel) {
        super(context);
        _oContext = context;
        _oALDocumentApprovalDataModel = oALDocumentApprovalDataModel;
    }

    @Override
    public void show() {
        super.show();

        // A fresh adapter is set on each show, so the list reflects the current contents of the
        // model list.
        DocumentApprovalUserAdapter oAdapter = new DocumentApprovalUserAdapter();
        _oListView.setAdapter(oAdapter);
        oAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_approval_dialog_layout);
        _oListView = findViewById(R.id.DocApprovalDialog_ListView);
        setTitle("Approval Users Remark");
    }

    public class DocumentApprovalUserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return _oALDocumentApprovalDataModel.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        /**
         * Adapter-level fields reused by every getView call; they hold only the most recently
         * bound card's views and model.
         */
        TextView oTvName, oTvStatus, oTvRemark, oTvApprovedOn,oTvFwdBy,oTvFwdOn;
        DocumentApprovalDataModel oModel;


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each row is inflated fresh and convertView is ignored, so no state from an earlier
            // row can carry over into this card.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_approval_dialog_card, parent, false);

            oTvName = convertView.findViewById(R.id.DocApprovalDialogCard_TvName);
            oTvStatus = convertView.findViewById(R.id.DocApprovalDialogCard_TvStatus);
            oTvRemark = convertView.findViewById(R.id.DocApprovalDialogCard_TvRemark);
            oTvApprovedOn = convertView.findViewById(R.id.DocApprovalDialogCard_TvApprovedOn);

            oTvFwdBy  = convertView.findViewById(R.id.DocApprovalDialogCard_TvForwardBy);
            oTvFwdOn  = convertView.findViewById(R.id.DocApprovalDialogCard_TvForwardOn);

            oModel = _oALDocumentApprovalDataModel.get(position);
            oTvName.setText(oModel.GetApprovalUserName());
            oTvStatus.setText(oModel.GetApprovalStatus());
            // The remark is shown only when the StringExtensions check accepts it; otherwise the
            // field is left blank.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModel.GetApprovalRemark()))
                oTvRemark.setText(oModel.GetApprovalRemark());
            else
                oTvRemark.setText("");

            // The approval date is shown as dd-MMM-yyyy only when it is present and not
            // DateTime.Empty; otherwise it is left blank.
            if (oModel.GetApprovalOn() != null && oModel.GetApprovalOn() != DateTime.Empty)
                oTvApprovedOn.setText(oModel.GetApprovalOn().Format("dd-MMM-yyyy"));
            else
                oTvApprovedOn.setText("");


            // Forwarding details come from the record's creation user and creation date.
            oTvFwdBy.setText("Fwd. By: "+ oModel.GetCreationUserName());
            oTvFwdOn.setText("Fwd. On: "+ oModel.GetCreationOn().Format("dd-MMM-yyyy"));

            return convertView;
        }
    }

}
