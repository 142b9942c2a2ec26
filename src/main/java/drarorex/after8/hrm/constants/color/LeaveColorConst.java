/*
 * Maps leave type names to ARGB colour ints parsed once at class initialisation. GetColor looks a
 * name up by exact match and returns White from ColorConst when none of the ten names fits.
 */
package drarorex.after8.hrm.constants.color;

import android.graphics.Color;

public class LeaveColorConst {
    public static final int Casual = Color.parseColor("#1E90FF");
    public static final int Sick = Color.parseColor("#DC143C");
    public static final int Earned = Color.parseColor("#008000");
    public static final int CompensatoryOff = Color.parseColor("#DAA520");
    public static final int WithoutPay = Color.parseColor("#808080");
    public static final int ChildBirth = Color.parseColor("#EE82EE");
    public static final int OutDuty = Color.parseColor("#9932CC");

    /**
     * Short has no counterpart in AttendanceDayColorConst.
     */
    public static final int Short = Color.parseColor("#D2691E");

    public static final int WeeklyOff = Color.parseColor("#1E9BC9");
    public static final int Holiday = Color.parseColor("#929000");


    /**
     * There is no default branch, so an unmatched name keeps the White set first: GetColor("Sick")
     * gives 0xFFDC143C, but GetColor("Sick Days") gives White, and a null name throws
     * NullPointerException from the String switch.
     */
    public static int GetColor(String sLeaveType) {
        int iColor = ColorConst.White;

        switch (sLeaveType) {

            case "Casual":
                iColor = Casual;
                break;
            case "Sick":
                iColor = Sick;
                break;
            case "Earned":
                iColor = Earned;
                break;
            case "Compensatory Off":
                iColor = CompensatoryOff;
                break;
            case "Without Pay":
                iColor = WithoutPay;
                break;
            case "Child Birth":
                iColor = ChildBirth;
                break;
            case "Out Duty":
                iColor = OutDuty;
                break;
            case "Short":
                iColor = Short;
                break;
            case "Weekly Off":
                iColor = WeeklyOff;
                break;
            case "Holiday":
                iColor = Holiday;
                break;

        }


        return iColor;
    }


}
