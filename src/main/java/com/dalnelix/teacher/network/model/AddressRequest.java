/*
 * Carries a user id, the place text and a timestamp string, all set once in the constructor; the
 * class has no getters or setters.
 */
package com.dalnelix.teacher.network.model;

/**
 * Sets today's collection place (marketLocation) of the user.
 */
public class AddressRequest {
    private String userId;
    private String marketLocation;
    private String time_stamp;

    public AddressRequest(String userId, String marketLocation, String time_stamp) {
        this.userId = userId;
        this.marketLocation = marketLocation;
        this.time_stamp = time_stamp;
    }
}
