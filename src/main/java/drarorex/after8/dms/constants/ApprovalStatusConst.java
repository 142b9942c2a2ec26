/*
 * Approval status strings, each identical to its field name; Commented, Revise and Blocked sit
 * beside Approved, Rejected and Pending.
 */
package drarorex.after8.dms.constants;

public class ApprovalStatusConst
{
    public final static String Approved = "Approved";
    public final static String Commented = "Commented";
    public final static String Rejected = "Rejected";
    public final static String Revise = "Revise";
    public final static String Blocked = "Blocked";
    public final static String Pending = "Pending";
}
