// Part of the Google Play Billing stand-in (com.android.billingclient:billing): what the store
// holds for this device. It starts empty (no products, no purchases: the user has not paid); only
// a test's own calls put products or purchases in it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class FakeBillingStore {

    private static List<ProductDetails> products = Collections.emptyList();
    private static List<Purchase> purchases = Collections.emptyList();

    private FakeBillingStore() {
    }

    /** Test hook: the products the store offers (queryProductDetailsAsync answers from these). */
    public static synchronized void setProducts(List<ProductDetails> list) {
        products = Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** Test hook: the user's purchases (queryPurchasesAsync and launchBillingFlow report these). */
    public static synchronized void setPurchases(List<Purchase> list) {
        purchases = Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static synchronized List<Purchase> getPurchases() {
        return purchases;
    }

    /** Test hook: back to empty. */
    public static synchronized void reset() {
        products = Collections.emptyList();
        purchases = Collections.emptyList();
    }

    static synchronized List<ProductDetails> getProducts() {
        return products;
    }

    /** Marks the purchase with this token acknowledged ("acknowledged": true in its JSON). */
    static synchronized boolean acknowledge(String purchaseToken) {
        List<Purchase> updated = new ArrayList<>();
        boolean found = false;
        for (Purchase purchase : purchases) {
            if (!found && purchase.getPurchaseToken().equals(purchaseToken)) {
                found = true;
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    purchase = new Purchase(json.toString(), purchase.getSignature());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            updated.add(purchase);
        }
        purchases = Collections.unmodifiableList(updated);
        return found;
    }
}
