/*
 * Binds one employee record to a phone-book list row: a round avatar showing the first character
 * of the name on a material color, the name, the mobile number or a blank, and a tap handler that
 * opens the contact detail screen. All of the work happens in SetDataModelToControls, which reads
 * the holder's _oDataModel, and any exception is only printed.
 */
package drarorex.after8.hrm.ui.holders;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.EmployeeDataTable;
import drarorex.after8.hrm.ui.activities.EmployeeContactDetailActivity;

import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;
import fenreno.ui.realm.adapters.RealmDataModelResultListAdapter;
import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

public class EmployeeContactRecyclerViewHolder extends RealmDataModelRecyclerViewHolder<EmployeeDataTable>
{
    public EmployeeContactRecyclerViewHolder(RealmDataModelResultListAdapter oRealmDataModelResultListAdapter, int iResourceID, View itemView)
    {
        super(oRealmDataModelResultListAdapter, iResourceID, itemView);
    }

    @Override
    public void SetDataModelToControls()
    {
        try
        {
            TextView oTvContactName = getTextViewById(R.id.PhoneBookControl_TV_EmployeeName);
            TextView oTvMobileNumber = getTextViewById(R.id.PhoneBookControl_TV_EmployeeMobileNo);
            LinearLayout oLayoutMain = getLinearLayoutById(R.id.PhoneBookControl_Tv_MainLayout);
            ImageView oImgView_Letter = getImageViewById(R.id.PhoneBookControl_ImgView_InitialLetter);
            ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
            // A new random color is picked on every bind, so the same employee can get a different
            // avatar color each time the row is rebound.
            int color = generator.getRandomColor();
            // substring(0, 1) throws on an empty name, which jumps to the catch and leaves the
            // name, number and click handler unset for this bind.
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(_oDataModel.GetEmployeeName().substring(0, 1), color);
            oImgView_Letter.setImageDrawable(drawable);

            oTvContactName.setText(_oDataModel.GetEmployeeName());
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oDataModel.GetMobileNo()))
            {
                oTvMobileNumber.setText(_oDataModel.GetMobileNo());
            }
            else
            {
                // The blank is set explicitly because the holder is reused, and a previous row's
                // number would otherwise stay visible.
                oTvMobileNumber.setText("");
            }

            // The listener reads _oDataModel when tapped, not when bound, so it opens whichever
            // record the holder holds at that moment.
            oLayoutMain.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The intent is built from the app-wide current activity context rather than
                    // this row's view.
                    Intent iDetail = new Intent(AppDataBase.CurrentBase().GetCurrentActivityContext(),
                            EmployeeContactDetailActivity.class
                    );
                    iDetail.putExtra("EmployeeID", _oDataModel.GetEmployeeID());
                    AppDataBase.CurrentBase().GetCurrentActivityContext().startActivity(iDetail);
                }
            });


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
