/*
 * Maps approval status words to colours held as packed ARGB ints. The four colours are parsed
 * once, when the class is initialised, and GetColor picks one by exact string match, with White,
 * inherited through ColorConst, for anything it does not recognise.
 */
package drarorex.after8.hrm.constants.color;

import android.graphics.Color;

public class ApprovalStatusColorConst {
    /**
     * Color.parseColor turns a six-digit hex string into an int with alpha 0xFF, so Pending is
     * 0xFFFFC107.
     */
    public static final int Pending = Color.parseColor("#FFC107");
    public static final int Blocked = Color.parseColor("#9e9e9e");

    public static final int Approved = Color.parseColor("#4CAF50");
    public static final int Rejected = Color.parseColor("#FF5252");

    /**
     * Matching is exact and case-sensitive, so "pending" or " Pending" falls to the default and
     * gives White; a null argument makes the String switch throw NullPointerException.
     */
    public static int GetColor(String sApprovalStatus) {

        int iColor = ColorConst.White;

        switch (sApprovalStatus) {

            case "Pending":
                iColor = Pending;
                break;
            case "Blocked":
                iColor = Blocked;
                break;

            case "Approved":
                iColor = Approved;
                break;
            case "Rejected":
                iColor = Rejected;
                break;

            default:
                iColor = ColorConst.White;
        }

        return iColor;
    }


}
