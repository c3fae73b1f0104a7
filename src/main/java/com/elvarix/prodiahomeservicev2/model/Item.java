/*
 * Pairs a name with a length, both held as strings and set through the constructor. Each getter
 * returns an empty string in place of null.
 */
package com.elvarix.prodiahomeservicev2.model;

public class Item {

    private String name;
    private String length;

    public Item(String name, String length) {
        this.name = name;
        this.length = length;
    }

    public String getLength() {
        return length != null ? length : "";
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }
}
