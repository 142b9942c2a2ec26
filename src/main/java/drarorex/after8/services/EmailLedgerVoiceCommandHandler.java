/*
 * Runs a voice-and-touch dialog for emailing an account ledger. It shows a card with three periods
 * (current month, one month back and two months back), speaks a prompt, then listens for a choice.
 * A tapped or spoken choice goes to callLedgerService, which logs an email request over SOAP,
 * announces it and clears the card. Unrecognised speech leads to a spoken reprompt and another
 * listen, limited by the _iVoiceListeningRecursionCount field.
 */
package drarorex.after8.services;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import drarorex.after8.R;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.ui.activities.VoiceCommandActivity;

import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.TextToSpeechCallback;
import net.gotev.speech.ui.SpeechProgressView;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;

public class EmailLedgerVoiceCommandHandler {
    /**
     * Counts reprompts. It is only ever incremented, so the limit of two retries applies over the
     * whole life of one handler instance, not per prompt.
     */
    private int _iVoiceListeningRecursionCount = 0;

    public void ShowAndHandleLedgerOptions(VoiceCommandActivity oVoiceCommandActivity, final LinearLayout oContainerLayout, final SpeechProgressView oSpeechProgressView) {

        View oView = LayoutInflater.from(oVoiceCommandActivity).inflate(R.layout.vr_account_ledger_option_card, null, false);
        if (oView != null) {
            // Clearing the container first ensures the option card is its only content.
            oContainerLayout.removeAllViews();
            oContainerLayout.addView(oView);

            oView.findViewById(R.id.VRAccountLedgerOptionCard_TvOption1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callLedgerService("Ledger", oContainerLayout);
                }
            });

            final TextView oTvOption2 = (TextView) oView.findViewById(R.id.VRAccountLedgerOptionCard_TvOption2);
            // The label is "From " plus the month one back in MMM-yy form. listenForOption strips
            // "From" and the spaces from this label to match speech, so changing the label format
            // changes what can be spoken.
            oTvOption2.setText("From " + DateTime.Format("MMM-yy", DateTime.AddAndGetNewCalendar(Calendar.MONTH, -1)));
            oTvOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The month is recomputed at click time rather than read from the label.
                    callLedgerService("Ledger " + DateTime.Format("MMM-yy", DateTime.AddAndGetNewCalendar(Calendar.MONTH, -1)), oContainerLayout);
                }
            });

            final TextView oTvOption3 = (TextView) oView.findViewById(R.id.VRAccountLedgerOptionCard_TvOption3);
            oTvOption3.setText("From " + DateTime.Format("MMM-yy", DateTime.AddAndGetNewCalendar(Calendar.MONTH, -2)));
            oTvOption3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callLedgerService("Ledger " + DateTime.Format("MMM-yy", DateTime.AddAndGetNewCalendar(Calendar.MONTH, -2)), oContainerLayout);
                }
            });

            // Listening starts only from onCompleted, so it begins after the prompt finishes. If
            // text-to-speech reports an error, no listening starts and only taps remain.
            Speech.getInstance().say("choose one out of three options", new TextToSpeechCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                    listenForOption(oContainerLayout, oSpeechProgressView, oTvOption2, oTvOption3);
                }

                @Override
                public void onError() {
                }
            });

        }
    }

    private void listenForOption(final LinearLayout oContainerLayout, final SpeechProgressView oSpeechProgressView, final TextView oTvOption2, final TextView oTvOption3) {
        // Any exception while starting recognition is ignored, which leaves the card on screen
        // with taps as the only way to choose.
        try {
            Speech.getInstance().startListening(oSpeechProgressView, new SpeechDelegate() {
                @Override
                public void onStartOfSpeech() {
                    ((LinearLayout) oSpeechProgressView.getParent()).setVisibility(View.VISIBLE);
                }

                @Override
                public void onSpeechRmsChanged(float value) {
                }

                @Override
                public void onSpeechPartialResults(List<String> results) {
                }

                @Override
                public void onSpeechResult(String result) {
                    ((LinearLayout) oSpeechProgressView.getParent()).setVisibility(View.GONE);
                    // Speech is trimmed, stripped of spaces and compared ignoring case. For
                    // example, "current month" becomes "currentmonth", which matches
                    // "CurrentMonth". Options two and three match their label with "From" and
                    // spaces removed, or the words "second" and "third".
                    if (result.trim().replace(" ", "").equalsIgnoreCase("CurrentMonth") || result.trim().replace(" ", "").equalsIgnoreCase("first")) {
                        callLedgerService("Ledger", oContainerLayout);
                    } else if (result.trim().replace(" ", "").equalsIgnoreCase(oTvOption2.getText().toString().replace("From", "").replace(" ", "")) || result.trim().replace(" ", "").equalsIgnoreCase("second")) {
                        callLedgerService("Ledger " + oTvOption2.getText().toString().replace("From", ""), oContainerLayout);
                    } else if (result.trim().replace(" ", "").equalsIgnoreCase(oTvOption3.getText().toString().replace("From", "").replace(" ", "")) || result.trim().replace(" ", "").equalsIgnoreCase("third")) {
                        callLedgerService("Ledger " + oTvOption3.getText().toString().replace("From", ""), oContainerLayout);
                    } else {
                        // No option matched, so the prompt is spoken again and, within the retry
                        // limit, listening restarts.
                        Speech.getInstance().say("sorry no option selected, select one out of three options for ledger to email", new TextToSpeechCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onCompleted() {
                                // On a fresh handler, the first miss moves the count from 0 to 1
                                // and the second from 1 to 2. A third miss fails the check, so
                                // nothing more is heard.
                                if (_iVoiceListeningRecursionCount < 2) {
                                    _iVoiceListeningRecursionCount = _iVoiceListeningRecursionCount + 1;
                                    listenForOption(oContainerLayout, oSpeechProgressView, oTvOption2, oTvOption3);
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Sends an InsertEmailQueryLog request with the current employee's email, the subject
     * "Report", the period text as the body, and the session and user IDs.
     */
    private void callLedgerService(String sDuration, LinearLayout oContainer) {
        KSoap2AsmxWebServiceConnection oInsertEmailQueryLog = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "InsertEmailQueryLog");
        oInsertEmailQueryLog.AddParameter("EmailID", AppDataHRM.Current().GetEmployeeDataModel().GetEmailID());
        oInsertEmailQueryLog.AddParameter("Subject", "Report");
        oInsertEmailQueryLog.AddParameter("Body", sDuration);
        oInsertEmailQueryLog.AddSessionAutoIDParameter();
        oInsertEmailQueryLog.AddUserIDParameter();
        oInsertEmailQueryLog.Execute();

        // The confirmation is spoken regardless of the outcome, because the result of Execute is
        // not checked.
        Speech.getInstance().say("Account Ledger for " + sDuration.replace("Ledger", "") + "will be emailed shortly");
        // Removing the card after the request stops the same option from being chosen again.
        oContainer.removeAllViews();
    }
}
