package com.selmetia.sdk.offerwalllibrary;

/**
 * Stand-in for the offer-wall SDK's entry class (an ad service; only its helper classes are in
 * the tree): it keeps the user id it is given.
 */
public class SelmetiaOfferWall {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
