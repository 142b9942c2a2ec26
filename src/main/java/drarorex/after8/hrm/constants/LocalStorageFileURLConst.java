/*
 * Two file paths, each built by joining the application directory's absolute path, the platform
 * separator and a fixed file name.
 */
package drarorex.after8.hrm.constants;

import fenreno.io.File;

public class LocalStorageFileURLConst {
    /**
     * As static finals, these are computed once when the class is first initialized and keep that
     * value afterwards.
     */
    public static final String EmployeeDataFileURL = File.AppDirectory.getAbsolutePath()
            + java.io.File.separator +
            "EmployeeData.txt";

    public static final String AttendanceMonthDataFileURL = File.AppDirectory.getAbsolutePath()
            + java.io.File.separator +
            "AttendanceMonthData.txt";
}
