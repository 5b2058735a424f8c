/*
 * Turns a pick-up point response into a PickPointEntity. The function builds a new entity holding
 * a new GetPickPoints and hands over the response's shipping price list without conversion. It
 * then rebuilds each response pick point as an entity-package ShippingCompanyPickPoint that
 * carries only its zip code, full and short address, name, shipping company id, phone number,
 * coordinates and city reference code. When the response has no GetPickUpPoints or no pick-point
 * list, the entity still gets a new empty list and the price list stays null.
 */
package com.belrator.android.network.response;

import com.belrator.android.network.entity.GetPickPoints;
import com.belrator.android.network.entity.PickPointEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpPointResponseKt {
    /**
     * Kotlin extension on PickUpPointResponse, which is why the null check names the parameter
     * "<this>"; a null receiver throws before anything is built.
     */
    public static final PickPointEntity toPickPointEntity(PickUpPointResponse pickUpPointResponse) {
        Intrinsics.checkNotNullParameter(pickUpPointResponse, "<this>");
        PickPointEntity pickPointEntity = new PickPointEntity();
        pickPointEntity.setGetPickPoints(new GetPickPoints());
        GetPickPoints getPickPoints = pickPointEntity.getGetPickPoints();
        if (getPickPoints != null) {
            GetPickUpPoints getPickPoints2 = pickUpPointResponse.getGetPickPoints();
            getPickPoints.setShippingPricePickPointSOs(getPickPoints2 != null ? getPickPoints2.getShippingPricePickPointSOs() : null);
        }
        GetPickPoints getPickPoints3 = pickPointEntity.getGetPickPoints();
        if (getPickPoints3 != null) {
            // Created before the loop so each converted point has a list to join; with no source
            // points the result keeps this empty list.
            getPickPoints3.setShippingCompanyPickPointList(new ArrayList<>());
        }
        GetPickUpPoints getPickPoints4 = pickUpPointResponse.getGetPickPoints();
        if (getPickPoints4 != null) {
            List<ShippingCompanyPickPoint> shippingCompanyPickPointList = getPickPoints4.getShippingCompanyPickPointList();
            if (shippingCompanyPickPointList != null) {
                for (ShippingCompanyPickPoint shippingCompanyPickPoint : shippingCompanyPickPointList) {
                    String zipCode = shippingCompanyPickPoint.getZipCode();
                    AddressPUP address = shippingCompanyPickPoint.getAddress();
                    // A point without an address gets a null full address, short address, latitude
                    // and longitude rather than an exception.
                    String fullAddress = address != null ? address.getFullAddress() : null;
                    String pickPointName = shippingCompanyPickPoint.getPickPointName();
                    Integer shippingCompanyId = shippingCompanyPickPoint.getShippingCompanyId();
                    AddressPUP address2 = shippingCompanyPickPoint.getAddress();
                    String shortAddress = address2 != null ? address2.getShortAddress() : null;
                    String phoneNumber = shippingCompanyPickPoint.getPhoneNumber();
                    AddressPUP address3 = shippingCompanyPickPoint.getAddress();
                    String latitude = address3 != null ? address3.getLatitude() : null;
                    AddressPUP address4 = shippingCompanyPickPoint.getAddress();
                    String longitude = address4 != null ? address4.getLongitude() : null;
                    String cityRefCode = shippingCompanyPickPoint.getCityRefCode();
                    // Positional constructor with 26 arguments: the values above fill positions 6,
                    // 7, 11, 12, 16, 18, 21, 23 and 25, and every other field is passed null.
                    com.belrator.android.network.entity.ShippingCompanyPickPoint shippingCompanyPickPoint2 = new com.belrator.android.network.entity.ShippingCompanyPickPoint(null, null, null, null, null, cityRefCode, fullAddress, null, null, null, latitude, longitude, null, null, null, phoneNumber, null, pickPointName, null, null, shippingCompanyId, null, shortAddress, null, zipCode, null);
                    GetPickPoints getPickPoints5 = pickPointEntity.getGetPickPoints();
                    if (getPickPoints5 != null) {
                        ArrayList<com.belrator.android.network.entity.ShippingCompanyPickPoint> shippingCompanyPickPointList2 = getPickPoints5.getShippingCompanyPickPointList();
                        if (shippingCompanyPickPointList2 != null) {
                            shippingCompanyPickPointList2.add(shippingCompanyPickPoint2);
                        }
                    }
                }
            }
        }
        return pickPointEntity;
    }
}
