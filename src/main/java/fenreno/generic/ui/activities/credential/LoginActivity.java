/*
 * Shows a login form built entirely in code, checks the typed credentials against a user record
 * fetched from a SOAP web service, and then starts or resumes a user session before opening the
 * home page. onCreate builds the views, creates two service connections that report back to
 * AsyncCompleted, and may submit saved credentials automatically. AsyncCompleted tells the two
 * results apart by sender: the user lookup is validated and may trigger the session-log insert.
 * That insert's result, or values stored from an earlier session, then goes to
 * doWorkAfterSessionInsert, which copies user and session data into the shared AppDataBase state
 * and into preferences.
 */
package fenreno.generic.ui.activities.credential;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import fenreno.AppConfigBase;
import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.generic.constants.LocalStorageFileURLConst;
import fenreno.generic.datamodel.UserDataModel;
import fenreno.generic.datamodel.UserSessionLogDataModel;
import fenreno.inbuiltapps.EmailAccount;
import fenreno.io.File;
import fenreno.io.SharedPreferences;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Implements IAsyncResult so that both web service connections deliver their completion callbacks
 * to this activity. The view fields are assigned in getContentView and read later by the click
 * handlers and callbacks.
 */
public class LoginActivity extends DynamicPortraitActivity implements IAsyncResult {
    /**
     * Assigned only by getContentView, so onCreate must build the content view before it attaches
     * listeners or fills these fields.
     */
    EditText _oEdtUserName,_oEdtPassword;
    TextView _oTvForgotPassword;
    AppCompatButton _oBtnLogin;
    CheckBox _oChkBoxStaySignedIn;

    /**
     * Builds the whole view tree without an XML layout. Every view that another view is placed
     * under gets a generated ID, because RelativeLayout.BELOW rules refer to IDs. The order is:
     * label, user name field, label, password field, then the checkbox and the forgot-password
     * link on one row, the login button, and a footer pinned to the bottom.
     */
    private RelativeLayout getContentView()
    {
        RelativeLayout oRelativeLayout;
        oRelativeLayout = new RelativeLayout(LoginActivity.this);
        // Padding and margin values passed to these setters are raw pixels, not
        // density-independent units.
        oRelativeLayout.setPaddingRelative(16,16,16,16);
        oRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        TextView oTvUserName,oTvPassword;
        oRelativeLayout.setBackgroundColor(Color.parseColor("#f4f3f3"));
        oTvUserName= new TextView(this);
        // The ID lets the user name field be placed BELOW this label.
        oTvUserName.setId(View.generateViewId());
        oTvUserName.setText("User Name");
        oTvUserName.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        oRelativeLayout.addView(oTvUserName);


        _oEdtUserName= new EditText(LoginActivity.this);
        _oEdtUserName.setId(View.generateViewId());
        _oEdtUserName.setHint("User Name");
        _oEdtUserName.setEms(15);
        RelativeLayout.LayoutParams oLayoutParamForEdtUserName=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForEdtUserName.topMargin=15;
        oLayoutParamForEdtUserName.addRule(RelativeLayout.BELOW,oTvUserName.getId());
        _oEdtUserName.setLayoutParams(oLayoutParamForEdtUserName);

        oRelativeLayout.addView(_oEdtUserName);


        oTvPassword=new TextView(LoginActivity.this);
        oTvPassword.setText("Password");
        oTvPassword.setId(View.generateViewId());
        RelativeLayout.LayoutParams oLayoutParamForTVPassword=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForTVPassword.addRule(RelativeLayout.BELOW,_oEdtUserName.getId());
        oLayoutParamForTVPassword.topMargin=15;
        oTvPassword.setLayoutParams(oLayoutParamForTVPassword);

        oRelativeLayout.addView(oTvPassword);





        _oEdtPassword= new EditText(LoginActivity.this);
        _oEdtPassword.setHint("Password");
        _oEdtPassword.setEms(15);
        _oEdtPassword.setId(View.generateViewId());
        // The password variation only takes effect when combined with the text class, and it masks
        // the typed characters.
        _oEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        RelativeLayout.LayoutParams oLayoutParamForEdtPassword=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForEdtPassword.topMargin=15;
        oLayoutParamForEdtPassword.addRule(RelativeLayout.BELOW,oTvPassword.getId());
        _oEdtPassword.setLayoutParams(oLayoutParamForEdtPassword);
        oRelativeLayout.addView(_oEdtPassword);



        _oChkBoxStaySignedIn=new CheckBox(LoginActivity.this);
        _oChkBoxStaySignedIn.setId(CheckBox.generateViewId());
        _oChkBoxStaySignedIn.setText("Stay Signed In");
        RelativeLayout.LayoutParams oLayoutParamForChkBoxStaySignIn=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForChkBoxStaySignIn.topMargin=15;
        oLayoutParamForChkBoxStaySignIn.addRule(RelativeLayout.BELOW,_oEdtPassword.getId());
       _oChkBoxStaySignedIn.setLayoutParams(oLayoutParamForChkBoxStaySignIn);
        // Ticked by default, so a successful login saves the credentials for auto-login unless the
        // user clears the box.
        _oChkBoxStaySignedIn.setChecked(true);
        oRelativeLayout.addView(_oChkBoxStaySignedIn);

        _oTvForgotPassword= new TextView(LoginActivity.this);
        _oTvForgotPassword.setId(View.generateViewId());
        _oTvForgotPassword.setText("Forget Password");
        _oTvForgotPassword.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvForgotPassword.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        RelativeLayout.LayoutParams oLayoutParamForTvForgotPassword=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParamForTvForgotPassword.topMargin=15;
        // The checkbox and this link are both placed BELOW the password field. ALIGN_PARENT_END
        // pushes the link to the far edge, so the two share a row.
        oLayoutParamForTvForgotPassword.addRule(RelativeLayout.BELOW,_oEdtPassword.getId());
        oLayoutParamForTvForgotPassword.addRule(RelativeLayout.ALIGN_PARENT_END);
        _oTvForgotPassword.setLayoutParams(oLayoutParamForTvForgotPassword);

        oRelativeLayout.addView(_oTvForgotPassword);

        _oBtnLogin= new AppCompatButton(LoginActivity.this);
        _oBtnLogin.setBackgroundColor(Color.parseColor("#FF3A5B68"));
        _oBtnLogin.setTextColor(Color.parseColor("#FFFFFF"));
            _oBtnLogin.setId(AppCompatButton.generateViewId());
            _oBtnLogin.setText("LOGIN");
            RelativeLayout.LayoutParams oLayoutParamForBtnLogin=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            oLayoutParamForBtnLogin.topMargin=15;
            // Anchored under the checkbox. Because the link sits on the same row, the button
            // clears both.
            oLayoutParamForBtnLogin.addRule(RelativeLayout.BELOW,_oChkBoxStaySignedIn.getId());
            _oBtnLogin.setLayoutParams(oLayoutParamForBtnLogin);
            oRelativeLayout.addView(_oBtnLogin);


            LinearLayout oLayoutBottom=new LinearLayout(LoginActivity.this);
            oLayoutBottom.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams oLayoutParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the bottom of the parent, so the footer does not depend on the height of
            // the form stack above it.
            oLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

       oLayoutBottom.setLayoutParams(oLayoutParam);

            TextView oTvLine=new TextView(LoginActivity.this);
            // A full-width view 1 pixel high with a black background acts as a divider line above
            // the footer logo.
            LinearLayout.LayoutParams oLayoutParamBottom=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
            oLayoutParamBottom.setMargins(0,4,0,14);
            oTvLine.setLayoutParams(oLayoutParamBottom);
            oTvLine.setBackgroundColor(Color.BLACK);
            oLayoutBottom.addView(oTvLine);



            ImageView oImageViewFooter=new ImageView(this);
            oImageViewFooter.setLayoutParams(oLayoutParam);
        try {
            // getIdentifier resolves the drawable by name at runtime and returns 0 when no such
            // resource exists in the package.
            oImageViewFooter.setImageResource(getResources().getIdentifier("pn_logo_with_short_name", "drawable", getPackageName()));
        } catch (Exception e) {
            // Footer logo is optional
        }
            oLayoutBottom.addView(oImageViewFooter);
            oRelativeLayout.addView(oLayoutBottom);

            return oRelativeLayout;
    }

    @Override
    protected boolean addLogOutMenu() {
        // Returns false for this screen's logout menu hook; no session has been started while the
        // user is still on the login form.
        return false;
    }

    @Override
    protected boolean addQuitMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The content view must be set first, because the listener and auto-login steps below
            // use the fields it assigns.
            setContentView(getContentView(),new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Connection for the user lookup. This activity acts as its busy indicator and
            // receives its result. AsyncCompleted identifies it by comparing the sender with this
            // field.
            _oSelectAllFromUserWhereName = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(),
                    "SelectAllFromUserWhereName");
            _oSelectAllFromUserWhereName.SetIBusyIndicator(LoginActivity.this);
            _oSelectAllFromUserWhereName.AddIAsyncResult(this);
            _oSelectAllFromUserWhereName.SetBusyIndicatorMessage("Getting User Information\nJust a moment...");


            // Second connection, set up the same way. It is executed only from AsyncCompleted,
            // after a successful lookup decides that a new session log is due.
            _oInsertSessionLog = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "InsertUserSessionLog");
            _oInsertSessionLog.SetIBusyIndicator(LoginActivity.this);
            _oInsertSessionLog.AddIAsyncResult(this);
            _oInsertSessionLog.SetBusyIndicatorMessage("Starting User Session\nJust a moment...");

            // Created once and reused on every attempt; FillProperty repopulates them from each
            // response.
            _oUserDataModel = new UserDataModel();
            _oUserSessionLogDataModel=new UserSessionLogDataModel();
            _oBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                     // Builds a combined message. With both fields blank it is "Enter
                     // Username\nEnter Password". With only the password blank it is "\nEnter
                     // Password", which is still not blank, so the warning is shown.
                     String sUserName=_oEdtUserName.getText().toString();
                    String sValidationMsg = "";

                    if (StringExtensions.IsNullOrWhiteSpace(sUserName)) {
                        sValidationMsg = "Enter Username";
                    }
                    if (StringExtensions.IsNullOrWhiteSpace(_oEdtPassword.getText().toString())) {
                        sValidationMsg += "\nEnter Password";
                    }

                    if (StringExtensions.IsNullOrWhiteSpace(sValidationMsg)) {
                        // Parameters are cleared first so that a repeated click sends a single
                        // UserName. Only the user name goes to the service; the password is
                        // compared locally in AsyncCompleted.
                        _oSelectAllFromUserWhereName.ClearParameter();
                       _oSelectAllFromUserWhereName.AddParameter("UserName", sUserName);
                        // Execute returns at once. The result arrives later in AsyncCompleted with
                        // this connection as the sender.
                        _oSelectAllFromUserWhereName.Execute();
                    } else {
                        ShowWarningToolTip(sValidationMsg, null);
                        Log.v("sValidationMsg",sValidationMsg);
                    }
                }
            });
            _oTvForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LoginActivity.this,ForgotPasswordActivity.class));
                }
            });
            // A true "LogOut" extra deletes the stored credentials and skips auto-login.
            // Otherwise, if both stored values are present, they fill the fields and performClick
            // runs the same validation and lookup as a manual tap. This only works because the
            // click listener is attached above.
            Bundle oBundle = getIntent().getExtras();
            boolean bRedirectFromLogOut = false;
            if(oBundle!=null)
             bRedirectFromLogOut = oBundle.getBoolean("LogOut", false);
            if (bRedirectFromLogOut)
            {
                SharedPreferences.Default().RemoveIfExist("Username");
                SharedPreferences.Default().RemoveIfExist("Password");
            }
            else {
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(SharedPreferences.Default().GetString("Username"))
                        && StringExtensions.NotIsNullWhiteSpaceOrNullWord(SharedPreferences.Default().GetString("Password"))) {
                    _oEdtUserName.setText(SharedPreferences.Default().GetString("Username"));
                    _oEdtPassword.setText(SharedPreferences.Default().GetString("Password"));
                    _oBtnLogin.performClick();

                }
            }
        } catch (Exception ex) {
            // Any exception during setup is only printed, so the screen may show with listeners or
            // connections missing.
            ex.printStackTrace();
        }

        // Requests that the options menu be recreated, so the menu hooks overridden above are
        // applied.
        invalidateOptionsMenu();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Compared by identity with the callback sender to route results; the user model it fills is
     * reused on every login attempt.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromUserWhereName;
    UserDataModel _oUserDataModel ;
    @Override
    public void AsyncCompleted(Object sender, ReturnResult oReturnResult) {

        if (sender.equals(_oSelectAllFromUserWhereName)) {
            try {
                // On a service error, the user XML cached by an earlier successful login is used
                // instead. If that read fails or the text begins with "@", the lookup is queued
                // for retry and the activity is disabled behind an error dialog.
                if(oReturnResult.GetIsError())
                {
                    String sXML=File.ReadAllText(LocalStorageFileURLConst.UserDataFileURL);
                    if(File.IsError(sXML)||sXML.startsWith("@"))
                    {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromUserWhereName);
                        ShowErrorDialogAndDisableActivity(""+oReturnResult.GetMessage(), true, false);
                        return;
                    }
                    oReturnResult.SetResult(sXML);
                    // Offline mode set here later prevents the session insert call, so the stored
                    // session values are reused instead.
                    AppDataBase.CurrentBase().SetIsOfflineMode(true);
                }
                // FillProperty returns the literal "Successfull" when parsing succeeded; any other
                // text is an error message, shown only in developer mode.
                String sRetMsg = _oUserDataModel.FillProperty(oReturnResult.GetResult());
                if (sRetMsg=="Successfull") {

                    String sValidationMsg = "";


                    // The typed password must exactly match the login key in the record, case
                    // included.
                    if (!_oUserDataModel.GetLoginKey().equals(_oEdtPassword.getText().toString())) {
                        sValidationMsg = "Invalid Password.";
                    }
                    if (StringExtensions.IsNullOrWhiteSpace(_oUserDataModel.GetUserID())) {
                        // Each failed check appends a line, so an empty message after all checks
                        // means every check passed.
                        sValidationMsg += "\nAuthentication Failed\nUser ID Not Getting";
                    }

                    // The email checks run only on real devices outside developer mode. The record
                    // must carry an email ID that is also an account on the phone; otherwise the
                    // message lists the accounts the device does have.
                    if (!AppDataBase.IsEmulator) {
                        if(!AppDataBase.CurrentBase().GetIsDeveloperMode())
                        {
                            if (StringExtensions.IsNullOrWhiteSpace(_oUserDataModel.GetEmailID())) {
                                sValidationMsg += "\nUser Profile Must Contains Email ID";
                            } else {
                                String sReturnMessage = EmailAccount.Contains(LoginActivity.this, _oUserDataModel.GetEmailID());
                                if(!sReturnMessage.equals("Successfull"))
                                {
                                    String sData="";
                                    for(String sEmailID:EmailAccount.GetAllAccounts(LoginActivity.this))
                                    {
                                        sData+="\n"+sEmailID;
                                    }
                                    sValidationMsg += "\n"+sReturnMessage+"\nPhone Must Contains Email Account "+_oUserDataModel.GetEmailID()
                                    +"\nAvailable Email ID "+sData;
                                }
                            }
                        }

                    }
                    if (StringExtensions.IsNullOrWhiteSpace(sValidationMsg)) {
                        // Saved credentials feed the auto-login in onCreate on the next launch.
                        if(_oChkBoxStaySignedIn.isChecked()) {
                            SharedPreferences.Default().PutString("Username",_oEdtUserName.getText().toString());
                            SharedPreferences.Default().PutString("Password",_oEdtPassword.getText().toString());
                        }
                        // Caches the raw response for the offline fallback at the top of this
                        // branch.
                        File.WriteAllText(LocalStorageFileURLConst.UserDataFileURL,oReturnResult.GetResult());
                        boolean bIsCallInsertSessionLogService = false;

                        // With shiftwise tracking, every login logs a new session. Otherwise a
                        // session is logged only when no LastSignInOn is stored or it names a
                        // different day from today.
                        if (AppConfigBase.CurrentBase().GetShiftwiseTracking()) {
                            bIsCallInsertSessionLogService = true;
                        } else {
                            String sStoredLastSignInOn = SharedPreferences.Default().GetString("LastSignInOn");
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sStoredLastSignInOn)) {
                                // The same "dd-MMM-yyyy" pattern is used when SignInOn is set in
                                // the resume path. A stored value in another form makes parse
                                // throw, which ends in the catch below with a developer tooltip.
                                SimpleDateFormat oDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                Date oDateStored = oDateFormat.parse(sStoredLastSignInOn);
                                // Compare by day only; the stored value carries no time of day
                                Date oDateToday = oDateFormat.parse(oDateFormat.format(Calendar.getInstance().getTime()));
                                if (oDateToday.equals(oDateStored)) {
                                    bIsCallInsertSessionLogService = false;
                                } else {
                                    bIsCallInsertSessionLogService = true;
                                }
                            } else {
                                bIsCallInsertSessionLogService = true;
                            }
                        }
                        // A due session log is still skipped in offline mode, and the else branch
                        // resumes from stored values.
                        if (bIsCallInsertSessionLogService&& !AppDataBase.CurrentBase().GetIsOfflineMode()) {
                            //Call InsertSessionLog
                            String sLogAddressSerialNo = "1";

                            // Values come from the loaded user record and from the device and
                            // product info held by AppDataBase. Browser, captcha and scan fields
                            // are sent as empty strings or "False".
                            _oInsertSessionLog.ClearParameter();
                            _oInsertSessionLog.AddParameter("UserID", _oUserDataModel.GetUserID());
                            _oInsertSessionLog.AddParameter("LogAddressSerialNo", sLogAddressSerialNo);

                            _oInsertSessionLog.AddParameter("DisplayName", _oUserDataModel.GetDisplayName());

                            //Device Info
                            _oInsertSessionLog.AddParameter("MachineName", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineName());
                            _oInsertSessionLog.AddParameter("MachineUserName", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineUserName());
                            _oInsertSessionLog.AddParameter("MachineUserDomainName", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineUserDomainName());
                            _oInsertSessionLog.AddParameter("MachineSessionID", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineSessionID());
                            _oInsertSessionLog.AddParameter("MachineManufacturer", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineManufacturer());
                            _oInsertSessionLog.AddParameter("MachineModelNo", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineModelNo());
                            _oInsertSessionLog.AddParameter("MachineSerialNo", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineSerialNo());
                            _oInsertSessionLog.AddParameter("MachineType", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineType());
                            _oInsertSessionLog.AddParameter("OSName", AppDataBase.CurrentBase().GetDeviceInfo().GetOSName());
                            _oInsertSessionLog.AddParameter("OSServicePack", AppDataBase.CurrentBase().GetDeviceInfo().GetOSServicePack());
                            _oInsertSessionLog.AddParameter("OSArchitecture", AppDataBase.CurrentBase().GetDeviceInfo().GetOSArchitecture());
                            _oInsertSessionLog.AddParameter("OSVersion", AppDataBase.CurrentBase().GetDeviceInfo().GetOSVersion());
                            _oInsertSessionLog.AddParameter("CLRVersion", AppDataBase.CurrentBase().GetDeviceInfo().GetCLRVersion());

                            //Product Detail
                            _oInsertSessionLog.AddParameter("ApplicationManualVersion", AppDataBase.CurrentBase().GetProductDetail().GetApplicationManualVersion());
                            _oInsertSessionLog.AddParameter("ApplicationAutoVersion", AppDataBase.CurrentBase().GetProductDetail().GetApplicationAutoVersion());
                            _oInsertSessionLog.AddParameter("ApplicationType", AppDataBase.CurrentBase().GetProductDetail().GetApplicationType());
                            _oInsertSessionLog.AddParameter("ApplicationEnvironment", AppDataBase.CurrentBase().GetProductDetail().GetApplicationEnvironment());

                            _oInsertSessionLog.AddParameter("IPAddress", AppDataBase.CurrentBase().GetDeviceInfo().GetIPAddress());
                            _oInsertSessionLog.AddParameter("MacAddress", AppDataBase.CurrentBase().GetDeviceInfo().GetMacAddress());
                            _oInsertSessionLog.AddParameter("MachineID", AppDataBase.CurrentBase().GetDeviceInfo().GetMachineID());
                            _oInsertSessionLog.AddParameter("ProcessorID", AppDataBase.CurrentBase().GetDeviceInfo().GetProcessorID());
                            _oInsertSessionLog.AddParameter("BaseBoardID", AppDataBase.CurrentBase().GetDeviceInfo().GetBaseBoardID());
                            _oInsertSessionLog.AddParameter("BrowserName","");
                            _oInsertSessionLog.AddParameter("BrowserVersion","");

                            _oInsertSessionLog.AddParameter("IsThumbLogin","False");
                            _oInsertSessionLog.AddParameter("IsEmployeeCodeScan","False");
                            _oInsertSessionLog.AddParameter("IsUserNameScan", "False");
                            _oInsertSessionLog.AddParameter("EmployeeCode",_oUserDataModel.GetERPCode());
                            _oInsertSessionLog.AddParameter("IsCaptchaVisible", "False");
                            _oInsertSessionLog.AddParameter("CaptchaValue", "");


                            //Login key
                            _oInsertSessionLog.AddParameter("LoginKey",_oUserDataModel.GetLoginKey());
                            _oInsertSessionLog.AddParameter("AutoGenerateLoginKeyValidity", "");
                            // The response comes back through the second branch of AsyncCompleted.
                            _oInsertSessionLog.Execute();
                        } else {

                            // Resumes the session from the values doWorkAfterSessionInsert stored
                            // last time. SignInOn is set to today, so LastSignInOn is rewritten
                            // with today's day when it is saved again.
                            _oUserSessionLogDataModel.SetSessionAutoID(SharedPreferences.Default().GetString("SessionAutoID"));
                            _oUserSessionLogDataModel.SetShiftName(SharedPreferences.Default().GetString("ShiftName"));
                            _oUserSessionLogDataModel.SetShiftDate(SharedPreferences.Default().GetString("ShiftDate"));
                            _oUserSessionLogDataModel.SetShiftEndsOn(SharedPreferences.Default().GetString("ShiftEndsOn"));
                            _oUserSessionLogDataModel.SetSignInOn(DateTime.Format("dd-MMM-yyyy",Calendar.getInstance()));

                            doWorkAfterSessionInsert(_oUserSessionLogDataModel,_oUserDataModel);
                        }
                    } else {
                        // Shows every accumulated validation line at once and keeps the user on
                        // this screen.
                        ShowWarningToolTip(sValidationMsg, null);
                    }
                } else {
                     // Developer mode appends the parse message from FillProperty; otherwise only
                     // a generic failure is shown.
                     if (AppDataBase.CurrentBase().GetIsDeveloperMode()) {
                            ShowErrorToolTip("Failed to get User information\n" +sRetMsg, null);
                        } else
                     {
                            ShowErrorToolTip("Failed to get User information", null);
                        }

                }
            } catch (Exception ex) {
                // Catches failures such as a date parse error and shows the message as a developer
                // tooltip.
                ex.printStackTrace();
                ShowDeveloperToolTip(ex.getMessage(),null);
            }

        }else if (sender.equals(_oInsertSessionLog)) {
            // The session result counts as successful only when FillProperty returns
            // "Successfull"; only then does login continue.
            String sRetMsg = _oUserSessionLogDataModel.FillProperty(oReturnResult.GetResult());
            if(sRetMsg=="Successfull")
            {
                doWorkAfterSessionInsert(_oUserSessionLogDataModel,_oUserDataModel);
            }else
            {
                if (AppDataBase.CurrentBase().GetIsDeveloperMode()) {
                    ShowErrorToolTip("User Session failed to start\n" +sRetMsg, null);
                } else
                {
                    ShowErrorToolTip("User Session failed to start", null);
                }

            }
        }
    }


    /**
     * Its identity is tested in AsyncCompleted. The session model is filled either from the insert
     * response or from stored preferences.
     */
    KSoap2AsmxWebServiceConnection _oInsertSessionLog;
    UserSessionLogDataModel _oUserSessionLogDataModel;

    private void doWorkAfterSessionInsert(UserSessionLogDataModel oUserSessionLogDataModel,UserDataModel oUserDataModel)
    {
        try {

            AppDataBase.CurrentBase().GetSessionDetail().SetSessionID(oUserSessionLogDataModel.GetSessionAutoID());
            AppDataBase.CurrentBase().GetDateTimeInfo().SetShiftName(oUserSessionLogDataModel.GetShiftName());
            AppDataBase.CurrentBase().GetDateTimeInfo().SetShiftName(oUserSessionLogDataModel.GetShiftName());
            AppDataBase.CurrentBase().GetDateTimeInfo().SetShiftEndsOn(oUserSessionLogDataModel.GetShiftEndsOn());
            AppDataBase.CurrentBase().GetSessionDetail().SetLoginOn(oUserSessionLogDataModel.GetSignInOn());

            AppDataBase.CurrentBase().GetSessionDetail().SetUserID(oUserDataModel.GetUserID());
            AppDataBase.CurrentBase().GetSessionDetail().SetUserName(oUserDataModel.GetUserName());
            AppDataBase.CurrentBase().GetSessionDetail().SetLoginKey(oUserDataModel.GetLoginKey());
            AppDataBase.CurrentBase().GetSessionDetail().SetDisplayName(oUserDataModel.GetDisplayName());
            AppDataBase.CurrentBase().GetSessionDetail().SetDepartmentName(oUserDataModel.GetDepartmentName());
            AppDataBase.CurrentBase().GetSessionDetail().SetBlockName(oUserDataModel.GetBlockName());
            AppDataBase.CurrentBase().GetSessionDetail().SetLocationName(oUserDataModel.GetLocationName());
            AppDataBase.CurrentBase().GetSessionDetail().SetUserLevel(oUserDataModel.GetUserLevel());
            AppDataBase.CurrentBase().GetSessionDetail().SetUserDesignation(oUserDataModel.GetUserDesignation());
            AppDataBase.CurrentBase().GetSessionDetail().SetUserType(oUserDataModel.GetUserType());
            AppDataBase.CurrentBase().GetSessionDetail().SetEmployeeCode(oUserDataModel.GetERPCode());
            AppDataBase.CurrentBase().GetSessionDetail().SetERPCode(oUserDataModel.GetERPCode());
            AppDataBase.CurrentBase().GetSessionDetail().SetEmailID(oUserDataModel.GetEmailID());


            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateIdentityKey("");
            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateIdentityKeyValidity("");

            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateLoginKey("");
            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateLoginKeyValidity("");

            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateTransactionKey("");
            AppDataBase.CurrentBase().GetSessionDetail().SetAutoGenerateTransactionKeyValidity("");

            // Read back by the lookup branch: LastSignInOn decides whether a new session is
            // logged, and SessionAutoID and the shift values rebuild the session when none is
            // logged.
            SharedPreferences.Default().PutString("UserID", oUserDataModel.GetUserID());
            SharedPreferences.Default().PutString("SessionAutoID", oUserSessionLogDataModel.GetSessionAutoID());
            SharedPreferences.Default().PutString("LastSignInOn", oUserSessionLogDataModel.GetSignInOn());
            SharedPreferences.Default().PutString("ShiftName", oUserSessionLogDataModel.GetShiftName());
            SharedPreferences.Default().PutString("ShiftDate", oUserSessionLogDataModel.GetShiftDate());
            SharedPreferences.Default().PutString("ShiftEndsOn", oUserSessionLogDataModel.GetShiftEndsOn());


            try {
                 // The live clock is set from the device's current time. When SetLiveClock returns
                 // false, the app does not continue past this screen.
                 Calendar oCalendarLocal= Calendar.getInstance();
            Calendar oCalendarLiveClock = oCalendarLocal;
                if (AppDataBase.CurrentBase().GetDateTimeInfo().SetLiveClock(oCalendarLiveClock)) {
                    // DoWorkAfterLogin runs before the home page opens. If GetHomePageClass
                    // returns null, nothing is started and the user stays on this screen.
                    AppDataBase.CurrentBase().DoWorkAfterLogin("LoginActivity",this);
                    Class<?> _oClass = AppDataBase.CurrentBase().GetGenericPages().GetHomePageClass();
                    if (_oClass != null)
                        startActivity(new Intent(LoginActivity.this, _oClass));
                } else {
                    ShowWarningToolTip("Live Clock Not Set Cannot Start Application", null);
                }
            } catch (Exception ex) {
                // The error text includes the sign-in time and session ID so that a failed clock
                // setup can be traced to its session.
                ShowErrorToolTip("Error Occured\nWhile Setting Live Clock\nLive Time: " + oUserSessionLogDataModel.GetSignInOn() +
                        "\nSession ID: " + oUserSessionLogDataModel.GetSessionAutoID() + "\n" + ex.getMessage(), null);
            }


    } catch (Exception ex) {
            // Failures while copying session data are only printed, and the user gets no on-screen
            // message.
            ex.printStackTrace();


        }
    }
}
