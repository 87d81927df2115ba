package com.pelvitec.ble.data.model

enum class CategoryEnum(val msg:String,val code:Int) {
    NORMAL("normal", 0x0),
    COMPETITION("competition", 0x01),
    CLUB_COMPETITION("club competition", 0x02),
    CHALLENGE("challenge", 0x03),
    /**
     * Shares the msg "challenge" with CHALLENGE, so only code tells the two apart.
     */
    LIVE_COMPETITION("challenge", 0x04),
    EXAMINATION("examination", 0x05),
    DAILY_CHALLENGE("daily challenge", 0x06),
    NATION_SCHOOLE_COMPETITION("nation shool competition", 0x07),
    JINGDONG_SCHOOLE_COMPETITION("jingdong competition", 0x08),
    VLOG_SCHOOLE_COMPETITION("summerVlog competition", 0x09);

}
