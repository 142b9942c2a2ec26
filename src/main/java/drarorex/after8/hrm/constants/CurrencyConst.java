/*
 * Four currency codes in the three-letter ISO 4217 form, each equal to its field name.
 */
package drarorex.after8.hrm.constants;

public class CurrencyConst {
    public static final String INR = "INR";
    public static final String USD = "USD";
    public static final String EUR = "EUR";
    public static final String THB = "THB";
}
