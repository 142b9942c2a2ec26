/*
 * An Android screen that resets a forgotten password in two steps, with its whole layout built in
 * code. Validate sends the typed user name to a SOAP lookup, and AsyncCompleted fills
 * _oUserDataModel from the reply. If the user has a mobile number, it opens an OTPDialog, and
 * VerificationCompleted then locks the name row and reveals the hidden password section. Reset
 * checks the two password fields with CheckValidation and sends the stored user ID with the new
 * password to an update call. AsyncCompleted also handles that call's result, clearing the fields
 * on success and offering to close the application.
 */
package fenreno.generic.ui.activities.credential;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.generic.datamodel.UserDataModel;
import fenreno.generic.ui.IVerificationCompleted;
import fenreno.generic.ui.dialogs.OTPDialog;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Registers itself as the result listener of both web service connections and as the verification
 * listener of the OTP dialog, so all three callbacks arrive on this one object.
 */
public class ForgotPasswordActivity extends DynamicPortraitActivity implements IAsyncResult, IVerificationCompleted
{

    EditText _oEdtUserName, _oEdtNewPassword, _oEdtConfirmPassword;
    AppCompatButton _oBtnValidate, _oBtnResetPassword;
    RelativeLayout _oRelativeLayoutForUserNameValidation, _oRelativeLayoutForResetPassword;
    /**
     * Filled by the user lookup reply; the reset click reads its user ID, so a reset only makes
     * sense after a successful lookup, which the hidden reset section enforces.
     */
    UserDataModel _oUserDataModel;
    /**
     * Two connections to the same service with different method names; AsyncCompleted tells their
     * results apart by comparing the sender with each field.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromUserWhereName, _oUpdateUserPasswordWhereID;
    /**
     * Kept as a field so the dialog created in the lookup callback stays referenced while the user
     * enters the code.
     */
    OTPDialog _oDialog;

    /**
     * Builds the view tree and assigns every view field, so it must run before onCreate touches
     * any of them.
     */
    private RelativeLayout getContentView()
    {
        RelativeLayout oRelativeLayoutRoot = new RelativeLayout(this);
        oRelativeLayoutRoot.setPaddingRelative(10, 10, 10, 10);
        oRelativeLayoutRoot.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        oRelativeLayoutRoot.setBackgroundColor(Color.parseColor("#f4f3f3"));

        //region
        /* For USer Name And Validation Button */
        _oRelativeLayoutForUserNameValidation = new RelativeLayout(this);
        // Each view gets a generated ID because RelativeLayout rules such as BELOW and RIGHT_OF
        // name their anchor by ID.
        _oRelativeLayoutForUserNameValidation.setId(_oRelativeLayoutForUserNameValidation.generateViewId());
        _oRelativeLayoutForUserNameValidation.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        oRelativeLayoutRoot.addView(_oRelativeLayoutForUserNameValidation);

        //region
        /* User Name */
        TextView oTvUserName = new TextView(this);
        oTvUserName.setText("User Name");
        oTvUserName.setId(oTvUserName.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the label down so it lines up roughly with the text of the edit field beside it.
        oRelativeLayoutParam.topMargin=35;
        oTvUserName.setLayoutParams(oRelativeLayoutParam);
        _oRelativeLayoutForUserNameValidation.addView(oTvUserName);

        _oEdtUserName = new EditText(this);
        _oEdtUserName.setHint("User Name");
        _oEdtUserName.setId(_oEdtUserName.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With RIGHT_OF the label and ALIGN_PARENT_END, the field stretches across the space
        // between the label and the row's end.
        oRelativeLayoutParam1.addRule(RelativeLayout.RIGHT_OF, oTvUserName.getId());
        oRelativeLayoutParam1.addRule(RelativeLayout.ALIGN_PARENT_END);
        oRelativeLayoutParam1.leftMargin = 10;
        _oEdtUserName.setLayoutParams(oRelativeLayoutParam1);
        _oRelativeLayoutForUserNameValidation.addView(_oEdtUserName);
        //endregion

        //region
        /* Validate Button*/
        _oBtnValidate = new AppCompatButton(this);
        _oBtnValidate.setBackgroundColor(Color.parseColor("#FF3A5B68"));
        _oBtnValidate.setTextColor(Color.parseColor("#FFFFFF"));
        _oBtnValidate.setText("Validate And Get OTP");
        _oBtnValidate.setId(_oBtnValidate.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParam2.setMargins(16, 0, 16, 0);
        // The button sits under the edit field rather than under the label, because the field is
        // the taller view in that row.
        oRelativeLayoutParam2.addRule(RelativeLayout.BELOW, _oEdtUserName.getId());
        _oBtnValidate.setLayoutParams(oRelativeLayoutParam2);
        _oRelativeLayoutForUserNameValidation.addView(_oBtnValidate);
        //endregion
        //endregion

        //region
        /* For new Password And Confirm Password Button*/
        _oRelativeLayoutForResetPassword = new RelativeLayout(this);
        _oRelativeLayoutForResetPassword.setId(_oRelativeLayoutForResetPassword.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParamForResetPassowrd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParamForResetPassowrd.topMargin = 10;
        // Places the whole reset section under the validation section; both share the root layout.
        oRelativeLayoutParamForResetPassowrd.addRule(RelativeLayout.BELOW, _oRelativeLayoutForUserNameValidation.getId());
        _oRelativeLayoutForResetPassword.setLayoutParams(oRelativeLayoutParamForResetPassowrd);
        oRelativeLayoutRoot.addView(_oRelativeLayoutForResetPassword);



        //region
        /* New Password */
        TextView oTvNewPassword = new TextView(this);
        oTvNewPassword.setText("New Password");
        oTvNewPassword.setId(oTvNewPassword.generateViewId());
        // The label spans the full width, so every later view in this section is stacked
        // vertically below it.
        oTvNewPassword.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        _oRelativeLayoutForResetPassword.addView(oTvNewPassword);

        _oEdtNewPassword = new EditText(this);
        _oEdtNewPassword.setHint("New Password");
        _oEdtNewPassword.setEms(10);
        _oEdtNewPassword.setId(_oEdtNewPassword.generateViewId());
        // Combining text class with password variation makes the field mask the typed characters;
        // the confirm field uses the same setting.
        _oEdtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oRelativeLayoutParam4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParam4.topMargin = 15;
        oRelativeLayoutParam4.addRule(RelativeLayout.BELOW, oTvNewPassword.getId());
        _oEdtNewPassword.setLayoutParams(oRelativeLayoutParam4);
        _oRelativeLayoutForResetPassword.addView(_oEdtNewPassword);
        //endregion

        //region
        /* Confirm New Password */
        TextView oTvConfirmPassword = new TextView(this);
        oTvConfirmPassword.setText("Confirm Password");
        oTvConfirmPassword.setId(oTvConfirmPassword.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParam5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParam5.addRule(RelativeLayout.BELOW, _oEdtNewPassword.getId());
        oRelativeLayoutParam5.topMargin = 15;
        oTvConfirmPassword.setLayoutParams(oRelativeLayoutParam5);
        _oRelativeLayoutForResetPassword.addView(oTvConfirmPassword);

        _oEdtConfirmPassword = new EditText(this);
        _oEdtConfirmPassword.setHint("Confirm Password");
        _oEdtConfirmPassword.setEms(10);
        _oEdtConfirmPassword.setId(_oEdtConfirmPassword.generateViewId());
        _oEdtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oRelativeLayoutParam6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParam6.topMargin = 15;
        oRelativeLayoutParam6.addRule(RelativeLayout.BELOW, oTvConfirmPassword.getId());
        _oEdtConfirmPassword.setLayoutParams(oRelativeLayoutParam6);
        _oRelativeLayoutForResetPassword.addView(_oEdtConfirmPassword);
        //endregion


        //region
        /* Reset Password Button */
        _oBtnResetPassword = new AppCompatButton(this);
        _oBtnResetPassword.setBackgroundColor(Color.parseColor("#FF3A5B68"));
        _oBtnResetPassword.setTextColor(Color.parseColor("#FFFFFF"));
        _oBtnResetPassword.setText("Reset Password");
        _oBtnResetPassword.setId(_oBtnResetPassword.generateViewId());
        RelativeLayout.LayoutParams oRelativeLayoutParam7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oRelativeLayoutParam7.setMargins(16, 0, 16, 0);
        oRelativeLayoutParam7.addRule(RelativeLayout.BELOW, _oEdtConfirmPassword.getId());
        _oBtnResetPassword.setLayoutParams(oRelativeLayoutParam7);
        _oRelativeLayoutForResetPassword.addView(_oBtnResetPassword);
        //endregion
        //endregion
        return oRelativeLayoutRoot;
    }


    /**
     * Answers false to the base activity's log-out menu hook; the quit hook below does the same.
     */
    @Override
    protected boolean addLogOutMenu()
    {
        return false;

    }

    @Override
    protected boolean addQuitMenu()
    {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set from getContentView first, because the visibility call and
        // listener setup below use fields that it assigns.
        setContentView(getContentView());

        /* hide reset password section */
        _oRelativeLayoutForResetPassword.setVisibility(View.GONE);

        //region
        _oUserDataModel = new UserDataModel();
        // Both connections take their URL from AppDataBase.CurrentBase(); only the method name
        // passed as the second argument differs.
        _oSelectAllFromUserWhereName = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "SelectAllFromUserWhereName");
        // The activity acts as the busy indicator, showing the message set just below while the
        // call runs.
        _oSelectAllFromUserWhereName.SetIBusyIndicator(this);
        _oSelectAllFromUserWhereName.AddIAsyncResult(this);
        _oSelectAllFromUserWhereName.SetBusyIndicatorMessage("Getting user information");

        _oUpdateUserPasswordWhereID = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "UpdateUserPasswordWhereID");
        _oUpdateUserPasswordWhereID.SetIBusyIndicator(this);
        _oUpdateUserPasswordWhereID.AddIAsyncResult(this);
        _oUpdateUserPasswordWhereID.SetBusyIndicatorMessage("Updating Password");
        //endregion

        //region
        /*Validate Button click */
        _oBtnValidate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String sUserName = _oEdtUserName.getText().toString();
                // Only an empty string is rejected; the name is not trimmed, so a name of spaces
                // alone is still sent.
                if (!sUserName.isEmpty())
                {
                    // The parameters are cleared and set again from the current input on every
                    // click, because the same connection object is reused.
                    _oSelectAllFromUserWhereName.ClearParameter();
                    _oSelectAllFromUserWhereName.AddParameter("UserName", sUserName);
                    _oSelectAllFromUserWhereName.Execute();
                } else
                {
                    Toast.makeText(ForgotPasswordActivity.this, "Enter User Name", Toast.LENGTH_SHORT).show();
                }


            }
        });
        //endregion


        //region
        _oBtnResetPassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CheckValidation returns an empty string when all rules pass, so emptiness means
                // the fields are valid.
                String sMsg = CheckValidation();
                if (sMsg.isEmpty())
                {
                    _oUpdateUserPasswordWhereID.ClearParameter();
                    // The user ID comes from the model filled by the earlier lookup, not from the
                    // name field.
                    _oUpdateUserPasswordWhereID.AddParameter("UserID", _oUserDataModel.GetUserID());
                    // The trimmed confirm value is sent, whereas the match check compares
                    // untrimmed text. For example, " abc" typed in both fields passes, and "abc"
                    // is stored.
                    _oUpdateUserPasswordWhereID.AddParameter("LoginKey", _oEdtConfirmPassword.getText().toString().trim());
                    _oUpdateUserPasswordWhereID.AddParameter("EncryptedKey", "");
                    _oUpdateUserPasswordWhereID.Execute();
                } else
                {
                    // Shows every failed rule, each on its own line, because each message in the
                    // validation result starts with a newline.
                    Toast.makeText(ForgotPasswordActivity.this, CheckValidation(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        //endregion
    }


    /**
     * Collects validation messages into one string. Each field that is empty after trimming adds a
     * line. The match check runs only when both fields are filled, and it compares the untrimmed
     * text exactly, so "abc" and "abc " count as not matched.
     */
    public String CheckValidation()
    {
        String sRetMsg = "";

        if (_oEdtNewPassword.getText().toString().trim().isEmpty())
            sRetMsg += "\nEnter New Password";

        if (_oEdtConfirmPassword.getText().toString().trim().isEmpty())
            sRetMsg += "\nEnter Confirm Password";

        if (sRetMsg.isEmpty())
        {
            if (!_oEdtNewPassword.getText().toString().equals(_oEdtConfirmPassword.getText().toString()))
                sRetMsg += "\nNew Password And Confirm Password Not Matched";
        }

        return sRetMsg;
    }


    /**
     * Empties all three input fields after a successful update; the enabled state and section
     * visibility stay as they are.
     */
    private void ClearControl()
    {
        _oEdtUserName.setText("");
        _oEdtNewPassword.setText("");
        _oEdtConfirmPassword.setText("");
    }


    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        // The sender is compared with each connection field, and a sender matching neither is
        // ignored.
        if (oSender.equals(_oSelectAllFromUserWhereName))
        {
            if (oReturnResult.GetIsError())
            {
                // In developer mode the raw service message appears in an error dialog; otherwise
                // the user sees only a generic tooltip.
                if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
                else
                    ShowErrorToolTip("Error while connecting to service", null);

            } else
            {
                //region Get User Details
                String sResult = oReturnResult.GetResult();
                // The lookup counts as found only when FillProperty's returned status matches
                // "Successfull" and the model also reports its properties as filled; any other
                // reply takes the "Username not found" branch.
                if (_oUserDataModel.FillProperty(sResult) == "Successfull" && _oUserDataModel.getIsPropertyFilled())
                {
                    // An OTP can only be sent when the stored mobile number passes
                    // StringExtensions.NotIsNullWhiteSpaceOrNullWord; otherwise the user is told
                    // that no number is registered.
                    if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oUserDataModel.GetMobileNo()))
                    {
                        // The dialog receives the mobile number, a purpose text and the user ID.
                        // Because it is not cancelable, the back key does not dismiss it.
                        _oDialog = new OTPDialog(this, _oUserDataModel.GetMobileNo(), "for user forgot password", _oUserDataModel.GetUserID());
                        _oDialog.setTitle("Authentication");
                        _oDialog.setCancelable(false);
                        _oDialog.CreateAndSendOTP();
                        _oDialog.SetIVerificationCompleted(this);
                    } else
                    {
                        Toast.makeText(ForgotPasswordActivity.this, "Mobile Number Not Registered", Toast.LENGTH_SHORT).show();
                    }
                }
                //endregion
                else
                {
                    // Developer mode shows the raw lookup result as a warning, so it is possible
                    // to see why the model was not filled.
                    if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                        ShowWarningToolTip(oReturnResult.GetResult(), null);
                    else
                        ShowErrorToolTip("Username not found", null);
                }
            }
        } else if (oSender.equals(_oUpdateUserPasswordWhereID))
        {
            if (oReturnResult.GetIsError())
            {
                if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
                else
                    ShowErrorToolTip("Error while connecting to service", null);

            } else
            {
                String sRet = oReturnResult.GetResult();
                // Unlike the lookup branch, this result check ignores case, so "successfull" in
                // any casing counts as success.
                if (sRet.equalsIgnoreCase("Successfull"))
                {
                    // The tooltip shows the server's own result text rather than a fixed message.
                    ShowInformationToolTip(oReturnResult.GetResult(), null);
                    ClearControl();

                    String sMsg = "Are You Sure You Want To Close Application";
                    // After a successful reset the user is asked whether to close the application,
                    // which happens only if they answer yes.
                    ShowQuestionDialogAndCloseAppIfYesClick(sMsg);
                } else
                {
                    if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                        ShowWarningToolTip(oReturnResult.GetResult(), null);
                    else
                        ShowErrorToolTip("Error", null);
                }
            }

        }

    }


    @Override
    public void VerificationCompleted()
    {
        // Locks the name field and validate button once the OTP is verified, so the user ID held
        // in _oUserDataModel cannot be swapped for another lookup before the reset.
        _oEdtUserName.setEnabled(false);
        _oBtnValidate.setEnabled(false);
        _oRelativeLayoutForResetPassword.setVisibility(View.VISIBLE);
    }
}
