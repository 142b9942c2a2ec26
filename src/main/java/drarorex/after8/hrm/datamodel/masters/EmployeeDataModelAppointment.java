/*
 * Carries an employee's ID, code, name, department ID and a visit time, all as text, and writes
 * three of them as XML attributes through PrepareXMLRow.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.IPrepareXML;
import fenreno.xml.XMLDataModel;

public class EmployeeDataModelAppointment extends XMLDataModel implements IPrepareXML {
    private String EmployeeID;
    private String VisitTime;
    private String EmployeeCode;
    private String EmployeeName;
    private String DepartmentID;

    public String GetEmployeeCode() {
        return EmployeeCode;
    }

    public void SetEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String GetEmployeeID() {
        return EmployeeID;
    }

    public void SetEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String GetVisitTime() {
        return VisitTime;
    }

    public void SetVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public String GetDepartmentID() {
        return DepartmentID;
    }

    public void SetDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    /**
     * Sets the inherited AllowPartialFilling flag to true; Java inserts the implicit super() call
     * before this line.
     */
    public EmployeeDataModelAppointment() {
        this.AllowPartialFilling = true;
    }

    public String GetEmployeeName() {
        return EmployeeName;
    }

    public void SetEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    /**
     * Appends three attributes in a fixed order, each with a leading space, so the text can follow
     * an element name already in the builder. EmployeeCode and EmployeeName are never written.
     * Values go in as stored, so a null field becomes the text null. With ID E1, visit time 10:30
     * and department D2 the output is: EmployeeID="E1" VisitTime="10:30" DepartmentID="D2".
     */
    @Override
    public void PrepareXMLRow(StringBuilder oSB) {
        oSB.append(" EmployeeID=");
        oSB.append('"');
        oSB.append(this.EmployeeID);
        oSB.append('"');

        oSB.append(" VisitTime=");
        oSB.append('"');
        oSB.append(this.VisitTime);
        oSB.append('"');

        oSB.append(" DepartmentID=");
        oSB.append('"');
        oSB.append(this.DepartmentID);
        oSB.append('"');
    }
}
