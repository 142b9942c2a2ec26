/*
 * Serializes a list to an XML string of the form <Data><Row .../>...</Data>, with at most one Row
 * per item. One overload lets each item write its own attributes through IPrepareXML. The other
 * reads public getters by reflection and makes each one an attribute named after the getter. An
 * empty list gives "<Data></Data>" from either overload.
 */
package fenreno.objectfactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import fenreno.IPrepareXML;
import fenreno.extensions.StringExtensions;
import fenreno.xml.XMLDataModel;

public class XMLFactory {

    public static <T> String CreateXML(ArrayList<T> oArrayList) {

        StringBuilder oSB = new StringBuilder();

        oSB.append("<Data>");

        // Items that do not implement IPrepareXML are skipped and produce no Row. Each implementer
        // writes its attributes between "<Row " and " />", so any escaping is up to it.
        for (T oModel : oArrayList) {
            if (oModel instanceof IPrepareXML) {
                oSB.append("<Row ");
                ((IPrepareXML) (oModel)).PrepareXMLRow(oSB);
                oSB.append(" />");
            }
        }

        oSB.append("</Data>");

        return oSB.toString();
    }

    public static <T> String CreateXML(ArrayList<T> oArrayList, Class<T> oTargetTemplateClass) {
        // Declared outside the try so the error text can name the last method whose name was read.
        String sMethodName = "";
        try {
            StringBuilder oSB = new StringBuilder();

            oSB.append("<Data>");

            // getMethods returns public methods, inherited ones included, in no fixed order, so
            // attribute order within a Row is not guaranteed.
            Method[] oMethodArray = oTargetTemplateClass.getMethods();

            for (T o : oArrayList) {
                oSB.append("<Row ");

                for (Method oMethod : oMethodArray) {
                    if (isValidMethod(oMethod)) {
                        sMethodName = oMethod.getName();
                        // Dropping the first three letters gives the attribute name, so getName
                        // becomes Name="...". Only methods that take no parameters are used.
                        if (StringExtensions.StartWithIgnoreCase(sMethodName, "Get") && oMethod.getParameterTypes().length == 0) {
                            oSB.append(sMethodName.substring(3));
                            oSB.append('=');
                            oSB.append('"');
                            // Null values become the text "null"; values are escaped for use
                            // inside a quoted attribute.
                            oSB.append(escapeAttribute(oMethod.invoke(o) + ""));
                            oSB.append('"');
                            oSB.append(' ');
                        }
                    }
                }
                oSB.append(" />");
            }

            oSB.append("</Data>");

            return oSB.toString();

        } catch (Exception e) {
            // Errors come back as text starting with "@Exception Occured" rather than as a thrown
            // exception, so callers must check for that prefix before treating the result as XML.
            return "@Exception Occured\nAt XML Creation\n" + e.getMessage() + "\n" + sMethodName;
        }
    }

    /**
     * Static methods and those declared by XMLDataModel or Object are excluded, which keeps
     * getClass out of the attributes.
     */
    private static boolean isValidMethod(Method oMethod) {
        return !Modifier.isStatic(oMethod.getModifiers())
                && oMethod.getDeclaringClass() != XMLDataModel.class
                && oMethod.getDeclaringClass() != Object.class;
    }

    private static String escapeAttribute(String sValue) {
        // Ampersands are replaced first so the entities added by the later replacements are not
        // escaped again; for example, a<"b becomes a&lt;&quot;b.
        return sValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
