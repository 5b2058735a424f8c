/*
 * Six order field constants whose ordinals match their listed numbers 0–5.
 */
package com.belrator.android.network.entity;

public enum  OrderFieldTypes {
    iban(0),
    accountNumber(1),
    taxNumber(2),
    nationalNumber(3),
    swiftCode(4),
    bankName(5);

    OrderFieldTypes(int value) {}
}
