// Stand-in for the marketing and push SDK the app talks to (Insider), which no registry serves.
// It sends nothing anywhere: it keeps every event, product, page visit, purchase, user change and
// registered callback it is given, so that a run or a test can see them. A push that opens the
// app reaches the app through the callbacks registered here.
package com.pelteno.insider;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Insider {
    public static final Insider Instance = new Insider();

    public String partnerName;
    public Class<?> splashActivity;
    public final List<InsiderCallback> callbacks = new ArrayList<>();
    public final List<InsiderEvent> taggedEvents = new ArrayList<>();
    public final List<InsiderProduct> visitedProducts = new ArrayList<>();
    public final List<InsiderProduct> cartAdditions = new ArrayList<>();
    public final List<InsiderProduct[]> cartPageVisits = new ArrayList<>();
    public final List<String[]> listingPageVisits = new ArrayList<>();
    public final List<String> purchaseOrderIds = new ArrayList<>();
    public final List<InsiderProduct> purchasedProducts = new ArrayList<>();
    public int cartClearedCount;
    public int signUpConfirmationCount;
    private final InsiderUser currentUser = new InsiderUser();

    public void init(Context context, String partnerName) {
        this.partnerName = partnerName;
    }

    public void setSplashActivity(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public synchronized void registerInsiderCallback(InsiderCallback callback) {
        callbacks.add(callback);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    synchronized void record(InsiderEvent event) {
        taggedEvents.add(event);
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl,
                                           double price, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, price, currency);
    }

    public synchronized void visitProductDetailPage(InsiderProduct product) {
        visitedProducts.add(product);
    }

    public synchronized void visitListingPage(String[] taxonomy) {
        listingPageVisits.add(taxonomy);
    }

    public synchronized void visitCartPage(InsiderProduct[] products) {
        cartPageVisits.add(products);
    }

    public synchronized void itemAddedToCart(InsiderProduct product) {
        cartAdditions.add(product);
    }

    public synchronized void cartCleared() {
        cartClearedCount++;
    }

    public synchronized void itemPurchased(String orderId, InsiderProduct product) {
        purchaseOrderIds.add(orderId);
        purchasedProducts.add(product);
    }

    public synchronized void signUpConfirmation() {
        signUpConfirmationCount++;
    }
}
