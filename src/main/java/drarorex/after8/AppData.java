/*
 * Handles incoming push notifications, post-login work and registration of the Firebase Cloud
 * Messaging token with the server. DoWorkAfterLogin is the entry point. After a login it sends the
 * token at once. On the home screen it first sets HRM properties, then calls
 * GenerateFCMTokenManually. That method uses a timestamp kept in SharedPreferences to decide
 * whether to fetch a fresh token, then sends it through SendFirebaseCloudMessagingTokenToServer,
 * which posts it to the server as a SOAP call.
 */
package drarorex.after8;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Calendar;

import drarorex.after8.hrm.AppDataHRM;

import org.json.JSONObject;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.inbuiltapps.EmailAccount;
import fenreno.io.SharedPreferences;
import fenreno.net.WifiNetwork;
import fenreno.notification.INotificationReceiver;
import fenreno.ui.ToolTipBox;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.realm.datatable.NotificationDataTable;
import fenreno.ui.realm.objectfactory.NotificationFactory;

public class AppData extends AppDataBase implements INotificationReceiver {

    public final static String ModuleName = "After8";

    private String getStringFromJSON(JSONObject oJSONbject, String sKey) {

        if (oJSONbject != null) {

            try {

                return oJSONbject.getString(sKey);
            } catch (Exception Ex) {
            }
        }

        return null;
    }

    @Override
    public void OnNotificationReceived(Context oContext, String sModuleName, String sReferenceID, String sReferenceName, String sMessageTitleKey, String sTitle, String sMessage, String sOtherPayloads) {

        try {

            if (StringExtensions.NotIsNullOrWhiteSpace(sOtherPayloads)) {

                JSONObject oJO = new JSONObject(sOtherPayloads);
            }
        } catch (Exception Ex) {

        }

        // A null sMessageTitleKey makes this String switch throw NullPointerException; only
        // "FCMTokenRegistered" posts a local notification, and every other key is ignored.
        switch (sMessageTitleKey) {

            case "FCMTokenRegistered":

                NotificationDataTable oNDT = new NotificationDataTable();
                oNDT.SetNotificationID(0);
                oNDT.SetReferenceID(sReferenceID);
                oNDT.SetReferenceName(sReferenceName);
                oNDT.SetContentTitle(sTitle);
                oNDT.SetContentText(sMessage);
                NotificationFactory.SendNotification(oContext, oNDT);
                android.util.Log.v("devlog", "From OnNotificationReceived() of AppData ");
                break;
            default:
        }
    }

    public static AppData Current() {

        return ((AppData) GetCurrentInstance());
    }

    public void DeleteTempFiles() {


    }

    @Override
    public void DoWorkAfterLogin(String sCallerName, Object oActivity) {

        // Unknown caller names do no work, and a null sCallerName throws NullPointerException from
        // the String switch.
        switch (sCallerName) {

            case "LoginActivity":
                SendFirebaseCloudMessagingTokenToServer();
                break;
            case "HomeActivity":
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(AppDataBase.CurrentBase().GetSessionDetail().GetERPCode())){

                    // The cast requires the home screen to pass a DynamicActivityBase; HRM
                    // properties are set only when the session has a usable ERP code.
                    AppDataHRM.Current().SetHRMProperties(((DynamicActivityBase) oActivity));
                }
                GenerateFCMTokenManually();
                break;
        }
    }


    public void GenerateFCMTokenManually() {

        String sLastNotifiationTime = SharedPreferences.Default().GetString("FCMLastNotificationReceivedOn");

        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sLastNotifiationTime)) {

            Calendar oCalLastNotification = DateTime.Parse(sLastNotifiationTime, "dd-MMM-yyyy HH:mm:ss").ToCalendar();
            Calendar oCalTodays = Calendar.getInstance();

            // add changes the parsed calendar in place, so the check below compares against the
            // last notification time plus two days: one day after it nothing happens, while three
            // days after it the token is refreshed.
            oCalLastNotification.add(Calendar.DATE, 2);

            if (oCalTodays.after(oCalLastNotification)) {

                // The token is stored first because SendFirebaseCloudMessagingTokenToServer reads
                // it from preferences instead of taking it as an argument.
                SharedPreferences.Default().PutString("FCMToken", FirebaseInstanceId.getInstance().getToken());
                SendFirebaseCloudMessagingTokenToServer();
            }
        } else {

            SharedPreferences.Default().PutString("FCMToken", FirebaseInstanceId.getInstance().getToken());
            SendFirebaseCloudMessagingTokenToServer();
        }
    }

    public void SendFirebaseCloudMessagingTokenToServer() {

        String sToken = SharedPreferences.Default().GetString("FCMToken");

        // Short-circuit order matters: the null check on Current() runs before any
        // GetSessionDetail call, and nothing is sent without a token, a session ID or an email ID,
        // or when IsEmulator is set.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sToken) && AppData.Current() != null &&
                StringExtensions.NotIsNullWhiteSpaceOrNullWord(AppData.Current().GetSessionDetail().GetSessionID()) &&
                IsEmulator == false &&
                StringExtensions.NotIsNullOrWhiteSpace(AppData.Current().GetSessionDetail().GetEmailID())) {

            String sReturnMsg = EmailAccount.Contains(GetCurrentActivityContext(), AppData.Current().GetSessionDetail().GetEmailID());

            // Only the exact message "Successfull" leads to the server call; any other text is
            // shown to the user as a warning tooltip.
            if (sReturnMsg.equals("Successfull")) {

                KSoap2AsmxWebServiceConnection oKSWsc = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "InsertUpdateFCMToken");

                oKSWsc.AddParameter("EmailID", AppData.Current().GetSessionDetail().GetEmailID());
                oKSWsc.AddParameter("Platform", "Phone");
                oKSWsc.AddParameter("MacAddress", WifiNetwork.GetMacAddress());
                oKSWsc.AddParameter("Token", sToken);
                oKSWsc.AddSessionAutoIDParameter();

                oKSWsc.AddUserIDParameter();

                oKSWsc.Execute();
            } else {

                ToolTipBox.ShowWarningToolTip(sReturnMsg, null);
            }
        }
    }
}
