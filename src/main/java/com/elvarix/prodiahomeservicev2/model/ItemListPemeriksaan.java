/*
 * Holds one record of nine text values. The constructor sets them together, and matching getters
 * and setters afterwards read or replace them one at a time. It has an HS_ID field of the same
 * name and type as the one in ItemListHomeService, and that is the only field the two classes
 * share. No value is checked or converted, and the class has no equals or hashCode.
 */
package com.elvarix.prodiahomeservicev2.model;

public class ItemListPemeriksaan {
    private String HS_ID;
    private String TEST_ID;
    private String TEST_NAME;
    private String DOCTOR_NAME;
    private String PANEL_ID;
    private String CONTRACT_ID;
    private String DISCOUNT_ID;
    /**
     * PERCENTAGE and PRICELIST are stored as text, so any calculation must parse them first, and a
     * null or non-numeric value fails only at that point.
     */
    private String PERCENTAGE;
    private String PRICELIST;

    /**
     * Every parameter is a String in a fixed order, so swapped arguments still compile and land in
     * the wrong fields.
     */
    public ItemListPemeriksaan(String HS_ID, String TEST_ID, String TEST_NAME, String DOCTOR_NAME, String PANEL_ID, String CONTRACT_ID, String DISCOUNT_ID, String PERCENTAGE, String PRICELIST) {
        this.HS_ID = HS_ID;
        this.TEST_ID = TEST_ID;
        this.TEST_NAME = TEST_NAME;
        this.DOCTOR_NAME = DOCTOR_NAME;
        this.PANEL_ID = PANEL_ID;
        this.CONTRACT_ID = CONTRACT_ID;
        this.DISCOUNT_ID = DISCOUNT_ID;
        this.PERCENTAGE = PERCENTAGE;
        this.PRICELIST = PRICELIST;
    }

    public String getCONTRACT_ID() {
        return CONTRACT_ID;
    }

    public String getDISCOUNT_ID() {
        return DISCOUNT_ID;
    }

    public String getDOCTOR_NAME() {
        return DOCTOR_NAME;
    }

    public String getHS_ID() {
        return HS_ID;
    }

    public String getPANEL_ID() {
        return PANEL_ID;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE;
    }

    public String getPRICELIST() {
        return PRICELIST;
    }

    public String getTEST_ID() {
        return TEST_ID;
    }

    public String getTEST_NAME() {
        return TEST_NAME;
    }

    public void setCONTRACT_ID(String CONTRACT_ID) {
        this.CONTRACT_ID = CONTRACT_ID;
    }

    public void setDISCOUNT_ID(String DISCOUNT_ID) {
        this.DISCOUNT_ID = DISCOUNT_ID;
    }

    public void setDOCTOR_NAME(String DOCTOR_NAME) {
        this.DOCTOR_NAME = DOCTOR_NAME;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public void setPANEL_ID(String PANEL_ID) {
        this.PANEL_ID = PANEL_ID;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public void setPRICELIST(String PRICELIST) {
        this.PRICELIST = PRICELIST;
    }

    public void setTEST_ID(String TEST_ID) {
        this.TEST_ID = TEST_ID;
    }

    public void setTEST_NAME(String TEST_NAME) {
        this.TEST_NAME = TEST_NAME;
    }
}
