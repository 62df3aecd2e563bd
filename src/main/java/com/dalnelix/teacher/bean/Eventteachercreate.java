/*
 * Wraps one final string passed to getInstance; the private constructor leaves no other way to
 * build it.
 */
package com.dalnelix.teacher.bean;

public class Eventteachercreate {
    public final String teachercreate;

    public static Eventteachercreate getInstance(String teachercreate){return new Eventteachercreate(teachercreate);}

    private Eventteachercreate(String teachercreate) {
        this.teachercreate=teachercreate;
    }
}
