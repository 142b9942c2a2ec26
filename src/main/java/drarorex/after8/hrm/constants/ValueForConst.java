/*
 * Sixteen category strings, each the field name split into words. The spaced text is what
 * compares, not the field name.
 */
package drarorex.after8.hrm.constants;

public class ValueForConst {
    public static final String LeaveRequestType = "Leave Request Type";
    public static final String LeaveType = "Leave Type";
    public static final String TravelConveyanceClass = "Travel Conveyance Class";
    public static final String TravelConveyanceLocation = "Travel Conveyance Location";
    public static final String TravelLocalConveyanceType = "Travel Local Conveyance Type";
    public static final String TravelAdvanceMoneyMode = "Travel Advance Money Mode";
    /**
     * This names a category, while TravelExpenseTypeConst holds the expense types themselves; the
     * two sets of strings do not overlap.
     */
    public static final String TravelExpenseType = "Travel Expense Type";
    public static final String HotelRoomType = "Hotel Room Type";
    public static final String BookingCancellationReason = "Booking Cancellation Reason";
    public static final String VisitDepartment = "Visit Department";
    public static final String VisitReason = "Visit Reason";
    public static final String VisitSubReason = "Visit Sub Reason";
    public static final String VisitPurposeType = "Visit Purpose Type";
    public static final String VisitLocationClass = "Visit Location Class";
    public static final String WorkType = "Work Type";
    /**
     * The value is the word "Currency", not one of the CurrencyConst codes.
     */
    public static final String Currency = "Currency";
}
