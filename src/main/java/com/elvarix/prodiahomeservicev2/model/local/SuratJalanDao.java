/*
 * Declares the SuratJalan table operations: insert, delete, update, read all, look up one by hsId,
 * and read its completion flag.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface SuratJalanDao {
    void insert(SuratJalan suratJalan);

    void delete(SuratJalan suratJalan);

    void update(SuratJalan suratJalan);

    List<SuratJalan> getAll();

    SuratJalan getSuratJalanByHsId(String hsId);

    Boolean isSuratJalanComplete(String hsId);
}
