/*
 * Holds four public string fields with no serialization annotations. Each getter returns an empty
 * string in place of null, while direct field reads still see null, so the two access paths can
 * disagree for an unset value.
 */
package com.elvarix.prodiahomeservicev2.model;

public class CloseOrder {
    public String perlakuanHasil;
    public String paymentBy;
    public String paymentAmount;
    public String hsId;

    public String getHsId() {
        return hsId == null ? "" : hsId;
    }

    public String getPaymentAmount() {
        return paymentAmount == null ? "" : paymentAmount;
    }

    public String getPaymentBy() {
        return paymentBy == null ? "" : paymentBy;
    }

    public String getPerlakuanHasil() {
        return perlakuanHasil == null ? "" : perlakuanHasil;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentBy(String paymentBy) {
        this.paymentBy = paymentBy;
    }

    public void setPerlakuanHasil(String perlakuanHasil) {
        this.perlakuanHasil = perlakuanHasil;
    }
}
