// Stand-in for the bill platform's resource manager, which can't be had here: no resource files
// ship with this project, so it answers the given text.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return text;
    }
}
