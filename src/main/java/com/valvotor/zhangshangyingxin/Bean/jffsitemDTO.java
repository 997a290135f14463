package com.valvotor.zhangshangyingxin.Bean;

/**
 * One way a fee group can be paid, from getchargeitem's jffsitem list: payway is the code sent to
 * dopay ("wepay", "alipay" or "pcpay") and paywaymc its name shown in the pay dialog.
 */
public class jffsitemDTO {
    private String payway;
    private String paywaymc;

    public String getPayway() {
        return payway;
    }

    public String getPaywaymc() {
        return paywaymc;
    }
}
