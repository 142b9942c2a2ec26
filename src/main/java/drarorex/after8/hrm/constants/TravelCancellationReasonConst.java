/*
 * Three travel cancellation reason strings, each one the field name split into words.
 */
package drarorex.after8.hrm.constants;

public class TravelCancellationReasonConst {
    public static final String PlanChange = "Plan Change";
    public static final String MyDelay = "My Delay";
    public static final String ConveyanceDelay = "Conveyance Delay";
}
