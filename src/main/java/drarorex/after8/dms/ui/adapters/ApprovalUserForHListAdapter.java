/*
 * Shows the approvers of one document as cards, one approval_user_card per entry, each with the
 * user's photo, split name, approval status and approval time. getView builds each card from the
 * entry at the given position in the list the caller supplied. A long press on any photo opens a
 * DocumentApprovalDialog that gets the whole list, not just the pressed entry.
 */
package drarorex.after8.dms.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.DocumentApprovalDataModel;
import drarorex.after8.dms.ui.controls.DocumentApprovalDialog;

import fenreno.AppConfigBase;
import fenreno.DateTime;

public class ApprovalUserForHListAdapter extends BaseAdapter
{
    /**
     * Held by reference from the constructor argument, so getCount and getView always read the
     * caller's list as it is now.
     */
    ArrayList<DocumentApprovalDataModel> _oALDocumentApprovalDataModel;
    public Context _oContext;

    public ApprovalUserForHListAdapter(ArrayList<DocumentApprovalDataModel> oALDocumentApprovalDataModel, Context context)
    {
        _oContext = context;
        _oALDocumentApprovalDataModel = oALDocumentApprovalDataModel;
    }

    @Override
    public int getCount()
    {
        return _oALDocumentApprovalDataModel.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // Photo loading is handed to Picasso with the user ID turned into a string via "" + ID,
        // and the same dummy circle drawable is used as placeholder and as error image.
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.approval_user_card, parent, false);

        CircularImageView oCircleImageView = (CircularImageView) oView.findViewById(R.id.ApprovalUserCard_CirleImgView);
        TextView oTvUserName = (TextView) oView.findViewById(R.id.ApprovalUserCard_TvUserName);
        TextView oTvUserNameLast = (TextView) oView.findViewById(R.id.ApprovalUserCard_TvUserNameLast);
        TextView oTvStatus = (TextView) oView.findViewById(R.id.ApprovalUserCard_TvStatus);
        TextView oTvDate = (TextView) oView.findViewById(R.id.ApprovalUserCard_TvDate);

        //Load profile pic, default pic as placeholder and on error
        Picasso.with(_oContext).
                load(AppConfigBase.CurrentBase().GetUserPhoto("" + _oALDocumentApprovalDataModel.get(position).GetApprovalUserID())).
                placeholder(_oContext.getResources().getDrawable(drarorex.after8.core.R.drawable.user_dummy_circle_white_72dp)).
                error(_oContext.getResources().getDrawable(drarorex.after8.core.R.drawable.user_dummy_circle_white_72dp)).
                into(oCircleImageView);
        // If the user name is null, contains throws here; the exception is only printed, both name
        // views keep their inflated text, and status and date below are still filled.
        try
        {
            // Splits at the first space only, e.g. "Ann Lee Ray" puts "Ann" in the first view and
            // " Lee Ray", leading space included, in the second; a name with no space fills the
            // first view and sets the second to a single space.
            if (_oALDocumentApprovalDataModel.get(position).GetApprovalUserName().contains(" "))
            {
                oTvUserName.setText(_oALDocumentApprovalDataModel.get(position).GetApprovalUserName().substring(0, _oALDocumentApprovalDataModel.get(position).GetApprovalUserName().indexOf(" ")));
                oTvUserNameLast.setText(_oALDocumentApprovalDataModel.get(position).GetApprovalUserName().substring(_oALDocumentApprovalDataModel.get(position).GetApprovalUserName().indexOf(" ")));
            } else
            {
                oTvUserName.setText(_oALDocumentApprovalDataModel.get(position).GetApprovalUserName());
                oTvUserNameLast.setText(" ");
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        oTvStatus.setText(_oALDocumentApprovalDataModel.get(position).GetApprovalStatus());
        // Both a null time and DateTime.Empty show "-"; anything else prints as two-digit day,
        // month and year followed by 24-hour hours and minutes.
        if (_oALDocumentApprovalDataModel.get(position).GetApprovalOn() != null &&
                !_oALDocumentApprovalDataModel.get(position).GetApprovalOn().equals(DateTime.Empty))
        {
            oTvDate.setText(_oALDocumentApprovalDataModel.get(position).GetApprovalOn().Format("dd-MM-yy HH:mm"));
        } else
        {
            oTvDate.setText("-");
        }


        // The dialog is built from the adapter's context and full list, so it is the same
        // whichever photo was pressed; returning false leaves the long press unconsumed.
        oCircleImageView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                DocumentApprovalDialog oDialog = new DocumentApprovalDialog(_oContext, _oALDocumentApprovalDataModel);
                oDialog.show();
                return false;
            }
        });

        return oView;
    }
}
