/*
 * Reads a batch of travel work reports from XML and writes them to the HRM Realm.
 * InsertUpdateRowsFromXML parses the XML into name/value rows. fillRow then builds one unmanaged
 * object per row. Inside a single transaction, each object is matched to a stored report by
 * WorkReportID. Whether a row is written depends on the stored report's SyncOn, and every written
 * row gets a fresh SyncOn stamp. OfflineID is the primary key, so the OfflineID a row carries
 * decides whether copyToRealmOrUpdate replaces a stored object or adds a new one.
 */
package drarorex.after8.hrm.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.TravelWorkReportTableRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

public class TravelWorkReportTable extends RealmObject implements TravelWorkReportTableRealmProxyInterface {

    /**
     * Incoming rows are matched to stored reports by this identifier, but it is not the primary
     * key, so Realm does not enforce that it is unique.
     */
    private Long WorkReportID;
    private String SyncOn;
    /**
     * copyToRealmOrUpdate uses this key to choose between update and insert. fillRow falls back to
     * WorkReportID when the row gives 0 here, and InsertUpdateRowsFromXML copies the stored
     * object's value when replacing it.
     */
    @PrimaryKey
    private Long OfflineID;
    private Long TravelID;
    private String WorkDate;
    private String WorkType;
    private String WorkDetail;
    private String ReviewRemark;
    /**
     * Primitive int, so a row without ReviewEmployeeID stores 0 rather than null.
     */
    private int ReviewEmployeeID;
    private String ReviewOn;
    private String TransTime;

    /**
     * Public accessors go through the matching realmGet$ or realmSet$ method instead of the field.
     * On unmanaged instances, such as those built during import, these simply read and write the
     * fields.
     */
    public String GetSyncOn() {

        return realmGet$SyncOn();
    }

    public void SetSyncOn(String syncOn) {

        realmSet$SyncOn(syncOn);
    }

    public Long GetWorkReportID() {

        return realmGet$WorkReportID();
    }

    public void SetWorkReportID(Long workReportID) {

        realmSet$WorkReportID(workReportID);
    }

    public Long GetOfflineID() {

        return realmGet$OfflineID();
    }

    public void SetOfflineID(Long offlineID) {

        realmSet$OfflineID(offlineID);
    }

    public Long GetTravelID() {

        return realmGet$TravelID();
    }

    public void SetTravelID(Long TravelID) {

        realmSet$TravelID(TravelID);
    }

    public String GetWorkDate() {

        return realmGet$WorkDate();
    }

    public void SetWorkDate(String workDate) {

        realmSet$WorkDate(workDate);
    }

    public String GetWorkType() {

        return realmGet$WorkType();
    }

    public void SetWorkType(String workType) {

        realmSet$WorkType(workType);
    }

    public String GetWorkDetail() {

        return realmGet$WorkDetail();
    }

    public void SetWorkDetail(String workDetail) {

        realmSet$WorkDetail(workDetail);
    }

    public String GetReviewRemark() {

        return realmGet$ReviewRemark();
    }

    public void SetReviewRemark(String reviewRemark) {

        realmSet$ReviewRemark(reviewRemark);
    }

    public int GetReviewEmployeeID() {

        return realmGet$ReviewEmployeeID();
    }

    public void SetReviewEmployeeID(int reviewEmployeeID) {

        realmSet$ReviewEmployeeID(reviewEmployeeID);
    }

    public String GetReviewOn() {

        return realmGet$ReviewOn();
    }

    public void SetReviewOn(String reviewOn) {

        realmSet$ReviewOn(reviewOn);
    }

    public String GetTransTime() {

        return realmGet$TransTime();
    }

    public void SetTransTime(String transTime) {

        realmSet$TransTime(transTime);
    }

    public static String InsertUpdateRowsFromXML(String sXML) {

        final NameValueTable oNameValueTable = new NameValueTable();
        // FillXML receives a one-entry list naming WorkDate, whereas VisitLocationTable passes
        // null in this position.
        ArrayList<String> _oALExclude = new ArrayList<>();
        _oALExclude.add("WorkDate");

        // The message from FillXML is what this method returns, whether or not any row is written.
        String sRetMsg = oNameValueTable.FillXML(sXML, _oALExclude);

        // With no parsed rows, no transaction is opened.
        if (oNameValueTable.size() > 0) {

            // All rows share one transaction: if any row throws, executeTransaction cancels the
            // whole batch and rethrows, so no message is returned.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {

                    for (NameValueRow oNVR : oNameValueTable) {

                        // Built unmanaged so fillRow can set fields freely; nothing is stored
                        // until copyToRealmOrUpdate.
                        TravelWorkReportTable oTravelWorkReportTable = new TravelWorkReportTable();
                        fillRow(oTravelWorkReportTable, oNVR);
                        Long lWorkReportID = oTravelWorkReportTable.GetWorkReportID();

                        // The lookup uses WorkReportID rather than OfflineID, because the incoming
                        // row's OfflineID need not equal the key of the stored object.
                        TravelWorkReportTable oTable = RealmInstancesCore.GetHRMInstance().GetRealm().
                                where(TravelWorkReportTable.class).equalTo("WorkReportID", lWorkReportID).findFirst();

                        // An existing report is only overwritten once it has been synced
                        if (oTable != null) {

                            // If this check on the stored SyncOn fails, neither write below runs
                            // and the incoming row is dropped.
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTable.GetSyncOn())) {

                                // Any SyncOn from the XML is replaced by the current time, as
                                // two-digit day, month and year plus 24-hour time.
                                oTravelWorkReportTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                // Taking the stored object's primary key makes copyToRealmOrUpdate
                                // overwrite that object instead of adding a second one with the
                                // same WorkReportID. Every field is copied, so fields missing from
                                // the XML row become null or 0 on the stored report.
                                oTravelWorkReportTable.SetOfflineID(oTable.GetOfflineID());
                                realm.copyToRealmOrUpdate(oTravelWorkReportTable);
                                Log.v("PNBS", "after inserting new Work Record From Fill Row When Table already present Anbd Sync On Not null size " + RealmInstancesCore.GetHRMInstance().GetRealm().
                                        where(TravelWorkReportTable.class).findAll().size());
                            }
                        } else {

                            // New reports get the same stamp; copyToRealmOrUpdate still updates if
                            // an object already holds this OfflineID.
                            oTravelWorkReportTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            realm.copyToRealmOrUpdate(oTravelWorkReportTable);
                            Log.v("PNBS", "after inserting new Work Record From Fill Row When Table already Not present size " + RealmInstancesCore.GetHRMInstance().GetRealm().
                                    where(TravelWorkReportTable.class).findAll().size());
                        }

                    }

                }

            });

        }

        return sRetMsg;
    }

    /**
     * Copies each entry into the field named by its exact, case-sensitive name. Unknown names are
     * ignored, and absent names leave their fields at null, or 0 for ReviewEmployeeID.
     */
    private static void fillRow(TravelWorkReportTable oTravelWorkReportTable, NameValueRow oNVR) {

        for (NameValueEntry oNVE : oNVR) {

            switch (oNVE.GetName()) {

                case "WorkReportID":
                    oTravelWorkReportTable.SetWorkReportID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "OfflineID":
                    oTravelWorkReportTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "TravelID":
                    oTravelWorkReportTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "WorkDate":
                    oTravelWorkReportTable.SetWorkDate(oNVE.GetValue());
                    break;
                case "WorkType":
                    oTravelWorkReportTable.SetWorkType(oNVE.GetValue());
                    break;
                case "WorkDetail":
                    oTravelWorkReportTable.SetWorkDetail(oNVE.GetValue());
                    break;
                case "ReviewRemark":
                    oTravelWorkReportTable.SetReviewRemark(oNVE.GetValue());
                    break;
                case "ReviewEmployeeID":
                    oTravelWorkReportTable.SetReviewEmployeeID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "SyncOn":
                    oTravelWorkReportTable.SetSyncOn(oNVE.GetValue());
                    break;
                case "ReviewOn":
                    oTravelWorkReportTable.SetReviewOn(oNVE.GetValue());
                    break;
                case "TransTime":
                    oTravelWorkReportTable.SetTransTime(oNVE.GetValue());
                    break;
            }

        }

        // OfflineID is turned into text and parsed back; when that gives 0, WorkReportID becomes
        // the primary key. For example, WorkReportID 57 with OfflineID 0 ends with OfflineID 57.
        if (StringExtensions.ToLong("" + oTravelWorkReportTable.GetOfflineID()) == 0)
            oTravelWorkReportTable.SetOfflineID(StringExtensions.ToLong("" + oTravelWorkReportTable.GetWorkReportID()));

    }

    /**
     * Field accessors of the Realm proxy interface; within this file only the public Get methods
     * call them.
     */
    @Override
    public Long realmGet$OfflineID() {

        return OfflineID;
    }

    @Override
    public int realmGet$ReviewEmployeeID() {

        return ReviewEmployeeID;
    }

    @Override
    public String realmGet$ReviewOn() {

        return ReviewOn;
    }

    @Override
    public String realmGet$ReviewRemark() {

        return ReviewRemark;
    }

    @Override
    public String realmGet$SyncOn() {

        return SyncOn;
    }

    @Override
    public String realmGet$TransTime() {

        return TransTime;
    }

    @Override
    public Long realmGet$TravelID() {

        return TravelID;
    }

    @Override
    public String realmGet$WorkDate() {

        return WorkDate;
    }

    @Override
    public String realmGet$WorkDetail() {

        return WorkDetail;
    }

    @Override
    public Long realmGet$WorkReportID() {

        return WorkReportID;
    }

    @Override
    public String realmGet$WorkType() {

        return WorkType;
    }

    /**
     * These setters store values as given, with no parsing or checks; conversion from text happens
     * in fillRow.
     */
    @Override
    public void realmSet$OfflineID(Long offlineID) {

        OfflineID = offlineID;
    }

    @Override
    public void realmSet$ReviewEmployeeID(int reviewEmployeeID) {

        ReviewEmployeeID = reviewEmployeeID;
    }

    @Override
    public void realmSet$ReviewOn(String reviewOn) {

        ReviewOn = reviewOn;
    }

    @Override
    public void realmSet$ReviewRemark(String reviewRemark) {

        ReviewRemark = reviewRemark;
    }

    @Override
    public void realmSet$SyncOn(String syncOn) {

        SyncOn = syncOn;
    }

    @Override
    public void realmSet$TransTime(String transTime) {

        TransTime = transTime;
    }

    @Override
    public void realmSet$TravelID(Long travelID) {

        TravelID = travelID;
    }

    @Override
    public void realmSet$WorkDate(String workDate) {

        WorkDate = workDate;
    }

    @Override
    public void realmSet$WorkDetail(String workDetail) {

        WorkDetail = workDetail;
    }

    @Override
    public void realmSet$WorkReportID(Long workReportID) {

        WorkReportID = workReportID;
    }

    @Override
    public void realmSet$WorkType(String workType) {

        WorkType = workType;
    }

}
