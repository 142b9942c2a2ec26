/*
 * Path of the configuration data file in the app directory, fixed at class load.
 */
package drarorex.after8.constants;

import fenreno.io.File;

public class LocalStorageFileURLConst {

    public static final String ConfigurationDataFileURL = File.AppDirectory.getAbsolutePath() + java.io.File.separator + "ConfigurationData.txt";

}
