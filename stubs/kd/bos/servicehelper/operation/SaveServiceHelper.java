// Stand-in for the bill platform's save service, which can't be had here: it keeps the saved objects
// in memory for the life of the JVM.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();
    private static long lastId;

    /** Gives each object without an id the next id, counted up from 1, and keeps it for its entity. */
    public static synchronized void save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            if (object.getPkValue() == null) {
                object.set("id", ++lastId);
            }
            List<DynamicObject> saved = STORE.computeIfAbsent(object.getEntityName(), name -> new ArrayList<>());
            if (!saved.contains(object)) {
                saved.add(object);
            }
        }
    }

    public static synchronized DynamicObject[] saved(String entityName) {
        return STORE.getOrDefault(entityName, new ArrayList<>()).toArray(new DynamicObject[0]);
    }
}
