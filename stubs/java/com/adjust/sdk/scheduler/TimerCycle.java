// Stand-in for the Adjust attribution SDK's repeating timer (see ../Adjust.java): the fields that
// the app's timer task reads.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

public class TimerCycle {
    public ILogger logger;
    public String name;
    public Runnable command;
}
