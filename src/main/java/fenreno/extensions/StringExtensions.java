package fenreno.extensions;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.constants.NumberFormatConst;
import fenreno.constants.StringConst;

/**
 * Text tests and conversions used by the XML parsers and the screens. The conversions never throw:
 * null, blank, the null word or text that is not a number gives 0 (or false).
 */
public class StringExtensions {

    /**
     * Web service date-time text, e.g. "2017-09-20T14:15:30+05:30"; the fraction and zone after the
     * seconds are ignored.
     */
    private static final String IsoDateTimeRegex = "\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}.*";

    public static boolean IsNullOrWhiteSpace(String sValue) {
        return sValue == null || sValue.trim().isEmpty();
    }

    public static boolean NotIsNullOrWhiteSpace(String sValue) {
        return !IsNullOrWhiteSpace(sValue);
    }

    /**
     * Also true for the null word in any case: "NULL" from XMLDataModel.ClearProperty and "null"
     * from concatenating a null reference.
     */
    public static boolean IsNullWhiteSpaceOrNullWord(String sValue) {
        // The first test short-circuits a null value, so trim never sees null.
        return IsNullOrWhiteSpace(sValue) || sValue.trim().equalsIgnoreCase(StringConst.NullWord);
    }

    public static boolean NotIsNullWhiteSpaceOrNullWord(String sValue) {
        return !IsNullWhiteSpaceOrNullWord(sValue);
    }

    public static String ConvertToEmptyIfNullOrNullWord(String sValue) {
        return IsNullWhiteSpaceOrNullWord(sValue) ? StringConst.Empty : sValue;
    }

    /**
     * Error messages start with "@", e.g. "@Exception Occured..." or "@No Internet Connection".
     */
    public static boolean IsErrorMessageString(String sValue) {
        return sValue != null && sValue.startsWith(StringConst.AtSymbol);
    }

    public static boolean StartWithIgnoreCase(String sValue, String sPrefix) {
        // A prefix longer than the value gives false.
        return sValue != null && sPrefix != null && sValue.regionMatches(true, 0, sPrefix, 0, sPrefix.length());
    }

    public static boolean EndsWithIgnoreCase(String sValue, String sSuffix) {
        return sValue != null && sSuffix != null && sValue.length() >= sSuffix.length()
                && sValue.regionMatches(true, sValue.length() - sSuffix.length(), sSuffix, 0, sSuffix.length());
    }

    public static boolean ContainsIgnoreCase(String sValue, String sSearch) {
        return sValue != null && sSearch != null && sValue.toLowerCase().contains(sSearch.toLowerCase());
    }

    /**
     * Splits a PascalCase name into words: "SelectAllFromTravelAdvanceMoneyWhereTravelID" gives
     * "Select All From Travel Advance Money Where Travel ID".
     */
    public static String StuffSpaceBetweenWord(String sValue) {
        if (sValue == null)
            return null;
        StringBuilder oSB = new StringBuilder(sValue.length() + 8);
        for (int iIndex = 0; iIndex < sValue.length(); iIndex++) {
            char cChar = sValue.charAt(iIndex);
            // The first character never gets a space before it.
            if (iIndex > 0 && Character.isUpperCase(cChar)) {
                char cPrevious = sValue.charAt(iIndex - 1);
                // Examples: "IDName" at 'N' follows 'D' and is followed by 'a', giving "ID Name".
                // In "Item2Name", 'N' follows a digit, giving "Item2 Name".
                boolean bNextIsLower = iIndex + 1 < sValue.length() && Character.isLowerCase(sValue.charAt(iIndex + 1));
                // A word starts after a lower case letter or digit, or at the last capital of an
                // acronym that a lower case letter follows ("IDName" gives "ID Name").
                if (Character.isLowerCase(cPrevious) || Character.isDigit(cPrevious)
                        || (Character.isUpperCase(cPrevious) && bNextIsLower))
                    oSB.append(' ');
            }
            oSB.append(cChar);
        }
        return oSB.toString();
    }

    /**
     * Decimal text is truncated ("7.9" gives 7); anything else that is not a number gives 0.
     */
    public static int ToInteger(String sValue) {
        if (IsNullWhiteSpaceOrNullWord(sValue))
            return 0;
        try {
            // parseInt fails on decimals and on values beyond int range. The double cast then
            // truncates or clamps, so "3000000000" gives 2147483647.
            return Integer.parseInt(sValue.trim());
        } catch (NumberFormatException oException) {
            return (int) ToDouble(sValue);
        }
    }

    /**
     * Boxed, as callers hand it to Long setters and queries; never null.
     */
    public static Long ToLong(String sValue) {
        if (IsNullWhiteSpaceOrNullWord(sValue))
            return 0L;
        try {
            return Long.parseLong(sValue.trim());
        } catch (NumberFormatException oException) {
            // The same fallback applies for long. Decimal text is truncated toward zero.
            return (long) ToDouble(sValue);
        }
    }

    public static double ToDouble(String sValue) {
        if (IsNullWhiteSpaceOrNullWord(sValue))
            return 0;
        try {
            // parseDouble also accepts "NaN", "Infinity" and a trailing "d" or "f". NaN truncates
            // to 0 in ToInteger and ToLong.
            return Double.parseDouble(sValue.trim());
        } catch (NumberFormatException oException) {
            return 0;
        }
    }

    /**
     * "true" (any case) and "1" are true; everything else is false.
     */
    public static boolean ToBoolean(String sValue) {
        if (sValue == null)
            return false;
        String sTrimmed = sValue.trim();
        // " TRUE " is true; "yes" and "0" are false.
        return sTrimmed.equalsIgnoreCase("true") || sTrimmed.equals("1");
    }

    /**
     * Zero gives ""; other values keep at most two decimals, so 2.0 gives "2" and 1.5 gives "1.5".
     */
    public static String ZeroToEmpty(double dValue) {
        return dValue == 0 ? StringConst.Empty : new DecimalFormat(NumberFormatConst.HashDot2Hash).format(dValue);
    }

    /**
     * A dd-MMM-yyyy date at the start of its day, e.g. "05-Mar-2024 00:00:00".
     */
    public static String DatePlusTime24Start(String sDate) {
        return sDate + " 00:00:00";
    }

    /**
     * A dd-MMM-yyyy date at the end of its day, e.g. "05-Mar-2024 23:59:59".
     */
    public static String DatePlusTime24End(String sDate) {
        return sDate + " 23:59:59";
    }

    /**
     * Formats numeric text with a DecimalFormat pattern; text that is not a number formats as 0.
     */
    public static String ToFormatedNumber(String sValue, String sFormat) {
        return new DecimalFormat(sFormat).format(ToDouble(sValue));
    }

    /**
     * Converts element text to a setter's parameter type. For String, web service date-times
     * ("yyyy-MM-ddTHH:mm:ss...") become "dd-MMM-yyyy hh:mm:ss a" and other text is kept as it is.
     * Numbers and booleans that are blank or the null word give 0 or false; other text that is not
     * a number, or an unsupported type, throws IllegalArgumentException naming sName.
     */
    public static Object ToUnderlyingType(String sValue, Class<?> oTargetClass, String sName) {
        if (oTargetClass == String.class) {
            // The match covers the whole text, so a date without a time is kept as it is.
            if (sValue != null && sValue.matches(IsoDateTimeRegex)) {
                try {
                    // The zone is not applied, so 14:15:30+05:30 is written as 02:15:30 with the
                    // afternoon marker. Locale.UK keeps English month and marker names on any
                    // device language.
                    Date oDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).parse(sValue);
                    return new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.UK).format(oDate);
                } catch (Exception oException) {
                    // Text that matched the shape but does not parse is kept unchanged.
                    return sValue;
                }
            }
            return sValue;
        }
        if (oTargetClass == Boolean.TYPE || oTargetClass == Boolean.class)
            return ToBoolean(sValue);
        if (oTargetClass == Date.class || oTargetClass == DateTime.class)
            return DateTime.Parse(sValue);
        if (oTargetClass == TimeSpan.class)
            return TimeSpan.Parse(sValue);

        // Blank text and the null word give 0 without parsing.
        boolean bBlank = IsNullWhiteSpaceOrNullWord(sValue);
        try {
            if (oTargetClass == Integer.TYPE || oTargetClass == Integer.class)
                return bBlank ? 0 : Integer.parseInt(sValue.trim());
            if (oTargetClass == Long.TYPE || oTargetClass == Long.class)
                return bBlank ? 0L : Long.parseLong(sValue.trim());
            if (oTargetClass == Double.TYPE || oTargetClass == Double.class)
                return bBlank ? 0D : Double.parseDouble(sValue.trim());
            if (oTargetClass == Float.TYPE || oTargetClass == Float.class)
                return bBlank ? 0F : Float.parseFloat(sValue.trim());
        } catch (NumberFormatException oException) {
            // Naming sName identifies the element whose text could not be converted.
            throw new IllegalArgumentException("Value '" + sValue + "' of " + sName + " is not a " + oTargetClass.getSimpleName());
        }
        // Reached for every other target type, for example short or char.
        throw new IllegalArgumentException("Type " + oTargetClass.getName() + " of " + sName + " is not supported");
    }
}
