// Stand-in for the bill platform's log factory, which can't be had here.
package kd.bos.logging;

import java.util.logging.Logger;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        return new Log(Logger.getLogger(clazz.getName()));
    }
}
