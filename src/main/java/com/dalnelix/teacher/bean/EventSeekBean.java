/*
 * Immutable payload carrying a phone string and a name, built only through getInstance.
 */
package com.dalnelix.teacher.bean;

public class EventSeekBean {


     public final String phone;
     public final String name;

     /**
      * Static factory; the constructor is private, so all creation goes through here.
      */
     public static EventSeekBean getInstance(String phone, String name) {
         return new EventSeekBean(phone, name);
     }

     private EventSeekBean(String phone, String name) {
         this.phone = phone;
         this.name = name;
     }

 }
