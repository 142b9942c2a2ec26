/*
 * Contract for a Realm holder that builds its configuration, returns a Realm and closes it.
 */
package drarorex.after8.core;

import io.realm.Realm;

public interface IRealmInstance
{
    void BuildConfiguration();

    Realm GetRealm();

    void CloseRealm();
}
