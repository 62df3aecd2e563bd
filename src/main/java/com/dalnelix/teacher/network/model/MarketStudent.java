package com.dalnelix.teacher.network.model;

/**
 * Element type of MarketSpecialData.students. No code reads its fields.
 */
public class MarketStudent {
}
