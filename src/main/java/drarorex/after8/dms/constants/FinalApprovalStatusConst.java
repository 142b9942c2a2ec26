/*
 * Final approval status strings; next to the states it shares with ApprovalStatusConst it adds
 * Initiated and lacks Commented and Revise.
 */
package drarorex.after8.dms.constants;

public class FinalApprovalStatusConst {
    public final static String Approved = "Approved ";
    public final static String Rejected = "Rejected ";
    public final static String Blocked = "Blocked ";
    public final static String Initiated = "Initiated ";
    public final static String Pending = "Pending";

}
