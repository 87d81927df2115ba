/*
 * Wraps a list of VipOrderRecordBean entries; the list is stored and returned exactly as given,
 * and may be null.
 */
package com.solbevio.code.vip.bean;

import java.util.List;

public class VipSubscriptionHistoryBean {

    private List<VipOrderRecordBean> list;

    public List<VipOrderRecordBean> getList() {
        return list;
    }

    public void setList(List<VipOrderRecordBean> list) {
        this.list = list;
    }
}
