package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface JumlahPasienDao {
    List<JumlahPasien> getAll();

    /**
     * id is matched against the hsId primary key, so at most one row matches.
     */
    JumlahPasien getJumlahPasienByHsId(String id);

    Boolean isJumlahPasienComplete(String id);

    void insert(JumlahPasien jumlahPasien);

    void update(JumlahPasien jumlahPasien);

    void delete(JumlahPasien jumlahPasien);
}
