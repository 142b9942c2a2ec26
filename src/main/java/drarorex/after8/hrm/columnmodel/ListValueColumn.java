/*
 * Defines two keys, Value and Name, each equal to its field name.
 */
package drarorex.after8.hrm.columnmodel;

/**
 * The Class ListValueColumn.
 */
public class ListValueColumn {

	public static final String Value = "Value";
	public static final String Name = "Name";			
}
