/*
 * Checks the three inquiry plug-ins through the example's run. The two queries must answer a
 * selects response listing the saved rows in save order, and the add must save a bill holding
 * every parameter and answer a link to it. Rows are seeded with the example's save, and the
 * in-memory store is read back with BusinessDataServiceHelper.load to find what was saved.
 * assertSelects holds the checks shared by both query tests.
 */
package kd.fi.dhc.webapi.inquirybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static kd.fi.dhc.webapi.inquirybill.InquiryBillApiExample.run;
import static kd.fi.dhc.webapi.inquirybill.InquiryBillApiExample.save;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import kd.bos.ai.model.ResponseModel;
import kd.bos.ai.model.SelectsModel;
import kd.bos.ai.model.UrlModel;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.ApiResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Runs the plug-ins as the platform does, through the example's run. The saved data lives for the
 * whole JVM, so each test saves into an entity that no other test saves into.
 */
public class InquiryBillApiPluginsTest {

    @Test
    public void listsQuestionTypes() {
        // Before any type is saved, an empty list must still be a success but carry no response
        // data at all.
        ApiResult empty = run(new QueryQuestionTypesApiPlugin(), null);
        assertTrue(empty.getSuccess());
        assertNull(empty.getData());

        DynamicObject invoice = save("dhc_questiontype", "发票问题");
        DynamicObject payment = save("dhc_questiontype", "付款问题");
        // Expected values are the ids as text: if nothing was saved earlier in the JVM, invoice
        // and payment get ids 1 and 2, so the expected values are "1" and "2".
        assertSelects(run(new QueryQuestionTypesApiPlugin(), null), "问题类型", invoice, payment);
    }

    @Test
    public void listsQuestionSubTypes() {
        DynamicObject lost = save("dhc_questionsubtype", "发票遗失");
        DynamicObject late = save("dhc_questionsubtype", "付款延迟");
        assertSelects(run(new QueryQuestionSubTypesApiPlugin(), null), "问题细类", lost, late);
    }

    @Test
    public void addsInquiryBillAndLinksToIt() {
        Map<String, Object> params = new HashMap<>();
        params.put("questiontype", "1");
        params.put("questionsubtype", "2");
        params.put("description", "发票未收到");
        // The ids are arbitrary strings; the check at the end only needs each value read back
        // equal to the one sent.
        ApiResult result = run(new InquiryBillAddApiPlugin(), params);

        assertTrue(result.getSuccess());
        ResponseModel response = (ResponseModel) result.getData();
        assertEquals("url", response.getType());
        String url = ((UrlModel) response.getModel()).getUrl();
        String prefix = "bizAction://ShowBillForm?";
        assertTrue(url.startsWith(prefix));
        // What follows the prefix is JSON naming the app, the bill form and the new bill's id.
        JSONObject urlData = JSON.parseObject(url.substring(prefix.length()));
        assertEquals("dhc", urlData.getString("appId"));
        assertEquals("dhc_inquirybill", urlData.getString("billFormId"));
        DynamicObject bill = null;
        // The new bill is found by matching billPkId, read with getLong so that it equals the Long
        // ids the in-memory save assigns.
        for (DynamicObject saved : BusinessDataServiceHelper.load("dhc_inquirybill", "id", null)) {
            if (urlData.getLong("billPkId").equals(saved.getPkValue())) {
                bill = saved;
            }
        }
        for (Map.Entry<String, Object> param : params.entrySet()) {
            assertEquals(param.getValue(), bill.get(param.getKey()));
        }
    }

    @Test
    public void addWithoutParametersSavesNothing() {
        // Counting before and after keeps the check right whether or not
        // addsInquiryBillAndLinksToIt has already saved a bill into the same entity.
        int before = BusinessDataServiceHelper.load("dhc_inquirybill", "id", null).length;
        ApiResult result = run(new InquiryBillAddApiPlugin(), null);
        assertTrue(result.getSuccess());
        // The stub ResManager answers its text unchanged, so the message is compared with the
        // literal the helper passes.
        assertEquals("新增问询工单的参数不能为空", result.getMessage());
        assertNull(result.getData());
        assertEquals(before, BusinessDataServiceHelper.load("dhc_inquirybill", "id", null).length);
    }

    private static void assertSelects(ApiResult result, String title, DynamicObject... saved) {
        assertTrue(result.getSuccess());
        ResponseModel response = (ResponseModel) result.getData();
        assertEquals("selects", response.getType());
        SelectsModel selects = (SelectsModel) response.getModel();
        assertEquals(title, selects.getTitle());
        // Size, order and content are all checked: item i must be the i-th saved row, with its id
        // as text for its value and its name for its label.
        assertEquals(saved.length, selects.getSelects().size());
        for (int i = 0; i < saved.length; i++) {
            assertEquals(saved[i].getPkValue().toString(), selects.getSelects().get(i).getValue());
            assertEquals(saved[i].getString("name"), selects.getSelects().get(i).getLabel());
        }
    }
}
