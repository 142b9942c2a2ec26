/*
 * Five approval mode labels: travel approval by HOD or MD, and expense approval by HOD, F&A or MD.
 * The F&A value keeps the ampersand that its field name drops.
 */
package drarorex.after8.hrm.constants;

public class TravelApprovalModeConst {
    public static final String TravelApprovalByHOD = "Travel Approval By HOD";
    public static final String TravelApprovalByMD = "Travel Approval By MD";
    public static final String ExpenseApprovalByHOD = "Expense Approval By HOD";
    public static final String ExpenseApprovalByFA = "Expense Approval By F&A";
    public static final String ExpenseApprovalByMD = "Expense Approval By MD";
}
