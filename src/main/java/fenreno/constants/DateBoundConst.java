package fenreno.constants;

/**
 * Fiscal year bounds (April to March); a year is appended, e.g. "01-Apr-" + 2024.
 */
public class DateBoundConst {
    /**
     * A fiscal year starting in year Y runs from "01-Apr-" + Y to "31-Mar-" + (Y + 1).
     */
    public static final String OneHyphenAprHyphen = "01-Apr-";
    public static final String ThirtyFirstHyphenMarHyphen = "31-Mar-";
}
