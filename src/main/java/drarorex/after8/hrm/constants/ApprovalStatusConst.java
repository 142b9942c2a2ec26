/*
 * Four approval status strings, each value spelled exactly as its field name;
 * FinalApprovalStatusConst repeats these same four strings.
 */
package drarorex.after8.hrm.constants;

public class ApprovalStatusConst {
    public static final String Pending = "Pending";
    public static final String Approved = "Approved";
    public static final String Rejected = "Rejected";
    public static final String Blocked = "Blocked";
}
