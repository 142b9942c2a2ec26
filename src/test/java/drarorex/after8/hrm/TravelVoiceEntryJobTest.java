/*
 * The test registers a speech recognition service with the shadow package manager, opens a travel
 * plan, and then opens VoiceCommandActivity through the widget redirect and runs it through to
 * destruction. After that, it checks that voice answers still work on the plan. A spoken word in
 * the add-expense dialog picks a card type, and the card's mike strip fills the description and
 * then the amount. The saved row is read back from Realm, and a second spoken type builds a
 * conveyance card. Say drives each answer by tapping a mike and pushing a result into the latest
 * ShadowSpeechRecognizer.
 */
package drarorex.after8.hrm;

import static drarorex.after8.hrm.TravelExpenseCardJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import drarorex.after8.ui.activities.VoiceCommandActivity;
import drarorex.after8.ui.activities.WidgetRedirectActivity;

/**
 * Voice answers on a travel plan's cards (A24) after the home-screen widget's voice page was opened and closed:
 * the expense type dialog's mike picks the type, the card's mike fills its fields one question at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelVoiceEntryJobTest extends StandInServerTest {

    @Test
    public void voiceAnswersPickTheTypeAndFillTheCardAfterAVisitToTheVoicePage() throws Exception {
        ComponentName oService = new ComponentName("com.example.recognizer", "com.example.recognizer.Service");
        // The service is added and given an intent filter for
        // RecognitionService.SERVICE_INTERFACE, which is the action that a lookup for recognition
        // services queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(oService);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(oService, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);

        // the home-screen widget opens the voice page, which is closed again
        Activity oWidget = Robolectric.buildActivity(WidgetRedirectActivity.class, new Intent()).setup().get();
        // The intent that the widget activity starts becomes the voice page's launch intent, and
        // pause, stop and destroy close that page before the plan is used.
        Robolectric.buildActivity(VoiceCommandActivity.class, shadowOf(oWidget).getNextStartedActivity()).setup().visible().pause().stop().destroy();

        Tab(oPlan, R.id.TravelPLanCreationActivity_Tv_TabExpenditureDetail);
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_TvAddNewExpenditureDetail));
        // the dialog's mike hears the type, and its food card's strip asks for the description, then the amount
        Say(ShadowDialog.getLatestDialog().findViewById(R.id.VoiceQuestions_IVMike), "lunch");
        ViewGroup oCards = oPlan.findViewById(R.id.TravelPLanCreationActivity_LayoutDayWiseExpenseList);
        // The new card is read as the list's first child, and the later conveyance check also
        // reads child 0, so each new card must land at the top.
        View oCard = oCards.getChildAt(0);
        PickDateTime(oCard.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 20, 0);
        AppDriver.Tap(oCard.findViewById(R.id.TravelExpenseEntryCard_IVStripMike));
        Say(oCard.findViewById(R.id.VoiceQuestions_IVMike), "Dinner with the distributor");
        Say(oCard.findViewById(R.id.VoiceQuestions_IVMike), "450");
        // The spoken "450" comes back in the amount field formatted as a double, "450.0".
        assertEquals("450.0", Text(oCard, R.id.TravelExpenseEntryCard_EdtBasicAmount));
        AppDriver.Tap(oCard.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        Idle();
        TravelExpenseTable oRow = Realm(TravelExpenseTable.class).equalTo("ExpenseDetail", "Dinner with the distributor").findFirst();
        // Shown() gives the failure message for this assertion.
        assertEquals(Shown(), "Food", oRow.GetExpenseType());
        assertEquals(450, oRow.GetBasicAmount(), 0.001);
        // SyncOn holds the string "null" while the row has not been synced.
        assertEquals("null", oRow.GetSyncOn());

        // "train" picks that type
        AppDriver.Tap(oPlan.findViewById(R.id.TravelPLanCreationActivity_TvAddNewExpenditureDetail));
        Say(ShadowDialog.getLatestDialog().findViewById(R.id.VoiceQuestions_IVMike), "train");
        // The cast shows that "train" put a TravelConveyanceExpenseEntry at the head of the list,
        // and its mode reads "Train".
        assertEquals("Train", ((TravelConveyanceExpenseEntry) oCards.getChildAt(0)).GetConveyanceMode());
    }

    /** Taps the mike, and the recogniser hears the words. */
    private static void Say(View oMike, String sWords) {
        AppDriver.Tap(oMike);
        Bundle oResults = new Bundle();
        // RESULTS_RECOGNITION gets a one-entry list, so the recogniser's only candidate is exactly
        // the given words.
        oResults.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(sWords)));
        // The results go to the most recently created recogniser, and Idle then runs the pending
        // main-looper work before the next question is asked.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(oResults);
        Idle();
    }
}
