/*
 * Declares the storage operations for HasilPemeriksaan records: insert, update and delete, plus
 * lookups by hsId, of the completion flag alone, or of every row.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface HasilPemeriksaanDao {

    void insert(HasilPemeriksaan hasilPemeriksaan);

    void update(HasilPemeriksaan hasilPemeriksaan);

    void delete(HasilPemeriksaan hasilPemeriksaan);

    HasilPemeriksaan getHasilPemeriksaanByHsId(String hsId);

    Boolean isHasilPemeriksaanComplete(String hsId);

    List<HasilPemeriksaan> getAll();
}
