/*
 * Twenty integer codes, each constant named after its own value, with no further meaning defined
 * here.
 */
package ixvador

object PipConstants {
    const val CODE_30 = 30
    const val CODE_28 = 28
    const val CODE_68 = 68
    const val CODE_92 = 92
    const val CODE_31 = 31
    const val CODE_27 = 27
    const val CODE_133 = 133
    const val CODE_25 = 25
    const val CODE_41 = 41
    const val CODE_66 = 66
    const val CODE_135 = 135
    const val CODE_79 = 79
    const val CODE_137 = 137
    const val CODE_132 = 132
    const val CODE_601 = 601
    const val CODE_23 = 23
    const val CODE_146 = 146
    const val CODE_148 = 148
    const val CODE_149 = 149
    const val CODE_150 = 150
}
