/*
 * Holds two String values, studentMarketId and time_stamp, set by the constructor, with accessors
 * and a toString. Nothing is validated.
 */
package com.dalnelix.teacher.network.model;

public class ScxqListRequest {
	private String studentMarketId;
	private String time_stamp;

	/**
	 * The order is studentMarketId first, then time_stamp. Both are Strings, so reversing them
	 * compiles but stores each value in the other field.
	 */
	public ScxqListRequest(String studentMarketId, String time_stamp) {
		this.studentMarketId = studentMarketId;
		this.time_stamp = time_stamp;
	}

	public String getStudentMarketId() {
		return studentMarketId;
	}

	public void setStudentMarketId(String studentMarketId) {
		this.studentMarketId = studentMarketId;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	@Override
	public String toString() {
		return "ScxqListRequest{" +
				"studentMarketId='" + studentMarketId + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				'}';
	}
}
