// Stand-in for the bill platform's data service, which can't be had here: it reads what
// SaveServiceHelper keeps in memory.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BusinessDataServiceHelper {

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    /** Answers every saved object of the entity, in the order saved; properties and filters are not applied. */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return SaveServiceHelper.saved(entityName);
    }
}
