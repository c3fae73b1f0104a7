/*
 * Seven private string fields with no accessors, readable or settable only through reflection.
 */
package com.elvarix.prodiahomeservicev2.model;

public class CheckHSOfficer {
    private String CHECK_STATUS;
    private String CN;
    private String NAME;
    private String NIK;
    private String DEPARTMENT;
    private String TITLE;
    private String PROFILE_PIC;
}
