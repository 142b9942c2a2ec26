/*
 * Renders an exception's stack frames as text, one frame per line.
 */
package fenreno.extensions;

public class ExceptionExtensions {

    /**
     * Null gives ""; otherwise each frame ends with '\n', and the exception's type, message and
     * cause are left out.
     */
    public static String StackTrace(Exception oException) {
        String s;
        if (oException == null)
        {
            s = "";
        }
        else
        {
            StringBuilder oSB = new StringBuilder();
            for(StackTraceElement oStackTraceElement : oException.getStackTrace()) {
                oSB.append(oStackTraceElement.toString());
                oSB.append('\n');
            }
            s = oSB.toString();
        }
        return s;
    }

}
