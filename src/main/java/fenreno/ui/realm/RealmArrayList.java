/*
 * Wraps a Realm, a model class and an optional query result for one table. Fill writes rows parsed
 * from XML into that Realm through RealmExtensions.BulkInsertOrUpdate, while Count and Sum read
 * from whichever RealmResults is held. The results come from the constructor's findAll or from
 * SetRealmResults; without either, Count and Sum dereference null. RemoveAllListeners drops the
 * results, so SetRealmResults is needed again before counting.
 */
package fenreno.ui.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmArrayList<E extends RealmObject>
{
    Class<E> _oTargetRealmDataModelClass;
    Realm _oRealm;
    RealmResults<E> _oRealmResults;
    int _iCurrentFillRowCount;

   public RealmArrayList(Class<E> oTargetRealmDataModelClass, Realm oRealm, boolean bLoadAllRows)
   {
       _oRealm=oRealm;
       _oTargetRealmDataModelClass =oTargetRealmDataModelClass;
       if(bLoadAllRows)
       {
           _oRealmResults=_oRealm.where(_oTargetRealmDataModelClass).findAll();
       }
   }

    public void SetRealmResults(RealmResults<E> oRealmResults)
    {
        _oRealmResults=oRealmResults;
    }

    public RealmResults<E> GetRealmResults()
    {
        return _oRealmResults;
    }


    public Number Sum(String sPropertyName)
    {
       return _oRealmResults.sum(sPropertyName);
    }


    public int Count()
    {
       return _oRealmResults.size();
    }

    public void RemoveAllListeners()
    {
        if(_oRealmResults!=null)
        {
            _oRealmResults.removeChangeListeners();
        }
        _oRealmResults=null;
    }

    public int GetCurrentFillRowCount()
    {
        return _iCurrentFillRowCount;
    }
    public String Fill(String sXml)
    {
        String sRetMsg=RealmExtensions.BulkInsertOrUpdate(sXml,_oRealm,_oTargetRealmDataModelClass);
        // The row count is a static field shared by every caller, so it is copied right after the
        // call, before another bulk insert can reset it.
        _iCurrentFillRowCount=RealmExtensions.BulkInsertOrUpdateRowCounts;
        return sRetMsg;
    }
}
