/*
 * Stores hotel expense records for a travel claim in Realm and merges expense rows delivered as
 * XML into that store. InsertUpdateRowsFromXML parses the XML into name-value rows and turns each
 * into a fresh unmanaged object through fillRow. It then looks up a stored row by ExpenseID and
 * chooses between replacing it, skipping it or inserting a new one, all inside one Realm
 * transaction. OfflineID is the primary key used by the upsert, while ExpenseID is only the match
 * key for the lookup. A stored row's SyncOn decides whether server data may overwrite it.
 */
package drarorex.after8.hrm.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

/**
 * Realm persists every private field below as a column; the Get/Set pairs are plain accessors, and
 * instances built with new stay unmanaged until copyToRealmOrUpdate copies them into the store.
 */
public class TravelHotelExpenseTable extends RealmObject {

    /**
     * Primary key of the Realm row; copyToRealmOrUpdate replaces the stored row with the same
     * OfflineID, and fillRow falls back to ExpenseID when the parsed OfflineID is 0.
     */
    @PrimaryKey
    private Long OfflineID;

    private Long TravelID;
    /**
     * Identifier matched against incoming XML rows in InsertUpdateRowsFromXML; it carries no
     * unique constraint, so findFirst takes the first stored row with that value.
     */
    private Long ExpenseID;

    private String ExpenseOn;
    private String ExpenseType;
    private String ExpenseDetail;

    private String Currency;
    private double ExchangeRate;
    /**
     * Amounts and the exchange rate are stored as delivered; nothing in this class sums
     * BasicAmount, TaxAmount and OtherAmount into TotalAmount or FinalAmount, or applies
     * ExchangeRate.
     */
    private double BasicAmount;
    private double TaxAmount;
    private double OtherAmount;
    private double TotalAmount;
    private double FinalAmount;

    /**
     * Finance and deviation approval fields are only filled from XML here; no code in this class
     * reads or checks them.
     */
    private double FinanceApprovedAmount;

    private double DeviationApprovalAmount;
    private double DeviationApprovedAmount;

    private String FinanceApprovedRemark;
    private String FinanceApprovedOn;

    private boolean AddNAAInDeviation;
    private String DeviationDescription;
    private String DeviationCalculation;
    private String DeviationApprovedOn;

    private double MaximumAllowance;
    private String CancellationReason;

    private boolean BookedByCompany;
    private boolean HadDetail;

    private String RoomType;
    /**
     * Check-in and check-out are stored as reformatted by fillRow in the pattern dd-MMM-yyyy
     * HH:mm, not in the server's yyyy-MM-dd HH:mm:ss form.
     */
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * Taken as delivered in the XML; nothing here derives it from the check-in and check-out
     * dates.
     */
    private int StayDays;

    private String TransTime;
    private boolean Deleted;
    /**
     * Set to the local time in dd-MM-yy HH:mm:ss whenever a row is stored from XML; a stored value
     * that fails the NotIsNullWhiteSpaceOrNullWord check blocks that row from being overwritten.
     */
    private String SyncOn;

    public Long GetExpenseID() {
        return ExpenseID;
    }

    public void SetExpenseID(Long expenseID) {
        ExpenseID = expenseID;
    }

    public String GetRoomType() {
        return RoomType;
    }

    public void SetRoomType(String roomType) {
        RoomType = roomType;
    }

    public String GetCheckInDate() {
        return CheckInDate;
    }

    public void SetCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String GetCheckOutDate() {
        return CheckOutDate;
    }

    public void SetCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public int GetStayDays() {
        return StayDays;
    }

    public void SetStayDays(int stayDays) {
        StayDays = stayDays;
    }

    public String GetSyncOn() {
        return SyncOn;
    }

    public void SetSyncOn(String syncOn) {
        SyncOn = syncOn;
    }

    public Long GetTravelID() {
        return TravelID;
    }

    public void SetTravelID(Long travelID) {
        TravelID = travelID;
    }

    public Long GetOfflineID() {
        return OfflineID;
    }

    public void SetOfflineID(Long offlineID) {
        OfflineID = offlineID;
    }

    public String GetExpenseOn() {
        return ExpenseOn;
    }

    public void SetExpenseOn(String expenseOn) {
        ExpenseOn = expenseOn;
    }

    public String GetExpenseType() {
        return ExpenseType;
    }

    public void SetExpenseType(String expenseType) {
        ExpenseType = expenseType;
    }

    public String GetExpenseDetail() {
        return ExpenseDetail;
    }

    public void SetExpenseDetail(String expenseDetail) {
        ExpenseDetail = expenseDetail;
    }

    public String GetCurrency() {
        return Currency;
    }

    public void SetCurrency(String currency) {
        Currency = currency;
    }

    public double GetExchangeRate() {
        return ExchangeRate;
    }

    public void SetExchangeRate(double exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public double GetBasicAmount() {
        return BasicAmount;
    }

    public void SetBasicAmount(double basicAmount) {
        BasicAmount = basicAmount;
    }

    public double GetTaxAmount() {
        return TaxAmount;
    }

    public void SetTaxAmount(double taxAmount) {
        TaxAmount = taxAmount;
    }

    public double GetOtherAmount() {
        return OtherAmount;
    }

    public void SetOtherAmount(double otherAmount) {
        OtherAmount = otherAmount;
    }

    public double GetTotalAmount() {
        return TotalAmount;
    }

    public void SetTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double GetFinanceApprovedAmount() {
        return FinanceApprovedAmount;
    }

    public void SetFinanceApprovedAmount(double financeApprovedAmount) {
        FinanceApprovedAmount = financeApprovedAmount;
    }

    public String GetFinanceApprovedRemark() {
        return FinanceApprovedRemark;
    }

    public void SetFinanceApprovedRemark(String financeApprovedRemark) {
        FinanceApprovedRemark = financeApprovedRemark;
    }

    public String GetFinanceApprovedOn() {
        return FinanceApprovedOn;
    }

    public void SetFinanceApprovedOn(String financeApprovedOn) {
        FinanceApprovedOn = financeApprovedOn;
    }

    public boolean isAddNAAInDeviation() {
        return AddNAAInDeviation;
    }

    public void SetAddNAAInDeviation(boolean addNAAInDeviation) {
        AddNAAInDeviation = addNAAInDeviation;
    }

    public String GetDeviationDescription() {
        return DeviationDescription;
    }

    public void SetDeviationDescription(String deviationDescription) {
        DeviationDescription = deviationDescription;
    }

    public String GetDeviationCalculation() {
        return DeviationCalculation;
    }

    public void SetDeviationCalculation(String deviationCalculation) {
        DeviationCalculation = deviationCalculation;
    }

    public double GetDeviationApprovalAmount() {
        return DeviationApprovalAmount;
    }

    public void SetDeviationApprovalAmount(double deviationApprovalAmount) {
        DeviationApprovalAmount = deviationApprovalAmount;
    }

    public double GetDeviationApprovedAmount() {
        return DeviationApprovedAmount;
    }

    public void SetDeviationApprovedAmount(double deviationApprovedAmount) {
        DeviationApprovedAmount = deviationApprovedAmount;
    }

    public String GetDeviationApprovedOn() {
        return DeviationApprovedOn;
    }

    public void SetDeviationApprovedOn(String deviationApprovedOn) {
        DeviationApprovedOn = deviationApprovedOn;
    }

    public double GetFinalAmount() {
        return FinalAmount;
    }

    public void SetFinalAmount(double finalAmount) {
        FinalAmount = finalAmount;
    }

    public double GetMaximumAllowance() {
        return MaximumAllowance;
    }

    public void SetMaximumAllowance(double maximumAllowance) {
        MaximumAllowance = maximumAllowance;
    }

    public String GetCancellationReason() {
        return CancellationReason;
    }

    public void SetCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    public boolean isBookedByCompany() {
        return BookedByCompany;
    }

    public void SetBookedByCompany(boolean bookedByCompany) {
        BookedByCompany = bookedByCompany;
    }

    public boolean isHadDetail() {
        return HadDetail;
    }

    public void SetHadDetail(boolean hadDetail) {
        HadDetail = hadDetail;
    }

    public String GetTransTime() {
        return TransTime;
    }

    public void SetTransTime(String transTime) {
        TransTime = transTime;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public void SetDeleted(boolean deleted) {
        Deleted = deleted;
    }

    /**
     * Returns the message from FillXML unchanged, whether or not any rows were written; when
     * FillXML yields no rows no transaction is opened. executeTransaction runs the block
     * synchronously and commits once at the end, so an exception from any row cancels the writes
     * of the whole batch.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {

        NameValueTable oNameValueTable = new NameValueTable();

        // CheckInDate and CheckOutDate are handed to FillXML as exclusions; fillRow parses them
        // with the pattern yyyy-MM-dd HH:mm:ss, so their values must reach it in that exact form.
        ArrayList<String> oAlExcludeFromParsing = new ArrayList<>();
        oAlExcludeFromParsing.add("CheckInDate");
        oAlExcludeFromParsing.add("CheckOutDate");

        String sRetMsg = oNameValueTable.FillXML(sXML, oAlExcludeFromParsing);

        if (oNameValueTable.size() > 0) {
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each XML row is handled on its own: built, matched by ExpenseID, then
                    // replaced, skipped or inserted.
                    for (NameValueRow oNVR : oNameValueTable) {

                        TravelHotelExpenseTable oTravelHotelExpenseTable = new TravelHotelExpenseTable();

                        // fillRow must run before the lookup, since it is what sets ExpenseID and
                        // the OfflineID fallback on the new object.
                        fillRow(oTravelHotelExpenseTable, oNVR);

                        Long lExpenseID = oTravelHotelExpenseTable.GetExpenseID();

                        // The lookup goes through the shared HRM Realm instance and takes the
                        // first stored row whose ExpenseID equals the incoming one.
                        TravelHotelExpenseTable oTable = RealmInstancesCore.GetHRMInstance().GetRealm()
                                .where(TravelHotelExpenseTable.class).equalTo("ExpenseID", lExpenseID).findFirst();

                        // Existing rows are only overwritten once they have been synced
                        if (oTable != null) {
                            // When the stored row's SyncOn fails this check, the incoming row is
                            // dropped and the stored row stays as it is.
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTable.GetSyncOn())) {
                                // Any SyncOn parsed from the XML is discarded; the stored value
                                // becomes the local time of this merge in dd-MM-yy HH:mm:ss, with
                                // a two-digit year.
                                oTravelHotelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));

                                // The upsert is keyed by OfflineID. The stored row's OfflineID
                                // is kept, so the matched row is replaced.
                                oTravelHotelExpenseTable.SetOfflineID(oTable.GetOfflineID());
                                // copyToRealmOrUpdate copies the unmanaged object into the store;
                                // oTravelHotelExpenseTable itself stays unmanaged afterwards.
                                realm.copyToRealmOrUpdate(oTravelHotelExpenseTable);
                                Log.v("PNBS", "after inserting new Record From Fill Row When Table already present And Sync On Not null size " + RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                            }
                        } else {
                            // A row whose ExpenseID is not stored yet is inserted with the same
                            // kind of SyncOn stamp, so a later merge carrying the same ExpenseID
                            // will be allowed to overwrite it.
                            oTravelHotelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));

                            // The upsert still keys on OfflineID, so if that OfflineID already
                            // belongs to a stored row with another ExpenseID, that row is replaced
                            // rather than a second one added.
                            realm.copyToRealmOrUpdate(oTravelHotelExpenseTable);
                            Log.v("PNBS", "after inserting new Record From Fill Row When Table already Not present size " + RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                        }
                    }
                }
            });
        }
        return sRetMsg;
    }

    /**
     * Copies each entry of one XML row onto the object by matching its name; names without a case
     * are ignored, and a repeated name leaves the value of its last entry. Numbers and flags go
     * through StringExtensions converters, while text fields are copied as given.
     */
    private static void fillRow(TravelHotelExpenseTable oTravelHotelExpenseTable, NameValueRow oNVR) {

        for (NameValueEntry oNVE : oNVR) {
            switch (oNVE.GetName()) {
                case "TravelID":
                    oTravelHotelExpenseTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "OfflineID":
                    oTravelHotelExpenseTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseID":
                    oTravelHotelExpenseTable.SetExpenseID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseOn":
                    oTravelHotelExpenseTable.SetExpenseOn(oNVE.GetValue());
                    break;
                case "ExpenseType":
                    oTravelHotelExpenseTable.SetExpenseType(oNVE.GetValue());
                    break;
                case "ExpenseDetail":
                    oTravelHotelExpenseTable.SetExpenseDetail(oNVE.GetValue());
                    break;
                case "ExchangeRate":
                    oTravelHotelExpenseTable.SetExchangeRate(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BasicAmount":
                    oTravelHotelExpenseTable.SetBasicAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "TaxAmount":
                    oTravelHotelExpenseTable.SetTaxAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "OtherAmount":
                    oTravelHotelExpenseTable.SetOtherAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Currency":
                    oTravelHotelExpenseTable.SetCurrency(oNVE.GetValue());
                    break;
                case "TotalAmount":
                    oTravelHotelExpenseTable.SetTotalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedRemark":
                    oTravelHotelExpenseTable.SetFinanceApprovedRemark(oNVE.GetValue());
                    break;
                case "FinanceApprovedOn":
                    oTravelHotelExpenseTable.SetFinanceApprovedOn(oNVE.GetValue());
                    break;
                case "AddNAAInDeviation":
                    oTravelHotelExpenseTable.SetAddNAAInDeviation(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "DeviationDescription":
                    oTravelHotelExpenseTable.SetDeviationDescription(oNVE.GetValue());
                    break;
                case "DeviationCalculation":
                    oTravelHotelExpenseTable.SetDeviationCalculation(oNVE.GetValue());
                    break;
                case "DeviationApprovedOn":
                    oTravelHotelExpenseTable.SetDeviationApprovedOn(oNVE.GetValue());
                    break;
                case "MaximumAllowance":
                    oTravelHotelExpenseTable.SetMaximumAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "CancellationReason":
                    oTravelHotelExpenseTable.SetCancellationReason(oNVE.GetValue());
                    break;
                case "FinanceApprovedAmount":
                    oTravelHotelExpenseTable.SetFinanceApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovalAmount":
                    oTravelHotelExpenseTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovedAmount":
                    oTravelHotelExpenseTable.SetDeviationApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinalAmount":
                    oTravelHotelExpenseTable.SetFinalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BookedByCompany":
                    oTravelHotelExpenseTable.SetBookedByCompany(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "HadDetail":
                    oTravelHotelExpenseTable.SetHadDetail(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "TransTime":
                    oTravelHotelExpenseTable.SetTransTime(oNVE.GetValue());
                    break;
                case "Deleted":
                    oTravelHotelExpenseTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "SyncOn":
                    oTravelHotelExpenseTable.SetSyncOn(oNVE.GetValue());
                    break;
                case "RoomType":
                    oTravelHotelExpenseTable.SetRoomType(oNVE.GetValue());
                    break;
                case "CheckInDate":
                    // Reparses the server value as yyyy-MM-dd HH:mm:ss and rewrites it as
                    // dd-MMM-yyyy HH:mm, dropping the seconds; for instance a time of 08:30:45
                    // becomes 08:30, and the month becomes an abbreviated name.
                    oTravelHotelExpenseTable.SetCheckInDate(DateTime.Parse(oNVE.GetValue(), "yyyy-MM-dd HH:mm:ss").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "CheckOutDate":
                    oTravelHotelExpenseTable.SetCheckOutDate(DateTime.Parse(oNVE.GetValue(), "yyyy-MM-dd HH:mm:ss").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "StayDays":
                    oTravelHotelExpenseTable.SetStayDays(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
            }
        }

        // Rows coming from the server without an offline id use the expense id as primary key
        if (StringExtensions.ToLong(oTravelHotelExpenseTable.GetOfflineID() + "") == 0) {
            // The Long is joined with an empty string and parsed back, so a null OfflineID reaches
            // ToLong as the text null. Example: an incoming OfflineID of 0 with ExpenseID 57 ends
            // with OfflineID 57, so such rows get distinct keys as long as their ExpenseIDs
            // differ.
            oTravelHotelExpenseTable.SetOfflineID(StringExtensions.ToLong(oTravelHotelExpenseTable.GetExpenseID() + ""));
        }
    }
}
