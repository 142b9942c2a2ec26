/*
 * Four allowance type strings. OutOfPocket has no spaces, so it never equals
 * TravelExpenseTypeConst.OutOfPocket, which is "Out Of Pocket".
 */
package drarorex.after8.hrm.constants;

public class TravelAllowanceTypeConst {
    public static final String DailyAllowance = "Daily Allowance";
    public static final String GuestHouseAllowance = "Guest House Allowance";
    public static final String JourneyAllowance = "Journey Allowance";
    public static final String OutOfPocket = "OutOfPocket";
}
