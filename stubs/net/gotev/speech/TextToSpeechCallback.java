// Stand-in for gotev Speech (on Android's TextToSpeech): hears how one spoken text goes.
package net.gotev.speech;

public interface TextToSpeechCallback
{
    void onStart();

    void onCompleted();

    void onError();
}
