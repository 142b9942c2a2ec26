/*
 * Method names for the device web service, where each constant holds exactly its own name as the
 * string sent to the service. They cover shortage parts, sales invoices and production between two
 * dates, and email query logging.
 */
package drarorex.after8.constants;

public class WebServiceMethodNameConst {

    public static final String SelectAllFromShortagePartsAndMasters = "SelectAllFromShortagePartsAndMasters";


    public static final String SelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween = "SelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween";
    public static final String SelectFewFromProductionSummaryWhereProductionDateBetween = "SelectFewFromProductionSummaryWhereProductionDateBetween";

    public static final String InsertEmailQueryLog="InsertEmailQueryLog";
}
