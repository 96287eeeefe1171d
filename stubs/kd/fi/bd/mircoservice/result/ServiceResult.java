// Stand-in for the base-data module's service result, which can't be had here.
package kd.fi.bd.mircoservice.result;

import kd.bos.entity.api.ApiResult;

/**
 * Holds success, message and typed data; toApiResultWithoutData copies success and message but not
 * data.
 */
public class ServiceResult<T> {

    private boolean success;
    private String message;
    private T data;

    public ApiResult toApiResultWithoutData() {
        ApiResult apiResult = new ApiResult();
        apiResult.setSuccess(success);
        apiResult.setMessage(message);
        return apiResult;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
