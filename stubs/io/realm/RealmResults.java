// Stand-in for Realm (in-memory): the live list of a query's matches, evaluated again after the store changes.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E>
{
    private final RealmQuery<E> _oQuery;
    private List<E> _oRows;
    private long _lVersion;

    RealmResults(RealmQuery<E> oQuery)
    {
        _oQuery = oQuery;
    }

    List<E> Rows()
    {
        long lVersion = _oQuery.GetRealm()._oStore._lVersion;
        if (_oRows == null || lVersion != _lVersion)
        {
            _oRows = _oQuery.Evaluate();
            _lVersion = lVersion;
        }
        return _oRows;
    }

    @Override
    public E get(int iLocation)
    {
        return Rows().get(iLocation);
    }

    @Override
    public int size()
    {
        return Rows().size();
    }

    public E first()
    {
        return get(0);
    }

    public RealmQuery<E> where()
    {
        return new RealmQuery<>(_oQuery.GetRealm(), _oQuery.GetModelClass(), this);
    }

    /**
     * A Long for int and long fields, a Double for double fields.
     */
    public Number sum(String sFieldName)
    {
        Field oField = Realm.StoredField(_oQuery.GetModelClass(), sFieldName);
        boolean bFloating = oField.getType() == double.class || oField.getType() == Double.class || oField.getType() == float.class || oField.getType() == Float.class;
        long lSum = 0;
        double dSum = 0;
        for (E oObject : Rows())
        {
            Number oValue = (Number) Realm.FieldValue(oField, oObject);
            if (oValue == null)
                continue;
            lSum += oValue.longValue();
            dSum += oValue.doubleValue();
        }
        return bFloating ? (Number) dSum : (Number) lSum;
    }

    public boolean deleteAllFromRealm()
    {
        List<E> oRows = Rows();
        if (oRows.isEmpty())
            return false;
        for (E oObject : oRows)
            _oQuery.GetRealm()._oStore.Remove(oObject);
        return true;
    }

    /**
     * No change listener can be added through this stand-in, so there is none to remove.
     */
    public void removeChangeListeners()
    {
    }
}
