/*
 * Turns doubles into display strings with a fixed number of fraction digits, and also rounds
 * values and subtracts a percentage. Each formatting method sends a nonzero value through a new
 * DecimalFormat and returns a fixed string for zero. That zero string depends on the trim flag
 * and, in the overloads that take bPreserveIntegerPart, on that flag too. The 1-, 2-, 3- and
 * 4-digit methods share one shape with different patterns, while ToFormatedNumber takes the
 * pattern as an argument and builds its zero-fraction suffix from it. No state is shared between
 * calls.
 */
package fenreno.extensions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleExtensions {

    /**
     * Zero is tested with !=, so 0.0 and -0.0 both take the zero branches, while tiny nonzero
     * values still go through the formatter. The "#.#" pattern keeps at most one fraction digit,
     * drops trailing zeros, rounds half-even by default and uses the default locale's separator,
     * so 3.14159 gives "3.1" and 2.0 gives "2". For zero, bTrimIfZero true returns "" and false
     * returns "0.0".
     */
    public static String To1DecimalFormatedNumber(double dAmount, boolean bTrimIfZero) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.#").format(dAmount);
            if (bTrimIfZero && s.endsWith(".0")) {
                s = s.replace(".0", "");
            }
        }
        else if (bTrimIfZero)
        {
            s = "";
        }
        else {
            s = "0.0";
        }

        return  s;
    }

    /**
     * Same as the two-argument form except for zero with bTrimIfZero set, where
     * bPreserveIntegerPart true returns "0" instead of "".
     */
    public static String To1DecimalFormatedNumber(double dAmount, boolean bTrimIfZero, boolean bPreserveIntegerPart) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.#").format(dAmount);
            if (bTrimIfZero && s.endsWith(".0")) {
                s = s.replace(".0", "");
            }
        }
        else if (bTrimIfZero)
        {
            if(bPreserveIntegerPart)
            {
                s = "0";
            }
            else
            {
                s = "";
            }

        }
        else {
            s = "0.0";
        }
        return  s;
    }

    /**
     * Two-digit form: "#.##" rounds half-even to at most two fraction digits and drops trailing
     * zeros, so 1.5 gives "1.5" and 7.0 gives "7". An untrimmed zero returns "0.00".
     */
    public static String To2DecimalFormatedNumber(double dAmount, boolean bTrimIfZero) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.##").format(dAmount);
            if (bTrimIfZero && s.endsWith(".00")) {
                s = s.replace(".00", "");
            }
        }
        else if (bTrimIfZero)
        {
            s = "";
        }
        else {
            s = "0.00";
        }

        return  s;
    }

    /**
     * Matches the two-argument form except that a trimmed zero returns "0" when
     * bPreserveIntegerPart is true.
     */
    public static String To2DecimalFormatedNumber(double dAmount, boolean bTrimIfZero, boolean bPreserveIntegerPart) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.##").format(dAmount);
            if (bTrimIfZero && s.endsWith(".00")) {
                s = s.replace(".00", "");
            }
        }
        else if (bTrimIfZero)
        {
            if(bPreserveIntegerPart)
            {
                s = "0";
            }
            else
            {
                s = "";
            }
        }
        else {
            s = "0.00";
        }
        return  s;
    }

    /**
     * Three-digit form: "#.###" turns 2.71828 into "2.718"; an untrimmed zero returns "0.000".
     */
    public static String To3DecimalFormatedNumber(double dAmount, boolean bTrimIfZero) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.###").format(dAmount);
            if (bTrimIfZero && s.endsWith(".000")) {
                s = s.replace(".000", "");
            }
        }
        else if (bTrimIfZero)
        {
            s = "";
        }
        else {
            s = "0.000";
        }

        return  s;
    }

    /**
     * Matches the two-argument form except that a trimmed zero returns "0" when
     * bPreserveIntegerPart is true.
     */
    public static String To3DecimalFormatedNumber(double dAmount, boolean bTrimIfZero, boolean bPreserveIntegerPart) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.###").format(dAmount);
            if (bTrimIfZero && s.endsWith(".000")) {
                s = s.replace(".000", "");
            }
        }
        else if (bTrimIfZero)
        {
            if(bPreserveIntegerPart)
            {
                s = "0";
            }
            else
            {
                s = "";
            }
        }
        else {
            s = "0.000";
        }
        return  s;
    }

    /**
     * Four-digit form: "#.####" turns 1.23456 into "1.2346"; an untrimmed zero returns "0.0000".
     */
    public static String To4DecimalFormatedNumber(double dAmount, boolean bTrimIfZero) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.####").format(dAmount);
            if (bTrimIfZero && s.endsWith(".0000")) {
                s = s.replace(".0000", "");
            }
        }
        else if (bTrimIfZero)
        {
            s = "";
        }
        else {
            s = "0.0000";
        }

        return  s;
    }

    /**
     * Matches the two-argument form except that a trimmed zero returns "0" when
     * bPreserveIntegerPart is true.
     */
    public static String To4DecimalFormatedNumber(double dAmount, boolean bTrimIfZero, boolean bPreserveIntegerPart) {
        String s;
        if ( dAmount != 0.0)
        {
            s = new DecimalFormat("#.####").format(dAmount);
            if (bTrimIfZero && s.endsWith(".0000")) {
                s = s.replace(".0000", "");
            }
        }
        else if (bTrimIfZero)
        {
            if(bPreserveIntegerPart)
            {
                s = "0";
            }
            else
            {
                s = "";
            }
        }
        else {
            s = "0.0000";
        }
        return  s;
    }

    /**
     * The "#" pattern keeps no fraction digits and rounds half-even, so 2.5 gives "2" and 3.5
     * gives "4". Zero gives "" when trimming and "0" otherwise.
     */
    public static String ToIntegerFormatedNumber(double dAmount, boolean bTrimIfZero) {
        return (dAmount != 0.0) ? new DecimalFormat("#").format(dAmount) : (bTrimIfZero ? "" : "0");
    }

    /**
     * Formats with the caller's pattern; a null or malformed pattern makes the DecimalFormat
     * constructor throw.
     */
    public static String ToFormatedNumber(double dAmount, String sFormat, boolean bTrimIfZero) {
        String s;
        if (dAmount != 0.0)
        {
            s = new DecimalFormat(sFormat).format(dAmount);
            if (bTrimIfZero)
            {
                // The suffix to strip is a dot plus one zero for each pattern character after the
                // first dot. For "#.##" the dot is at index 1 of 4, so the loop runs 4 - 1 - 1 = 2
                // times and builds ".00". A pattern without a dot skips trimming.
                int iDotIndex = sFormat.indexOf(".");
                if(iDotIndex>=0)
                {
                    String sZeroBased = ".";
                    for(int iIndex = 1; iIndex <= sFormat.length() - iDotIndex - 1; iIndex++)
                        sZeroBased += "0";

                    if (s.endsWith(sZeroBased))
                    {
                        s = s.replace(sZeroBased, "");
                    }
                }
            }
        }
        else
        {
            if (bTrimIfZero)
            {
                s = "";
            }
            else
            {
                // The zero text is the pattern with each # turned into 0, so "#.##" becomes
                // "0.00"; any other pattern characters are copied unchanged.
                s = sFormat.replace("#","0");
            }
        }
        return s;
    }

    /**
     * Same as the three-argument form, except that a trimmed zero returns "0" when
     * bPreserveIntegerPart is true.
     */
    public static String ToFormatedNumber(double dAmount, String sFormat, boolean bTrimIfZero, boolean bPreserveIntegerPart) {
        String s;
        if (dAmount != 0.0)
        {
            s = new DecimalFormat(sFormat).format(dAmount);
            if (bTrimIfZero)
            {
                int iDotIndex = sFormat.indexOf(".");
                if(iDotIndex>=0)
                {
                    String sZeroBased = ".";
                    for(int iIndex = 1; iIndex <= sFormat.length() - iDotIndex - 1; iIndex++)
                        sZeroBased += "0";

                    if (s.endsWith(sZeroBased))
                    {
                        s = s.replace(sZeroBased, "");
                    }
                }
            }
        }
        else
        {
            if (bTrimIfZero)
            {
                if(bPreserveIntegerPart)
                {
                    s = "0";
                }
                else
                {
                    s = "";
                }
            }
            else
            {
                s = sFormat.replace("#","0");
            }
        }
        return s;
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so a halfway case can round down: 2.675
     * is stored just below 2.675 and becomes 2.67 at two places. Zero or fewer places return the
     * input unchanged, and NaN or infinite input makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static double Round(double dValue, int iDecimalPlaces) {
        double dResult;
        if (iDecimalPlaces > 0)
        {
            BigDecimal oBigDecimal = new BigDecimal(dValue);
            BigDecimal oRoundedBigDecimal = oBigDecimal.setScale(iDecimalPlaces, RoundingMode.HALF_UP);
            dResult = oRoundedBigDecimal.doubleValue();
        }
        else
        {
            dResult = dValue;
        }

        return  dResult;
    }

    /**
     * Subtracts dPercent percent of the base: base 200 at 10 gives 180.
     */
    public static double GetValue(double dBaseValue, double dPercent)
    {
        // 100 percent gives 0, and a negative percent raises the value: base 80 at -25 gives 80 +
        // 20 = 100.
        return dBaseValue - (dPercent / 100) * dBaseValue;
    }


}
