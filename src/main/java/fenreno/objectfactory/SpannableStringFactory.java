/*
 * Wraps a string in a SpannableString whose whole text carries a single underline or strikethrough
 * span.
 */
package fenreno.objectfactory;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

public class SpannableStringFactory {

    public static SpannableString CreateUnderlineSpannable(String sValue) {

        SpannableString oSpannableString = new SpannableString(sValue);
        // The span runs from 0 to the full length, so an empty string gets a zero-length span and
        // nothing is drawn.
        oSpannableString.setSpan(new UnderlineSpan(), 0, oSpannableString.length(), 0);

        return oSpannableString;
    }

    public static SpannableString CreateStrikethroughSpannable(String sValue) {

        SpannableString oSpannableString = new SpannableString(sValue);
        oSpannableString.setSpan(new StrikethroughSpan(), 0, oSpannableString.length(), 0);

        return oSpannableString;
    }

}
