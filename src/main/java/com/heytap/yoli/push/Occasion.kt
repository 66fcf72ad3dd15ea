/*
 * Enumerates four occasion kinds, each carrying a fixed integer code from 0 to 3 in v.
 */
package com.heytap.yoli.push

public enum class Occasion(val v: Int) {
    YUNYINGSUANFA(0),
    HUODONG(1),
    YUNYINGRENGONG(2),
    YONGHUGERENXINXI(3)
}
