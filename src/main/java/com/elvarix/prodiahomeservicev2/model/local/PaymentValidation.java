/*
 * Serializable holder for one payment record keyed by hsId, with amount, payment text and a
 * completion flag. Its getters turn an unset payment or flag into a default value.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

public class PaymentValidation implements Serializable {
    private String hsId, amount, payment;
    private Boolean isComplete;

    public String getAmount() {
        return amount;
    }

    public String getHsId() {
        return hsId;
    }

    /**
     * A null flag reads as false, so callers never receive null from this getter.
     */
    public Boolean getIsComplete() {
        if (isComplete == null){
           return false;
        }
        return isComplete;
    }

    /**
     * An unset payment reads as an empty string instead of null.
     */
    public String getPayment() {
        if (payment == null){
            return "";
        }
        return payment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setIsComplete(Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
