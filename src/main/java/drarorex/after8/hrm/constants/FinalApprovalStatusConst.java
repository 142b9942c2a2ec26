/*
 * Approval status strings: the four from ApprovalStatusConst with identical text, plus Initiated.
 */
package drarorex.after8.hrm.constants;

public class FinalApprovalStatusConst {
    public static final String Pending = "Pending";
    public static final String Initiated = "Initiated";
    public static final String Approved = "Approved";
    public static final String Rejected = "Rejected";
    public static final String Blocked = "Blocked";

}
