/*
 * Four editor modes; ordinal and compareTo follow this declaration order, so reordering the values
 * changes them.
 */
package drarorex.after8.hrm.constants;

public enum TravelExpenseEntryEditor {
    View,
    Employee,
    FinanceApprover,
    DeviationApprover
}
