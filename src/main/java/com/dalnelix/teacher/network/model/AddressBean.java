/*
 * A class with no fields or methods.
 */
package com.dalnelix.teacher.network.model;

public class AddressBean {
}
