/*
 * Declares a public class with no members besides its implicit constructor.
 */
package drarorex.after8.core.constants;

public class DefaultSharedPreferencesKeyConst2
{
}
