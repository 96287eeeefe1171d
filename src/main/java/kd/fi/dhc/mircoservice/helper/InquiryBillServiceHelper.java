/*
 * Turns JSON parameter text into a saved inquiry bill and lists the question types and subtypes as
 * id and name pairs. Every public method answers a ServiceResult serialized by fastjson, with
 * success set on every path except the refusal of empty add parameters. add copies each parameter
 * onto a new bill by key, saves it and reports the id the save assigned. Both query methods share
 * queryIdAndNames and differ only in the entity they load. No state is kept between calls beyond
 * the three entity names.
 */
package kd.fi.dhc.mircoservice.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bd.mircoservice.result.ServiceResult;

/**
 * Inquiry bill services for the web API plug-ins. Each answers a ServiceResult as JSON.
 */
public class InquiryBillServiceHelper {

    private static final String BILL_FORM_ID = "dhc_inquirybill";
    private static final String QUESTION_TYPE_ID = "dhc_questiontype";
    private static final String QUESTION_SUB_TYPE_ID = "dhc_questionsubtype";

    /**
     * Saves a new inquiry bill whose fields are the parameters by name; the data is the new bill's id.
     */
    public static String add(String jsonParams) {
        ServiceResult<Long> result = new ServiceResult<>();
        // A null string never reaches the parser; text such as {} parses to an empty object and
        // takes the same refusal branch.
        JSONObject params = jsonParams == null ? null : JSON.parseObject(jsonParams);
        if (params == null || params.isEmpty()) {
            // Success stays at its default false and data stays null; the message text comes
            // through ResManager under key InquiryBillServiceHelper_0.
            result.setMessage(ResManager.loadKDString("新增问询工单的参数不能为空", "InquiryBillServiceHelper_0", "fi-dhc-webapi", new Object[]{}));
            return JSON.toJSONString(result);
        }
        DynamicObject bill = BusinessDataServiceHelper.newDynamicObject(BILL_FORM_ID);
        // Each key becomes a bill property of the same name, with no check against the bill's
        // fields, and each value keeps the type fastjson gave it.
        params.forEach(bill::set);
        SaveServiceHelper.save(new DynamicObject[]{bill});
        result.setSuccess(true);
        // Read only after the save, because the save is what assigns the primary key.
        result.setData((Long) bill.getPkValue());
        return JSON.toJSONString(result);
    }

    public static String queryQuestionTypes() {
        return queryIdAndNames(QUESTION_TYPE_ID);
    }

    public static String queryQuestionSubTypes() {
        return queryIdAndNames(QUESTION_SUB_TYPE_ID);
    }

    private static String queryIdAndNames(String entityName) {
        DynamicObject[] objects = BusinessDataServiceHelper.load(entityName, "id,name", null);
        // An entity with no rows yields an empty list, which is still reported as success.
        List<JSONObject> data = new ArrayList<>(objects.length);
        for (DynamicObject object : objects) {
            JSONObject item = new JSONObject();
            // The id goes in as its object, while getString leaves a missing name as null.
            item.put("id", object.getPkValue());
            item.put("name", object.getString("name"));
            data.add(item);
        }
        ServiceResult<List<JSONObject>> result = new ServiceResult<>();
        result.setSuccess(true);
        result.setData(data);
        return JSON.toJSONString(result);
    }
}
