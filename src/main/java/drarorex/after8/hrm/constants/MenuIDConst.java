/*
 * Menu identifiers held as strings, so they compare by text, not by numeric value.
 */
package drarorex.after8.hrm.constants;

public class MenuIDConst {
    public static final String LeaveApprovalSummaryActivity = "0";

    public static final String TravelPlanCreationActivity = "307";
    public static final String TravelPlanPendingActivity = "313";
}
