package com.solbevio.code.vip;

//功　　能：折扣，用于更新缓存,msg通知.
public class VipDiscountCacheBeanUpdateMsg {
}
