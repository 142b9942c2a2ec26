/*
 * Holds a fixed set of names as public static final String constants, each value spelled character
 * for character like its own field name, so other code can refer to a name through a checked
 * identifier instead of retyping the literal. The class has no methods and no mutable state, and
 * the region markers only group fields in the editor without affecting any value. Every value is a
 * compile-time constant, so javac copies the text into each class that uses it, and editing a
 * value here takes effect only once those classes are recompiled.
 */
package drarorex.after8.hrm.constants;

/**
 * Declares no constructor, so the implicit public one exists, but every member is static and is
 * meant to be reached through the class name.
 */
public class WebServiceMethodNameConst {
    //region Employee


    public static final String UpdateTravelSummaryForInputSource = "UpdateTravelSummaryForInputSource";

    /**
     * These two values differ only in their last word, ID versus Code, so that suffix is the part
     * to check when copying or editing either line.
     */
    public static final String SelectAllFromEmployeeWhereEmployeeID = "SelectAllFromEmployeeWhereEmployeeID";
    public static final String SelectAllFromEmployeeWhereEmployeeCode = "SelectAllFromEmployeeWhereEmployeeCode";
    /**
     * Long values are kept in full; a string comparison against them is exact and case-sensitive,
     * so a single changed letter gives a different name.
     */
    public static final String SelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday = "SelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday";
    public static final String SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween = "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween";
    public static final String SelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance = "SelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance";
    public static final String SelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear = "SelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear";
    /**
     * Begins with SelectMachineThumbTime rather than SelectAll, and that prefix is part of the
     * text that callers receive.
     */
    public static final String SelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween = "SelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween";


    //endregion

    //region EmployeeAttendance
    public static final String UpdateLeaveRequestSummaryForBlocked = "UpdateLeaveRequestSummaryForBlocked";

    /**
     * The BulkUpdate prefix is part of the value itself, so it must stay exactly as written, like
     * every other name here.
     */
    public static final String BulkUpdateEmployeeAttendance = "BulkUpdateEmployeeAttendance";
    //endregion

    //region Travel
    public static final String InsertLeaveRequestApproval = "InsertLeaveRequestApproval";
    /**
     * Paired with the Insert name just above it; both are plain strings, and nothing in this class
     * links them or checks that they are used together.
     */
    public static final String UpdateLeaveRequestApprovalForApprovalStatus = "UpdateLeaveRequestApprovalForApprovalStatus";

    /**
     * Grouped under the Travel region although its text names leave request tables; the region
     * marker has no effect on the value.
     */
    public static final String SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending = "SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending";

    public static final String InsertLeaveRequestSummaryDaysAndApproval = "InsertLeaveRequestSummaryDaysAndApproval";
    /**
     * The Insert names from here on each equal their field name, so a new constant should follow
     * the same rule of value equal to identifier.
     */
    public static final String InsertTravelSummary = "InsertTravelSummary";
    public static final String InsertTravelApproval = "InsertTravelApproval";
    public static final String UpdateTravelExpenseForDeviationApproval = "UpdateTravelExpenseForDeviationApproval";

    //region Expense>Travel

    public static final String InsertTravelExpense = "InsertTravelExpense";
    public static final String InsertTravelWorkReport = "InsertTravelWorkReport";
    public static final String InsertTravelAllowance = "InsertTravelAllowance";
    public static final String InsertTravelAdvanceMoney = "InsertTravelAdvanceMoney";
    public static final String InsertTravelHotelExpense = "InsertTravelHotelExpense";
    public static final String InsertTravelConveyanceExpense = "InsertTravelConveyanceExpense";


    /**
     * The Update names here mirror several of the Insert names above; each pair is two independent
     * strings, so renaming one does not rename the other.
     */
    public static final String UpdateTravelAdvanceMoney = "UpdateTravelAdvanceMoney";
    public static final String UpdateTravelApproval = "UpdateTravelApproval";
    public static final String UpdateTravelSummary = "UpdateTravelSummary";
    public static final String UpdateTravelExpense = "UpdateTravelExpense";
    public static final String UpdateTravelWorkReport = "UpdateTravelWorkReport";
    /**
     * BlockTravelAllowance and BlockTravelExpense sit among the Update names but carry their own
     * Block prefix in the text.
     */
    public static final String BlockTravelAllowance = "BlockTravelAllowance";
    public static final String BlockTravelExpense = "BlockTravelExpense";
    public static final String UpdateTravelAllowance = "UpdateTravelAllowance";
    public static final String UpdateTravelHotelExpense = "UpdateTravelHotelExpense";
    public static final String UpdateTravelConveyanceExpense = "UpdateTravelConveyanceExpense";

    /**
     * The two TravelSummary lookups differ only by the trailing AndEmployeeID, which is the whole
     * difference between the values.
     */
    public static final String SelectAllFromTravelSummaryWhereTravelID = "SelectAllFromTravelSummaryWhereTravelID";
    public static final String SelectAllFromTravelSummaryWhereTravelIDAndEmployeeID = "SelectAllFromTravelSummaryWhereTravelIDAndEmployeeID";
    public static final String SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing = "SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing";
    public static final String SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndApprovalIsPending = "SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndApprovalIsPending";
    public static final String SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID = "SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID";
    public static final String SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndRequestDateBetween = "SelectAllFromLeaveRequestSummaryWhereRequestEmployeeIDAndRequestDateBetween";

    public static final String SelectAllFromTravelApprovalWhereTravelID = "SelectAllFromTravelApprovalWhereTravelID";

    public static final String SelectAllFromLeaveRequestApprovalAndMasterWhereRequestEmployeeIDAndApprovalIsPending = "SelectAllFromLeaveRequestApprovalAndMasterWhereRequestEmployeeIDAndApprovalIsPending";

    public static final String SelectAllFromTravelWorkReportWhereTravelID = "SelectAllFromTravelWorkReportWhereTravelID";


    public static final String SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID = "SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID";

    public static final String SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail = "SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail";

    public static final String SelectAllFromTravelAllowanceWhereTravelID = "SelectAllFromTravelAllowanceWhereTravelID";
    public static final String SelectAllFromTravelAllowanceWhereTravelIDAndExpenseID = "SelectAllFromTravelAllowanceWhereTravelIDAndExpenseID";


    public static final String SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID = "SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID";
    public static final String SelectAllFromTravelAdvanceMoneyWhereTravelID = "SelectAllFromTravelAdvanceMoneyWhereTravelID";
    public static final String SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID = "SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID";
    public static final String SelectAllFromForeignCurrencyExchangeRateWhereTravelID = "SelectAllFromForeignCurrencyExchangeRateWhereTravelID";

    /**
     * These two values share all text up to the last word, Class versus ID, so that ending tells
     * them apart.
     */
    public static final String SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass = "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass";
    public static final String SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID = "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID";


    public static final String SelectAllFromJourneyAllowancesPolicyWhereDesignationIDCompanyID = "SelectAllFromJourneyAllowancesPolicyWhereDesignationIDCompanyID";

    public static final String SelectAllFromOwnVehicleAllowancesPolicyWhereDesignationIDCompanyIDVehicleTypesAndState = "SelectAllFromOwnVehicleAllowancesPolicyWhereDesignationIDCompanyIDVehicleTypesAndState";

    /**
     * SelectFew and SelectAll prefixes both occur in this class; the prefix is part of the exact
     * value and is not normalised anywhere here.
     */
    public static final String SelectFewFromVisitLocationWhereCompanyIDAndNonDeleted = "SelectFewFromVisitLocationWhereCompanyIDAndNonDeleted";


    //endregion

    public static final String SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween = "SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween";
    public static final String SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar = "SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar";

    //region Leave

    public static final String SelectAllFromLeaveRequestApprovalSummaryAndMasterWhereRequestEmployeeIDAndRequestDateBetween = "SelectAllFromLeaveRequestApprovalSummaryAndMasterWhereRequestEmployeeIDAndRequestDateBetween";
    public static final String SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear = "SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear";
    public static final String SelectAllFromLeaveBalanceWhereEmployeeID = "SelectAllFromLeaveBalanceWhereEmployeeID";

    public static final String SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID = "SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID";

    //endregion

    //region LeavePolicy

    public static final String SelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning = "SelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning";
    //endregion

    //region Update Employee Location


    public static final String SelectFewFromEmployeeWhereNonDeleted = "SelectFewFromEmployeeWhereNonDeleted";

    public static final String SelectFewFromEmployeeWhereIsReportingOfficerIsTrue = "SelectFewFromEmployeeWhereIsReportingOfficerIsTrue";

    //endregion


    //region WorkingShift
    public static final String SelectAllFromWorkingShiftWhereNonDeleted = "SelectAllFromWorkingShiftWhereNonDeleted";

    //endregion


    public static final String SelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate = "SelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate";

    public static final String SelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween = "SelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween";


    /**
     * The only value here that starts with Send; like the rest, it equals its field name.
     */
    public static final String SendTravelApprovalEmail = "SendTravelApprovalEmail";

    public static final String SelectValueFromListValueWhereValueForAndNonDeleted = "SelectValueFromListValueWhereValueForAndNonDeleted";

}
