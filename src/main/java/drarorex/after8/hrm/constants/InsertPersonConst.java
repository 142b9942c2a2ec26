/*
 * Key strings whose class name matches the InsertPerson entry of
 * VisitorAppointmentSarviceNameConst; each value equals its field name.
 */
package drarorex.after8.hrm.constants;

public class InsertPersonConst {
    public static final String CompanyID = "CompanyID";
    public static final String PersonName = "PersonName";
    public static final String CompanyName = "CompanyName";
    public static final String CompanyAddress = "CompanyAddress";
    public static final String CompanyCity = "CompanyCity";
    public static final String AadharCardNo = "AadharCardNo";
    public static final String MobileNo = "MobileNo";
    public static final String CarriedMaterial = "CarriedMaterial";
    /**
     * MealCouponRequired appears here and in the visitor summary keys, but not in
     * UpdatePersonConst.
     */
    public static final String MealCouponRequired = "MealCouponRequired";
    /**
     * UserID and SessionAutoID also appear in each of the other four key classes in this package.
     */
    public static final String UserID = "UserID";
    public static final String SessionAutoID = "SessionAutoID";

}
