/*
 * Groups a list of MarketStudent entries with a totalCount string, both set together by the
 * constructor. totalCount is stored as text and is not derived from the list size, so the two
 * values can differ.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class MarketSpecialData {
    private List<MarketStudent> students;
    private String totalCount;

    public MarketSpecialData(List<MarketStudent> students, String totalCount) {
        this.students = students;
        this.totalCount = totalCount;
    }

    public List<MarketStudent> getStudents() {
        return students;
    }

    public void setStudents(List<MarketStudent> students) {
        this.students = students;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The list prints through its own toString, so the output depends on MarketStudent's toString,
     * and a null list prints as null.
     */
    @Override
    public String toString() {
        return "MarketSpecialData{" +
                "students=" + students +
                ", totalCount='" + totalCount + '\'' +
                '}';
    }
}
