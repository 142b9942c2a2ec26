/*
 * Adds conveyance-specific keys on top of those inherited from TravelExpenseColumns, with each
 * value equal to its field name.
 */
package drarorex.after8.hrm.columnmodel;

/**
 * Because it extends the base class, each parent key is also reachable here; for example,
 * TravelConveyanceExpenseColumns.TravelID resolves to the parent's field.
 */
public class TravelConveyanceExpenseColumns extends TravelExpenseColumns {

	/**
	 * This field hides the parent's ExpenseID. Both hold "ExpenseID", so either reference gives an
	 * equal string.
	 */
	public static final String ExpenseID = "ExpenseID";
	public static final String ConveyanceMode = "ConveyanceMode";
	public static final String FromLocation = "FromLocation";
	public static final String ToLocation = "ToLocation";
	public static final String DepartureTime = "DepartureTime";
	public static final String ArrivalTime = "ArrivalTime";
	public static final String TicketNo = "TicketNo";
	public static final String DistanceInKM = "DistanceInKM";
	public static final String ConveyanceClass = "ConveyanceClass";
}
