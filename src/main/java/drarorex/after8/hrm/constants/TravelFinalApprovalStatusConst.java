/*
 * Status strings for travel and expense approval. Five approval stages each have Pending, Approved
 * and Rejected, plus Proceed Pending and Blocked. Each staged value is the stage label and the
 * outcome joined by a space.
 */
package drarorex.after8.hrm.constants;

public class TravelFinalApprovalStatusConst {
    /**
     * ProceedPending stands outside the stage pattern and has no Approved or Rejected partner.
     */
    public static final String ProceedPending = "Proceed Pending";
    public static final String TravelHODPending = "Travel HOD Pending";
    public static final String TravelHODApproved = "Travel HOD Approved";
    public static final String TravelHODRejected = "Travel HOD Rejected";
    public static final String TravelMDPending = "Travel MD Pending";
    public static final String TravelMDApproved = "Travel MD Approved";
    public static final String TravelMDRejected = "Travel MD Rejected";
    public static final String ExpenseHODPending = "Expense HOD Pending";
    public static final String ExpenseHODApproved = "Expense HOD Approved";
    public static final String ExpenseHODRejected = "Expense HOD Rejected";
    public static final String ExpenseMDPending = "Expense MD Pending";
    public static final String ExpenseMDApproved = "Expense MD Approved";
    public static final String ExpenseMDRejected = "Expense MD Rejected";
    /**
     * The F&A values keep the ampersand, matching TravelApprovalModeConst.ExpenseApprovalByFA,
     * while the field names drop it.
     */
    public static final String ExpenseFAPending = "Expense F&A Pending";
    public static final String ExpenseFAApproved = "Expense F&A Approved";
    public static final String ExpenseFARejected = "Expense F&A Rejected";
    /**
     * Blocked has the same text as Blocked in ApprovalStatusConst and FinalApprovalStatusConst.
     */
    public static final String Blocked = "Blocked";
}
