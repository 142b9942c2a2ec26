// Stand-in for Realm (in-memory): conditions on a model's fields, read by field name through reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmModel>
{
    private interface Condition
    {
        boolean Matches(Object oFieldValue);
    }

    private final Realm _oRealm;
    private final Class<E> _oClass;
    private final RealmResults<E> _oSourceResults;
    private final List<Field> _oFields = new ArrayList<>();
    private final List<Condition> _oConditions = new ArrayList<>();

    /**
     * With no source results the query reads the whole table of the class.
     */
    RealmQuery(Realm oRealm, Class<E> oClass, RealmResults<E> oSourceResults)
    {
        _oRealm = oRealm;
        _oClass = oClass;
        _oSourceResults = oSourceResults;
    }

    public RealmQuery<E> equalTo(String sFieldName, String sValue)
    {
        return equalTo(sFieldName, sValue, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String sFieldName, final String sValue, final Case oCase)
    {
        return AddCondition(sFieldName, String.class, oFieldValue ->
                oFieldValue == null ? sValue == null : (oCase == Case.INSENSITIVE ? ((String) oFieldValue).equalsIgnoreCase(sValue) : oFieldValue.equals(sValue)));
    }

    public RealmQuery<E> equalTo(String sFieldName, Integer iValue)
    {
        return equalTo(sFieldName, iValue == null ? null : Long.valueOf(iValue));
    }

    public RealmQuery<E> equalTo(String sFieldName, final Long lValue)
    {
        return AddCondition(sFieldName, Long.class, oFieldValue ->
                oFieldValue == null ? lValue == null : lValue != null && ((Number) oFieldValue).longValue() == lValue);
    }

    public RealmQuery<E> contains(String sFieldName, final String sValue, final Case oCase)
    {
        return AddCondition(sFieldName, String.class, oFieldValue -> oFieldValue != null && sValue != null
                && (oCase == Case.INSENSITIVE ? ((String) oFieldValue).toLowerCase(Locale.ROOT).contains(sValue.toLowerCase(Locale.ROOT)) : ((String) oFieldValue).contains(sValue)));
    }

    public RealmQuery<E> beginsWith(String sFieldName, final String sValue)
    {
        return AddCondition(sFieldName, String.class, oFieldValue -> oFieldValue != null && sValue != null && ((String) oFieldValue).startsWith(sValue));
    }

    public RealmResults<E> findAll()
    {
        return new RealmResults<>(this);
    }

    /**
     * Null when no object matches.
     */
    public E findFirst()
    {
        List<E> oRows = Evaluate();
        return oRows.isEmpty() ? null : oRows.get(0);
    }

    Realm GetRealm()
    {
        return _oRealm;
    }

    Class<E> GetModelClass()
    {
        return _oClass;
    }

    /**
     * A string condition needs a String field, an integer condition an int, long, Integer or Long
     * field, as Realm's STRING and INTEGER columns do.
     */
    private RealmQuery<E> AddCondition(String sFieldName, Class<?> oValueType, Condition oCondition)
    {
        // A dotted path through a linked object matches no field here and throws, unlike Realm,
        // which follows such links in a query.
        Field oField = Realm.StoredField(_oClass, sFieldName);
        Class<?> oFieldType = oField.getType();
        boolean bStringField = oFieldType == String.class;
        boolean bIntegerField = oFieldType == int.class || oFieldType == long.class || oFieldType == Integer.class || oFieldType == Long.class;
        if (oValueType == String.class ? !bStringField : !bIntegerField)
            throw new IllegalArgumentException("Field '" + sFieldName + "': type mismatch. Was " + (oValueType == String.class ? "STRING" : "INTEGER") + ", expected " + oFieldType.getSimpleName() + ".");
        _oFields.add(oField);
        _oConditions.add(oCondition);
        return this;
    }

    /**
     * The objects that meet every condition, in stored order.
     */
    List<E> Evaluate()
    {
        List<? extends RealmModel> oSource = _oSourceResults == null ? _oRealm._oStore.Rows(_oClass) : _oSourceResults.Rows();
        List<E> oRows = new ArrayList<>();
        for (RealmModel oObject : oSource)
        {
            boolean bMatches = true;
            for (int i = 0; i < _oConditions.size() && bMatches; i++)
                bMatches = _oConditions.get(i).Matches(Realm.FieldValue(_oFields.get(i), oObject));
            if (bMatches)
                oRows.add(_oClass.cast(oObject));
        }
        return oRows;
    }
}
