/*
 * Defines a Realm-stored travel expense record and imports such records from XML.
 * InsertUpdateRowsFromXML parses the XML into a NameValueTable, then inside one Realm transaction
 * turns each row into an unmanaged TravelExpenseTable through fillRow. It looks up a stored row
 * with the same ExpenseID and either inserts the new object or replaces the stored one under the
 * stored OfflineID. SyncOn is stamped with the local clock on every write, and on an existing row
 * it decides whether the import may overwrite it. fillRow copies recognised entries to setters,
 * then falls back to ExpenseID when no usable OfflineID was given, so the primary key is settled
 * before the lookup and the write.
 */
package drarorex.after8.hrm.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

/**
 * Realm model for one travel expense row: amounts, exchange rate, finance and deviation approval
 * details and several flags are kept exactly as received, with dates and times held as strings,
 * not parsed.
 */
public class TravelExpenseTable extends RealmObject {
    public String GetSyncOn() {
        return SyncOn;
    }

    public void SetSyncOn(String _SyncOn) {
        SyncOn = _SyncOn;
    }

    /**
     * Holds the local time of the last import write, formatted by InsertUpdateRowsFromXML; a blank
     * value on a stored row makes later imports leave that row untouched.
     */
    private String SyncOn;

    public Long GetTravelID() {
        return TravelID;
    }

    public void SetTravelID(Long _TravelID) {
        TravelID = _TravelID;
    }

    private Long TravelID;

    public Long GetOfflineID() {
        return OfflineID;
    }

    public void SetOfflineID(Long _OfflineID) {
        OfflineID = _OfflineID;
    }

    /**
     * Realm's primary key, so copyToRealmOrUpdate matches and overwrites rows by this value, not
     * by ExpenseID.
     */
    @PrimaryKey
    private Long OfflineID;

    public Long GetExpenseID() {
        return ExpenseID;
    }

    public void SetExpenseID(Long _ExpenseID) {
        ExpenseID = _ExpenseID;
    }

    /**
     * Key that InsertUpdateRowsFromXML uses to find an already stored row for an incoming one; it
     * also serves as the fallback OfflineID in fillRow.
     */
    private Long ExpenseID;

    public String GetExpenseOn() {
        return ExpenseOn;
    }

    public void SetExpenseOn(String _ExpenseOn) {
        ExpenseOn = _ExpenseOn;
    }

    private String ExpenseOn;

    public String GetExpenseType() {
        return ExpenseType;
    }

    public void SetExpenseType(String _ExpenseType) {
        ExpenseType = _ExpenseType;
    }

    private String ExpenseType;

    public String GetExpenseDetail() {
        return ExpenseDetail;
    }

    public void SetExpenseDetail(String _ExpenseDetail) {
        ExpenseDetail = _ExpenseDetail;
    }

    private String ExpenseDetail;

    public String GetCurrency() {
        return Currency;
    }

    public void SetCurrency(String _Currency) {
        Currency = _Currency;
    }

    private String Currency;

    public double GetExchangeRate() {
        return ExchangeRate;
    }

    public void SetExchangeRate(double _ExchangeRate) {
        ExchangeRate = _ExchangeRate;
    }

    private double ExchangeRate;

    public double GetBasicAmount() {
        return BasicAmount;
    }

    public void SetBasicAmount(double _BasicAmount) {
        BasicAmount = _BasicAmount;
    }

    private double BasicAmount;

    public double GetTaxAmount() {
        return TaxAmount;
    }

    public void SetTaxAmount(double _TaxAmount) {
        TaxAmount = _TaxAmount;
    }

    private double TaxAmount;

    public double GetOtherAmount() {
        return OtherAmount;
    }

    public void SetOtherAmount(double _OtherAmount) {
        OtherAmount = _OtherAmount;
    }

    private double OtherAmount;

    public double GetTotalAmount() {
        return TotalAmount;
    }

    public void SetTotalAmount(double _TotalAmount) {
        TotalAmount = _TotalAmount;
    }

    /**
     * Stored as delivered; nothing in this class sums BasicAmount, TaxAmount and OtherAmount into
     * it.
     */
    private double TotalAmount;

    public double GetFinanceApprovedAmount() {
        return FinanceApprovedAmount;
    }

    public void SetFinanceApprovedAmount(double _FinanceApprovedAmount) {
        FinanceApprovedAmount = _FinanceApprovedAmount;
    }

    private double FinanceApprovedAmount;

    public String GetFinanceApprovedRemark() {
        return FinanceApprovedRemark;
    }

    public void SetFinanceApprovedRemark(String _FinanceApprovedRemark) {
        FinanceApprovedRemark = _FinanceApprovedRemark;
    }

    private String FinanceApprovedRemark;

    public String GetFinanceApprovedOn() {
        return FinanceApprovedOn;
    }

    public void SetFinanceApprovedOn(String _FinanceApprovedOn) {
        FinanceApprovedOn = _FinanceApprovedOn;
    }

    private String FinanceApprovedOn;

    public boolean isAddNAAInDeviation() {
        return AddNAAInDeviation;
    }

    public void SetAddNAAInDeviation(boolean _AddNAAInDeviation) {
        AddNAAInDeviation = _AddNAAInDeviation;
    }

    private boolean AddNAAInDeviation;

    public String GetDeviationDescription() {
        return DeviationDescription;
    }

    public void SetDeviationDescription(String _DeviationDescription) {
        DeviationDescription = _DeviationDescription;
    }

    private String DeviationDescription;

    public String GetDeviationCalculation() {
        return DeviationCalculation;
    }

    public void SetDeviationCalculation(String _DeviationCalculation) {
        DeviationCalculation = _DeviationCalculation;
    }

    private String DeviationCalculation;

    public double GetDeviationApprovalAmount() {
        return DeviationApprovalAmount;
    }

    public void SetDeviationApprovalAmount(double _DeviationApprovalAmount) {
        DeviationApprovalAmount = _DeviationApprovalAmount;
    }

    private double DeviationApprovalAmount;

    public double GetDeviationApprovedAmount() {
        return DeviationApprovedAmount;
    }

    public void SetDeviationApprovedAmount(double _DeviationApprovedAmount) {
        DeviationApprovedAmount = _DeviationApprovedAmount;
    }

    private double DeviationApprovedAmount;

    public String GetDeviationApprovedOn() {
        return DeviationApprovedOn;
    }

    public void SetDeviationApprovedOn(String _DeviationApprovedOn) {
        DeviationApprovedOn = _DeviationApprovedOn;
    }

    private String DeviationApprovedOn;

    public double GetFinalAmount() {
        return FinalAmount;
    }

    public void SetFinalAmount(double _FinalAmount) {
        FinalAmount = _FinalAmount;
    }

    private double FinalAmount;

    public double GetMaximumAllowance() {
        return MaximumAllowance;
    }

    public void SetMaximumAllowance(double _MaximumAllowance) {
        MaximumAllowance = _MaximumAllowance;
    }

    private double MaximumAllowance;

    public String GetCancellationReason() {
        return CancellationReason;
    }

    public void SetCancellationReason(String _CancellationReason) {
        CancellationReason = _CancellationReason;
    }

    private String CancellationReason;

    public boolean isBookedByCompany() {
        return BookedByCompany;
    }

    public void SetBookedByCompany(boolean _BookedByCompany) {
        BookedByCompany = _BookedByCompany;
    }

    private boolean BookedByCompany;

    public boolean isHadDetail() {
        return HadDetail;
    }

    public void SetHadDetail(boolean _HadDetail) {
        HadDetail = _HadDetail;
    }

    private boolean HadDetail;

    public String GetTransTime() {
        return TransTime;
    }

    public void SetTransTime(String _TransTime) {
        TransTime = _TransTime;
    }

    private String TransTime;

    public boolean isDeleted() {
        return Deleted;
    }

    public void SetDeleted(boolean _Deleted) {
        this.Deleted = _Deleted;
    }

    /**
     * Only a stored flag: an imported row marked Deleted is still written, not removed from Realm.
     */
    private boolean Deleted;

    /**
     * Upserts every row of sXML and returns the message produced by FillXML, whether or not any
     * row was written.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {
        // Declared final so the anonymous Realm.Transaction below can read it.
        final NameValueTable oNameValueTable = new NameValueTable();
        String sRetMsg = oNameValueTable.FillXML(sXML, null);

        // An empty parse result skips opening a transaction altogether.
        if (oNameValueTable.size() > 0) {
            // All rows are written in a single executeTransaction call, which commits them
            // together and cancels the transaction if an exception escapes execute.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A fresh unmanaged object per row; its fields start at null, 0 or false
                        // and keep those values for any entry the XML row lacks.
                        TravelExpenseTable oTravelExpenseTable = new TravelExpenseTable();
                        fillRow(oTravelExpenseTable, oNVR);
                        Long lExpenseID = oTravelExpenseTable.GetExpenseID();

                        // Finds the first stored row with the same ExpenseID to decide between
                        // replace and insert.
                        TravelExpenseTable oTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class)
                                .equalTo("ExpenseID", lExpenseID)
                                .findFirst();
                        if (oTable != null) {
                            // An existing row is replaced only when its SyncOn is set
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTable.GetSyncOn())) {
                                // Overwrites any SyncOn that came in the XML with the current
                                // local time as day-month-two-digit-year and 24-hour
                                // hour:minute:second.
                                oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                // Keep the stored primary key so the matched row is replaced.
                                oTravelExpenseTable.SetOfflineID(oTable.GetOfflineID());
                                // Replaces every field of the stored row with the imported
                                // object's values, so a field absent from the XML row is reset to
                                // its default rather than kept.
                                realm.copyToRealmOrUpdate(oTravelExpenseTable);
                                // Diagnostic only; it counts all TravelConveyanceExpenseTable rows
                                // and has no effect on the write.
                                Log.v("PNBS", "after inserting new Record From Fill Row When Table already present Anbd Sync On Not null size " + RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                            }
                        } else {
                            // No stored row has this ExpenseID, so the row is stamped and written
                            // as new.
                            oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            // The primary key here is whatever fillRow settled on, so if another
                            // stored row already holds that OfflineID it is overwritten instead of
                            // a new row being added.
                            realm.copyToRealmOrUpdate(oTravelExpenseTable);
                            Log.v("PNBS", "after inserting new Record From Fill Row When Table already Not present size " + RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                        }
                    }
                }
            });
        }
        // FillXML's message is passed back unchanged; the Realm writes add nothing to it.
        return sRetMsg;
    }

    /**
     * Copies each entry of one parsed row into the matching setter by exact, case-sensitive name;
     * names not listed are ignored, and a name that appears twice leaves the later value in place.
     */
    private static void fillRow(TravelExpenseTable oTravelExpenseTable, NameValueRow oNVR) {
        for (NameValueEntry oNVE : oNVR) {
            // A switch on a String throws NullPointerException when the name is null, which would
            // abort the whole import transaction.
            switch (oNVE.GetName()) {
                case "TravelID":
                    // Numeric and boolean entries go through the StringExtensions converters; text
                    // fields are stored verbatim.
                    oTravelExpenseTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "OfflineID":
                    oTravelExpenseTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseID":
                    oTravelExpenseTable.SetExpenseID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseOn":
                    oTravelExpenseTable.SetExpenseOn(oNVE.GetValue());
                    break;
                case "ExpenseType":
                    oTravelExpenseTable.SetExpenseType(oNVE.GetValue());
                    break;
                case "ExpenseDetail":
                    oTravelExpenseTable.SetExpenseDetail(oNVE.GetValue());
                    break;
                case "ExchangeRate":
                    oTravelExpenseTable.SetExchangeRate(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BasicAmount":
                    oTravelExpenseTable.SetBasicAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "TaxAmount":
                    oTravelExpenseTable.SetTaxAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "OtherAmount":
                    oTravelExpenseTable.SetOtherAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Currency":
                    oTravelExpenseTable.SetCurrency(oNVE.GetValue());
                    break;
                case "TotalAmount":
                    oTravelExpenseTable.SetTotalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedRemark":
                    oTravelExpenseTable.SetFinanceApprovedRemark(oNVE.GetValue());
                    break;
                case "FinanceApprovedOn":
                    oTravelExpenseTable.SetFinanceApprovedOn(oNVE.GetValue());
                    break;
                case "AddNAAInDeviation":
                    oTravelExpenseTable.SetAddNAAInDeviation(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "DeviationDescription":
                    oTravelExpenseTable.SetDeviationDescription(oNVE.GetValue());
                    break;
                case "DeviationCalculation":
                    oTravelExpenseTable.SetDeviationCalculation(oNVE.GetValue());
                    break;
                case "DeviationApprovedOn":
                    oTravelExpenseTable.SetDeviationApprovedOn(oNVE.GetValue());
                    break;
                case "MaximumAllowance":
                    oTravelExpenseTable.SetMaximumAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "CancellationReason":
                    oTravelExpenseTable.SetCancellationReason(oNVE.GetValue());
                    break;
                case "FinanceApprovedAmount":
                    oTravelExpenseTable.SetFinanceApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovalAmount":
                    oTravelExpenseTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovedAmount":
                    oTravelExpenseTable.SetDeviationApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinalAmount":
                    oTravelExpenseTable.SetFinalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BookedByCompany":
                    oTravelExpenseTable.SetBookedByCompany(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "HadDetail":
                    oTravelExpenseTable.SetHadDetail(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "TransTime":
                    oTravelExpenseTable.SetTransTime(oNVE.GetValue());
                    break;
                case "Deleted":
                    oTravelExpenseTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "SyncOn":
                    oTravelExpenseTable.SetSyncOn(oNVE.GetValue());
                    break;
            }
        }
        // Without an OfflineID the ExpenseID serves as primary key
        if (StringExtensions.ToLong("" + oTravelExpenseTable.GetOfflineID()).longValue() == 0L) {
            // This runs after the loop, so entry order doesn't matter; "" + GetOfflineID() turns a
            // null Long into the text "null" instead of throwing, and an OfflineID of 0 also
            // passes the test, e.g. OfflineID 0 with ExpenseID 512 leaves OfflineID 512.
            oTravelExpenseTable.SetOfflineID(StringExtensions.ToLong("" + oTravelExpenseTable.GetExpenseID()));
        }
    }
}
