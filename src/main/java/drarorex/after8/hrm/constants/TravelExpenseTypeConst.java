/*
 * Sixteen travel expense type strings, most of them the field name split into words.
 */
package drarorex.after8.hrm.constants;

public class TravelExpenseTypeConst {
    public static final String Food = "Food";
    public static final String Other = "Other";
    public static final String Water = "Water";
    public static final String Phone = "Phone";
    public static final String ParkingCharges = "Parking Charges";
    public static final String VisaCharges = "Visa Charges";
    public static final String MaterialInsurance = "Material Insurance";
    public static final String PersonalInsurance = "Personal Insurance";
    public static final String MaterialLuggage = "Material Luggage";
    public static final String PersonalLuggage = "Personal Luggage";
    /**
     * Conveyance is the only value here that TravelExpenseTypeTagConst does not alias; that class
     * has eight conveyance mode literals of its own.
     */
    public static final String Conveyance = "Conveyance";
    public static final String Hotel = "Hotel";
    /**
     * This value has spaces ("Out Of Pocket"), so it differs from
     * TravelAllowanceTypeConst.OutOfPocket, which is "OutOfPocket".
     */
    public static final String OutOfPocket = "Out Of Pocket";
    public static final String ColleagueExpense = "Colleague Expense";
    public static final String Entertainment = "Entertainment";
    public static final String Liqueur = "Liqueur";
}
