/*
 * Lists people in a visitor appointment as cards with name, company, mobile number, an editable
 * carried-material field and a photo. Edits are written straight back into the shared person list.
 * Long presses open a detail dialog or remove the person through the hosting activity, which must
 * be a VisitorAppointmentCreationActivity for removal to work.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.PersonDataModel;
import drarorex.after8.hrm.ui.activities.VisitorAppointmentCreationActivity;
import drarorex.after8.hrm.ui.dialog.PersonInformationDialog;

import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;

public class PersonsAdapter extends BaseAdapter {

    ArrayList<PersonDataModel> _oALPersonDataModel;
    Context _oContext;

    public PersonsAdapter(ArrayList<PersonDataModel> oALPersonDataModel, Context oContext) {
        _oALPersonDataModel = oALPersonDataModel;
        _oContext = oContext;
    }

    @Override
    public int getCount() {
        return _oALPersonDataModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new card is inflated on every call and the recycled view is not used, so no state
        // carries over between rows.
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_card_layout, parent, false);
        final TextView oTVPersonName = (TextView) oView.findViewById(R.id.PersonCardLayout_TVPersonName);
        final TextView oTVCompanyName = (TextView) oView.findViewById(R.id.PersonCardLayout_TVPersonCompanyName);
        final TextView oTVMobileNumber = (TextView) oView.findViewById(R.id.PersonCardLayout_TvMobileNumber);
        final ImageView oIVPersonImage = (ImageView) oView.findViewById(R.id.PersonCardLayout_IVPersonImage);
        final EditText oEdtCarriedMaterial = (EditText) oView.findViewById(R.id.PersonCardLayout_EdtCarriedMaterial);

        try {

            PersonDataModel oPersonDataModel = _oALPersonDataModel.get(position);

            oTVCompanyName.setText(oPersonDataModel.GetCompanyName());
            oTVPersonName.setText(oPersonDataModel.GetPersonName());
            oTVMobileNumber.setText(oPersonDataModel.GetMobileNo());


            // Listeners look the person up by position when the event fires, not when the card was
            // built, so they act on whoever holds that position at that time.
            oTVPersonName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new PersonInformationDialog(_oContext, _oALPersonDataModel.get(position)).show();
                    return true;
                }
            });

            // The text starts with a space, so a saved value keeps that leading space unless the
            // user deletes it.
            oEdtCarriedMaterial.setText(" " + StringExtensions.ConvertToEmptyIfNullOrNullWord((oPersonDataModel.GetCarriedMaterial())));

            // Only the Done action hides the keyboard and stores the text in the model, yet the
            // method returns true for every action, so all editor actions are consumed.
            oEdtCarriedMaterial.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppDataBase.CurrentBase().HideSoftInputKeyboard();
                        _oALPersonDataModel.get(position).SetCarriedMaterial(oEdtCarriedMaterial.getText().toString());
                    }
                    return true;
                }
            });

            // A long press on the photo asks the hosting activity to remove this person.
            oIVPersonImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((VisitorAppointmentCreationActivity) _oContext).RemovePerson(_oALPersonDataModel.get(position));
                    return true;
                }
            });

            // The photo URL is the configured HTTP address, the visitor-photos directory and the
            // person ID with ".png", and a dummy avatar is shown if loading fails.
            Picasso
                    .with(_oContext)
                    .load(AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress() + "/" + AppDataHRM.GetAppConfigHRM().GetFTPHRMVisitorPhotosDirectory() + "/" + oPersonDataModel.GetPersonID() + ".png")
                    .error(drarorex.after8.core.R.drawable.user_dummy_circle_black_36dp)
                    .into(oIVPersonImage);

        } catch (Exception e) {
            // A failure only prints the stack trace, and the card is still returned with whatever
            // was filled before it.
            e.printStackTrace();
        }
        return oView;
    }

}
