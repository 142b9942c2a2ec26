/*
 * Key strings matching the UpdatePerson service name; each value equals its field name.
 */
package drarorex.after8.hrm.constants;

public class UpdatePersonConst {
    /**
     * PersonID takes the place of CompanyID from InsertPersonConst, and MealCouponRequired is
     * absent here.
     */
    public static final String PersonID = "PersonID";
    public static final String PersonName = "PersonName";
    public static final String CompanyName = "CompanyName";
    public static final String CompanyAddress = "CompanyAddress";
    public static final String CompanyCity = "CompanyCity";
    public static final String AadharCardNo = "AadharCardNo";
    public static final String MobileNo = "MobileNo";
    public static final String CarriedMaterial = "CarriedMaterial";
    public static final String UserID = "UserID";
    public static final String SessionAutoID = "SessionAutoID";
    /**
     * RowsAffecting is shared only with the visitor summary keys.
     */
    public static final String RowsAffecting = "RowsAffecting";

}
