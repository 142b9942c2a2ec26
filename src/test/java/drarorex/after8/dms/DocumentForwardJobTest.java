/*
 * Checks the forward actions of the approval review page against the test server. In a plain
 * forward, users picked in the bottom sheet are placed on the path ahead of the signed-in user.
 * Approve-and-forward adds them after, and closing the sheet lets the user reject instead. Each
 * test opens the pending list through DmsDriver and a document through DocumentJobsTest.Open.
 * Users are picked through Pick, then the app's dialogs are answered in the order they appear. The
 * expected texts carry the server's resulting path.
 */
package drarorex.after8.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.sephiroth.android.library.widget.HListView;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.dms.ui.activities.DocumentApprovalDetailActivity;
import drarorex.after8.dms.ui.activities.DocumentStatusActivity;
import fenreno.ui.controls.ComboBox;

/**
 * Forward, and approve and forward, from the review page: the picked users join the approval path before or after me.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentForwardJobTest extends StandInServerTest {

    /**
     * Document 1002 is forwarded, so the picked user comes before the signed-in user. Document
     * 1007 is approved first, so the picked users follow. Picking someone already on the path
     * brings a refusal dialog and adds no card, which the count of two cards then confirms.
     */
    @Test
    public void forwardedUsersJoinThePathBeforeMeOrAfterMyApproval() throws Exception {
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRow("Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);

        // forward 1002 to Ravi: he acts first, then it comes back to me
        DocumentApprovalDetailActivity oDetail = DocumentJobsTest.Open(oStatus, oList, "Approval #1002");
        oDetail.findViewById(R.id.DocApproval_FABForward).performClick();
        Pick(oDetail, "Ravi Kumar");
        oDetail.findViewById(R.id.DocApproval_BtnSaveApprovalUser).performClick();
        DmsDriver.Answer("Document #1002 forwarded, approval path: Ravi Kumar > Anita Rao");
        // A saved forward finishes the review page.
        assertTrue(oDetail.isFinishing());

        // approve 1007 and forward it to Ravi and, for comments only, Meera; I am on its path already
        oDetail = DocumentJobsTest.Open(oStatus, oList, "Approval #1007");
        oDetail.findViewById(R.id.DocApproval_FABApproveAndForward).performClick();
        DmsDriver.Answer("Are You Sure To Approve And Forward Document");
        Pick(oDetail, "Anita Rao");
        DmsDriver.Answer("Selected officer already in approval path");
        Pick(oDetail, "Ravi Kumar");
        Pick(oDetail, "Meera Iyer");
        // The HListView's first child holds the picked users' cards; child 1 is taken as the
        // second pick.
        ViewGroup oPicked = (ViewGroup) ((HListView) oDetail.findViewById(R.id.DocApproval_HListApprovalUser)).getChildAt(0);
        assertEquals(2, oPicked.getChildCount());
        SwitchCompat oMeeraApproves = oPicked.getChildAt(1).findViewById(R.id.ForwardApprovalUserCard_SwitchDocumentAction);
        // Toggling the card's switch turns that user's step into comment only, shown by the
        // comment mark at the end of the expected path.
        oMeeraApproves.performClick();
        oDetail.findViewById(R.id.DocApproval_BtnSaveApprovalUser).performClick();
        DmsDriver.Answer("Document #1007 forwarded, approval path: Anita Rao > Ravi Kumar > Meera Iyer (comment)");
        assertTrue(oDetail.isFinishing());
    }

    /**
     * Closing the sheet after confirming approve-and-forward does not undo the approval. The
     * rejection's answer reports the user's approval with the document rejected, and the sheet
     * ends hidden.
     */
    @Test
    public void afterClosingTheForwardSheetRejectEndsWithTheServersText() throws Exception {
        DocumentStatusActivity oStatus = DmsDriver.OpenMenuRow("Document Approval");
        RecyclerView oList = oStatus.findViewById(R.id.DocumentStatusActivity_RecyclerView);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() > 0);

        // approve and forward 1006, then close the sheet without forwarding and reject it instead
        DocumentApprovalDetailActivity oDetail = DocumentJobsTest.Open(oStatus, oList, "Approval #1006");
        oDetail.findViewById(R.id.DocApproval_FABApproveAndForward).performClick();
        DmsDriver.Answer("Are You Sure To Approve And Forward Document");
        View oSheet = oDetail.findViewById(R.id.DocApproval_LayoutBottomSheet);
        AppDriver.Await(() -> oSheet.getVisibility() == View.VISIBLE);
        AppDriver.Tap(oDetail.findViewById(R.id.DocApproval_BtnCancelForward));
        AppDriver.Tap(oDetail.findViewById(R.id.DocApproval_FABReject));
        DmsDriver.Answer("Are You Sure To Reject Document");
        DmsDriver.Answer("Document #1006 Approved by Anita Rao, document Rejected");
        assertEquals(View.GONE, oSheet.getVisibility());
        assertTrue(oDetail.isFinishing());
    }

    /** Types the name into the bottom sheet's user box and taps the suggestion. */
    private static void Pick(DocumentApprovalDetailActivity oDetail, String sName) throws InterruptedException {
        // Waits for the sheet and its user list, then types the first four letters and requires
        // exactly one suggestion. A name must therefore have at least four letters and a prefix no
        // other user shares. The suggestion's view is built to check that it names the user, and
        // the item listener is called directly, as a tap on it would.
        ComboBox oUsers = oDetail.findViewById(R.id.DocApproval_ComboBoxApprovalUser);
        AppDriver.Await(() -> oDetail.findViewById(R.id.DocApproval_LayoutBottomSheet).getVisibility() == View.VISIBLE
                && oUsers.getAdapter() != null);
        oUsers.setText(sName.substring(0, 4));
        AppDriver.Await(() -> oUsers.getAdapter().getCount() == 1);
        ListAdapter oAdapter = oUsers.getAdapter();
        View oSuggestion = oAdapter.getView(0, null, (ViewGroup) oUsers.getParent());
        assertTrue(AppDriver.Texts(oSuggestion).contains(sName));
        oUsers.getOnItemClickListener().onItemClick(null, oSuggestion, 0, 0);
        AppDriver.Await(() -> true);
    }
}
