/*
 * Holds one reading parsed by UnitUtil.Parser: grams, display string, unit value and unit name.
 */
package com.solbevio.btcontrol.nutriscale.connection.protocol.okok;

public class WeightResult {

    public int Weight;//质量g

    public String scaleWeight;//返回的秤质量

    public float rowValue; // 原始值单位

    public String displayUnit;//返回的秤单位

}
