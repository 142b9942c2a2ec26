/*
 * Lets the signed-in user change their password through a screen built entirely in code.
 * getContentView creates three masked fields and a button. onCreate reads the stored username and
 * password from shared preferences and prepares a SOAP connection for "UpdateUserPasswordWhereID".
 * A button press sends the request only when CheckValidPassword returns an empty message.
 * AsyncCompleted handles the reply. On "Successfull" it stores the confirmed password, clears the
 * fields and asks whether to close the app. On any other outcome it shows a message whose detail
 * depends on developer mode.
 */
package fenreno.generic.ui.activities.credential;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;
import fenreno.ui.pages.DynamicPortraitActivity;

public class ChangePasswordActivity extends DynamicPortraitActivity implements IAsyncResult {

    /**
     * Created once in onCreate and reused for every press after its parameters are cleared.
     * AsyncCompleted also uses it to recognize its own replies.
     */
    KSoap2AsmxWebServiceConnection _oUpdateUserPasswordWhereID;

    /**
     * Filled from preferences only when both stored values are non-blank. Otherwise _sPassword
     * stays empty, and every current-password entry then fails validation: an empty field gets
     * "Enter Current Password" and any other text does not equal "".
     */
    String _sUserName = "";
    String _sPassword = "";

    /***
     * Change Password Controls
     ***/
    EditText _oEdtCurrentPassword;
    EditText _oEdtNewPassword;
    EditText _oEdtConfirmPassword;
    AppCompatButton _oBtnResetPassword;

    @Override
    protected boolean addLogOutMenu() {
        return false;
    }

    @Override
    protected boolean addQuitMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView assigns the EditText and button fields, so it must run before the click
        // listener below dereferences _oBtnResetPassword.
        setContentView(getContentView());

        if (StringExtensions.NotIsNullOrWhiteSpace(SharedPreferences.Default().GetString("Username")) && StringExtensions.NotIsNullOrWhiteSpace(SharedPreferences.Default().GetString("Password"))) {
            _sUserName = SharedPreferences.Default().GetString("Username");
            _sPassword = SharedPreferences.Default().GetString("Password");
        }

        _oUpdateUserPasswordWhereID = new KSoap2AsmxWebServiceConnection(
                AppDataBase.CurrentBase().GetGenericDataServiceURL(),
                "UpdateUserPasswordWhereID"
        );

        // The activity acts as both busy indicator and result listener, so AsyncCompleted receives
        // the reply on completion.
        _oUpdateUserPasswordWhereID.SetIBusyIndicator(this);
        _oUpdateUserPasswordWhereID.AddIAsyncResult(this);
        _oUpdateUserPasswordWhereID.SetBusyIndicatorMessage("Updating Password...");


        _oBtnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure CheckValidPassword is evaluated a second time to build the toast
                // text.
                if (CheckValidPassword().isEmpty()) {
                    _oUpdateUserPasswordWhereID.ClearParameter();
                    _oUpdateUserPasswordWhereID.AddUserIDParameter();
                    // The new password is sent from the confirm field, trimmed. CheckValidPassword
                    // has already required it to match the new-password field after trimming.
                    _oUpdateUserPasswordWhereID.AddParameter("LoginKey", _oEdtConfirmPassword.getText().toString().trim());
                    _oUpdateUserPasswordWhereID.AddParameter("EncryptedKey", "");
                    _oUpdateUserPasswordWhereID.Execute();
                } else {
                    Toast.makeText(ChangePasswordActivity.this, CheckValidPassword(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Replies from other connections are ignored; only this activity's update connection is
        // handled.
        if (oSender.equals(_oUpdateUserPasswordWhereID)) {
            // Developer mode shows the service's full error message in a dialog, while normal mode
            // shows a generic tooltip. The fields are not cleared in this branch.
            if (oReturnResult.GetIsError()) {
                if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
                else
                    ShowErrorToolTip("Error while connecting to service", null);
            } else if ("Successfull".equals(oReturnResult.GetResult())) {
                ShowInformationToolTip("Password Changed", null);
                // Rewriting the stored credentials makes later checks compare against the new
                // password.
                SharedPreferences.Default().PutString("Username", _sUserName);
                SharedPreferences.Default().PutString("Password", _oEdtConfirmPassword.getText().toString());
                ClearControl();
                ShowQuestionDialogAndCloseAppIfYesClick("Are You Sure You Want To Close Application");

            } else {
                // Any other result shows the raw result text in developer mode and a generic error
                // otherwise. The fields are cleared in both cases.
                if (AppDataBase.CurrentBase().GetIsDeveloperMode())
                    ShowWarningToolTip(oReturnResult.GetResult(), null);
                else
                    ShowErrorToolTip("Error occured while updating password", null);

                ClearControl();
            }
        }
    }

    /**
     * Collects messages, and the current-password message and the new/confirm message are joined
     * with no separator. Example: with all fields empty the result is "Enter Current PasswordEnter
     * New Password And Confirm Password". The current password is compared exactly, while the new
     * and confirm values are trimmed, so "abc " and "abc" count as the same.
     */
    private String CheckValidPassword() {
        String sMsg = "";
        if (_oEdtCurrentPassword.getText().toString().isEmpty()) {
            sMsg = "Enter Current Password";
        } else if (!_oEdtCurrentPassword.getText().toString().equals(_sPassword)) {
            sMsg = "Enter Valid Current Password";
        }
        if (!_oEdtNewPassword.getText().toString().isEmpty() && !_oEdtConfirmPassword.getText().toString().isEmpty()) {
            if (!_oEdtNewPassword.getText().toString().trim().equals(_oEdtConfirmPassword.getText().toString().trim()))
                sMsg += "New Password and Confirm Password must be same";
        } else
            sMsg += "Enter New Password And Confirm Password";
        return sMsg;
    }

    private void ClearControl() {
        _oEdtCurrentPassword.setText("");
        _oEdtNewPassword.setText("");
        _oEdtConfirmPassword.setText("");
    }

    /**
     * Builds a RelativeLayout in which each label, field and button is placed below the one before
     * it, with 15-pixel top margins between rows and 4-pixel padding.
     */
    private RelativeLayout getContentView() {
        RelativeLayout oRelativeLayout = new RelativeLayout(this);

        oRelativeLayout.setPaddingRelative(4, 4, 4, 4);
        RelativeLayout.LayoutParams oRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        oRelativeLayout.setLayoutParams(oRelativeLayoutParams);
        oRelativeLayout.setBackgroundColor(Color.parseColor("#f4f3f3"));

        TextView oTvCurrentPassword = new TextView(this);
        oTvCurrentPassword.setText("Current Password");
        // Each view gets a generated id because RelativeLayout.BELOW rules refer to the id of the
        // view above.
        oTvCurrentPassword.setId(TextView.generateViewId());
        RelativeLayout.LayoutParams oLayoutParamForTvCurrentPassword = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oTvCurrentPassword.setLayoutParams(oLayoutParamForTvCurrentPassword);
        oRelativeLayout.addView(oTvCurrentPassword);

        _oEdtCurrentPassword = new EditText(this);
        _oEdtCurrentPassword.setHint("Current Password");
        _oEdtCurrentPassword.setEms(10);
        _oEdtCurrentPassword.setId(EditText.generateViewId());
        // The password input-type variation masks what is typed in each of the three fields.
        _oEdtCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oLayoutParamForEdtCurrentPassword = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForEdtCurrentPassword.topMargin = 15;
        oLayoutParamForEdtCurrentPassword.addRule(RelativeLayout.BELOW, oTvCurrentPassword.getId());
        _oEdtCurrentPassword.setLayoutParams(oLayoutParamForEdtCurrentPassword);
        oRelativeLayout.addView(_oEdtCurrentPassword);

        TextView oTvNewPassword = new TextView(this);
        oTvNewPassword.setText("New Password");
        oTvNewPassword.setId(TextView.generateViewId());
        RelativeLayout.LayoutParams oLayoutParamForTvNewPassWord = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oLayoutParamForTvNewPassWord.addRule(RelativeLayout.BELOW, _oEdtCurrentPassword.getId());
        oLayoutParamForTvNewPassWord.topMargin = 15;
        oTvNewPassword.setLayoutParams(oLayoutParamForTvNewPassWord);
        oRelativeLayout.addView(oTvNewPassword);

        _oEdtNewPassword = new EditText(this);
        _oEdtNewPassword.setHint("New Password");
        _oEdtNewPassword.setEms(10);
        _oEdtNewPassword.setId(EditText.generateViewId());
        _oEdtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oLayoutParamForEdtNewPassWord = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForEdtNewPassWord.topMargin = 15;
        oLayoutParamForEdtNewPassWord.addRule(RelativeLayout.BELOW, oTvNewPassword.getId());
        _oEdtNewPassword.setLayoutParams(oLayoutParamForEdtNewPassWord);
        oRelativeLayout.addView(_oEdtNewPassword);

        TextView oTvConfirmPassword = new TextView(this);
        oTvConfirmPassword.setText("Confirm Password");
        oTvConfirmPassword.setId(TextView.generateViewId());
        RelativeLayout.LayoutParams oLayoutParamForTvConfirmPassWord = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oLayoutParamForTvConfirmPassWord.addRule(RelativeLayout.BELOW, _oEdtNewPassword.getId());
        oLayoutParamForTvConfirmPassWord.topMargin = 15;
        oTvConfirmPassword.setLayoutParams(oLayoutParamForTvConfirmPassWord);
        oRelativeLayout.addView(oTvConfirmPassword);

        _oEdtConfirmPassword = new EditText(this);
        _oEdtConfirmPassword.setHint("Confirm Password");
        _oEdtConfirmPassword.setEms(10);
        _oEdtConfirmPassword.setId(EditText.generateViewId());
        _oEdtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oLayoutParamForEdtConfirmPassWord = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForEdtConfirmPassWord.topMargin = 15;
        oLayoutParamForEdtConfirmPassWord.addRule(RelativeLayout.BELOW, oTvConfirmPassword.getId());
        _oEdtConfirmPassword.setLayoutParams(oLayoutParamForEdtConfirmPassWord);
        oRelativeLayout.addView(_oEdtConfirmPassword);


        // The button sits directly below the confirm field with no top margin.
        _oBtnResetPassword = new AppCompatButton(this);
        _oBtnResetPassword.setText("Reset Password");
        _oBtnResetPassword.setBackgroundColor(Color.parseColor("#FF3A5B68"));
        _oBtnResetPassword.setTextColor(Color.parseColor("#FFFFFF"));
        _oBtnResetPassword.setId(AppCompatButton.generateViewId());
        RelativeLayout.LayoutParams oLayoutParamForBtnReset = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oLayoutParamForBtnReset.addRule(RelativeLayout.BELOW, _oEdtConfirmPassword.getId());
        _oBtnResetPassword.setLayoutParams(oLayoutParamForBtnReset);
        oRelativeLayout.addView(_oBtnResetPassword);
        return oRelativeLayout;
    }
}
