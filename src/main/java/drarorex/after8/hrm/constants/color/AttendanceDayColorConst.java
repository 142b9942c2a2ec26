/*
 * Maps the attendance day labels to ARGB colour ints for display. The eleven colours are parsed
 * once at class initialisation, and GetColor returns one by exact match on the label, or White
 * from ColorConst when nothing matches. Most of the leave colours reuse the hex values in
 * LeaveColorConst, but the Holiday colour here is a different value from the one there.
 */
package drarorex.after8.hrm.constants.color;

import android.graphics.Color;

public class AttendanceDayColorConst {
    /**
     * Uses the same hex value as ColorConst.Working, so the two ints are equal.
     */
    public static final int Present = Color.parseColor("#F44650");
    /**
     * Same hex as LeaveColorConst.Short, so an absent day and a short leave show the same colour.
     */
    public static final int Absent = Color.parseColor("#D2691E");

    public static final int Casual = Color.parseColor("#1E90FF");
    public static final int Sick = Color.parseColor("#DC143C");
    public static final int Earned = Color.parseColor("#008000");
    public static final int CompensatoryOff = Color.parseColor("#DAA520");
    public static final int WithoutPay = Color.parseColor("#808080");
    public static final int ChildBirth = Color.parseColor("#EE82EE");
    public static final int OutDuty = Color.parseColor("#9932CC");

    /**
     * Same hex as ColorConst.TextColor.
     */
    public static final int WeeklyOff = Color.parseColor("#1E9BC9");
    /**
     * Unlike LeaveColorConst.Holiday, which parses #929000, this one parses #7FFFD4.
     */
    public static final int Holiday = Color.parseColor("#7FFFD4");

    /**
     * Labels carry a " Days" suffix, except "Holidays", so GetColor("Casual Days") returns Casual,
     * 0xFF1E90FF, while GetColor("Casual") falls to the default and returns White; a null label
     * throws NullPointerException from the String switch.
     */
    public static int GetColor(String sDayType) {

        int iColor = ColorConst.White;

        switch (sDayType) {

            case "Present Days":
                iColor = Present;
                break;
            case "Absent Days":
                iColor = Absent;
                break;

            case "Casual Days":
                iColor = Casual;
                break;
            case "Sick Days":
                iColor = Sick;
                break;
            case "Earned Days":
                iColor = Earned;
                break;
            case "Compensatory Off Days":
                iColor = CompensatoryOff;
                break;
            case "Without Pay Days":
                iColor = WithoutPay;
                break;
            case "Child Birth Days":
                iColor = ChildBirth;
                break;
            case "Out Duty Days":
                iColor = OutDuty;
                break;

            case "Weekly Off Days":
                iColor = WeeklyOff;
                break;
            case "Holidays":
                iColor = Holiday;
                break;



            default:
                iColor = ColorConst.White;
        }

        return iColor;
    }

}
