/*
 * Walks the document pages against the test server as the admin user, with one test as a second
 * user. It covers the pending list, the review page's approve, comment and reject actions,
 * attachments, the approval strip, comment dialogs, and the finder's search. Open, TypeTag and
 * Card are package-visible and also serve the forward tests. Card scrolls and lays out the list
 * until the wanted card is found. Open clicks it, follows the started page and waits for its strip
 * to fill. Dialog answers go through DmsDriver, in the order the app shows them.
 */
package drarorex.after8.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import it.sephiroth.android.library.widget.HListView;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.dms.ui.activities.DocumentApprovalDetailActivity;
import drarorex.after8.dms.ui.activities.DocumentFinderActivity;
import drarorex.after8.dms.ui.activities.DocumentStatusActivity;
import drarorex.after8.dms.ui.controls.AttachmentCommentDialog;
import drarorex.after8.dms.ui.controls.HashTagControlView;
import fenreno.datamodel.AttachmentDataModel;

/**
 * DMS document jobs from the home menu rows, as admin (Anita Rao): pending approvals, review and decide, hash tags,
 * attachments, approval trail and comments, search.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest extends StandInServerTest {

    /**
     * A card that waits on the signed-in user is drawn at full alpha. One still waiting on an
     * earlier approver is at half alpha. The first card must show its tags, subject and category
     * among its texts.
     */
    @Test
    public void pendingApprovalsListMyDocumentsWithTagsAndDimTheOnesWaitingForOthers() throws Exception {
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRow("Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);

        // 1001 Express with its two tags, waiting for me; 1004 waits for Ravi first, so it is dimmed
        View oCard1001 = Card(oList, "Approval #1001");
        List<String> oALTexts = AppDriver.Texts(oCard1001);
        assertTrue(oALTexts.toString(), oALTexts.containsAll(List.of("#capex", "#forklift", "Forklift FL-25 for the dispatch bay", "Capital, Machinery")));
        assertEquals(1.0f, oCard1001.getAlpha(), 0);
        assertEquals(0.5f, Card(oList, "Approval #1004").getAlpha(), 0);

        DocumentApprovalDetailActivity oDetail = Open(oStatus, oList, "Approval #1001");
        // The review page's header joins the severity with the document number.
        assertEquals("Express #1001", ((TextView) oDetail.findViewById(R.id.DocApproval_TvSeverityType)).getText().toString());
    }

    /**
     * The document dimmed for the admin is at full alpha for the approver it waits on. Having no
     * tags must not keep it off the list.
     */
    @Test
    public void pendingDocumentsWithoutTagsAreListedToo() throws Exception {
        // Ravi's only pending document, 1004, carries no tag
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRowAs("ravi", "Ravi@123", "ravi.kumar@contosolock.example", "Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);
        assertEquals(1.0f, Card(oList, "Approval #1004").getAlpha(), 0);
    }

    /**
     * Three decisions in turn from one list activity, whose cards are clicked again after each
     * review page finishes. A newly built list activity must then hold only the three documents
     * still waiting.
     */
    @Test
    public void reviewAndDecideSendsMyDecisionAndClosesWithTheServersText() throws Exception {
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRow("Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);

        // approve 1002, its only approver, with a remark: the document is done
        DocumentApprovalDetailActivity oDetail = Open(oStatus, oList, "Approval #1002");
        ((EditText) oDetail.findViewById(R.id.DocApproval_EdtRemark)).setText("Within the travel budget");
        oDetail.findViewById(R.id.DocApproval_FABApprove).performClick();
        DmsDriver.Answer("Are You Sure To Approve Document");
        DmsDriver.Answer("Document #1002 Approved by Anita Rao, document Approved");
        assertTrue(oDetail.isFinishing());

        // 1003 asks only for my comment: just Save; a typed tag is saved after the comment, and its answer closes the page
        oDetail = Open(oStatus, oList, "Comment #1003");
        // For a comment-only document, the approve buttons' container is gone, so Save is the only
        // action.
        assertEquals(View.GONE, ((View) oDetail.findViewById(R.id.DocApproval_FABApprove).getParent()).getVisibility());
        ((EditText) oDetail.findViewById(R.id.DocApproval_EdtRemark)).setText("Add a clause on leave encashment");
        // The tag must already be a chip when Save is pressed. The final answer lists the
        // document's tags and closes the page.
        TypeTag(oDetail, "policy");
        oDetail.findViewById(R.id.DocApproval_FABSave).performClick();
        DmsDriver.Answer("# Tags of document #1003: #policy");
        assertTrue(oDetail.isFinishing());

        // reject 1006: the document stops
        oDetail = Open(oStatus, oList, "Approval #1006");
        oDetail.findViewById(R.id.DocApproval_FABReject).performClick();
        DmsDriver.Answer("Are You Sure To Reject Document");
        DmsDriver.Answer("Document #1006 Rejected by Anita Rao, document Rejected");

        // opened again, the page lists only what still waits for me
        DocumentStatusActivity oAgain = Robolectric.buildActivity(DocumentStatusActivity.class).setup().visible().get();
        RecyclerView oListAgain = oAgain.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oListAgain.getAdapter() != null && oListAgain.getChildCount() > 0);
        assertEquals(3, oListAgain.getAdapter().getItemCount());
        // Card throws when a header is missing, so this loop is itself the check.
        for (String sHeader : List.of("Approval #1001", "Approval #1004", "Approval #1007"))
            Card(oListAgain, sHeader);
    }

    @Test
    public void attachmentsTrailAndCommentsOfADocument() throws Exception {
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRow("Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);
        DocumentApprovalDetailActivity oDetail = Open(oStatus, oList, "Approval #1001");
        View oRoot = oDetail.getWindow().getDecorView();

        // the strip: each approver of the path with the status
        ViewGroup oStrip = (ViewGroup) ((HListView) oDetail.findViewById(R.id.DocApproval_HList)).getChildAt(0);
        // Three approvers on this path. Each card's texts come in order: first name, last name
        // with a leading space, status, then the time, or '-' while pending.
        AppDriver.Await(() -> oStrip.getChildCount() == 3);
        assertEquals(List.of("Ravi", " Kumar", "Approved", "01-12-26 11:00"), AppDriver.Texts(oStrip.getChildAt(0)));
        assertEquals(List.of("Meera", " Iyer", "Pending", "-"), AppDriver.Texts(oStrip.getChildAt(2)));

        // the attachment link: the files of the document's FTP folder, each page with its remark and date
        oDetail.findViewById(R.id.DocApproval_TvAttachment).performClick();
        // The attachment list comes from the server, so the wait keys on one page's remark before
        // the date is read.
        AppDriver.Await(() -> AppDriver.Texts(oRoot).contains("Vendor quotation, page 1"));
        assertTrue(AppDriver.Texts(oRoot).contains("Attached On: 01-Dec-2026 10:15:00"));
        ClipboardManager oClipboard = (ClipboardManager) oDetail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Opening the attachments also leaves this text on the clipboard.
        assertEquals("FL25@q", oClipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the page's comment icon: the attachments' comments and tags
        View oCommentIcon = AppDriver.All(oRoot).stream().filter(o -> o.getTag() instanceof AttachmentDataModel
                && "10011".equals(((AttachmentDataModel) o.getTag()).GetAttachmentID())).findFirst().get();
        oCommentIcon.performClick();
        Dialog oDialog = ShadowDialog.getLatestDialog();
        assertTrue(oDialog instanceof AttachmentCommentDialog);
        List<String> oALTexts = AppDriver.Texts(oDialog.getWindow().getDecorView());
        assertTrue(oALTexts.toString(), oALTexts.containsAll(List.of("#quotation", "Meera Iyer", "Compare with the second vendor", "01-Dec-2026")));
        oDialog.dismiss();

        // the comment history groups the comments by attachment
        oDetail.findViewById(R.id.DocApproval_IVCommentHistory).performClick();
        oALTexts = AppDriver.Texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Positions in the text list show the grouping: each attachment's header comes before its
        // comment, and the next header comes after it.
        assertTrue(oALTexts.toString(), oALTexts.indexOf(" # 10011") < oALTexts.indexOf("Freight included")
                && oALTexts.indexOf("Freight included") < oALTexts.indexOf(" # 10012")
                && oALTexts.indexOf(" # 10012") < oALTexts.indexOf("Mast height checked"));
        ShadowDialog.getLatestDialog().dismiss();

        // a long press on a photo of the strip shows the approval dialog with remarks and who forwarded
        oStrip.getChildAt(0).findViewById(R.id.ApprovalUserCard_CirleImgView).performLongClick();
        AppDriver.Await(() -> true);
        oALTexts = AppDriver.Texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(oALTexts.toString(), oALTexts.containsAll(List.of("Ravi Kumar", "Quotation checked", "Fwd. By: Ravi Kumar", "Meera Iyer")));
    }

    /**
     * Blank text must start no search. A search with no hits ends in a dialog. A single hit opens
     * a review page that only takes new tags.
     */
    @Test
    public void searchListsMatchingDocumentsAndTagsOneFromTheResult() throws Exception {
        DocumentFinderActivity oFinder = DmsDriver.OpenMenuRow("Document Finder");
        EditText oSearch = oFinder.findViewById(R.id.DocumentHistory_EdtSearch);
        RecyclerView oList = oFinder.findViewById(R.id.DocumentHistoryRecyclerView);

        // blank text: nothing happens
        oSearch.setText("   ");
        oSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.Await(() -> true);
        // A blank search would show a progress dialog with the search message; none may have
        // appeared.
        assertTrue(ShadowAlertDialog.getShownDialogs().stream().noneMatch(o -> o instanceof ProgressDialog
                && String.valueOf(shadowOf((ProgressDialog) o).getMessage()).startsWith("Getting documents for search")));

        oSearch.setText("no such thing");
        oSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The no-match dialog must be answered before the next search, or Answer would find it
        // still open later.
        DmsDriver.Answer("No Document found with your search");

        oSearch.setText("die set");
        oSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);
        assertEquals(1, oList.getAdapter().getItemCount());
        List<String> oALTexts = AppDriver.Texts(oList.getChildAt(0));
        assertTrue(oALTexts.toString(), oALTexts.containsAll(List.of("Approval #1005", "Die set for the lock body press", "#tooling")));

        // from a search result only tags can be added: Save alone, no remark
        oList.getChildAt(0).findViewById(R.id.DocApprovalControl_RootLayout).performClick();
        DocumentApprovalDetailActivity oDetail = AppDriver.Follow(oFinder);
        assertEquals(View.GONE, ((View) oDetail.findViewById(R.id.DocApproval_FABApprove).getParent()).getVisibility());
        assertEquals(View.GONE, oDetail.findViewById(R.id.DocApproval_EdtRemark).getVisibility());
        TypeTag(oDetail, "press");
        oDetail.findViewById(R.id.DocApproval_FABSave).performClick();
        DmsDriver.Answer("# Tags of document #1005: #tooling #press");
        assertTrue(oDetail.isFinishing());
    }

    /**
     * oFrom must be the activity that starts the review page, since Follow takes its started
     * activity. The wait for at least one strip card means callers get a loaded page.
     */
    static DocumentApprovalDetailActivity Open(Activity oFrom, RecyclerView oList, String sHeader) throws Exception {
        Card(oList, sHeader).performClick();
        DocumentApprovalDetailActivity oDetail = AppDriver.Follow(oFrom);
        ViewGroup oStrip = (ViewGroup) ((HListView) oDetail.findViewById(R.id.DocApproval_HList)).getChildAt(0);
        AppDriver.Await(() -> oStrip.getChildCount() > 0);
        return oDetail;
    }

    /** Types a tag and a space into the new-tags box, which makes the space a chip. */
    static void TypeTag(Activity oDetail, String sTag) {
        HashTagControlView oTags = oDetail.findViewById(R.id.DocApproval_HashTagControlForNewTags);
        oTags.append(sTag);
        oTags.append(" ");
        assertTrue(oTags.getObjects().toString(), oTags.getObjects().contains("#" + sTag));
    }

    /** The card (its root layout) whose header reads sHeader, scrolling the list to it as the user would. */
    static View Card(RecyclerView oList, String sHeader) throws InterruptedException {
        // Tries each adapter position in turn, scrolling it into place and laying out the list so
        // the children match that position. It returns the root layout of the first child whose
        // texts include the header, or fails showing the list's current texts.
        for (int i = 0; i < oList.getAdapter().getItemCount(); i++) {
            oList.scrollToPosition(i);
            // the list lays itself out again as on a screen frame
            oList.measure(View.MeasureSpec.makeMeasureSpec(oList.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(oList.getHeight(), View.MeasureSpec.EXACTLY));
            oList.layout(oList.getLeft(), oList.getTop(), oList.getRight(), oList.getBottom());
            for (int j = 0; j < oList.getChildCount(); j++)
                if (AppDriver.Texts(oList.getChildAt(j)).contains(sHeader))
                    return oList.getChildAt(j).findViewById(R.id.DocApprovalControl_RootLayout);
        }
        throw new AssertionError("no card " + sHeader + " in " + AppDriver.Texts(oList));
    }
}
