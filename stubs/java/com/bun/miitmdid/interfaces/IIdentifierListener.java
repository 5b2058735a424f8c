// Stand-in for the MSA device-identifier SDK's listener interface (OAID on some Android phones),
// which no registry serves. The app's OaidListener implements it; no call of it is made.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
}
