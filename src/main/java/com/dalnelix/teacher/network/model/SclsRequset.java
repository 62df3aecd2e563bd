/*
 * Holds three String values set by the constructor, with accessors and a toString. Nothing is
 * checked or converted.
 */
package com.dalnelix.teacher.network.model;

public class SclsRequset {
	private String marketId;
	private String collectTime;
	private String time_stamp;

	public SclsRequset(String marketId, String collectTime, String time_stamp) {
		this.marketId = marketId;
		this.collectTime = collectTime;
		this.time_stamp = time_stamp;
	}

	/**
	 * getIndex and setIndex read and write marketId despite their names. toString labels the same
	 * value marketId, so a search for a marketId accessor finds nothing.
	 */
	public String getIndex() {
		return marketId;
	}

	public void setIndex(String marketId) {
		this.marketId = marketId;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	@Override
	public String toString() {
		return "SclsRequset{" +
				"marketId='" + marketId + '\'' +
				", collectTime='" + collectTime + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				'}';
	}
}
