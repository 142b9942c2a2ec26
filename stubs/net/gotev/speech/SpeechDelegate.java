// Stand-in for gotev Speech (on Android's SpeechRecognizer): hears one listening session.
package net.gotev.speech;

import java.util.List;

public interface SpeechDelegate
{
    void onStartOfSpeech();

    void onSpeechRmsChanged(float fValue);

    void onSpeechPartialResults(List<String> oLstResults);

    /** The best match; empty when nothing was understood. */
    void onSpeechResult(String sResult);
}
