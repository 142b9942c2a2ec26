/*
 * Declares an empty class that holds no fields, methods or state.
 */
package fenreno.configuration;

public class CacheReport {
}
