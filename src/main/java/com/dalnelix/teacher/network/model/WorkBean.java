/*
 * Keeps three strings, timenname, timenimage and timendetails, set together by the constructor and
 * readable or replaceable one at a time.
 */
package com.dalnelix.teacher.network.model;

public class WorkBean {

    private String timenname;
    private String timenimage;
    private String timendetails;

    /**
     * The three parameters are all strings and are stored in the order given, so swapping two of
     * them compiles silently.
     */
    public WorkBean(String timenname, String timenimage, String timendetails) {
        this.timenname=timenname;
        this.timenimage=timenimage;
        this.timendetails=timendetails;
    }

    public String getTimenname() {
        return timenname;
    }

    public void setTimenname(String timenname) {
        this.timenname = timenname;
    }

    public String getTimenimage() {
        return timenimage;
    }

    public void setTimenimage(String timenimage) {
        this.timenimage = timenimage;
    }

    public String getTimendetails() {
        return timendetails;
    }

    public void setTimendetails(String timendetails) {
        this.timendetails = timendetails;
    }
}
