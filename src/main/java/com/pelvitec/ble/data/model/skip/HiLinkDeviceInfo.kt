package com.pelvitec.ble.data.model.skip

data class HiLinkDeviceInfo(
    var manufacture: String,
    var model: String,
    var sn: String,
    var softwareVersion: String,
    var hardwareVersion: String
)
