package drarorex.after8.hrm.ui.activities;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.datamodel.masters.TravelAdvanceMoney;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelWorkReportEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.ToolTipBox;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener,
        IAsyncResult
{
    // textViews
    private TextView _oTVTotalExpenses,
            _oTVTotalExpensesByCompany,
            _oTvTotalExpensesByEmployee,
            _oTvFinanceRejectedExpensesByCompany,
            _oTvFinanceRejectedExpensesByEmployee,
            _oTvFinanceRejectedExpenses,
            _oTvMDRejectedExpenses,
            _oTvMDRejectedExpensesByCompany,
            _oTvMDRejectedExpensesByEmployee,
            _oTvEmployeePayable,
            _oTvEmployeePayableByCompany,
            _oTvEmployeePayableByEmployee,
            _oTvFinalExpenses,
            _oTvFinalExpensesByCompany,
            _oTvFinalExpensesByEmployee,
            _oTvDeviationAmountByCompany,
            _oTvDeviationByEmployee,
            _oTvDeviationAmountValue;

    //--------------------------------------------------------------------------------------------
    private void onRefreshTravelExpenseSummery()
    {
        // The travel plan must have a real ID from the server before any summary can be fetched.
        // An empty ID or the placeholder text stops here with a warning.
        if (getTravelID().equals("") || getTravelID().equals("Auto Generated"))
        {
            ToolTipBox.ShowWarningToolTip("Validation Warning" + "\nTravel ID Not Generated Yet", null);
            return;
        }

        String sTravelID = getTravelID();
        // Single-element array so the expense callback can hand a value to the advance-money
        // callback; a lambda or anonymous class cannot assign a captured local.
        final double[] dArrayFinalExpenseByEmployee = {0};
        final KSoap2AsmxWebServiceConnection oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID");
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddParameter("TravelID", sTravelID);
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddUserIDParameter();

        final KSoap2AsmxWebServiceConnection oSelectAllFromTravelAdvanceMoneyWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAdvanceMoneyWhereTravelID");
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddParameter("TravelID", sTravelID);
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddUserIDParameter();

        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(final Object oSender, ReturnResult oReturnResult)
            {
                if (oReturnResult.GetIsError())
                {
                    ToolTipBox.ShowErrorToolTip
                            ("Error at " +
                                    StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID ") +
                                    oReturnResult.GetResult(), null);
                } else
                {
                    NameValueTable oNameValueTableTravelExpense = new NameValueTable();
                    // FillXML returns a status message; an error-style message means the XML could
                    // not be loaded into the table.
                    String sReturnMessage = oNameValueTableTravelExpense.FillXML(oReturnResult.GetResult(), null);
                    if (StringExtensions.IsErrorMessageString(sReturnMessage))
                    {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    } else
                    {
                        // An empty result leaves every summary label as it was and never runs the
                        // advance-money request, so its labels stay unchanged too.
                        if (oNameValueTableTravelExpense == null || oNameValueTableTravelExpense.size() == 0) { return; }

                        double dTotalExpenseByCompany = 0;
                        double dTotalExpenseByEmployee = 0;
                        double dFinalExpenseByCompany = 0;
                        double dFinalExpenseByEmployee = 0;
                        double dFinanceRejectedByCompany = 0;
                        double dFinanceRejectedByEmployee = 0;
                        double dMDRejectedByCompany = 0;
                        double dMDRejectedByEmployee = 0;
                        double dDeviationAmountByCompany = 0;
                        double dDeviationAmountByEmployee = 0;

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            // Rows missing either column are skipped entirely, not counted as
                            // zero, so they add to neither the company nor the employee total.
                            if (oNVR.FindByName("TotalAmount") == null || oNVR.FindByName("BookedByCompany") == null)
                                continue;

                            // BookedByCompany decides which bucket each row goes to. The two tests
                            // are complementary, so each counted row lands in exactly one bucket
                            // and the overall total is their sum.
                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dTotalExpenseByCompany += StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dTotalExpenseByEmployee += StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                        }
                        // The "+ \"\"" turns the double into its default Java text, so 1200 shows
                        // as "1200.0".
                        _oTVTotalExpenses.setText((dTotalExpenseByEmployee + dTotalExpenseByCompany) + "");
                        _oTVTotalExpensesByCompany.setText(dTotalExpenseByCompany + "");
                        _oTvTotalExpensesByEmployee.setText(dTotalExpenseByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            if (oNVR.FindByName("FinalAmount") == null || oNVR.FindByName("BookedByCompany") == null) continue;

                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dFinalExpenseByCompany += StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dFinalExpenseByEmployee += StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                        }
                        _oTvFinalExpenses.setText((dFinalExpenseByEmployee + dFinalExpenseByCompany) + "");
                        _oTvFinalExpensesByCompany.setText(dFinalExpenseByCompany + "");
                        _oTvFinalExpensesByEmployee.setText(dFinalExpenseByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            // A row needs AddNAAInDeviation, FinanceApprovedOn and BookedByCompany
                            // to be considered here. TotalAmount and FinanceApprovedAmount are not
                            // part of this test.
                            if (oNVR.FindByName("AddNAAInDeviation") == null ||
                                    oNVR.FindByName("FinanceApprovedOn") == null ||
                                    oNVR.FindByName("BookedByCompany") == null
                                    ) continue;

                            boolean isBookedByCompany = StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue());
                            boolean isAddNAAInDeviation = StringExtensions.ToBoolean(oNVR.FindByName("AddNAAInDeviation").GetValue());
                            String sFinanceApprovedOn = oNVR.FindByName("FinanceApprovedOn").GetValue();

                            // Only rows that finance has acted on (FinanceApprovedOn is set) and
                            // that are not flagged AddNAAInDeviation count. The rejected part is
                            // what was claimed minus what was approved, e.g. 1500 claimed and 1200
                            // approved adds 300.
                            if (isBookedByCompany && !isAddNAAInDeviation && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinanceApprovedAmount = StringExtensions.ToDouble(oNVR.FindByName("FinanceApprovedAmount").GetValue());
                                dFinanceRejectedByCompany += (dTotalAmount - dFinanceApprovedAmount);
                            }

                            if (!isBookedByCompany && !isAddNAAInDeviation && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinanceApprovedAmount = StringExtensions.ToDouble(oNVR.FindByName("FinanceApprovedAmount").GetValue());
                                dFinanceRejectedByEmployee += (dTotalAmount - dFinanceApprovedAmount);
                            }
                        }
                        _oTvFinanceRejectedExpenses.setText((dFinanceRejectedByEmployee + dFinanceRejectedByCompany) + "");
                        _oTvFinanceRejectedExpensesByCompany.setText(dFinanceRejectedByCompany + "");
                        _oTvFinanceRejectedExpensesByEmployee.setText(dFinanceRejectedByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            // All four columns must be present, because the MD-rejected amount is
                            // derived from TotalAmount and FinalAmount.
                            if (
                                    oNVR.FindByName("TotalAmount") == null ||
                                            oNVR.FindByName("BookedByCompany") == null ||
                                            oNVR.FindByName("DeviationApprovedOn") == null ||
                                            oNVR.FindByName("FinalAmount") == null) continue;

                            boolean isBookedByCompany = StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue());
                            String sDeviationApprovedOn = oNVR.FindByName("DeviationApprovedOn").GetValue();

                            // Only rows with a deviation approval date count. The MD-rejected part
                            // is the claimed amount minus the final amount, e.g. 2000 claimed and
                            // 1800 final adds 200.
                            if (isBookedByCompany && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinalAmount = StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                                dMDRejectedByCompany += (dTotalAmount - dFinalAmount);
                            }

                            if (!isBookedByCompany && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn))
                            {
                                double dTotalAmount = StringExtensions.ToDouble(oNVR.FindByName("TotalAmount").GetValue());
                                double dFinalAmount = StringExtensions.ToDouble(oNVR.FindByName("FinalAmount").GetValue());
                                dMDRejectedByEmployee += (dTotalAmount - dFinalAmount);
                            }
                        }
                        _oTvMDRejectedExpenses.setText((dMDRejectedByEmployee + dMDRejectedByCompany) + "");
                        _oTvMDRejectedExpensesByCompany.setText(dMDRejectedByCompany + "");
                        _oTvMDRejectedExpensesByEmployee.setText(dMDRejectedByEmployee + "");

                        for (NameValueRow oNVR : oNameValueTableTravelExpense)
                        {
                            // The deviation totals sum DeviationApprovalAmount directly, split by
                            // who booked the expense.
                            if (
                                    oNVR.FindByName("DeviationApprovalAmount") == null ||
                                            oNVR.FindByName("BookedByCompany") == null
                                    ) continue;

                            if (StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dDeviationAmountByCompany += StringExtensions.ToDouble(oNVR.FindByName("DeviationApprovalAmount").GetValue());

                            if (!StringExtensions.ToBoolean(oNVR.FindByName("BookedByCompany").GetValue()))
                                dDeviationAmountByEmployee += StringExtensions.ToDouble(oNVR.FindByName("DeviationApprovalAmount").GetValue());
                        }
                        _oTvDeviationAmountValue.setText((dDeviationAmountByCompany + dDeviationAmountByEmployee) + "");
                        _oTvDeviationAmountByCompany.setText(dDeviationAmountByCompany + "");
                        _oTvDeviationByEmployee.setText(dDeviationAmountByEmployee + "");


                        // The advance-money callback reads this slot, so it must be set before
                        // that request is executed below.
                        dArrayFinalExpenseByEmployee[0] = dFinalExpenseByCompany;

                        // advance money is fetched only after the expense summary has been filled
                        oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
                    }
                }
            }
        });
        oSelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID.Execute();
        //--------------------------------------------------------------------------------------------

        oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
            {
                if (oReturnResult.GetIsError())
                {
                    ToolTipBox.ShowErrorToolTip
                            ("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelAdvanceMoneyWhereTravelID")
                                    + oReturnResult.GetResult(), null);
                } else
                {
                    ArrayList<TravelAdvanceMoney> oALAdvanceMoney = new ArrayList<TravelAdvanceMoney>();
                    // The final flag is passed through to ArrayListExtensions.FromXML as given. An
                    // error-style return message means parsing failed.
                    String sReturnMessage = ArrayListExtensions.FromXML(oALAdvanceMoney, TravelAdvanceMoney.class, oReturnResult.GetResult(), false);
                    if (StringExtensions.IsErrorMessageString(sReturnMessage))
                    {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    } else
                    {
                        // With no advance rows the employee-payable labels are left untouched.
                        if (oALAdvanceMoney == null || oALAdvanceMoney.size() == 0)
                            return;

                        double dTotalAdvanceMoney = 0;
                        for (TravelAdvanceMoney oTravelAdvanceMoney : oALAdvanceMoney)
                        {
                            // Only advances that carry an approval date are added to the total,
                            // using their final amount.
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTravelAdvanceMoney.GetApprovalOn()))
                                dTotalAdvanceMoney += oTravelAdvanceMoney.GetFinalAmount();
                        }
                        _oTvEmployeePayable.setText(
                                (dArrayFinalExpenseByEmployee[0] - dTotalAdvanceMoney) + dTotalAdvanceMoney + "");
                        // The company column of the payable section shows the approved advance
                        // total.
                        _oTvEmployeePayableByCompany.setText(dTotalAdvanceMoney + "");
                        _oTvEmployeePayableByEmployee.setText(dArrayFinalExpenseByEmployee[0] - dTotalAdvanceMoney + "");
                    }
                }
            }
        });
    }

    //--------------------------------------------------------------------------------------------
    public void SyncInBackground(IBusyIndicator oActivity)
    {
        RealmResults<TravelConveyanceExpenseTable> oRRTravelConveyanceExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        // Each pending row is uploaded on its own. This loop never changes SyncOn itself.
        for (TravelConveyanceExpenseTable oRow : oRRTravelConveyanceExpenseTable)
            TravelConveyanceExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelExpenseTable> oRRTravelExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelExpenseTable oRow : oRRTravelExpenseTable)
            TravelExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelHotelExpenseTable> oRRTravelHotelExpenseTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelHotelExpenseTable oRow : oRRTravelHotelExpenseTable)
            TravelHotelExpenseEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelWorkReportTable> oRRTravelWorkReportTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelWorkReportTable oRow : oRRTravelWorkReportTable)
            TravelWorkReportEntry.UploadDataToServer(oRow, oActivity);

        RealmResults<TravelAllowanceTable> oRRTravelAllowanceTable =
                RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).
                        equalTo("SyncOn", "null").findAll();
        for (TravelAllowanceTable oRow : oRRTravelAllowanceTable)
            TravelAllowanceEntry.UploadDataToServer(oRow, oActivity);

        // The message is shown only when every one of the five tables had no pending rows.
        if (oRRTravelConveyanceExpenseTable.size() == 0 &&
                oRRTravelExpenseTable.size() == 0 &&
                oRRTravelHotelExpenseTable.size() == 0 &&
                oRRTravelWorkReportTable.size() == 0 &&
                oRRTravelAllowanceTable.size() == 0)
            ShowInformationToolTip("No Pending Data To Sync", null);

        // Voucher files are uploaded on every call, even when there were no pending rows in the
        // tables.
        syncTravellingVouchersDocument();
    }




    //--------------------------------------------------------------------------------------------
    public static void RenameImageAfterGettingExpenseID(String sOldName, String sNewName)
    {
        // Voucher images are stored as PNG files named after their ID, so both names get the same
        // extension.
        String sOldNameWithExtension = sOldName + ".png";
        String sNewNameWithExtension = sNewName + ".png";

        // External storage must be mounted; otherwise only a developer tooltip is shown and
        // nothing is renamed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File oFileDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Travelling Vouchers");
            // listFiles returns null when the path is missing or is not a directory, so the loop
            // is skipped in that case.
            if (oFileDirectory != null && oFileDirectory.listFiles() != null)
                for (File oFile : oFileDirectory.listFiles())
                {
                    if (!oFile.isFile())
                        continue;

                    // The comparison ignores case. Every matching file is renamed to the same new
                    // name.
                    if (oFile.getName().equalsIgnoreCase(sOldNameWithExtension))
                    {
                        File oNewFile = new File(oFileDirectory, sNewNameWithExtension);
                        // renameTo reports failure through its return value rather than an
                        // exception, so it is checked here.
                        boolean bSuccess = oFile.renameTo(oNewFile);
                        if (!bSuccess)
                            ToolTipBox.ShowInformationToolTip("Renaming File on Local storage failed", null);
                    }
                }
        } else ToolTipBox.ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
    }

    private void syncTravellingVouchersDocument()
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File oFileDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Travelling Vouchers");
            if (oFileDirectory != null && oFileDirectory.listFiles() != null)
                for (File oFile : oFileDirectory.listFiles())
                    if (oFile.isFile() && !oFile.getName().contains("Offline_"))
                        uploadFileOverFTP(oFile);
        } else ToolTipBox.ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
    }
}
