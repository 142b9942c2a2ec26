/*
 * Stores travel allowance records in Realm and merges server rows, given as XML, into them. Inside
 * one write transaction, fillRow turns each parsed row into an object whose OfflineID primary key
 * falls back to AllowanceID. The merge then looks for a stored row with the same AllowanceID. A
 * new AllowanceID is inserted; a stored row that has a SyncOn value is replaced under its own
 * OfflineID; a stored row without one is left untouched. Every row written gets SyncOn stamped
 * with the current local time.
 */
package drarorex.after8.hrm.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.TravelAllowanceTableRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

public class TravelAllowanceTable extends RealmObject implements TravelAllowanceTableRealmProxyInterface
{
    /**
     * Set only by InsertUpdateRowsFromXML, from the device clock at write time, with a two-digit
     * day, month and year followed by 24-hour time. When a stored row has a blank SyncOn, incoming
     * rows with its AllowanceID are skipped.
     */
    private String SyncOn;
    public String GetSyncOn() { return realmGet$SyncOn(); }
    public void SetSyncOn(String syncOn) { realmSet$SyncOn(syncOn); }

    /**
     * Boxed so it can be null. The merge matches incoming rows to stored ones on this field rather
     * than on the primary key.
     */
    private Long AllowanceID;
    public Long GetAllowanceID() { return realmGet$AllowanceID(); }
    public void SetAllowanceID(Long allowanceID) { realmSet$AllowanceID(allowanceID); }

    /**
     * Primary key, so copyToRealmOrUpdate replaces by this value. For that reason the merge copies
     * the stored row's OfflineID onto the incoming object before writing.
     */
    @PrimaryKey private Long OfflineID;
    public Long GetOfflineID() { return realmGet$OfflineID(); }
    public void SetOfflineID(Long offlineID) { realmSet$OfflineID(offlineID); }

    private Long TravelID;
    public Long GetTravelID() { return realmGet$TravelID(); }
    public void SetTravelID(Long travelID) { realmSet$TravelID(travelID); }

    private Long ExpenseID;
    public Long GetExpenseID() { return realmGet$ExpenseID(); }
    public void SetExpenseID(Long expenseID) { realmSet$ExpenseID(expenseID); }

    /**
     * Holds the text fillRow produces: the day, month name and year, then 24-hour time without
     * seconds.
     */
    private String AllowanceStartOn;
    public String GetAllowanceStartOn() { return realmGet$AllowanceStartOn(); }
    public void SetAllowanceStartOn(String allowanceStartOn) { realmSet$AllowanceStartOn(allowanceStartOn); }

    private String AllowanceEndOn;
    public String GetAllowanceEndOn() { return realmGet$AllowanceEndOn(); }
    public void SetAllowanceEndOn(String allowanceEndOn) { realmSet$AllowanceEndOn(allowanceEndOn); }

    private int AllowanceHours;
    public int GetAllowanceHours() { return realmGet$AllowanceHours(); }
    public void SetAllowanceHours(int allowanceHours) { realmSet$AllowanceHours(allowanceHours); }

    private String AllowanceType;
    public String GetAllowanceType() { return realmGet$AllowanceType(); }
    public void SetAllowanceType(String allowanceType) { realmSet$AllowanceType(allowanceType); }

    private String AllowanceDetail;
    public String GetAllowanceDetail() { return realmGet$AllowanceDetail(); }
    public void SetAllowanceDetail(String allowanceDetail) { realmSet$AllowanceDetail(allowanceDetail); }

    private double AllowanceAmount;
    public double GetAllowanceAmount() { return realmGet$AllowanceAmount(); }
    public void SetAllowanceAmount(double allowanceAmount) { realmSet$AllowanceAmount(allowanceAmount); }

    private double FinanceApprovedAmount;
    public double GetFinanceApprovedAmount() { return realmGet$FinanceApprovedAmount(); }
    public void SetFinanceApprovedAmount(double financeApprovedAmount) { realmSet$FinanceApprovedAmount(financeApprovedAmount); }

    private String FinanceApprovedRemark;
    public String GetFinanceApprovedRemark() { return realmGet$FinanceApprovedRemark(); }
    public void SetFinanceApprovedRemark(String financeApprovedRemark) { realmSet$FinanceApprovedRemark(financeApprovedRemark); }

    /**
     * Stored as received, unlike AllowanceStartOn and AllowanceEndOn, which are reformatted.
     */
    private String FinanceApprovedOn;
    public String GetFinanceApprovedOn() { return realmGet$FinanceApprovedOn(); }
    public void SetFinanceApprovedOn(String financeApprovedOn) { realmSet$FinanceApprovedOn(financeApprovedOn); }

    private String TransTime;
    public String GetTransTime() { return realmGet$TransTime(); }
    public void SetTransTime(String transTime) { realmSet$TransTime(transTime); }

    /**
     * Taken from the XML like any other field; the merge writes rows flagged as deleted instead of
     * removing them.
     */
    private boolean Deleted;
    public boolean isDeleted() { return realmGet$Deleted(); }
    public void SetDeleted(boolean deleted) { realmSet$Deleted(deleted); }


    /**
     * Returns the FillXML message unchanged. Only when at least one row was parsed does it open a
     * single write transaction covering the whole batch.
     */
    public static String InsertUpdateRowsFromXML(String sXML)
    {
        final NameValueTable oNameValueTable = new NameValueTable();

        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        if (oNameValueTable.size() > 0)
        {
            // If any row throws, executeTransaction cancels, so the whole batch is discarded
            // rather than half applied.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    for (NameValueRow oNVR : oNameValueTable)
                    {
                        // A fresh unmanaged object for each row, so values from one row never leak
                        // into the next.
                        TravelAllowanceTable oTravelAllowanceTable = new TravelAllowanceTable();
                        fillRow(oTravelAllowanceTable, oNVR);
                        Long lAllowanceID = oTravelAllowanceTable.GetAllowanceID();
                        // Looks up the stored row by AllowanceID, because an incoming OfflineID
                        // (possibly just the AllowanceID fallback) need not equal the stored
                        // primary key. findFirst gives null when nothing matches, which picks the
                        // insert branch.
                        TravelAllowanceTable oTable=RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("AllowanceID",lAllowanceID).findFirst();
                        if(oTable!=null)
                        {
                            // An existing row is only overwritten when it already carries a SyncOn value
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTable.GetSyncOn()))
                            {
                                // SyncOn never comes from the XML, since fillRow has no case for
                                // it, so each write stamps a new one.
                                oTravelAllowanceTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                // Takes the stored key so the update lands on the existing record.
                                // Example: stored OfflineID 9001 with AllowanceID 42, incoming
                                // AllowanceID 42 with no OfflineID; fillRow gives 42, this line
                                // changes it to 9001, and row 9001 is replaced instead of a second
                                // row 42 being added.
                                oTravelAllowanceTable.SetOfflineID(oTable.GetOfflineID());
                                // Replaces the whole record, so stored fields missing from the XML
                                // row become 0, false or null.
                                realm.copyToRealmOrUpdate(oTravelAllowanceTable);
                                Log.v("PNBS","after inserting new Allowance Record From Fill Row When Table already present Anbd Sync On Not null size "+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                            }
                        }
                        else
                        {
                            // No stored row has this AllowanceID, so the row is inserted under the
                            // OfflineID fillRow produced. If that key already belongs to a row
                            // with another AllowanceID, this call replaces that row.
                            oTravelAllowanceTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            realm.copyToRealmOrUpdate(oTravelAllowanceTable);
                            Log.v("PNBS","after inserting new Allowance Record From Fill Row When Table already Not present size "+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                        }
                    }
                }
            });
        }
        return sRetMsg;
    }


    /**
     * Copies each entry whose name matches exactly onto the object. Unknown names are ignored and
     * missing fields keep their defaults. Runs before any lookup so the AllowanceID used for
     * matching and the fallback key are both set.
     */
    private static void fillRow(TravelAllowanceTable oTravelAllowanceTable, NameValueRow oNVR)
    {
        for (NameValueEntry oNVE : oNVR)
        {
            switch (oNVE.GetName())
            {
                case "AllowanceID":
                    oTravelAllowanceTable.SetAllowanceID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "OfflineID":
                    oTravelAllowanceTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "TravelID":
                    oTravelAllowanceTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseID":
                    oTravelAllowanceTable.SetExpenseID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "AllowanceStartOn":
                    // The text is read with a 12-hour pattern carrying an AM/PM marker and written
                    // back in 24-hour form without seconds, so a time of 02:30:15 PM is stored as
                    // 14:30. AllowanceEndOn below goes through the same conversion.
                    oTravelAllowanceTable.SetAllowanceStartOn(DateTime.Parse(oNVE.GetValue(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "AllowanceEndOn":
                    oTravelAllowanceTable.SetAllowanceEndOn(DateTime.Parse(oNVE.GetValue(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "AllowanceHours":
                    oTravelAllowanceTable.SetAllowanceHours(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "AllowanceType":
                    oTravelAllowanceTable.SetAllowanceType(oNVE.GetValue());
                    break;
                case "AllowanceDetail":
                    oTravelAllowanceTable.SetAllowanceDetail(oNVE.GetValue());
                    break;
                case "AllowanceAmount":
                    oTravelAllowanceTable.SetAllowanceAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedAmount":
                    oTravelAllowanceTable.SetFinanceApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedRemark":
                    oTravelAllowanceTable.SetFinanceApprovedRemark(oNVE.GetValue());
                    break;
                case "FinanceApprovedOn":
                    // FinanceApprovedOn and TransTime are kept as raw text, with no parsing.
                    oTravelAllowanceTable.SetFinanceApprovedOn(oNVE.GetValue());
                    break;
                case "TransTime":
                    oTravelAllowanceTable.SetTransTime(oNVE.GetValue());
                    break;
                case "Deleted":
                    // Converted by StringExtensions.ToBoolean, so the stored flag depends on how
                    // that method reads the incoming text.
                    oTravelAllowanceTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
            }

        }

        // Without an OfflineID the AllowanceID serves as the primary key
        if(StringExtensions.ToLong(oTravelAllowanceTable.GetOfflineID()+"") == 0)
        {
            // AllowanceID goes through the same string round trip, so a null AllowanceID becomes
            // the text null before ToLong reads it. Example: no OfflineID entry and AllowanceID 42
            // give OfflineID 42, and the row is keyed by its server ID.
            oTravelAllowanceTable.SetOfflineID(StringExtensions.ToLong(oTravelAllowanceTable.GetAllowanceID()+""));
        }
    }


    /**
     * These plain field accessors satisfy the proxy interface. Realm's generated proxy overrides
     * them for stored objects, which is why the public getters and setters above call these
     * instead of touching the fields.
     */
    @Override public double realmGet$AllowanceAmount() { return AllowanceAmount; }
    @Override public String realmGet$AllowanceDetail() { return AllowanceDetail; }
    @Override public String realmGet$AllowanceEndOn() { return AllowanceEndOn; }
    @Override public int realmGet$AllowanceHours() { return AllowanceHours; }
    @Override public Long realmGet$AllowanceID() { return AllowanceID; }
    @Override public String realmGet$AllowanceStartOn() { return AllowanceStartOn; }
    @Override public String realmGet$AllowanceType() { return AllowanceType; }
    @Override public boolean realmGet$Deleted() { return Deleted; }
    @Override public Long realmGet$ExpenseID() { return ExpenseID; }
    @Override public double realmGet$FinanceApprovedAmount() { return FinanceApprovedAmount; }
    @Override public String realmGet$FinanceApprovedOn() { return FinanceApprovedOn; }
    @Override public String realmGet$FinanceApprovedRemark() { return FinanceApprovedRemark; }
    @Override public Long realmGet$OfflineID() { return OfflineID; }
    @Override public String realmGet$SyncOn() { return SyncOn; }
    @Override public String realmGet$TransTime() { return TransTime; }
    @Override public Long realmGet$TravelID() { return TravelID; }

    @Override public void realmSet$AllowanceAmount(double allowanceAmount) { AllowanceAmount = allowanceAmount; }
    @Override public void realmSet$AllowanceDetail(String allowanceDetail) { AllowanceDetail = allowanceDetail; }
    @Override public void realmSet$AllowanceEndOn(String allowanceEndOn) { AllowanceEndOn = allowanceEndOn; }
    @Override public void realmSet$AllowanceHours(int allowanceHours) { AllowanceHours = allowanceHours; }
    @Override public void realmSet$AllowanceID(Long allowanceID) { AllowanceID = allowanceID; }
    @Override public void realmSet$AllowanceStartOn(String allowanceStartOn) { AllowanceStartOn = allowanceStartOn; }
    @Override public void realmSet$AllowanceType(String allowanceType) { AllowanceType = allowanceType; }
    @Override public void realmSet$Deleted(boolean deleted) { Deleted = deleted; }
    @Override public void realmSet$ExpenseID(Long expenseID) { ExpenseID = expenseID; }
    @Override public void realmSet$FinanceApprovedAmount(double financeApprovedAmount) { FinanceApprovedAmount = financeApprovedAmount; }
    @Override public void realmSet$FinanceApprovedOn(String financeApprovedOn) { FinanceApprovedOn = financeApprovedOn; }
    @Override public void realmSet$FinanceApprovedRemark(String financeApprovedRemark) { FinanceApprovedRemark = financeApprovedRemark; }
    @Override public void realmSet$OfflineID(Long offlineID) { OfflineID = offlineID; }
    @Override public void realmSet$SyncOn(String syncOn) { SyncOn = syncOn; }
    @Override public void realmSet$TransTime(String transTime) { TransTime = transTime; }
    @Override public void realmSet$TravelID(Long travelID) { TravelID = travelID; }
}
