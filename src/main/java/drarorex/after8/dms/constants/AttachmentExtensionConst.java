/*
 * Uppercase type labels for PNG, JPG and PDF attachments.
 */
package drarorex.after8.dms.constants;

public class AttachmentExtensionConst {

    public final static String PNG = "PNG ";
    public final static String JPG = "JPG ";
    public final static String PDF = "PDF";

}
