/*
 * String labels for the two severity levels, Normal and Express.
 */
package drarorex.after8.dms.constants;

public class DocumentSeverityConst
{
    public final static String Normal = "Normal";
    public final static String Express = "Express";
}
