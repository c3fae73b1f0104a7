/*
 * Holds total, limit and page counts as private ints, with no accessors.
 */
package com.elvarix.prodiahomeservicev2.model;

public class Pagination {
    private int total;
    private int limit;
    private int page;
}
