/*
 * Key strings whose class name matches the InsertVisitorSummaryVisitPersonsAndVisitToEmployees
 * service name; each value equals its field name.
 */
package drarorex.after8.hrm.constants;

public class InsertVisitorSummaryVisitPersonsAndVisitToEmployeesConst {

    public static final String CompanyID = "CompanyID";
    /**
     * PersonXML and EmployeeXML are the only keys in this package whose names end in XML.
     */
    public static final String PersonXML = "PersonXML";
    public static final String EmployeeXML = "EmployeeXML";
    public static final String NoOfVisitors = "NoOfVisitors";
    /**
     * IsAppoinment is spelled the same way in both the name and the value, so any matching key
     * must use this exact spelling.
     */
    public static final String IsAppoinment = "IsAppoinment";
    public static final String VisitDate = "VisitDate";
    public static final String VehicleNo = "VehicleNo";
    public static final String Purpose = "Purpose";
    public static final String MealCouponRequired = "MealCouponRequired";
    public static final String UserID = "UserID";
    public static final String SessionAutoID = "SessionAutoID";
    /**
     * RowsAffecting also appears in UpdatePersonConst and in no other key class here.
     */
    public static final String RowsAffecting = "RowsAffecting";
}
