/*
 * A callback with no arguments, invoked when a verification step completes.
 */
package fenreno.generic.ui;

public interface IVerificationCompleted
{
    public void VerificationCompleted();
}
