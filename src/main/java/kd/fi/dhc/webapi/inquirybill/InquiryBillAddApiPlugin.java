/*
 * Creates an inquiry bill from an AI command. The command's parameter map is serialized to JSON
 * and passed to the service helper's add call, and the JSON reply is parsed into a service result
 * carrying the new bill id. On success that id becomes a bizAction link that opens the bill form,
 * wrapped in a URL response model as the API result data. Every outcome is logged and returned
 * with the success flag forced to true.
 */
package kd.fi.dhc.webapi.inquirybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import kd.bos.ai.model.ResponseModel;
import kd.bos.ai.model.UrlModel;
import kd.bos.bill.AbstractBillWebApiPlugin;
import kd.bos.bill.events.AICommandEvent;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.AICommand;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.mircoservice.result.ServiceResult;
import kd.fi.dhc.mircoservice.helper.InquiryBillServiceHelper;

public class InquiryBillAddApiPlugin extends AbstractBillWebApiPlugin {

    private static Log logger = LogFactory.getLog(InquiryBillAddApiPlugin.class);

    private static final String APP_ID = "dhc";
    private static final String BILL_FORM_ID = "dhc_inquirybill";

    @Override
    public void doAICommand(AICommandEvent e) {
        AICommand aiCommand = e.getCommand();
        // The whole command, its parameters included, is serialized into the info log before any
        // processing.
        logInfo("InquiryBillAddApiPlugin doAICommand accept a request:" + JSON.toJSONString(aiCommand));

        ApiResult apiResult = null;
        try {
            // 1、提取参数
            String jsonParams = extractJsonParams(aiCommand);

            // 2、调用服务
            ServiceResult<Long> serviceResult = invokeService(jsonParams);
            // Data is left off here and attached only by setApiResultData, so a failed service
            // result goes back without any bill link.
            apiResult = serviceResult.toApiResultWithoutData();

            // 3、设置返回值
            if (apiResult.getSuccess()) {
                setApiResultData(apiResult, serviceResult);
            }

        } catch (Exception ex) {
            // Failures here include a null parse of an empty helper reply reaching
            // toApiResultWithoutData; they become an exception result instead of propagating to
            // the event.
            apiResult = ApiResult.ex(ex);
            logError("InquiryBillAddApiPlugin doAICommand occur exception:" + ExceptionUtils.getExceptionStackTraceMessage(ex));
        }

        logInfo("InquiryBillAddApiPlugin doAICommand response result:" + JSON.toJSONString(apiResult));

        // 业务异常强制设置为true
        apiResult.setSuccess(true);
        // The success flag handed back is therefore true on every path, the catch branch included.
        e.setResult(apiResult);
    }

    private ServiceResult<Long> invokeService(String jsonParams) {
        String jsonResult = InquiryBillServiceHelper.add(jsonParams);
        // Parsed with the declared type, so the bill id is read as a Long.
        return JSON.parseObject(jsonResult, new TypeReference<ServiceResult<Long>>() {});
    }

    private void setApiResultData(ApiResult apiResult, ServiceResult<Long> serviceResult) {
        // 获取新增单据的id
        Long billId = serviceResult.getData();
        // 构建单据展示链接
        String url = buildShowBillUrl(billId);
        UrlModel urlModel = createUrlModel(url);
        ResponseModel responseModel = ResponseModel.createUrlResponse(urlModel);
        apiResult.setData(responseModel);
    }

    private UrlModel createUrlModel(String url) {
        UrlModel urlModel = new UrlModel();
        // Title and content show the same text but use separate resource keys, so each can be
        // translated on its own.
        urlModel.setTitle(ResManager.loadKDString("共享问询工单", "InquiryBillAddApiPlugin_0", "fi-dhc-webapi", new Object[]{}));
        urlModel.setContent(ResManager.loadKDString("共享问询工单", "InquiryBillAddApiPlugin_1", "fi-dhc-webapi", new Object[]{}));
        urlModel.setUrl(url);
        urlModel.setIframe(true);
        return urlModel;
    }

    private String buildShowBillUrl(Long billId) {
        JSONObject urlData = new JSONObject();
        urlData.put("appId", APP_ID);
        urlData.put("billFormId", BILL_FORM_ID);
        urlData.put("billPkId", billId);
        StringBuilder url = new StringBuilder("bizAction://ShowBillForm?");
        url.append(urlData.toJSONString());
        return url.toString();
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

    private String extractJsonParams(AICommand aiCommand) {
        Map<String, Object> params = aiCommand.getParameter();
        // Without parameters the service is called with a null string rather than an empty JSON
        // object.
        if (params == null) {
            return null;
        }
        return JSON.toJSONString(params);
    }
}
