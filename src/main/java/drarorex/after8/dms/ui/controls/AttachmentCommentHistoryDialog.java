/*
 * Shows a dialog listing attachment comments grouped by attachment id. The caller passes the
 * comment list to the constructor. onCreate inflates the layout and prepares the id list, and
 * show() then builds the views, since the root layout exists only after creation. show() first
 * collects the distinct attachment ids, then for each one adds a heading and a block from
 * GetCommentBlock, which rescans the full list for that id's comments. An empty list only sets a
 * no-records title.
 */
package drarorex.after8.dms.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.reports.DocumentAttachmentCommentDataModel;

public class AttachmentCommentHistoryDialog extends AppCompatDialog {

    Context _oContext;
    /**
     * Comment list from the constructor, held by reference and read by both show() and
     * GetCommentBlock.
     */
    ArrayList<DocumentAttachmentCommentDataModel> _oALDocumentAttachmentCommentDataModel;
    LinearLayout _oRootLinearLayout;
    /**
     * Distinct attachment ids in first-seen order; created in onCreate and filled in show().
     */
    ArrayList<Integer> _oALAttachmentAutoID;

    public AttachmentCommentHistoryDialog(Context context, ArrayList<DocumentAttachmentCommentDataModel> oALDocumentAttachmentCommentDataModel) {
        super(context);
        _oContext = context;
        _oALDocumentAttachmentCommentDataModel = oALDocumentAttachmentCommentDataModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_comment_dialog_layout);

        _oRootLinearLayout = findViewById(R.id.AttachmentCommentDialogRootLayout);
        _oALAttachmentAutoID =new ArrayList<>();
    }

    @Override
    public void show() {
        // super.show() runs first because on the first call it triggers onCreate, which sets the
        // root layout and id list used below.
        super.show();
        TextView oTvAttachmentAutoID;

        if (_oALDocumentAttachmentCommentDataModel.size() == 0) {
            setTitle("No Record Available");
        } else {
            setTitle("Attachment Comments");

            // Collect the distinct attachment ids in order of first appearance
            for (DocumentAttachmentCommentDataModel oModel :
                    _oALDocumentAttachmentCommentDataModel) {
                if (!_oALAttachmentAutoID.contains(oModel.GetAttachmentAutoID()))
                    _oALAttachmentAutoID.add(oModel.GetAttachmentAutoID());
            }


            // Adds one heading and one comment block per id. Example: comments for ids 5, 3, 5
            // give ids [5, 3]; block 5 then holds the first and third comments in list order.
            for (Integer iAttachmentID :
                    _oALAttachmentAutoID) {
                oTvAttachmentAutoID = new TextView(_oContext);
                oTvAttachmentAutoID.setTextSize(24f);
                oTvAttachmentAutoID.setPadding(10, 12, 8, 12);
                oTvAttachmentAutoID.setText(" # " + iAttachmentID);
                _oRootLinearLayout.addView(oTvAttachmentAutoID);
                _oRootLinearLayout.addView(GetCommentBlock(iAttachmentID));
            }
        }
    }

    /**
     * Builds a vertical block of name, comment and date rows for every comment whose attachment id
     * matches, scanning the whole list on each call.
     */
    private LinearLayout GetCommentBlock(int iAttachmentAutoID) {
        LinearLayout oLayout = new LinearLayout(_oContext);
        oLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        oLayout.setOrientation(LinearLayout.VERTICAL);
        oLayout.setPadding(12, 12, 12, 12);

        TextView oTvName;
        TextView oTvComment;
        TextView oTvCommentOn;

        for (DocumentAttachmentCommentDataModel oModel :
                _oALDocumentAttachmentCommentDataModel) {
            if (oModel.GetAttachmentAutoID() == iAttachmentAutoID) {
                oTvName = new TextView(_oContext);
                oTvName.setTextSize(16f);
                oTvName.setPadding(30, 8, 8, 8);
                oTvName.setText(oModel.GetCommentUserName());

                oTvComment = new TextView(_oContext);
                oTvComment.setTextSize(16f);
                oTvComment.setPadding(50, 8, 8, 8);
                oTvComment.setText(oModel.GetComment());

                oTvCommentOn = new TextView(_oContext);
                oTvCommentOn.setTextSize(16f);
                oTvCommentOn.setPadding(50, 8, 8, 8);
                // A missing comment date shows as an empty row instead of failing.
                oTvCommentOn.setText(oModel.GetCommentOn() == null ? "" : oModel.GetCommentOn().Format("dd-MMM-yyyy"));

                oLayout.addView(oTvName);
                oLayout.addView(oTvComment);
                oLayout.addView(oTvCommentOn);
            }
        }

        return oLayout;
    }
}
