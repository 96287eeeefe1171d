// Stand-in for the bill platform's AI response model, which can't be had here.
package kd.bos.ai.model;

public class ResponseModel {

    private final String type;
    private final Object model;

    private ResponseModel(String type, Object model) {
        this.type = type;
        this.model = model;
    }

    public static ResponseModel createUrlResponse(UrlModel urlModel) {
        return new ResponseModel("url", urlModel);
    }

    public static ResponseModel createSelectsResponse(SelectsModel selectsModel) {
        return new ResponseModel("selects", selectsModel);
    }

    public String getType() {
        return type;
    }

    public Object getModel() {
        return model;
    }
}
