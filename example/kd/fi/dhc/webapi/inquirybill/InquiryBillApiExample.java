/*
 * Seeds two question types and two question subtypes, then drives the three inquiry plug-ins by
 * hand and prints each ApiResult as fastjson text. Every plug-in call goes through run, which
 * wraps the parameter map in an AICommand and an event and reads back whatever result the plug-in
 * set on that event. The order matters: the saves come first so the queries have rows to list, and
 * the add call is built from the first choice of each query result, so it must follow both
 * queries.
 */
package kd.fi.dhc.webapi.inquirybill;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import kd.bos.ai.model.ResponseModel;
import kd.bos.ai.model.SelectsModel;
import kd.bos.bill.AbstractBillWebApiPlugin;
import kd.bos.bill.events.AICommandEvent;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.AICommand;
import kd.bos.entity.api.ApiResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Plays the bill platform's part: saves question types and subtypes as its base data would hold
 * them, runs the three AI commands and prints each result as JSON.
 */
public class InquiryBillApiExample {

    public static void main(String[] args) {
        save("dhc_questiontype", "发票问题");
        save("dhc_questiontype", "付款问题");
        save("dhc_questionsubtype", "发票遗失");
        save("dhc_questionsubtype", "付款延迟");

        // The query plug-ins are given a command whose parameter map is null.
        ApiResult types = run(new QueryQuestionTypesApiPlugin(), null);
        System.out.println(JSON.toJSONString(types));
        ApiResult subTypes = run(new QueryQuestionSubTypesApiPlugin(), null);
        System.out.println(JSON.toJSONString(subTypes));

        Map<String, Object> params = new HashMap<>();
        params.put("questiontype", firstValue(types));
        params.put("questionsubtype", firstValue(subTypes));
        params.put("description", "发票未收到");
        System.out.println(JSON.toJSONString(run(new InquiryBillAddApiPlugin(), params)));
    }

    /** Runs a plug-in as the platform does and answers the result it set. */
    static ApiResult run(AbstractBillWebApiPlugin plugin, Map<String, Object> params) {
        AICommand command = new AICommand();
        command.setParameter(params);
        AICommandEvent event = new AICommandEvent(command);
        // If the plug-in never calls setResult, the event's result stays null, and so does this
        // method's answer.
        plugin.doAICommand(event);
        return event.getResult();
    }

    static DynamicObject save(String entityName, String name) {
        DynamicObject object = BusinessDataServiceHelper.newDynamicObject(entityName);
        object.set("name", name);
        // The save assigns the id, so the returned object carries its primary key for callers to
        // compare against.
        SaveServiceHelper.save(new DynamicObject[]{object});
        return object;
    }

    private static String firstValue(ApiResult result) {
        // Assumes the data is a ResponseModel holding a SelectsModel with at least one item; an
        // empty choice list throws here.
        SelectsModel selects = (SelectsModel) ((ResponseModel) result.getData()).getModel();
        return selects.getSelects().get(0).getValue();
    }
}
