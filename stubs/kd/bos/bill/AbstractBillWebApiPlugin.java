// Stand-in for the bill platform's web API plug-in base class, which can't be had here.
package kd.bos.bill;

import kd.bos.bill.events.AICommandEvent;

public abstract class AbstractBillWebApiPlugin {

    public void doAICommand(AICommandEvent e) {
    }
}
