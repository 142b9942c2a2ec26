/*
 * Home-screen widget provider that makes the widget's search view open WidgetRedirectActivity. For
 * the standard update broadcast, onReceive first tells the manager that the collection data of
 * that view changed for every instance of this provider. It then passes the intent to
 * AppWidgetProvider, which dispatches it to onUpdate. onUpdate rebuilds the layout for each widget
 * and attaches one shared PendingIntent to the search view.
 */
package drarorex.after8.ui.controls;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import drarorex.after8.R;
import drarorex.after8.ui.activities.WidgetRedirectActivity;

public class AppWidget extends AppWidgetProvider {

    /**
     * Same string as the platform's widget update action, so it matches the system's update
     * broadcasts.
     */
    public static final String APP_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {

        AppWidgetManager oAppWidgetManager = AppWidgetManager.getInstance(context);

        if (intent.getAction().equals(APP_WIDGET_UPDATE))
        {
            int[] iWidgetIDs = oAppWidgetManager.getAppWidgetIds(new ComponentName(context, AppWidget.class));
            oAppWidgetManager.notifyAppWidgetViewDataChanged(iWidgetIDs, R.id.Widget_TvSearch);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        int iCount = 0;
        for (iCount=0; iCount < appWidgetIds.length; iCount++)
        {

            RemoteViews oRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            Intent oIntentForStartActivity = new Intent(context, WidgetRedirectActivity.class);
                   oIntentForStartActivity.putExtra("Query", "");
                   oIntentForStartActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every widget reuse one PendingIntent,
            // whose extras are replaced on each pass.
            PendingIntent oPendingIntent = PendingIntent.getActivity(context,0,oIntentForStartActivity,PendingIntent.FLAG_UPDATE_CURRENT);

            oRemoteViews.setPendingIntentTemplate(R.id.Widget_TvSearch,oPendingIntent);
            oRemoteViews.setOnClickPendingIntent(R.id.Widget_TvSearch,oPendingIntent);

            appWidgetManager.updateAppWidget(appWidgetIds[iCount],oRemoteViews);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
