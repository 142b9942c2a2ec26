/*
 * Full paths of four text files in File.AppDirectory, each joined with the platform separator. The
 * paths are computed once, when the class is first loaded, so AppDirectory must be set by then,
 * and later changes to it are not seen.
 */
package fenreno.generic.constants;

import fenreno.io.File;

public class LocalStorageFileURLConst {

	public static final String QuickAccessMenuFileURL = File.AppDirectory.getAbsolutePath() + java.io.File.separator + "QuickAccessMenuList.txt";

	public static final String TaskBarMenuFileURL = File.AppDirectory.getAbsolutePath() + java.io.File.separator + "TaskBarMenuList.txt";

	public static final String UserDataFileURL = File.AppDirectory.getAbsolutePath() + java.io.File.separator + "UserData.txt";
	public static final String MenuDataFileURL = File.AppDirectory.getAbsolutePath() + java.io.File.separator + "MenuData.txt";

}
