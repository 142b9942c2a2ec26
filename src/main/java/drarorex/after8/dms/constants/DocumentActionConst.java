/*
 * String labels for the two document actions: comment and approval.
 */
package drarorex.after8.dms.constants;

public class DocumentActionConst {
    public final static String Comment = "Comment ";
    public final static String Approval = "Approval";

}
