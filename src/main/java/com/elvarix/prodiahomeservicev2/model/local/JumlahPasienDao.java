package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface JumlahPasienDao {
    List<JumlahPasien> getAll();

    /**
     * hsId is the primary key, so at most one row matches.
     */
    JumlahPasien getJumlahPasienByHsId(String hsId);

    Boolean isJumlahPasienComplete(String hsId);

    void insert(JumlahPasien jumlahPasien);

    void update(JumlahPasien jumlahPasien);

    void delete(JumlahPasien jumlahPasien);
}
