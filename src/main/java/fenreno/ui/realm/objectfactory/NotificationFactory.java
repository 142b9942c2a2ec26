/*
 * Builds and posts an Android notification from a NotificationDataTable record. Optional text
 * fields are copied across first. Then exactly one expanded style is chosen: inbox when CSV lines
 * are present, otherwise big picture when a picture resource is set, otherwise big text. Next come
 * the icon, sound, up to three action buttons and a tap target, each opening a class named by a
 * string and carrying the same extras. The notification is then built, its flags are optionally
 * overridden, and it is posted under the record's notification ID. Every failure is caught and
 * printed, so a broken record produces no notification rather than an exception to the caller.
 */
package fenreno.ui.realm.objectfactory;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import fenreno.extensions.StringExtensions;
import fenreno.ui.realm.datatable.NotificationDataTable;

public class NotificationFactory
{
    /// Intent Extras: NotificationID, LandingPage, ReferenceID, ReferenceName
    /// and, for action buttons, ButtonClickedCaption
    public static void SendNotification(Context oContext, NotificationDataTable oNotificationDataTable)
    {

        // Any exception below, including a null record failing on the first getter, is printed and
        // nothing is posted.
        try
        {
            //Notification Creation
            NotificationCompat.Builder oNotificationBuilder = new NotificationCompat.Builder(oContext);

            // Each text field is applied only when not null, so a null leaves the builder's own
            // default in place.
            if(oNotificationDataTable.GetContentTitle() != null )
                oNotificationBuilder.setContentTitle( oNotificationDataTable.GetContentTitle() );

            if(oNotificationDataTable.GetContentText() != null )
                oNotificationBuilder.setContentText( oNotificationDataTable.GetContentText() );

            if(oNotificationDataTable.GetRightSummaryText() != null )
                oNotificationBuilder.setContentInfo( oNotificationDataTable.GetRightSummaryText() );

            if(oNotificationDataTable.GetLeftSummaryText() != null )
                oNotificationBuilder.setSubText( oNotificationDataTable.GetLeftSummaryText() );

            if( oNotificationDataTable.GetGroupName()!= null)
                oNotificationBuilder.setGroup(oNotificationDataTable.GetGroupName());

            oNotificationBuilder.setAutoCancel(oNotificationDataTable.GetAutoCancel()); // autocancel the notification when clicked on it

            oNotificationBuilder.setGroupSummary(oNotificationDataTable.GetGroupSummary());

            oNotificationBuilder.setUsesChronometer(oNotificationDataTable.GetUsesChronometer());

            // A failure among priority, colour or timestamp is printed, and building continues
            // without the remaining settings from this block.
            try
            {
                oNotificationBuilder.setPriority(oNotificationDataTable.GetPriority());

                // Opaque colours are negative ints; only 0, the unset default, is skipped.
                if(oNotificationDataTable.GetSmallIconBackcolor() != 0)
                    oNotificationBuilder.setColor(oNotificationDataTable.GetSmallIconBackcolor()); // Backcolor of small Icon

                // The shown time is the moment of posting, not any time stored in the record.
                oNotificationBuilder.setWhen( System.currentTimeMillis() );
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Only one style can apply because setStyle replaces the previous one, so the checks
            // are ordered: a non-empty inbox CSV wins over a big picture, and big text is the
            // fallback.
            if(oNotificationDataTable.GetInboxStyleAddLineCSV() != null && !oNotificationDataTable.GetInboxStyleAddLineCSV().isEmpty())
            {
                NotificationCompat.InboxStyle oInboxStyle = new NotificationCompat.InboxStyle();

                if (oNotificationDataTable.GetContentTitle() != null)
                    oInboxStyle.setBigContentTitle(oNotificationDataTable.GetContentTitle());

                if (oNotificationDataTable.GetLeftSummaryText() != null)
                    oInboxStyle.setSummaryText(oNotificationDataTable.GetLeftSummaryText());

                // String.split drops trailing empty parts but keeps inner ones: "a,,b" adds three
                // lines with a blank middle line, while "a,b," adds only two.
                for (String sLine : oNotificationDataTable.GetInboxStyleAddLineCSV().split(","))
                    if (sLine != null)
                        oInboxStyle.addLine(sLine);

                oNotificationBuilder.setStyle(oInboxStyle);

            }
            else if(oNotificationDataTable.GetBigPicture() > -1)
            {
                NotificationCompat.BigPictureStyle oBigPictureStyle = new NotificationCompat.BigPictureStyle();
                if(oNotificationDataTable.GetContentTitle() != null )
                    oBigPictureStyle.setBigContentTitle( oNotificationDataTable.GetContentTitle() );

                if(oNotificationDataTable.GetLeftSummaryText() != null )
                    oBigPictureStyle.setSummaryText( oNotificationDataTable.GetLeftSummaryText() );

                 // Any exception from decoding either bitmap is swallowed, and the style is still
                 // attached with whatever was set before the failure.
                 try
                {
                    oBigPictureStyle.bigPicture(BitmapFactory.decodeResource(oContext.getResources(), oNotificationDataTable.GetBigPicture()));

                    if(oNotificationDataTable.GetBigLargeIcon() > -1)
                        oBigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(oContext.getResources(), oNotificationDataTable.GetBigLargeIcon()));

                } catch (Exception ex) { }

                oNotificationBuilder.setStyle(oBigPictureStyle);

            }
            else
            {
                // The content text is repeated as big text so the full text is visible when the
                // notification is expanded.
                NotificationCompat.BigTextStyle oBigTextStyle = new NotificationCompat.BigTextStyle();

                if(oNotificationDataTable.GetContentTitle() != null )
                    oBigTextStyle.setBigContentTitle( oNotificationDataTable.GetContentTitle() );

                if(oNotificationDataTable.GetLeftSummaryText() != null )
                    oBigTextStyle.setSummaryText( oNotificationDataTable.GetLeftSummaryText() );

                if(oNotificationDataTable.GetContentText() != null )
                    oBigTextStyle.bigText( oNotificationDataTable.GetContentText() );

                oNotificationBuilder.setStyle(oBigTextStyle);
            }

            // Android will not post a notification without a valid small icon, so every path here
            // sets one, falling back to the platform default app icon for -1 or when setting the
            // icon throws.
            if(oNotificationDataTable.GetSmallIcon() != -1)
            {
                try
                {
                    oNotificationBuilder.setSmallIcon(oNotificationDataTable.GetSmallIcon());
                } catch (Exception e)
                {
                    oNotificationBuilder.setSmallIcon(android.R.mipmap.sym_def_app_icon);
                }
            }
            else
                oNotificationBuilder.setSmallIcon(android.R.mipmap.sym_def_app_icon);

            // A custom sound is set only when StringExtensions.NotIsNullWhiteSpaceOrNullWord
            // accepts the value and it is not the literal "Default". In every other case no sound
            // is set on the builder here.
            if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(oNotificationDataTable.GetSound()) && !"Default".equals(oNotificationDataTable.GetSound()))
            {
                Uri oNotificationSoundUri;

                try
                {
                    oNotificationSoundUri = Uri.parse(oNotificationDataTable.GetSound());
                }
                catch (Exception ex)
                {
                    // If the value cannot be parsed as a URI, the system's default notification
                    // sound is used instead.
                    oNotificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }

                oNotificationBuilder.setSound(oNotificationSoundUri);
            }

            // Each action button is resolved from a class name by reflection. If the name is empty
            // or the lookup fails, that button is skipped without affecting the others.
            if(oNotificationDataTable.GetActionButton1Class() != null && !oNotificationDataTable.GetActionButton1Class().isEmpty())
            {
                Class oClass = convertStringToClass( oNotificationDataTable.GetActionButton1Class());

                if(oClass != null)
                {
                    Intent oIntent = new Intent(oContext, oClass ); // oContext , <<CLASS>>.class -- Page Where you directed

                    // The same four extras go on every button and on the tap intent, so the opened
                    // screen can find the record behind the notification.
                    oIntent.putExtra("NotificationID", oNotificationDataTable.GetNotificationID());
                    oIntent.putExtra("LandingPage", oNotificationDataTable.GetLandingPage());
                    oIntent.putExtra("ReferenceID", oNotificationDataTable.GetReferenceID());
                    oIntent.putExtra("ReferenceName", oNotificationDataTable.GetReferenceName());

                    oIntent.putExtra("ButtonClickedCaption", oNotificationDataTable.GetActionButton1Caption());
                    
                    // If the target activity is already on top of its task, it receives the intent
                    // as a new intent instead of being started again.
                    oIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // The request code is the current millisecond count truncated to int, plus 0,
                    // 1, 2 or 3 for the four intents. This keeps them distinct within one call,
                    // because with FLAG_UPDATE_CURRENT a matching PendingIntent with the same
                    // request code would have its extras overwritten.
                    PendingIntent oPendingIntent = PendingIntent.getActivity(oContext, (int) System.currentTimeMillis(), oIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    oNotificationBuilder.addAction(oNotificationDataTable.GetActionButton1Icon(), oNotificationDataTable.GetActionButton1Caption(), oPendingIntent);
                }
            }

            if(oNotificationDataTable.GetActionButton2Class() != null && !oNotificationDataTable.GetActionButton2Class().isEmpty())
            {
                Class oClass = convertStringToClass( oNotificationDataTable.GetActionButton2Class());

                if(oClass != null)
                {
                    Intent oIntent = new Intent(oContext, oClass); // oContext , <<CLASS>>.class -- Page Where you directed

                    oIntent.putExtra("NotificationID", oNotificationDataTable.GetNotificationID());
                    oIntent.putExtra("LandingPage", oNotificationDataTable.GetLandingPage());
                    oIntent.putExtra("ReferenceID", oNotificationDataTable.GetReferenceID());
                    oIntent.putExtra("ReferenceName", oNotificationDataTable.GetReferenceName());

                    oIntent.putExtra("ButtonClickedCaption", oNotificationDataTable.GetActionButton2Caption());
                    oIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    PendingIntent oPendingIntent = PendingIntent.getActivity(oContext, (int) System.currentTimeMillis() + 1, oIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    oNotificationBuilder.addAction(oNotificationDataTable.GetActionButton2Icon(), oNotificationDataTable.GetActionButton2Caption(), oPendingIntent);
                }
            }


            if(oNotificationDataTable.GetActionButton3Class() != null && !oNotificationDataTable.GetActionButton3Class().isEmpty())
            {
                Class oClass = convertStringToClass( oNotificationDataTable.GetActionButton3Class());

                if(oClass != null)
                {
                    Intent oIntent = new Intent(oContext, oClass); // oContext , <<CLASS>>.class -- Page Where you directed

                    oIntent.putExtra("NotificationID", oNotificationDataTable.GetNotificationID());
                    oIntent.putExtra("LandingPage", oNotificationDataTable.GetLandingPage());
                    oIntent.putExtra("ReferenceID", oNotificationDataTable.GetReferenceID());
                    oIntent.putExtra("ReferenceName", oNotificationDataTable.GetReferenceName());

                    oIntent.putExtra("ButtonClickedCaption", oNotificationDataTable.GetActionButton3Caption());
                    oIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    PendingIntent oPendingIntent = PendingIntent.getActivity(oContext, (int) System.currentTimeMillis() + 2, oIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    oNotificationBuilder.addAction(oNotificationDataTable.GetActionButton3Icon(), oNotificationDataTable.GetActionButton3Caption(), oPendingIntent);
                }
            }

            // The tap-on-body intent carries no ButtonClickedCaption extra, unlike the three
            // buttons, and it is attached as the content intent rather than as an action.
            if(oNotificationDataTable.GetNotificationClickClass() != null && !oNotificationDataTable.GetNotificationClickClass().isEmpty())
            {
                Class oClass = convertStringToClass( oNotificationDataTable.GetNotificationClickClass());

                if(oClass != null)
                {
                    Intent oIntent = new Intent( oContext, oClass );        // oContext , <<CLASS>>.class -- Page Where you directed

                    oIntent.putExtra("NotificationID", oNotificationDataTable.GetNotificationID());
                    oIntent.putExtra("LandingPage", oNotificationDataTable.GetLandingPage());
                    oIntent.putExtra("ReferenceID", oNotificationDataTable.GetReferenceID());
                    oIntent.putExtra("ReferenceName", oNotificationDataTable.GetReferenceName());

                    oIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    PendingIntent oPendingIntent  = PendingIntent.getActivity( oContext, (int) System.currentTimeMillis() + 3, oIntent, PendingIntent.FLAG_UPDATE_CURRENT );


                    oNotificationBuilder.setContentIntent( oPendingIntent );
                }
            }

            Notification oNotification = oNotificationBuilder.build();

            try
            {
                // Assigning the flags replaces every flag the builder set, including the
                // auto-cancel flag from setAutoCancel. A stored value of 0 therefore leaves a
                // notification that stays after it is tapped, while -1 keeps the built flags.
                if(oNotificationDataTable.GetNotificationFlag() > -1)
                    oNotification.flags = oNotificationDataTable.GetNotificationFlag();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            NotificationManager oNotificationManager = (NotificationManager) oContext.getSystemService( Context.NOTIFICATION_SERVICE );
            // Posting with an ID that is already showing replaces that notification instead of
            // adding a second one.
            oNotificationManager.notify(oNotificationDataTable.GetNotificationID(), oNotification );
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for a null name or for any lookup failure, which is printed. The name must be a
     * fully qualified class name, because Class.forName does not resolve short names.
     */
    private static Class<?> convertStringToClass(String sClassName)
    {
        Class oClass = null;

        if(sClassName != null)
        {
            try
            {
                oClass = Class.forName(sClassName);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return oClass;
    }
}
