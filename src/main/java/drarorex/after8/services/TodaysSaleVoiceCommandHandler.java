/*
 * Speaks a prompt, then asks a SOAP web service for sales invoice rows dated today. The result
 * arrives in the IAsyncResult callback, which parses the XML into a NameValueTable and calls
 * prepareSaleReport when rows exist. That method replaces the container's content with an inflated
 * report layout and sums SaleAmount and InvoiceQty over all rows into the total labels. It then
 * folds each row's amount into the per-group totals kept in the field row.
 */
package drarorex.after8.services;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import drarorex.after8.R;
import drarorex.after8.ui.activities.VoiceCommandActivity;

import java.util.Calendar;

import net.gotev.speech.Speech;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;

/**
 * Fetches today's sales invoice data and shows totals and per-group amounts in the
 * voice command screen.
 */
public class TodaysSaleVoiceCommandHandler
{
    /**
     * Each entry pairs a group name with its amount, kept as a decimal string.
     */
    NameValueRow oNameValueRowForAmountEntry = new NameValueRow();

    /**
     * The method returns after Execute, and the report is built later in the callback; the
     * container changes only when rows arrive.
     */
    public void GetTodaysSaleDataAndDisplay(VoiceCommandActivity oVoiceCommandActivity, LinearLayout oContainerLayout)
    {
        Speech.getInstance().say("Generating Report for today's sale");

        // The second argument names the service method called at the generic data service URL.
        KSoap2AsmxWebServiceConnection oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "SelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween");

        // From and To are both today, so only today's invoices are queried.
        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.AddParameter("InvoiceDateFrom", DateTime.Format("dd-MMM-yyyy", Calendar.getInstance()));
        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.AddParameter("InvoiceDateTo", DateTime.Format("dd-MMM-yyyy", Calendar.getInstance()));
        // Session and user IDs are added by the connection itself rather than passed in.
        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.AddSessionAutoIDParameter();
        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.AddUserIDParameter();

        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
            {
                // A transport or service error shows the returned message in a tooltip and leaves
                // the container unchanged.
                if (!oReturnResult.GetIsError())
                {
                    NameValueTable oNameValueTable = new NameValueTable();
                    String sRetMsg = oNameValueTable.FillXML(oReturnResult.GetResult(), null);
                    // FillXML returns the exact text "Successfull" on success; any other text is
                    // treated as an error and shown to the user.
                    if (sRetMsg.equals("Successfull"))
                    {
                        // An empty result shows nothing, so a previous report stays on screen.
                        if (oNameValueTable.size() > 0)
                        {
                            prepareSaleReport(oVoiceCommandActivity, oNameValueTable, oContainerLayout);
                        }
                    }
                    else
                    {
                        oVoiceCommandActivity.ShowErrorToolTip(sRetMsg, null);
                    }
                }
                else
                {
                    oVoiceCommandActivity.ShowErrorToolTip(oReturnResult.GetMessage(), null);
                }
            }
        });

        oSelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween.Execute();
    }

    private void prepareSaleReport(VoiceCommandActivity oVoiceCommandActivity, NameValueTable oNameValueTable, LinearLayout oContainerLayout)
    {
        oContainerLayout.removeAllViews(); // Clearing all the previous views

        // Inflated without a parent and then added explicitly, so the container holds only this
        // report view.
        View oView = LayoutInflater.from(oVoiceCommandActivity).inflate(R.layout.vr_daily_sale_report_layout, null, false);
        oContainerLayout.addView(oView);

        // A row missing a column skips that column. For rows with SaleAmount 150 and 250 and one
        // InvoiceQty of 3, the totals become 400 and 3.
        int iTotalSale = 0;
        int iTotalQty = 0;

        for (NameValueRow oNameValueRow : oNameValueTable)
        {
            NameValueEntry oNameValueEntry = oNameValueRow.FindByName("SaleAmount");

            if (oNameValueEntry != null)
                iTotalSale += StringExtensions.ToInteger(oNameValueEntry.GetValue());

            oNameValueEntry = oNameValueRow.FindByName("InvoiceQty");

            if (oNameValueEntry != null)
                iTotalQty += StringExtensions.ToInteger(oNameValueEntry.GetValue());
        }

        ((TextView)oView.findViewById(R.id.VRDailySaleReportLayout_TvTotalSale)).setText("\u20b9 "+iTotalSale);
        ((TextView)oView.findViewById(R.id.VRDailySaleReportLayout_TvTotalQty)).setText(" "+iTotalQty);

        PieChart oPieChartForAmount = (PieChart)oView.findViewById(R.id.VRDailySaleReportLayout_PieChartForAmount);
        PieChart oPieChartForQty = (PieChart)oView.findViewById(R.id.VRDailySaleReportLayout_PieChartForQty);

        // In the second pass, rows without GroupName are grouped under "EMPTY", and rows without
        // SaleAmount add nothing. Rows (A,100), (A,50) and (no group,20) give A=150 and EMPTY=20.
        for (NameValueRow oNameValueRow : oNameValueTable)
        {
            String sGroupName;
            NameValueEntry oNameValueEntry = oNameValueRow.FindByName("GroupName");
            if (oNameValueEntry == null)
                sGroupName = "EMPTY";
            else
                sGroupName = oNameValueEntry.GetValue();

            oNameValueEntry = oNameValueRow.FindByName("SaleAmount");
            if (oNameValueEntry != null)
            {
                insertOrUpdateGroupWiseAmount(sGroupName, StringExtensions.ToInteger(oNameValueEntry.GetValue()));
            }
        }
    }

    /**
     * Adds a group the first time it is seen; later amounts for the same group are added to its
     * total. The row is a field, so groups persist across calls on the same handler.
     */
    private void insertOrUpdateGroupWiseAmount(String sGroupName, int iSaleAmount)
    {
        // Calls ("A",100) then ("A",50) first insert "100", then update the same entry to "150".
        NameValueEntry oExistingEntry = oNameValueRowForAmountEntry.FindByName(sGroupName);
        if (oExistingEntry == null) // if Record Not Exists
            oNameValueRowForAmountEntry.add(new NameValueEntry(sGroupName, ""+iSaleAmount)); // Insert the new entry
        else
            oExistingEntry.SetValue(""+(StringExtensions.ToInteger(oExistingEntry.GetValue()) + iSaleAmount)); // Add to its total
    }
}
