/*
 * Realm model holding one name string and one value string per object; with no primary key,
 * identical pairs can be stored more than once.
 */
package drarorex.after8.hrm.realm;

import io.realm.RealmObject;

public class ListValueTable extends RealmObject {
    private String Name;
    private String Value;

    public String GetName() {
        return Name;
    }

    public void SetName(String name) {
        Name = name;
    }

    public String GetValue() {
        return Value;
    }

    public void SetValue(String value) {
        Value = value;
    }
}
