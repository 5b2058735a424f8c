// Stand-in for the Insider SDK's custom event (see Insider.java): collects its parameters and is
// recorded by Insider when built.
package com.pelteno.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderEvent {
    private final Insider insider;
    public final String name;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithArray(String key, String[] value) {
        parameters.put(key, value);
        return this;
    }

    /**
     * Only appends this event to Insider.taggedEvents, unlike the Insider SDK, which sends it on;
     * building twice records it twice.
     */
    public void build() {
        insider.record(this);
    }
}
