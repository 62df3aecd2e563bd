/*
 * Mutable pair of a user id and a display name, both set through the constructor.
 */
package com.dalnelix.teacher.bean;

public class ConnectPeopleBean {

    public String  userid;
    public String  name;
    public ConnectPeopleBean(String userid, String name) {
        this.userid = userid;
        this.name = name;
    }
}
