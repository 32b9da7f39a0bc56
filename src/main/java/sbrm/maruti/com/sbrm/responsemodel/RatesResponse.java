/*
 * Gson model for a rates reply: "base" stays a string and the "rates" object is parsed into
 * BhatRate.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class RatesResponse {

    @SerializedName("base")
    private String base;

    /**
     * Gson ignores keys inside "rates" other than "THB", since BhatRate declares no field for
     * them.
     */
    @SerializedName("rates")
    private BhatRate rate;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public BhatRate getRate() {
        return rate;
    }

    public void setRate(BhatRate rate) {
        this.rate = rate;
    }
}
