/*
 * Answers an AI command asking for question subtypes. It calls the inquiry bill service helper
 * with no input and parses the JSON reply into a service result. When that result succeeds and its
 * data list is non-empty, each entry becomes a select option in a selects response. Exceptions are
 * caught, logged with their stack trace and returned as exception results. The success flag is
 * forced to true before the result is set on the event.
 */
package kd.fi.dhc.webapi.inquirybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kd.bos.ai.model.ResponseModel;
import kd.bos.ai.model.SelectsModel;
import kd.bos.bill.AbstractBillWebApiPlugin;
import kd.bos.bill.events.AICommandEvent;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.mircoservice.result.ServiceResult;
import kd.fi.dhc.mircoservice.helper.InquiryBillServiceHelper;

public class QueryQuestionSubTypesApiPlugin extends AbstractBillWebApiPlugin {

    private static Log logger = LogFactory.getLog(QueryQuestionSubTypesApiPlugin.class);

    @Override
    public void doAICommand(AICommandEvent e) {
        logInfo("QueryQuestionSubTypesApiPlugin doAICommand accept a request");

        ApiResult apiResult = null;
        try {
            // 1、调用服务
            ServiceResult serviceResult = invokeService();
            // Data is left off here and attached by setApiResultData only after success is
            // confirmed.
            apiResult = serviceResult.toApiResultWithoutData();

            // 2、设置返回值
            if (apiResult.getSuccess()) {
                setApiResultData(apiResult, serviceResult);
            }

        } catch (Exception ex) {
            apiResult = ApiResult.ex(ex);
            logError("QueryQuestionSubTypesApiPlugin doAICommand occur exception:" + ExceptionUtils.getExceptionStackTraceMessage(ex));
        }

        logInfo("QueryQuestionSubTypesApiPlugin doAICommand response result:" + JSON.toJSONString(apiResult));

        // 业务异常强制设置为true
        apiResult.setSuccess(true);
        e.setResult(apiResult);
    }

    private ServiceResult invokeService() {
        String jsonResult = InquiryBillServiceHelper.queryQuestionSubTypes();
        // Parsed into the raw class with no type reference, so the data field holds fastjson's
        // generic JSON structures, which setApiResultData then reads as a list of JSONObject.
        return JSON.parseObject(jsonResult, ServiceResult.class);
    }

    private void setApiResultData(ApiResult apiResult, ServiceResult<List<JSONObject>> serviceResult) {
        List<JSONObject> assistantDataList = serviceResult.getData();
        // A null or empty list leaves the result without data while it still counts as a success.
        if (!CollectionUtils.isEmpty(assistantDataList)) {
            // 问题细类数据生成SelectsModel
            SelectsModel selectsModel = createSelectsModel(assistantDataList);
            ResponseModel responseModel = ResponseModel.createSelectsResponse(selectsModel);
            apiResult.setData(responseModel);
        }
    }

    private SelectsModel createSelectsModel(List<JSONObject> assistantDataList) {
        // Options keep the list's order, each built from the entry's id and name strings; a
        // missing key gives null for that part.
        List<SelectsModel.SelectItem> selects = new ArrayList<>(assistantDataList.size());
        for (JSONObject obj : assistantDataList) {
            SelectsModel.SelectItem item = new SelectsModel.SelectItem(obj.getString("id"), obj.getString("name"));
            selects.add(item);
        }
        return new SelectsModel(ResManager.loadKDString("问题细类", "QueryQuestionSubTypesApiPlugin_0", "fi-dhc-webapi", new Object[]{}), selects);
    }

    private void logInfo(String infoLog) {
        if (logger.isInfoEnabled()) {
            logger.info(infoLog);
        }
    }

    private void logError(String errorLog) {
        if (logger.isErrorEnabled()) {
            logger.error(errorLog);
        }
    }
}
