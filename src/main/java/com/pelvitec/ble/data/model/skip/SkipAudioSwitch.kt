package com.pelvitec.ble.data.model.skip

data class SkipAudioSwitch(
    // 是否支持蓝牙跳声音效
    var withBluetooth: Boolean,
    var withoutBluetooth: Boolean
) {

}
