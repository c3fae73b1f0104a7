package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery note document of one order, as answered by api/get_surat_jalan2: the link of its
 * PDF file.
 */
public class NewSuratJalan implements Serializable {

    @SerializedName(value = "URL", alternate = {"url", "FILE_URL"})
    private String url;

    /**
     * Returns "" instead of null when the key was absent.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
