// Stand-in for the bill platform's AI command event, which can't be had here.
package kd.bos.bill.events;

import kd.bos.entity.api.AICommand;
import kd.bos.entity.api.ApiResult;

public class AICommandEvent {

    private final AICommand command;
    private ApiResult result;

    public AICommandEvent(AICommand command) {
        this.command = command;
    }

    public AICommand getCommand() {
        return command;
    }

    public ApiResult getResult() {
        return result;
    }

    public void setResult(ApiResult result) {
        this.result = result;
    }
}
