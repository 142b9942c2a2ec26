/*
 * One flat set of expense tag strings drawn from two sources. Ten are literals that repeat the
 * conveyance mode and allowance texts, and fifteen are aliases of TravelExpenseTypeConst values.
 * Because every field is a compile-time constant, each alias holds the same text as its source.
 */
package drarorex.after8.hrm.constants;

public class TravelExpenseTypeTagConst {
    /**
     * These eight match TravelConveyanceModeConst text for text, and the two allowances below
     * match TravelAllowanceTypeConst. Because they are typed as literals, a change in either
     * source class is not followed here.
     */
    public static final String Flight = "Flight";
    public static final String Train = "Train";
    public static final String TrainWithMeals = "Train With Meals";
    public static final String Travel = "Travel";
    public static final String Taxi = "Taxi";
    public static final String OwnCar = "Own Car";
    public static final String OwnMotorcycle = "Own Motorcycle";
    public static final String LocalConveyance = "Local Conveyance";
    public static final String DailyAllowance = "Daily Allowance";
    public static final String GuestHouseAllowance = "Guest House Allowance";

    /**
     * Each alias takes its text from TravelExpenseTypeConst, so editing a value there changes the
     * tag too. Conveyance is the one expense type that is not aliased.
     */
    public static final String Food = TravelExpenseTypeConst.Food;
    public static final String Water = TravelExpenseTypeConst.Water;
    public static final String Phone = TravelExpenseTypeConst.Phone;
    public static final String MaterialInsurance = TravelExpenseTypeConst.MaterialInsurance;
    public static final String PersonalInsurance = TravelExpenseTypeConst.PersonalInsurance;
    public static final String MaterialLuggage = TravelExpenseTypeConst.MaterialLuggage;
    public static final String PersonalLuggage = TravelExpenseTypeConst.PersonalLuggage;
    /**
     * The field is spelled OutofPocket while its source is OutOfPocket; the text is "Out Of
     * Pocket".
     */
    public static final String OutofPocket = TravelExpenseTypeConst.OutOfPocket;
    public static final String Hotel = TravelExpenseTypeConst.Hotel;
    public static final String ColleagueExpense = TravelExpenseTypeConst.ColleagueExpense;
    public static final String Entertainment = TravelExpenseTypeConst.Entertainment;
    public static final String Liqueur = TravelExpenseTypeConst.Liqueur;
    public static final String ParkingCharges = TravelExpenseTypeConst.ParkingCharges;
    public static final String VisaCharges = TravelExpenseTypeConst.VisaCharges;
    public static final String Other = TravelExpenseTypeConst.Other;

}
