// Stand-in for the bill platform's API result, which can't be had here.
package kd.bos.entity.api;

/**
 * Carries a success flag, a message and data; ex sets only the exception's message, so success
 * stays false.
 */
public class ApiResult {

    private boolean success;
    private String message;
    private Object data;

    public static ApiResult ex(Exception ex) {
        ApiResult result = new ApiResult();
        result.setMessage(ex.getMessage());
        return result;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
