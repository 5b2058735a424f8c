// Stand-in for the Adjust attribution SDK's one-shot timer (see ../Adjust.java): the fields that
// the app's timer task reads and clears.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.ILogger;

import java.util.concurrent.ScheduledFuture;

public class TimerOnce {
    public ILogger logger;
    public String name;
    public Runnable command;
    public ScheduledFuture<?> waitingTask;
}
