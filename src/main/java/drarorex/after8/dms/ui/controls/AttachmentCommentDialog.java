/*
 * Builds the dialog's content in code rather than in the layout file: a horizontal strip of tag
 * chips, then three lines per comment with the user name, the comment text and the date. The
 * constructor only stores the context and the two lists. onCreate inflates the layout and finds
 * the root container. show then fills that container. The lists are read when show runs, so
 * changes made to them after construction but before show still appear.
 */
package drarorex.after8.dms.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.constants.color.ColorConst;
import drarorex.after8.dms.datamodel.masters.DocumentHashTagDataModel;
import drarorex.after8.dms.datamodel.reports.DocumentAttachmentCommentDataModel;

/**
 * Shows the hash tags and then the comments passed to the constructor, in list order.
 */
public class AttachmentCommentDialog extends AppCompatDialog {

    Context _oContext;
    ArrayList<DocumentAttachmentCommentDataModel> _oALDocumentAttachmentCommentDataModel;
    ArrayList<DocumentHashTagDataModel> _oALDocumentHashTagDataModel;
    LinearLayout _oRootLinearLayout;

    /**
     * Both lists are used in show without a null check, so callers must pass lists; empty lists
     * are fine.
     */
    public AttachmentCommentDialog(Context context, ArrayList<DocumentAttachmentCommentDataModel> oALDocumentAttachmentCommentDataModel, ArrayList<DocumentHashTagDataModel> oALDocumentHashTagDataModel) {
        super(context);
        _oContext = context;
        _oALDocumentAttachmentCommentDataModel = oALDocumentAttachmentCommentDataModel;
        _oALDocumentHashTagDataModel = oALDocumentHashTagDataModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_comment_dialog_layout);

        // The root stays null until onCreate runs; show depends on super.show() having triggered
        // it before any views are added.
        _oRootLinearLayout = findViewById(R.id.AttachmentCommentDialogRootLayout);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which sets the root layout.
        super.show();

        // Only the title changes when both lists are empty. If either list has entries the rest
        // runs, so with comments but no tags an empty padded strip still sits above the comments.
        if (_oALDocumentAttachmentCommentDataModel.size() == 0 && _oALDocumentHashTagDataModel.size() == 0) {
            setTitle("No Record Available");
            return;
        }
        setTitle("Attachment Comments");

        LinearLayout oHashTagLayout = new LinearLayout(_oContext);
        oHashTagLayout.setOrientation(LinearLayout.HORIZONTAL);
        oHashTagLayout.setPadding(12, 12, 12, 12);
        TextView oTvTag;
        for (DocumentHashTagDataModel oModel : _oALDocumentHashTagDataModel) {
            oTvTag = new TextView(_oContext);
            // Each chip gets its own params so the 6-pixel end margin spaces neighbouring chips
            // apart; the padding and margin values are raw pixels, while setTextSize(float) is in
            // sp.
            LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            oLayoutParam.setMarginEnd(6);
            oTvTag.setLayoutParams(oLayoutParam);
            oTvTag.setTextSize(14f);
            oTvTag.setBackgroundColor(ColorConst.TagBackground);
            oTvTag.setTextColor(ColorConst.Black);
            oTvTag.setPadding(8, 8, 8, 8);
            // Keeps each chip to a single line so the strip stays one row high.
            oTvTag.setMaxLines(1);
            oTvTag.setText(oModel.GetHashTag());
            oHashTagLayout.addView(oTvTag);
        }
        _oRootLinearLayout.addView(oHashTagLayout);

        TextView oTvName;
        TextView oTvComment;
        TextView oTvCommentOn;
        // Each comment adds three separate views straight to the root, in the order name, comment,
        // date; the left padding of 30 against 50 indents the comment and date under the name.
        for (DocumentAttachmentCommentDataModel oModel : _oALDocumentAttachmentCommentDataModel) {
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
            // A missing date gives an empty line instead of failing on null; otherwise the day,
            // abbreviated month and four-digit year are shown.
            oTvCommentOn.setText(oModel.GetCommentOn() == null ? "" : oModel.GetCommentOn().Format("dd-MMM-yyyy"));

            _oRootLinearLayout.addView(oTvName);
            _oRootLinearLayout.addView(oTvComment);
            _oRootLinearLayout.addView(oTvCommentOn);
        }
    }
}
