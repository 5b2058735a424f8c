// Stand-in for the Adjust attribution SDK's logger interface (see Adjust.java).
package com.adjust.sdk;

public interface ILogger {
    void verbose(String message, Object... parameters);
}
