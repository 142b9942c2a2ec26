/*
 * Pairs the label "At Actual" with a boxed Double; compare that Double with equals or doubleValue,
 * not with ==.
 */
package drarorex.after8.hrm.constants;

public class TravelExpenseAmountConst {
    public static final String AtActualWord = "At Actual";
    public static final Double AtActual = 9999999.00;
}
