// Stand-in for the bill platform's query filter, which can't be had here: only its name, for the
// signature of BusinessDataServiceHelper.load.
package kd.bos.orm.query;

public class QFilter {
}
