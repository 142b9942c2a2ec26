package drarorex.after8.hrm.constants;

/**
 * Single-letter codes for the platform that made a request.
 */
public class InputSourceConst {
    public static final String Android = "A";
    public static final String IPhone = "I";
    public static final String Web = "W";

}
