/*
 * Holds string constants whose values equal their own names, for email subject, address and body,
 * plus invoice and production date range bounds.
 */
package drarorex.after8.constants.webserviceparameter;

public class WebServiceParameterNameConst
{
    public static final String Subject = "Subject";
    public static final String EmailID = "EmailID";
    public static final String Body = "Body";
    public static final String InvoiceDateFrom = "InvoiceDateFrom";
    public static final String InvoiceDateTo = "InvoiceDateTo";
    public static final String ProductionDateFrom = "ProductionDateFrom";
    public static final String ProductionDateTo = "ProductionDateTo";
}
