/*
 * Lets a handler receive an activity result tagged with a label and answer with a boolean.
 */
package fenreno.generic.ui;

import android.content.Intent;

public interface IActivityResultHandler
{
   public boolean OnActivityResultReceived(String sLabel, int requestCode, int resultCode, Intent data);
}
