/*
 * Three delivery estimate kinds, each storing its number privately; ordinals match.
 */
package com.belrator.android.network.enums;

public enum EstimatedDeliveryTypeEnum {
    Undefined(0),
    Hour(1),
    Day(2);

    private final int type;


    private EstimatedDeliveryTypeEnum(int type) {
        this.type = type;
    }
}
