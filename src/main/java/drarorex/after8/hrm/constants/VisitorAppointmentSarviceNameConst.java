/*
 * Service name strings, each equal to its field name.
 */
package drarorex.after8.hrm.constants;

public class VisitorAppointmentSarviceNameConst {
    /**
     * Five of these names match key classes in this package: InsertPersonConst, UpdatePersonConst,
     * SelectFewFromEmployeeWhereNonDeletedConst, SelectAllFromPersonWhereMobileNoConst and
     * InsertVisitorSummaryVisitPersonsAndVisitToEmployeesConst.
     */
    public static final String InsertPerson = "InsertPerson";
    public static final String UpdatePerson = "UpdatePerson";
    public static final String SelectFewFromEmployeeWhereNonDeleted = "SelectFewFromEmployeeWhereNonDeleted";
    public static final String SelectAllFromPersonWhereMobileNo = "SelectAllFromPersonWhereMobileNo";
    public static final String InsertVisitorSummaryVisitPersonsAndVisitToEmployees = "InsertVisitorSummaryVisitPersonsAndVisitToEmployees";
    public static final String SelectValueFromListValueWhereValueForAndNonDeleted = "SelectValueFromListValueWhereValueForAndNonDeleted";

}
