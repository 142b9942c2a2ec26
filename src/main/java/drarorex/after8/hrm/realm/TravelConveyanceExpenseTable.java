/*
 * Stores travel conveyance expense records in the HRM Realm database and imports them from an XML
 * payload. InsertUpdateRowsFromXML parses the XML into name/value rows, builds a new instance for
 * each row through fillRow, and writes all rows in one Realm transaction. fillRow must run before
 * the lookup, because it sets the ExpenseID used for matching and the OfflineID that Realm keys
 * on. A row whose ExpenseID is new is inserted. A matched row is written over the stored one, or
 * skipped when the stored row has a blank SyncOn. Every row written gets SyncOn set to the current
 * time.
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
 * A Realm entity in which each private field is a stored column. The Get, Set and is accessors are
 * the only way other code reads or changes a record.
 */
public class TravelConveyanceExpenseTable extends RealmObject
{
    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public TravelConveyanceExpenseTable(){

    }
    /**
     * Realm keys records on OfflineID, so copyToRealmOrUpdate replaces the stored record with the
     * same OfflineID rather than adding a second one.
     */
    @PrimaryKey
    private Long OfflineID;
    /**
     * The server-side id that the import matches on. The import's query names this field as the
     * string "ExpenseID", so renaming the field breaks matching.
     */
    private Long ExpenseID;
    private String ExpenseOn;
    private String ExpenseType;
    private String ExpenseDetail;
    private String Currency;
    private double ExchangeRate;
    private double BasicAmount;
    private double TaxAmount;
    private double OtherAmount;
    private double TotalAmount;
    private double FinanceApprovedAmount;
    private String FinanceApprovedRemark;
    private String FinanceApprovedOn;
    private boolean AddNAAInDeviation;
    private String DeviationDescription;
    private String DeviationCalculation;
    private double DeviationApprovalAmount;
    private double DeviationApprovedAmount;
    private String DeviationApprovedOn;
    private double FinalAmount;
    private double MaximumAllowance;
    private String CancellationReason;
    private boolean BookedByCompany;
    private boolean HadDetail;
    private Long TravelID;
    private String ConveyanceMode;
    private String ConveyanceClass;
    private String FromLocation;
    /**
     * Holds the time as text in dd-MMM-yyyy HH:mm form after fillRow reformats the incoming value.
     * ArrivalTime below uses the same form.
     */
    private String DepartureTime;
    private String ToLocation;
    private String ArrivalTime;
    private String TicketNo;
    private double DistanceInKM;
    /**
     * The import sets this to a dd-MM-yy HH:mm:ss timestamp. A stored record with a blank value is
     * never overwritten by a later import.
     */
    private String SyncOn;
    private String TransTime;
    private boolean Deleted;

public  Long GetExpenseID(){return ExpenseID;}
public  void SetExpenseID(Long expenseID){ExpenseID=expenseID;}
public  String GetConveyanceMode(){return ConveyanceMode;}
public  void SetConveyanceMode(String conveyanceMode){ConveyanceMode=conveyanceMode;}
public  String GetConveyanceClass(){return ConveyanceClass;}
public  void SetConveyanceClass(String conveyanceClass){ConveyanceClass=conveyanceClass;}
public  String GetFromLocation(){return FromLocation;}
public  void SetFromLocation(String fromLocation){FromLocation=fromLocation;}
public  String GetDepartureTime(){return DepartureTime;}
public  void SetDepartureTime(String departureTime){DepartureTime=departureTime;}
public  String GetToLocation(){return ToLocation;}
public  void SetToLocation(String toLocation){ToLocation=toLocation;}
public  String GetArrivalTime(){return ArrivalTime;}
public  void SetArrivalTime(String arrivalTime){ArrivalTime=arrivalTime;}
public  String GetTicketNo(){return TicketNo;}
public  void SetTicketNo(String ticketNo){TicketNo=ticketNo;}
public  double GetDistanceInKM(){return DistanceInKM;}
public  void SetDistanceInKM(double distanceInKM){DistanceInKM=distanceInKM;}
public  String GetSyncOn(){return SyncOn;}
public  void SetSyncOn(String syncOn){SyncOn=syncOn;}
public  Long GetTravelID(){return TravelID;}
public  void SetTravelID(Long travelID){TravelID=travelID;}
public  Long GetOfflineID(){return OfflineID;}
public  void SetOfflineID(Long offlineID){OfflineID=offlineID;}
public  String GetExpenseOn(){return ExpenseOn;}
public  void SetExpenseOn(String expenseOn){ExpenseOn=expenseOn;}
public  String GetExpenseType(){return ExpenseType;}
public  void SetExpenseType(String expenseType){ExpenseType=expenseType;}
public  String GetExpenseDetail(){return ExpenseDetail;}
public  void SetExpenseDetail(String expenseDetail){ExpenseDetail=expenseDetail;}
public  String GetCurrency(){return Currency;}
public  void SetCurrency(String currency){Currency=currency;}
public  double GetExchangeRate(){return ExchangeRate;}
public  void SetExchangeRate(double exchangeRate){ExchangeRate=exchangeRate;}
public  double GetBasicAmount(){return BasicAmount;}
public  void SetBasicAmount(double basicAmount){BasicAmount=basicAmount;}
public  double GetTaxAmount(){return TaxAmount;}
public  void SetTaxAmount(double taxAmount){TaxAmount=taxAmount;}
public  double GetOtherAmount(){return OtherAmount;}
public  void SetOtherAmount(double otherAmount){OtherAmount=otherAmount;}
public  double GetTotalAmount(){return TotalAmount;}
public  void SetTotalAmount(double totalAmount){TotalAmount=totalAmount;}
public  double GetFinanceApprovedAmount(){return FinanceApprovedAmount;}
public  void SetFinanceApprovedAmount(double financeApprovedAmount){FinanceApprovedAmount=financeApprovedAmount;}
public  String GetFinanceApprovedRemark(){return FinanceApprovedRemark;}
public  void SetFinanceApprovedRemark(String financeApprovedRemark){FinanceApprovedRemark=financeApprovedRemark;}
public  String GetFinanceApprovedOn(){return FinanceApprovedOn;}
public  void SetFinanceApprovedOn(String financeApprovedOn){FinanceApprovedOn=financeApprovedOn;}
public  boolean isAddNAAInDeviation(){return AddNAAInDeviation;}
public  void SetAddNAAInDeviation(boolean addNAAInDeviation){AddNAAInDeviation=addNAAInDeviation;}
public  String GetDeviationDescription(){return DeviationDescription;}
public  void SetDeviationDescription(String deviationDescription){DeviationDescription=deviationDescription;}
public  String GetDeviationCalculation(){return DeviationCalculation;}
public  void SetDeviationCalculation(String deviationCalculation){DeviationCalculation=deviationCalculation;}
public  double GetDeviationApprovalAmount(){return DeviationApprovalAmount;}
public  void SetDeviationApprovalAmount(double deviationApprovalAmount){DeviationApprovalAmount=deviationApprovalAmount;}
public  double GetDeviationApprovedAmount(){return DeviationApprovedAmount;}
public  void SetDeviationApprovedAmount(double deviationApprovedAmount){DeviationApprovedAmount=deviationApprovedAmount;}
public  String GetDeviationApprovedOn(){return DeviationApprovedOn;}
public  void SetDeviationApprovedOn(String deviationApprovedOn){DeviationApprovedOn=deviationApprovedOn;}
public  double GetFinalAmount(){return FinalAmount;}
public  void SetFinalAmount(double finalAmount){FinalAmount=finalAmount;}
public  double GetMaximumAllowance(){return MaximumAllowance;}
public  void SetMaximumAllowance(double maximumAllowance){MaximumAllowance=maximumAllowance;}
public  String GetCancellationReason(){return CancellationReason;}
public  void SetCancellationReason(String cancellationReason){CancellationReason=cancellationReason;}
public  boolean isBookedByCompany(){return BookedByCompany;}
public  void SetBookedByCompany(boolean bookedByCompany){BookedByCompany=bookedByCompany;}
public  boolean isHadDetail(){return HadDetail;}
public  void SetHadDetail(boolean hadDetail){HadDetail=hadDetail;}
public  String GetTransTime(){return TransTime;}
public  void SetTransTime(String transTime){TransTime=transTime;}
public  boolean isDeleted(){return Deleted;}
public  void SetDeleted(boolean deleted){Deleted=deleted;}
    /**
     * Returns FillXML's message unchanged, whether or not any row was written.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {
        final NameValueTable oNameValueTable = new NameValueTable();
        // ArrivalTime and DepartureTime go into FillXML's exclusion list. fillRow then parses both
        // with the yyyy-MM-dd HH:mm:ss pattern itself.
        ArrayList<String> oAlExcludeFromParsing = new ArrayList<String>();
        oAlExcludeFromParsing.add("ArrivalTime");
        oAlExcludeFromParsing.add("DepartureTime");
        final String sRetMsg = oNameValueTable.FillXML(sXML, oAlExcludeFromParsing);

        // When the XML yields no rows, the method opens no Realm and starts no transaction.
        if (oNameValueTable.size() > 0) {
            Realm oRealm = RealmInstancesCore.GetHRMInstance().GetRealm();
            // executeTransaction runs the block synchronously as one write transaction. If any row
            // throws, Realm cancels the transaction and none of the batch is kept.
            oRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A fresh unmanaged object for each row. copyToRealmOrUpdate copies its
                        // values into Realm, so this object is not attached afterwards.
                        TravelConveyanceExpenseTable oTravelConveyanceExpenseTable = new TravelConveyanceExpenseTable();
                        fillRow(oTravelConveyanceExpenseTable, oNVR);

                        Long lExpenseID = oTravelConveyanceExpenseTable.GetExpenseID();
                        // Existing rows are matched by ExpenseID, not by the OfflineID primary
                        // key. The write below takes the matched row's OfflineID, so it replaces
                        // that row.
                        TravelConveyanceExpenseTable oTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("ExpenseID",lExpenseID).findFirst();
                        // When a match exists but its SyncOn is blank, nothing happens, because
                        // there is no else branch for that case: the incoming row is dropped with
                        // no log or message.
                        if(oTable!=null){
                            // An existing row is only overwritten once it has been synced
                            if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(oTable.GetSyncOn())){
                                // Any SyncOn value carried in the XML is replaced here with the
                                // device's current time.
                                oTravelConveyanceExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                // Reusing the stored OfflineID makes the write hit the existing
                                // primary key. If the OfflineID from fillRow differed, Realm would
                                // add a second record with the same ExpenseID instead of replacing
                                // the first.
                                oTravelConveyanceExpenseTable.SetOfflineID(oTable.GetOfflineID());
                                realm.copyToRealmOrUpdate(oTravelConveyanceExpenseTable);
                                // A debug log of the table's total row count after the write. It
                                // runs a full query for every imported row.
                                Log.v("PNBS","after inserting new Record From Fill Row When Table already present Anbd Sync On Not null size "+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                            }
                        }else{
                            // A new ExpenseID keeps the OfflineID from the XML, or from fillRow's
                            // fallback. If that OfflineID already belongs to a record with another
                            // ExpenseID, the write below replaces that record.
                            oTravelConveyanceExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            realm.copyToRealmOrUpdate(oTravelConveyanceExpenseTable);
                            Log.v("PNBS","after inserting new Record From Fill Row When Table already Not present size "+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).findAll().size());
                        }
                    }
                }
            });
        }
        // The caller gets the parse result even when rows were skipped or the table was empty.
        return sRetMsg;
    }

    /**
     * Copies each entry of one row onto the given object by column name. Names not listed in the
     * switch are ignored. Columns absent from the row keep Java defaults: null for Long and String
     * fields, 0 for doubles and false for booleans. When a name repeats, the last value wins.
     * Numeric and boolean text goes through StringExtensions, so bad input behaves however those
     * converters do.
     */
    private static void fillRow(TravelConveyanceExpenseTable oTravelConveyanceExpenseTable,NameValueRow oNVR){
        for (NameValueEntry oNVE : oNVR) {
            // This is a switch on a String, so a null entry name would throw NullPointerException.
            switch (oNVE.GetName()) {
                // TravelID links the expense to its trip and is stored as given; nothing here
                // checks that the trip exists.
                case "TravelID":
                    oTravelConveyanceExpenseTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                // An explicit OfflineID from the XML takes precedence over the ExpenseID fallback
                // at the end of this method.
                case "OfflineID":
                    oTravelConveyanceExpenseTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseID":
                    oTravelConveyanceExpenseTable.SetExpenseID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "ExpenseOn":
                    oTravelConveyanceExpenseTable.SetExpenseOn(oNVE.GetValue());
                    break;
                case "ExpenseType":
                    oTravelConveyanceExpenseTable.SetExpenseType(oNVE.GetValue());
                    break;
                case "ExpenseDetail":
                    oTravelConveyanceExpenseTable.SetExpenseDetail(oNVE.GetValue());
                    break;
                case "ExchangeRate":
                    oTravelConveyanceExpenseTable.SetExchangeRate(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BasicAmount":
                    oTravelConveyanceExpenseTable.SetBasicAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "TaxAmount":
                    oTravelConveyanceExpenseTable.SetTaxAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "OtherAmount":
                    oTravelConveyanceExpenseTable.SetOtherAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Currency":
                    oTravelConveyanceExpenseTable.SetCurrency(oNVE.GetValue());
                    break;
                case "TotalAmount":
                    oTravelConveyanceExpenseTable.SetTotalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedRemark":
                    oTravelConveyanceExpenseTable.SetFinanceApprovedRemark(oNVE.GetValue());
                    break;
                case "FinanceApprovedOn":
                    oTravelConveyanceExpenseTable.SetFinanceApprovedOn(oNVE.GetValue());
                    break;
                case "AddNAAInDeviation":
                    oTravelConveyanceExpenseTable.SetAddNAAInDeviation(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "DeviationDescription":
                    oTravelConveyanceExpenseTable.SetDeviationDescription(oNVE.GetValue());
                    break;
                case "DeviationCalculation":
                    oTravelConveyanceExpenseTable.SetDeviationCalculation(oNVE.GetValue());
                    break;
                case "DeviationApprovedOn":
                    oTravelConveyanceExpenseTable.SetDeviationApprovedOn(oNVE.GetValue());
                    break;
                case "MaximumAllowance":
                    oTravelConveyanceExpenseTable.SetMaximumAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "CancellationReason":
                    oTravelConveyanceExpenseTable.SetCancellationReason(oNVE.GetValue());
                    break;
                case "FinanceApprovedAmount":
                    oTravelConveyanceExpenseTable.SetFinanceApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovalAmount":
                    oTravelConveyanceExpenseTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovedAmount":
                    oTravelConveyanceExpenseTable.SetDeviationApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinalAmount":
                    oTravelConveyanceExpenseTable.SetFinalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BookedByCompany":
                    oTravelConveyanceExpenseTable.SetBookedByCompany(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "HadDetail":
                    oTravelConveyanceExpenseTable.SetHadDetail(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "TransTime":
                    oTravelConveyanceExpenseTable.SetTransTime(oNVE.GetValue());
                    break;
                case "Deleted":
                    oTravelConveyanceExpenseTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                // This value is only kept when the import skips setting it. Both write paths in
                // InsertUpdateRowsFromXML replace it with the current time.
                case "SyncOn":
                    oTravelConveyanceExpenseTable.SetSyncOn(oNVE.GetValue());
                    break;
                case "ConveyanceMode":
                    oTravelConveyanceExpenseTable.SetConveyanceMode(oNVE.GetValue());
                    break;
                case "ConveyanceClass":
                    oTravelConveyanceExpenseTable.SetConveyanceClass(oNVE.GetValue());
                    break;
                case "FromLocation":
                    oTravelConveyanceExpenseTable.SetFromLocation(oNVE.GetValue());
                    break;
                case "DepartureTime":

                    // Converts yyyy-MM-dd HH:mm:ss text to dd-MMM-yyyy HH:mm. Seconds are dropped
                    // and the month becomes its abbreviated name. Text in any other form depends
                    // on how DateTime.Parse fails.
                    oTravelConveyanceExpenseTable.SetDepartureTime(DateTime.Parse(oNVE.GetValue(), "yyyy-MM-dd HH:mm:ss").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "ToLocation":
                    oTravelConveyanceExpenseTable.SetToLocation(oNVE.GetValue());
                    break;
                case "ArrivalTime":

                    // Uses the same conversion as DepartureTime, so both times are stored in the
                    // same display form.
                    oTravelConveyanceExpenseTable.SetArrivalTime(DateTime.Parse(oNVE.GetValue(), "yyyy-MM-dd HH:mm:ss").Format("dd-MMM-yyyy HH:mm"));
                    break;
                case "TicketNo":
                    oTravelConveyanceExpenseTable.SetTicketNo(oNVE.GetValue());
                    break;
                case "DistanceInKM":
                    oTravelConveyanceExpenseTable.SetDistanceInKM(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
            }
        }

        // Rows without an offline id fall back to the server expense id
        Long lOfflineID = StringExtensions.ToLong("" + oTravelConveyanceExpenseTable.GetOfflineID());
        // The id passes through its string form, so a missing OfflineID reaches ToLong as the text
        // "null". The fallback runs when the converted value equals 0.
        if (lOfflineID == 0) {
            // A row from the server with ExpenseID 42 and no OfflineID gets OfflineID 42, so its
            // primary key equals its server id.
            oTravelConveyanceExpenseTable.SetOfflineID(StringExtensions.ToLong("" + oTravelConveyanceExpenseTable.GetExpenseID()));
        }
    }
}
