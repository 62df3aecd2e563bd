/*
 * Declares a type with no fields, constructors or methods beyond those inherited from Object.
 */
package com.dalnelix.teacher.network.model;

public class CancleClassBean {
}
