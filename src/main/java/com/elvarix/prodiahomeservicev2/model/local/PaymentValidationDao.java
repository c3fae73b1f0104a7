/*
 * Contract for storing and looking up payment records by hsId, with both a single-flag check and
 * whole-record reads.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.util.List;

public interface PaymentValidationDao {
    void insert(PaymentValidation validation);

    void delete(PaymentValidation validation);

    void update(PaymentValidation validation);

    Boolean isPaymentComplete(String hsId);

    List<PaymentValidation> getAll();

    PaymentValidation getPaymentByHsId(String hsId);
}
