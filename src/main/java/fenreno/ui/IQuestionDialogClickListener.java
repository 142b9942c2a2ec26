/*
 * Callback for the yes and no answers of a question dialog.
 */
package fenreno.ui;

public interface IQuestionDialogClickListener 
{
	void OnYesClick();
	
	void OnNoClick();
}
