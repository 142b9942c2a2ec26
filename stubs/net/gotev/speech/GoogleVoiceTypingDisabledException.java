// Stand-in for gotev Speech: the exception for a disabled voice typing service; Android's SpeechRecognizer reports that as an error instead, so this stand-in never throws it.
package net.gotev.speech;

public class GoogleVoiceTypingDisabledException extends Exception
{
    public GoogleVoiceTypingDisabledException()
    {
        super("Google voice typing is disabled");
    }
}
