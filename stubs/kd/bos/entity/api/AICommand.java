// Stand-in for the bill platform's AI command, which can't be had here.
package kd.bos.entity.api;

import java.util.Map;

public class AICommand {

    private Map<String, Object> parameter;

    public Map<String, Object> getParameter() {
        return parameter;
    }

    public void setParameter(Map<String, Object> parameter) {
        this.parameter = parameter;
    }
}
