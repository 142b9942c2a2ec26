/*
 * Callback that receives a Context with a notification's ID, title, message, reference, landing
 * page and clicked button caption.
 */
package fenreno.notification;

import android.content.Context;

public interface INotificationReceiver {

    void OnNotificationReceived(Context oContext, String sNotificationID, String sTitle, String sMessage, String sReferenceID, String sReferenceName, String sLandingPage, String sButtonClickedCaption);

}
