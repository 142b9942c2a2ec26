/*
 * Exposes this app's C2D_MESSAGE permission name as a string constant.
 */
package drarorex.after8;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "drarorex.after8.permission.C2D_MESSAGE";
    }
}
