package drarorex.after8.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import drarorex.after8.R;
import drarorex.after8.ui.activities.VoiceCommandActivity;

/**
 * Voice command "ledger": the mike is tapped, the phone's recognizer hears the command, the app
 * speaks the three options and, once it has spoken, listens for the answer; an answer that is no
 * option is spoken back as such.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLedgerVoiceCommandTest {

    /** The phone has a speech recognition service. */
    @Before
    public void installRecognitionService() {
        // Without a service for RecognitionService.SERVICE_INTERFACE, recognition counts as
        // unavailable and the mike starts no recogniser.
        ComponentName oService = new ComponentName("com.example.recognizer", "com.example.recognizer.Service");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(oService);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(oService, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    private static void Hear(String sWords) {
        Bundle oResults = new Bundle();
        oResults.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(sWords)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(oResults);
        // The results are handled on the main looper, so it is idled before the test asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spokenLedgerCommandOffersOptionsThenListensForOne() throws Exception {
        VoiceCommandActivity oActivity = Robolectric.buildActivity(VoiceCommandActivity.class).setup().visible().get();

        // The tap starts the recogniser that Hear delivers to. Without it,
        // getLatestSpeechRecognizer has none.
        oActivity.findViewById(R.id.VoiceCommand_IvVoiceSearch).performClick();
        Hear("email my ledger");

        ShadowTextToSpeech oTextToSpeech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("choose one out of three options", oTextToSpeech.getLastSpokenText());
        assertEquals(View.VISIBLE, oActivity.findViewById(R.id.VRAccountLedgerOptionCard_TvOption1).getVisibility());

        // done speaking: the app listens again, and hears no option
        shadowOf(Looper.getMainLooper()).idle();
        // This goes to the latest recogniser, the one the app started after speaking. If the app
        // did not listen again, the answer would go to the first recogniser.
        Hear("banana");

        // Only the start is compared, because the spoken text goes on past this phrase.
        assertTrue(oTextToSpeech.getLastSpokenText().startsWith("sorry no option selected"));
    }
}
