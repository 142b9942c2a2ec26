/*
 * Maps leave type strings from LeaveTypeConst to one-character codes. Eight char constants hold
 * the codes, and GetSingleLetter picks one by exact string match. Types with no code, and any
 * unknown text, come back as a blank space.
 */
package drarorex.after8.hrm.constants;

public class LeaveTypeSingleLetterConst {
    public static final char Casual = 'C';
    public static final char Sick = 'S';
    public static final char Earned = 'E';
    public static final char CompensatoryOff = 'O';
    public static final char WithoutPay = 'W';
    public static final char ChildBirth = 'B';
    public static final char OutDuty = 'D';
    /**
     * The code for Short is the digit 2, not a letter.
     */
    public static final char Short = '2';

    /**
     * Switching on a String compares with equals, so matching is exact and case-sensitive; a null
     * argument throws NullPointerException before any case is tried. Example: "Sick" returns 'S',
     * while "sick" or "Holiday" returns ' '.
     */
    public static char GetSingleLetter(String sLeaveType) {
        // This is the result for any input that matches no case, since the switch has no default
        // branch.
        char cSingleLetter = ' ';
        switch (sLeaveType) {

            case LeaveTypeConst.Casual:
                cSingleLetter = LeaveTypeSingleLetterConst.Casual;
                break;
            case LeaveTypeConst.Earned:
                cSingleLetter = LeaveTypeSingleLetterConst.Earned;
                break;
            case LeaveTypeConst.Sick:
                cSingleLetter = LeaveTypeSingleLetterConst.Sick;
                break;
            case LeaveTypeConst.ChildBirth:
                cSingleLetter = LeaveTypeSingleLetterConst.ChildBirth;
                break;
            case LeaveTypeConst.CompensatoryOff:
                cSingleLetter = LeaveTypeSingleLetterConst.CompensatoryOff;
                break;
            case LeaveTypeConst.OutDuty:
                cSingleLetter = LeaveTypeSingleLetterConst.OutDuty;
                break;
            case LeaveTypeConst.WithoutPay:
                cSingleLetter = LeaveTypeSingleLetterConst.WithoutPay;
                break;
            case LeaveTypeConst.Short:
                cSingleLetter = LeaveTypeSingleLetterConst.Short;
                break;


        }
        return cSingleLetter;
    }
}
