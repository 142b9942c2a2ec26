/*
 * Single parameter key, SearchText, for SelectAllFromDocumentSummaryAndHashTagWhereSearchText.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class SelectAllFromDocumentSummaryAndHashTagWhereSearchTextConst {
    public static final String SearchText = "SearchText";
}
