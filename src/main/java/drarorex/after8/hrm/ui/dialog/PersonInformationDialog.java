/*
 * Edits or creates a visitor record in a dialog and saves it through the HRM SOAP data service.
 * onCreate fills and locks the fields from the PersonDataModel it was given, choosing update mode
 * when the model already has a person ID and save mode otherwise. The Save button, wired in
 * onStart, validates the fields and then calls UpdatePerson or InsertPerson, with this dialog
 * registered for the result. AsyncCompleted tells the two calls apart by sender. On success it
 * copies the fields back into the same model, passes it to the hosting
 * VisitorAppointmentCreationActivity and closes.
 */
package drarorex.after8.hrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.PersonDataModel;
import drarorex.after8.hrm.ui.activities.VisitorAppointmentCreationActivity;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

public class PersonInformationDialog extends Dialog implements IAsyncResult
{

    /**
     * The caller's model; updatePersonData writes the saved values back into this same object.
     */
    PersonDataModel _oPersonDataModel;
    private EditText _oEdtPersonID;
    private EditText _oEdtPersonMobileNumber;
    private EditText _oEdtPersonName;
    private EditText _oEdtPersonCompanyName;
    private EditText _oEdtPersonCompanyCity;
    private EditText _oEdtAadharCardNumber;
    private EditText _oEdtPersonMaterialCarried;
    private Button _oBtnSave;
    /**
     * Must be a VisitorAppointmentCreationActivity, because updatePersonData casts it to one after
     * a successful save.
     */
    Context _oContext;
    /**
     * Both connections are kept as fields so AsyncCompleted can match a result's sender to the
     * call that made it; each Save click replaces the stored connection.
     */
    private KSoap2AsmxWebServiceConnection _oUpdatePerson;
    private KSoap2AsmxWebServiceConnection _oInsertPerson;

    public PersonInformationDialog(Context context, PersonDataModel oPersonDataModel)
    {
        super(context);
        _oPersonDataModel = oPersonDataModel;
        _oContext=context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_information_dialog);

        _oBtnSave = (Button) findViewById(R.id.PersonInformationDialog_BtnSave);
        _oEdtPersonID = (EditText) findViewById(R.id.PersonInformationDialog_EdtPersonId);
        _oEdtPersonMobileNumber = (EditText) findViewById(R.id.PersonInformationDialog_EdtMobileNumber);
        _oEdtPersonName = (EditText) findViewById(R.id.PersonInformationDialog_EdtPersonName);
        _oEdtPersonCompanyName = (EditText) findViewById(R.id.PersonInformationDialog_EdtCompanyName);
        _oEdtPersonCompanyCity = (EditText) findViewById(R.id.PersonInformationDialog_EdtCompanyCity);
        _oEdtAadharCardNumber = (EditText) findViewById(R.id.PersonInformationDialog_EdtAadharCardNumber);
        _oEdtPersonMaterialCarried = (EditText) findViewById(R.id.PersonInformationDialog_EdtMaterialCarried);

        // Caps typed length per field: name 50, company name 100, material 255 and city 20
        // characters; the ID, mobile and Aadhar fields get no filter here.
        _oEdtPersonName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        _oEdtPersonCompanyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        _oEdtPersonMaterialCarried.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        _oEdtPersonCompanyCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Back presses and outside touches do not dismiss the dialog; it closes only through the
        // close icon or a successful save.
        setCancelable(false);
        ImageView _oIvClose = (ImageView) findViewById(R.id.PersonInformationDialog_IvClose);
        _oIvClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        // With no model the dialog still opens, but saving is disabled, because updatePersonData
        // writes into the model.
        if (_oPersonDataModel == null)
        {
            ToolTipBox.ShowErrorToolTip("Person information not received", null);
            _oBtnSave.setEnabled(false);
        }
        else
        {
            // A non-blank person ID means an existing record. ID, mobile and carried material are
            // locked, and Aadhar is locked only when a number is already on file, so a missing one
            // can still be entered.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord( _oPersonDataModel.GetPersonID()))
            {
                _oBtnSave.setText("Update");
                _oEdtPersonMaterialCarried.setEnabled(false);
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oPersonDataModel.GetAadharCardNo()))
                {
                    _oEdtAadharCardNumber.setEnabled(false);
                    _oEdtAadharCardNumber.setText(_oPersonDataModel.GetAadharCardNo());
                }
                _oEdtPersonID.setEnabled(false);

                _oEdtPersonMobileNumber.setEnabled(false);

                _oEdtPersonID.setText(_oPersonDataModel.GetPersonID());
                _oEdtPersonMobileNumber.setText(_oPersonDataModel.GetMobileNo());

                _oEdtPersonName.setText(_oPersonDataModel.GetPersonName());

                // Company name, city and material pass through ConvertToEmptyIfNullOrNullWord,
                // while name and mobile are set as received.
                _oEdtPersonCompanyName.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oPersonDataModel.GetCompanyName()));
                _oEdtPersonCompanyCity.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oPersonDataModel.GetCompanyCity()));

                _oEdtPersonMaterialCarried.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oPersonDataModel.GetCarriedMaterial()));
            }
            else
            {
                // New person: only mobile and name are prefilled, and only when the model holds a
                // value for them, so blank model values leave the fields untouched.
                _oBtnSave.setText("Save");
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oPersonDataModel.GetMobileNo()))
                {
                    _oEdtPersonMobileNumber.setText(_oPersonDataModel.GetMobileNo());
                }
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oPersonDataModel.GetPersonName()))
                {
                    _oEdtPersonName.setText(_oPersonDataModel.GetPersonName());
                }
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Set in onStart, after onCreate has found the views; each later onStart replaces the
        // previous listener.
        _oBtnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty validation message means every check passed; on failure checkValidation
                // runs a second time to build the message that is shown.
                if (checkValidation().isEmpty())
                {
                    // The ID field's text chooses update or insert; after onCreate it has text
                    // only when the model had a person ID.
                    if (!_oEdtPersonID.getText().toString().isEmpty())
                    {
                        _oUpdatePerson = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdatePerson");
                        _oUpdatePerson.AddIAsyncResult(PersonInformationDialog.this);

                        _oUpdatePerson.AddParameter("PersonName", _oEdtPersonName.getText().toString());
                        _oUpdatePerson.AddParameter("CompanyName", _oEdtPersonCompanyName.getText().toString());
                        _oUpdatePerson.AddParameter("AadharCardNo", _oEdtAadharCardNumber.getText().toString());
                        _oUpdatePerson.AddParameter("CarriedMaterial", _oEdtPersonMaterialCarried.getText().toString());
                        // CompanyAddress and CompanyCity both receive the city field's text.
                        _oUpdatePerson.AddParameter("CompanyAddress", _oEdtPersonCompanyCity.getText().toString());
                        _oUpdatePerson.AddParameter("CompanyCity", _oEdtPersonCompanyCity.getText().toString());
                        _oUpdatePerson.AddParameter("PersonID", _oEdtPersonID.getText().toString());
                        _oUpdatePerson.AddUserIDParameter();
                        _oUpdatePerson.AddSessionAutoIDParameter();

                        _oUpdatePerson.Execute();
                    }
                    else
                    {
                        _oInsertPerson = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertPerson");
                        _oInsertPerson.AddIAsyncResult(PersonInformationDialog.this);

                        _oInsertPerson.AddParameter("PersonName", _oEdtPersonName.getText().toString());
                        _oInsertPerson.AddParameter("CompanyName", _oEdtPersonCompanyName.getText().toString());
                        _oInsertPerson.AddParameter("AadharCardNo", _oEdtAadharCardNumber.getText().toString());
                        _oInsertPerson.AddParameter("CarriedMaterial", _oEdtPersonMaterialCarried.getText().toString());
                        _oInsertPerson.AddParameter("CompanyAddress", _oEdtPersonCompanyCity.getText().toString());
                        _oInsertPerson.AddParameter("CompanyCity", _oEdtPersonCompanyCity.getText().toString());
                        _oInsertPerson.AddParameter("MobileNo", _oEdtPersonMobileNumber.getText().toString());
                        _oInsertPerson.AddParameter("MealCouponRequired", "false");
                        _oInsertPerson.AddUserIDParameter();
                        _oInsertPerson.AddParameter("CompanyID", AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID() + "");
                        _oInsertPerson.AddSessionAutoIDParameter();

                        // Disabled before Execute so repeated taps cannot send a second insert;
                        // AsyncCompleted enables it again when the insert fails.
                        _oBtnSave.setEnabled(false);
                        _oInsertPerson.Execute();
                    }


                }
                else
                {
                    ToolTipBox.ShowErrorToolTip(checkValidation(), null);
                }
            }
        });
    }

    /**
     * Copies every field into the caller's model, including the ID that AsyncCompleted writes
     * after an insert, then passes the model to the activity to update or add in its list.
     */
    private void updatePersonData()
    {
        _oPersonDataModel.SetPersonID(_oEdtPersonID.getText().toString());
        _oPersonDataModel.SetMobileNo(_oEdtPersonMobileNumber.getText().toString());
        _oPersonDataModel.SetPersonName(_oEdtPersonName.getText().toString());
        _oPersonDataModel.SetCompanyName(_oEdtPersonCompanyName.getText().toString());
        _oPersonDataModel.SetCompanyCity(_oEdtPersonCompanyCity.getText().toString());
        _oPersonDataModel.SetAadharCardNo(_oEdtAadharCardNumber.getText().toString());
        _oPersonDataModel.SetCarriedMaterial(_oEdtPersonMaterialCarried.getText().toString());
        ((VisitorAppointmentCreationActivity) _oContext).UpdateOrInsertPersonToList(_oPersonDataModel);
    }

    /**
     * Builds one message from all failed checks, and every check after the first starts its text
     * with a newline. For example, when only the company is missing the result is "\nCompany Name
     * cant be empty". The result is empty when all checks pass.
     */
    private String checkValidation()
    {
        String sResult = "";

        if (_oEdtPersonName.getText().toString().trim().isEmpty())
        {
            sResult = sResult.concat("Person Name cant be empty");
        }
        if (_oEdtPersonCompanyName.getText().toString().trim().isEmpty())
        {
            sResult = sResult.concat("\nCompany Name cant be empty");
        }

        // Aadhar is optional: it is checked only when non-blank, and then only its length is
        // tested against exactly 12 characters.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oEdtAadharCardNumber.getText().toString()))
        {
            if (_oEdtAadharCardNumber.getText().toString().length() != 12)
            {
                sResult = sResult.concat("\nAadhar Card number must be of 12 digits");
            }
        }

        return sResult;

    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {


        // Two separate ifs compare the sender with each stored connection; a result from neither
        // connection does nothing.
        if (oSender.equals(_oUpdatePerson))
        {
            if (oReturnResult.GetIsError())
            {
                ToolTipBox.ShowErrorToolTip(oReturnResult.GetMessage(), null);
            }
            else
            {
                updatePersonData();
                ToolTipBox.ShowInformationToolTip("Person Updated Successfully",null);
                dismiss();
            }
        }

        if (oSender.equals(_oInsertPerson))
        {
            if (oReturnResult.GetIsError())
            {
                _oBtnSave.setEnabled(true);
                ToolTipBox.ShowErrorToolTip(oReturnResult.GetMessage(), null);
            }
            else
            {
                // A successful insert returns the new ID as text, and an empty result or one
                // starting with "@" counts as failure. For example, "1045" goes into the ID field
                // and the dialog closes, while "@..." keeps the dialog open and shows the text.
                if(!oReturnResult.GetResult().isEmpty()&&!oReturnResult.GetResult().startsWith("@"))
                {
                    // The ID goes into the field first so that updatePersonData copies it into the
                    // model.
                    _oEdtPersonID.setText(oReturnResult.GetResult());
                    updatePersonData();
                    ToolTipBox.ShowDeveloperToolTip(oReturnResult.GetResult(), null);
                    ToolTipBox.ShowInformationToolTip("Person insert Successfully",null);
                    dismiss();
                }
                else
                {
                    _oBtnSave.setEnabled(true);
                    ToolTipBox.ShowErrorToolTip("Error at InsertPerson\n"+oReturnResult.GetResult(), null);
                }

            }
        }
    }
}
