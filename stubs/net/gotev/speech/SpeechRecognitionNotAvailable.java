// Stand-in for gotev Speech: thrown when the device has no speech recognition service.
package net.gotev.speech;

public class SpeechRecognitionNotAvailable extends Exception
{
    public SpeechRecognitionNotAvailable()
    {
        super("Speech recognition is not available on this device");
    }
}
