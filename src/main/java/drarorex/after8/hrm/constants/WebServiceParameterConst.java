/*
 * Defines fixed string keys, grouped into one nested holder class for each named key set, where
 * each constant's value is spelled exactly like its field name (UserID holds "UserID"). The
 * holders have no methods and share no state, so no call order applies: callers read a field such
 * as UpdateTravelSummaryConst.TravelID directly through the outer class. Every holder opens with
 * UserID and SessionAutoID and then adds the keys for its own set. As a result, the same literal
 * recurs as separate constants in many holders. The holders up to BlockTravelExpenseConst are
 * inner classes and the later ones are static nested classes; because every field is a static
 * compile-time constant, both kinds are read the same way without creating any instance.
 */
package drarorex.after8.hrm.constants;

public class WebServiceParameterConst {

   /**
    * Holds ten keys. Unlike InsertTravelSummaryConst, it includes TravelID and lacks CompanyID,
    * EmployeeID, DesignationID, DepartmentID, VisitLocationClass, VisitLocationID, Currency and
    * InputSource, so a caller filling this set has no key for those values. Although it is a
    * non-static inner class, it may still declare these fields because each is a static final
    * String set from a literal, which Java accepts as a constant in an inner class.
    */
   public class UpdateTravelSummaryConst
   {
      /**
       * Each value here is a compile-time constant, so classes that read it get the literal copied
       * in when they are built. A changed value therefore only takes effect once every class that
       * uses it has been recompiled.
       */
      public final static String UserID                = "UserID";
      /**
       * String comparison in Java is case-sensitive, so a key spelled SessionAutoId would be a
       * different string from this one, and every holder relies on this exact spelling.
       */
      public final static String SessionAutoID         = "SessionAutoID";
      public final static String TravelID              = "TravelID";
      public final static String TravelStartDateTime   = "TravelStartDateTime";
      public final static String TravelEndDateTime     = "TravelEndDateTime";
      public final static String VisitDepartment       = "VisitDepartment";
      public final static String VisitReason           = "VisitReason";
      public final static String VisitSubReason        = "VisitSubReason";
      public final static String Purpose               = "Purpose";
      /**
       * The estimate key closes both summary sets with the same spelling; equal literals are
       * interned by Java, so the update and insert constants hold the same String object.
       */
      public final static String EstimateExpenseAmount = "EstimateExpenseAmount";
   }

   /**
    * Holds seventeen keys, the largest of the travel-summary sets. It has no TravelID, and in
    * place of it adds CompanyID, EmployeeID, DesignationID, DepartmentID, the VisitLocationClass
    * and VisitLocationID pair, Currency and InputSource. The other eight keys carry the same
    * values as in UpdateTravelSummaryConst.
    */
   public class InsertTravelSummaryConst
   {
      public final static String UserID              = "UserID";
      public final static String SessionAutoID            = "SessionAutoID";
      public final static String CompanyID                = "CompanyID";
      public final static String EmployeeID               = "EmployeeID";
      public final static String DesignationID            = "DesignationID";
      public final static String DepartmentID             = "DepartmentID";
      public final static String TravelStartDateTime      = "TravelStartDateTime";
      public final static String TravelEndDateTime        = "TravelEndDateTime";
      public final static String VisitDepartment          = "VisitDepartment";
      public final static String VisitLocationClass       = "VisitLocationClass";
      public final static String VisitLocationID          = "VisitLocationID";
      public final static String VisitReason              = "VisitReason";
      public final static String VisitSubReason           = "VisitSubReason";
      public final static String Purpose                  = "Purpose";
      public final static String EstimateExpenseAmount    = "EstimateExpenseAmount";
      /**
       * Among the summary sets, Currency is found only here. InputSource also appears in
       * UpdateTravelSummaryForInputSourceConst, which pairs it only with TravelID and the common
       * keys.
       */
      public final static String Currency                 = "Currency";
      public final static String InputSource              = "InputSource";
   }

   /**
    * Holds three keys: the common pair plus TravelID. This is the same shape as the other holders
    * named for a TravelID filter; they are kept as separate classes even though their values
    * match, so each can change without touching the rest.
    */
   public class SelectAllFromTravelSummaryWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Keyed on CompanyID alone besides the common pair; neither TravelID nor EmployeeID is part of
    * this set.
    */
   public class SelectFewFromVisitLocationWhereCompanyIDAndNonDeletedConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String CompanyID         = "CompanyID";
   }

   /**
    * Holds four keys: the same three as SelectAllFromTravelSummaryWhereTravelIDConst plus
    * EmployeeID.
    */
   public class SelectAllFromTravelSummaryWhereTravelIDAndEmployeeIDConst
   {
      public final static String UserID          = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String TravelID             = "TravelID";
      public final static String EmployeeID           = "EmployeeID";
   }

   /**
    * Holds five keys. ApprovalMode and ApprovalEmployeeID differ from UpdateTravelApprovalConst,
    * which carries EmailID, ApprovalRemark and ApprovalStatus instead, so the two approval sets
    * share nothing past UserID, SessionAutoID and TravelID.
    */
   public class InsertTravelApprovalConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ApprovalMode                  = "ApprovalMode";
      public final static String ApprovalEmployeeID            = "ApprovalEmployeeID";
   }

   /**
    * Another three-key TravelID set, with values identical to those of the travel-summary lookup
    * above.
    */
   public class SelectAllFromTravelApprovalWhereTravelIDConst
   {
      public final static String UserID          = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String TravelID             = "TravelID";
   }

   /**
    * Holds nineteen keys that form the base expense list. InsertTravelExpenseConst repeats all of
    * them except ExpenseID, and the conveyance and hotel holders below repeat this same list in
    * the same order before adding their own keys. None of these six holders inherits from another,
    * so adding a shared expense key means editing each one separately.
    */
   public class UpdateTravelExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      /**
       * ExpenseID is the only key that separates this set from InsertTravelExpenseConst, which has
       * no ExpenseID.
       */
      public final static String ExpenseID                     = "ExpenseID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      /**
       * Spelled DeviationApprovalAmount here and in the other five expense holders, while
       * UpdateTravelExpenseForDeviationApprovalConst uses DeviationApprovedAmount. The two strings
       * differ, so one cannot stand in for the other.
       */
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      /**
       * OfflineID ends each of the two plain expense sets. In the conveyance and hotel sets it
       * sits directly before their type-specific keys.
       */
      public final static String OfflineID                     = "OfflineID";
   }

   /**
    * Holds eighteen keys: the base expense list without ExpenseID, otherwise in the same order as
    * UpdateTravelExpenseConst.
    */
   public class InsertTravelExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      public final static String OfflineID                     = "OfflineID";
   }

   /**
    * Holds twenty-seven keys: the nineteen of UpdateTravelExpenseConst in the same order, followed
    * by eight conveyance keys starting at ConveyanceMode.
    */
   public class UpdateTravelConveyanceExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseID                     = "ExpenseID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      public final static String OfflineID                     = "OfflineID";
      /**
       * The eight keys from here down are all that set this holder and
       * InsertTravelConveyanceExpenseConst apart from the plain expense sets, and both holders
       * list them in the same order.
       */
      public final static String ConveyanceMode                = "ConveyanceMode";
      public final static String ConveyanceClass               = "ConveyanceClass";
      public final static String FromLocation                  = "FromLocation";
      public final static String ToLocation                    = "ToLocation";
      public final static String DepartureTime                 = "DepartureTime";
      public final static String ArrivalTime                   = "ArrivalTime";
      public final static String DistanceInKM                  = "DistanceInKM";
      public final static String TicketNo                      = "TicketNo";
   }

   /**
    * Holds twenty-six keys: the eighteen base insert keys plus the same eight conveyance keys as
    * the update set, with no ExpenseID.
    */
   public class InsertTravelConveyanceExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      public final static String OfflineID                     = "OfflineID";
      public final static String ConveyanceMode                = "ConveyanceMode";
      public final static String ConveyanceClass               = "ConveyanceClass";
      public final static String FromLocation                  = "FromLocation";
      public final static String ToLocation                    = "ToLocation";
      public final static String DepartureTime                 = "DepartureTime";
      public final static String ArrivalTime                   = "ArrivalTime";
      public final static String DistanceInKM                  = "DistanceInKM";
      public final static String TicketNo                      = "TicketNo";
   }

   /**
    * Holds twenty-three keys: the nineteen base update keys followed by four hotel keys, namely
    * CheckInDate, CheckOutDate, RoomType and StayDays.
    */
   public class UpdateTravelHotelExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseID                     = "ExpenseID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      public final static String OfflineID                     = "OfflineID";
      /**
       * The four hotel keys from here down appear only in this holder and
       * InsertTravelHotelExpenseConst.
       */
      public final static String CheckInDate                   = "CheckInDate";
      public final static String CheckOutDate                  = "CheckOutDate";
      public final static String RoomType                      = "RoomType";
      public final static String StayDays                      = "StayDays";
   }

   /**
    * Holds twenty-two keys: the eighteen base insert keys plus the same four hotel keys, with no
    * ExpenseID.
    */
   public class InsertTravelHotelExpenseConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseType                   = "ExpenseType";
      public final static String ExpenseOn                     = "ExpenseOn";
      public final static String ExpenseDetail                 = "ExpenseDetail";
      public final static String Currency                      = "Currency";
      public final static String ExchangeRate                  = "ExchangeRate";
      public final static String BasicAmount                   = "BasicAmount";
      public final static String TaxAmount                     = "TaxAmount";
      public final static String OtherAmount                   = "OtherAmount";
      public final static String MaximumAllowance              = "MaximumAllowance";
      public final static String DeviationCalculation          = "DeviationCalculation";
      public final static String DeviationDescription          = "DeviationDescription";
      public final static String DeviationApprovalAmount       = "DeviationApprovalAmount";
      public final static String BookedByCompany               = "BookedByCompany";
      public final static String CancellationReason            = "CancellationReason";
      public final static String OfflineID                     = "OfflineID";
      public final static String CheckInDate                   = "CheckInDate";
      public final static String CheckOutDate                  = "CheckOutDate";
      public final static String RoomType                      = "RoomType";
      public final static String StayDays                      = "StayDays";
   }

   /**
    * Holds eleven keys, with AllowanceID third, right after the common pair; no ExpenseID key is
    * present. AllowanceEndOn is listed before the type, detail and amount keys, and
    * AllowanceStartOn comes last. Field order has no effect on the values, so callers reading keys
    * by name are unaffected by this order.
    */
   public class UpdateTravelAllowanceConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String AllowanceID                   = "AllowanceID";
      public final static String TravelID                      = "TravelID";
      public final static String AllowanceEndOn                = "AllowanceEndOn";
      public final static String AllowanceType                 = "AllowanceType";
      public final static String AllowanceDetail               = "AllowanceDetail";
      public final static String AllowanceAmount               = "AllowanceAmount";
      public final static String OfflineID                     = "OfflineID";
      public final static String AllowanceHours                = "AllowanceHours";
      public final static String AllowanceStartOn              = "AllowanceStartOn";
   }

   /**
    * Also holds eleven keys, mirroring UpdateTravelAllowanceConst field for field, except that the
    * third key is ExpenseID rather than AllowanceID.
    */
   public class InsertTravelAllowanceConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String ExpenseID                     = "ExpenseID";
      public final static String TravelID                      = "TravelID";
      public final static String AllowanceEndOn                = "AllowanceEndOn";
      public final static String AllowanceType                 = "AllowanceType";
      public final static String AllowanceDetail               = "AllowanceDetail";
      public final static String AllowanceAmount               = "AllowanceAmount";
      public final static String OfflineID                     = "OfflineID";
      public final static String AllowanceHours                = "AllowanceHours";
      public final static String AllowanceStartOn              = "AllowanceStartOn";
   }

   /**
    * Holds three keys, with AllowanceID as the only one beyond the common pair.
    * BlockTravelExpenseConst has the same shape with ExpenseID.
    */
   public class BlockTravelAllowanceConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String AllowanceID                   = "AllowanceID";
   }

   /**
    * Holds six keys: the common pair, TravelID and ExpenseID, then DeviationApprovedAmount and
    * FinalAmount. Neither of the last two appears in any other holder in this file.
    */
   public class UpdateTravelExpenseForDeviationApprovalConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String ExpenseID                     = "ExpenseID";
      public final static String DeviationApprovedAmount       = "DeviationApprovedAmount";
      public final static String FinalAmount                   = "FinalAmount";
   }

   /**
    * A TravelID-only set whose three values equal those of every other TravelID-only holder.
    */
   public class SelectAllFromTravelAllowanceWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Another three-key set taking only TravelID beyond the common pair.
    */
   public class SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetailConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Although its name spans two sources, this set takes only TravelID beyond the common pair.
    */
   public class SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Same three keys as the hotel-and-expense set just above, despite naming conveyance instead.
    */
   public class SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * A TravelID-only set again; it has no ExpenseID, unlike the allowance holder that follows.
    */
   public class SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Holds four keys: the TravelID-only allowance set plus ExpenseID.
    */
   public class SelectAllFromTravelAllowanceWhereTravelIDAndExpenseIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
      public final static String ExpenseID         = "ExpenseID";
   }

   /**
    * Holds three keys, with TravelID as the only filter value.
    */
   public class SelectAllFromTravelAdvanceMoneyWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Holds six keys, with Currency beside AdvanceRequiredAmount. No AdvanceMoneyID key exists
    * until the update set.
    */
   public class InsertTravelAdvanceMoneyConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String AdvanceMode                   = "AdvanceMode";
      public final static String AdvanceRequiredAmount         = "AdvanceRequiredAmount";
      public final static String Currency                      = "Currency";
   }

   /**
    * Holds seven keys: the insert set plus AdvanceMoneyID, placed after the common pair and before
    * TravelID.
    */
   public class UpdateTravelAdvanceMoneyConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String AdvanceMoneyID                = "AdvanceMoneyID";
      public final static String TravelID                      = "TravelID";
      public final static String AdvanceMode                   = "AdvanceMode";
      public final static String AdvanceRequiredAmount         = "AdvanceRequiredAmount";
      public final static String Currency                      = "Currency";
   }

   /**
    * Another TravelID-only set of three keys.
    */
   public class SelectAllFromTravelWorkReportWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID     = "SessionAutoID";
      public final static String TravelID          = "TravelID";
   }

   /**
    * Holds seven keys. It carries OfflineID like the expense and allowance sets, but has no
    * WorkReportID.
    */
   public class InsertTravelWorkReportConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String WorkType                      = "WorkType";
      public final static String WorkDate                      = "WorkDate";
      public final static String WorkDetail                    = "WorkDetail";
      public final static String OfflineID                     = "OfflineID";
   }

   /**
    * Holds eight keys: the insert set plus WorkReportID, placed right after TravelID.
    */
   public class UpdateTravelWorkReportConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String WorkReportID                  = "WorkReportID";
      public final static String WorkType                      = "WorkType";
      public final static String WorkDate                      = "WorkDate";
      public final static String WorkDetail                    = "WorkDetail";
      public final static String OfflineID                     = "OfflineID";
   }

   /**
    * Holds six keys. EmailID is found only here among all the holders, while ApprovalRemark and
    * ApprovalStatus reappear in UpdateLeaveRequestApprovalForApprovalStatusConst.
    */
   public class UpdateTravelApprovalConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID                 = "SessionAutoID";
      public final static String TravelID                      = "TravelID";
      public final static String EmailID                       = "EmailID";
      public final static String ApprovalRemark                = "ApprovalRemark";
      public final static String ApprovalStatus                = "ApprovalStatus";
   }

   /**
    * Holds four keys. ApprovalNo is the only key beyond TravelID and the common pair, and it
    * occurs in no other holder.
    */
   public class SendTravelApprovalEmailConst
   {
      public final static String UserID          = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String TravelID             = "TravelID";
      public final static String ApprovalNo           = "ApprovalNo";
   }

   /**
    * A TravelID-only set whose three values match those of the other such holders.
    */
   public class SelectAllFromForeignCurrencyExchangeRateWhereTravelIDConst
   {
      public final static String UserID       = "UserID";
      public final static String SessionAutoID = "SessionAutoID";
      public final static String TravelID      = "TravelID";
   }

   /**
    * Keyed on EmployeeID alone, with no TravelID, even though the holder's name refers to travel
    * summary records.
    */
   public class SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditingConst
   {
      public final static String UserID          = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
   }

   /**
    * Holds four keys: TravelID and InputSource. InputSource is shared only with
    * InsertTravelSummaryConst.
    */
   public class UpdateTravelSummaryForInputSourceConst
   {
      public final static String UserID            = "UserID";
      public final static String SessionAutoID          = "SessionAutoID";
      public final static String TravelID               = "TravelID";
      public final static String InputSource            = "InputSource";
   }

   /**
    * Holds four keys. CompanyID and DesignationID also open the three policy holders that follow,
    * each of which adds further keys of its own.
    */
   public class SelectAllFromJourneyAllowancesPolicyWhereDesignationIDCompanyIDConst
   {
      public final static String UserID             = "UserID";
      public final static String SessionAutoID           = "SessionAutoID";
      public final static String CompanyID               = "CompanyID";
      public final static String DesignationID           = "DesignationID";
   }

   /**
    * Holds six keys: the company and designation pair plus VehicleTypes and State. VehicleTypes is
    * plural in both its field name and its value, so a singular spelling would not match.
    */
   public class SelectAllFromOwnVehicleAllowancesPolicyWhereDesignationIDCompanyIDVehicleTypesAndStateConst
   {
      public final static String UserID             = "UserID";
      public final static String SessionAutoID           = "SessionAutoID";
      public final static String CompanyID               = "CompanyID";
      public final static String DesignationID           = "DesignationID";
      public final static String VehicleTypes            = "VehicleTypes";
      public final static String State                   = "State";
   }

   /**
    * Holds five keys. VisitLocationClass here has the same value as the key of that name in
    * InsertTravelSummaryConst.
    */
   public class SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClassConst
   {
      public final static String UserID                  = "UserID";
      public final static String SessionAutoID           = "SessionAutoID";
      public final static String CompanyID               = "CompanyID";
      public final static String DesignationID           = "DesignationID";
      public final static String VisitLocationClass      = "VisitLocationClass";
   }

   /**
    * Holds five keys and differs from the previous holder only in taking VisitLocationID instead
    * of VisitLocationClass.
    */
   public class SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationIDConst
   {
      public final static String UserID                  = "UserID";
      public final static String SessionAutoID           = "SessionAutoID";
      public final static String CompanyID               = "CompanyID";
      public final static String DesignationID           = "DesignationID";
      public final static String VisitLocationID         = "VisitLocationID";
   }

   /**
    * Holds three keys, with ExpenseID as the only extra. It is the last inner class; every holder
    * after it is declared static.
    */
   public class BlockTravelExpenseConst
   {
      public final static String UserID            = "UserID";
      public final static String SessionAutoID          = "SessionAutoID";
      public final static String ExpenseID              = "ExpenseID";
   }

   /**
    * The holders from here on are static nested classes. They declare only static constants, so
    * reading a key works exactly as for the inner classes above. This one holds four keys and ends
    * with RowsAffecting, which it shares with four of the later leave and attendance sets.
    */
   public static class UpdateLeaveRequestSummaryForBlockedConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String LeaveRequestAutoID   = "LeaveRequestAutoID";
      public final static String RowsAffecting        = "RowsAffecting";
   }

   /**
    * Holds five keys. CompanyOffDateFrom and CompanyOffDateTo are the two bounds the holder's name
    * calls Between, and several later holders repeat this From and To pairing with their own
    * prefixes.
    */
   public static class SelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetweenConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String CompanyID            = "CompanyID";
      public final static String CompanyOffDateFrom   = "CompanyOffDateFrom";
      public final static String CompanyOffDateTo     = "CompanyOffDateTo";
   }

   /**
    * Holds five keys: EmployeeID and a MachineThumbTimeFrom and MachineThumbTimeTo pair, following
    * the same From and To pattern.
    */
   public static class SelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetweenConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
      public final static String MachineThumbTimeFrom = "MachineThumbTimeFrom";
      public final static String MachineThumbTimeTo   = "MachineThumbTimeTo";
   }

   /**
    * Holds five keys using RequestFromDateTime and RequestToDateTime. The approval-history holder
    * and InsertLeaveRequestSummaryDaysAndApprovalConst below use the same pair.
    */
   public static class SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndRequestDateBetweenConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String RequestEmployeeID    = "RequestEmployeeID";
      public final static String RequestFromDateTime  = "RequestFromDateTime";
      public final static String RequestToDateTime    = "RequestToDateTime";
   }

   /**
    * Holds three keys, with only RequestEmployeeID beyond the common pair; no status key is part
    * of this set.
    */
   public static class SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndApprovalIsPendingConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String RequestEmployeeID    = "RequestEmployeeID";
   }

   /**
    * Holds three keys with LeaveRequestAutoID. The blocked-update, leave-days, approval-insert and
    * approval-status holders use the same identifier.
    */
   public static class SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoIDConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String LeaveRequestAutoID   = "LeaveRequestAutoID";
   }

   /**
    * Holds three keys with ApprovalEmployeeID, where the request-side holders use
    * RequestEmployeeID instead.
    */
   public static class SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPendingConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String ApprovalEmployeeID   = "ApprovalEmployeeID";
   }

   /**
    * Holds five keys. ReportingEmployeeID appears only here, paired with the LeaveDateFrom and
    * LeaveDateTo bounds.
    */
   public static class SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendarConst
   {
      public final static String UserID                           = "UserID";
      public final static String SessionAutoID                    = "SessionAutoID";
      public final static String ReportingEmployeeID              = "ReportingEmployeeID";
      public final static String LeaveDateFrom                    = "LeaveDateFrom";
      public final static String LeaveDateTo                      = "LeaveDateTo";
   }

   /**
    * Holds five keys: the same LeaveDateFrom and LeaveDateTo bounds as the team-calendar set, but
    * with RequestEmployeeID in place of ReportingEmployeeID.
    */
   public static class SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetweenConst
   {
      public final static String UserID                           = "UserID";
      public final static String SessionAutoID                    = "SessionAutoID";
      public final static String RequestEmployeeID                = "RequestEmployeeID";
      public final static String LeaveDateFrom                    = "LeaveDateFrom";
      public final static String LeaveDateTo                      = "LeaveDateTo";
   }

   /**
    * Holds three keys with the same values as
    * SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoIDConst.
    */
   public static class SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoIDConst
   {
      public final static String UserID                  = "UserID";
      public final static String SessionAutoID           = "SessionAutoID";
      public final static String LeaveRequestAutoID      = "LeaveRequestAutoID";
   }

   /**
    * Holds five keys, identical value for value to
    * SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndRequestDateBetweenConst.
    */
   public static class SelectAllFromLeaveRequestApprovalSummaryAndMasterWhereRequestEmployeeIDAndRequestDateBetweenConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String RequestEmployeeID    = "RequestEmployeeID";
      public final static String RequestFromDateTime  = "RequestFromDateTime";
      public final static String RequestToDateTime    = "RequestToDateTime";
   }

   /**
    * Holds four keys. LeaveYear is a single-value key, unlike the From and To pairs around it.
    */
   public static class SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
      public final static String LeaveYear            = "LeaveYear";
   }

   /**
    * Holds three keys, identical in value to the employee lookup that follows.
    */
   public static class SelectAllFromLeaveBalanceWhereEmployeeIDConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
   }

   /**
    * Holds three keys, with EmployeeID as the only key beyond the common pair.
    */
   public static class SelectAllFromEmployeeWhereEmployeeIDConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
   }

   /**
    * Holds three keys. EmployeeCode appears only here and is a different string from the
    * EmployeeID used elsewhere.
    */
   public static class SelectAllFromEmployeeWhereEmployeeCodeConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeCode         = "EmployeeCode";
   }

   /**
    * Holds four keys: EmployeeID and AttendanceYear.
    */
   public static class SelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYearConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
      public final static String AttendanceYear       = "AttendanceYear";
   }

   /**
    * Holds five keys with an AttendanceDateFrom and AttendanceDateTo pair.
    */
   public static class SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetweenConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
      public final static String AttendanceDateFrom   = "AttendanceDateFrom";
      public final static String AttendanceDateTo     = "AttendanceDateTo";
   }

   /**
    * Holds twelve keys, the largest leave set. Besides the request From and To pair it carries
    * RequestType, LeaveType, RequestRemark, LeaveRequestDaysXML, LeaveDays and
    * ApprovalEmployeeIDCSV, and it ends with RowsAffecting. It has no LeaveRequestAutoID, which
    * the approval holders after it take.
    */
   public static class InsertLeaveRequestSummaryDaysAndApprovalConst
   {
      public final static String UserID                            = "UserID";
      public final static String SessionAutoID                     = "SessionAutoID";
      public final static String RequestEmployeeID                 = "RequestEmployeeID";
      public final static String RequestType                       = "RequestType";
      public final static String LeaveType                         = "LeaveType";
      public final static String RequestFromDateTime               = "RequestFromDateTime";
      public final static String RequestToDateTime                 = "RequestToDateTime";
      public final static String RequestRemark                     = "RequestRemark";
      public final static String LeaveRequestDaysXML               = "LeaveRequestDaysXML";
      public final static String LeaveDays                         = "LeaveDays";
      public final static String ApprovalEmployeeIDCSV             = "ApprovalEmployeeIDCSV";
      public final static String RowsAffecting                     = "RowsAffecting";
   }

   /**
    * Holds five keys: LeaveRequestAutoID and a single ApprovalEmployeeID, where the request set
    * above carries ApprovalEmployeeIDCSV instead.
    */
   public static class InsertLeaveRequestApprovalConst
   {
      public final static String UserID                   = "UserID";
      public final static String SessionAutoID            = "SessionAutoID";
      public final static String LeaveRequestAutoID       = "LeaveRequestAutoID";
      public final static String ApprovalEmployeeID       = "ApprovalEmployeeID";
      public final static String RowsAffecting            = "RowsAffecting";
   }

   /**
    * Holds seven keys. ApprovalRemark and ApprovalStatus use the same strings as in
    * UpdateTravelApprovalConst, so both holders share those literal values.
    */
   public static class UpdateLeaveRequestApprovalForApprovalStatusConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String LeaveRequestAutoID   = "LeaveRequestAutoID";
      public final static String ApprovalEmployeeID   = "ApprovalEmployeeID";
      public final static String ApprovalRemark       = "ApprovalRemark";
      public final static String ApprovalStatus       = "ApprovalStatus";
      public final static String RowsAffecting        = "RowsAffecting";
   }

   /**
    * Holds five keys: MachineEnrollNo with Latitude and Longitude. MachineEnrollNo appears in no
    * other holder.
    */
   public static class InsertEmployeeThumbLogConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String MachineEnrollNo      = "MachineEnrollNo";
      public final static String Latitude             = "Latitude";
      public final static String Longitude            = "Longitude";
   }

   /**
    * Holds six keys: EmployeeID, AttendanceMonth, AttendanceXML and RowsAffecting. AttendanceMonth
    * is a different key from the AttendanceYear of the month-summary holder.
    */
   public static class BulkUpdateEmployeeAttendanceConst
   {
      public final static String UserID               = "UserID";
      public final static String SessionAutoID        = "SessionAutoID";
      public final static String EmployeeID           = "EmployeeID";
      public final static String AttendanceMonth      = "AttendanceMonth";
      public final static String AttendanceXML        = "AttendanceXML";
      public final static String RowsAffecting        = "RowsAffecting";
   }

}
