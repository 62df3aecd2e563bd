/*
 * Holds one token String with a plain getter and setter. It stays null until setRongyunToken is
 * called.
 */
package com.dalnelix.teacher.network.model;

public class RongyunTokenBean {
	private String rongyunToken;

	public String getRongyunToken() {
		return rongyunToken;
	}

	public void setRongyunToken(String rongyunToken) {
		this.rongyunToken = rongyunToken;
	}
}
