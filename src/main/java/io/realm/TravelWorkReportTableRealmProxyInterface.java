/*
 * Declares realmGet$ and realmSet$ accessor pairs for a travel work report record, tied to a
 * travel through TravelID and holding review and work details.
 */
package io.realm;

public interface TravelWorkReportTableRealmProxyInterface {
    /**
     * All three IDs are boxed Long and may be null; WorkDate, ReviewOn, TransTime and SyncOn are
     * all kept as String.
     */
    public Long realmGet$OfflineID();
    public void realmSet$OfflineID(Long value);
    public Long realmGet$WorkReportID();
    public void realmSet$WorkReportID(Long value);
    public Long realmGet$TravelID();
    public void realmSet$TravelID(Long value);
    public int realmGet$ReviewEmployeeID();
    public void realmSet$ReviewEmployeeID(int value);
    public String realmGet$ReviewRemark();
    public void realmSet$ReviewRemark(String value);
    public String realmGet$WorkDate();
    public void realmSet$WorkDate(String value);
    public String realmGet$WorkType();
    public void realmSet$WorkType(String value);
    public String realmGet$WorkDetail();
    public void realmSet$WorkDetail(String value);
    public String realmGet$ReviewOn();
    public void realmSet$ReviewOn(String value);
    public String realmGet$TransTime();
    public void realmSet$TransTime(String value);
    public String realmGet$SyncOn();
    public void realmSet$SyncOn(String value);
}
