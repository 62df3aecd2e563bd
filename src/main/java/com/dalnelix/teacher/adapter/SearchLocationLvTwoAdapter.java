/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnelix.teacher.adapter;

public class SearchLocationLvTwoAdapter{
}
