/*
 * Adds four hotel-stay keys to those inherited from TravelExpenseColumns, with each value equal to
 * its field name.
 */
package drarorex.after8.hrm.columnmodel;

public class TravelHotelExpenseColumns extends TravelExpenseColumns {

	public static final String RoomType = "RoomType";
	public static final String CheckInDate = "CheckInDate";
	public static final String CheckOutDate = "CheckOutDate";
	public static final String StayDays = "StayDays";
}
