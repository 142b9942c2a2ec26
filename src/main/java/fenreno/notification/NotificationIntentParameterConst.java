/*
 * Holds the string keys for notification values, each key's text equal to its field name.
 */
package fenreno.notification;

public class NotificationIntentParameterConst {
    public static final String NotificationID = "NotificationID";
    public static final String ReferenceID = "ReferenceID";
    public static final String ReferenceName = "ReferenceName";
    public static final String LandingPage = "LandingPage";
    public static final String ButtonClickedCaption = "ButtonClickedCaption";
}
