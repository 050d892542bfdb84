/*
 * Holds statistics event identifiers as public string constants, grouped by a letter prefix (A, B,
 * C, D, J) followed by a number. The class has no methods or state, so callers read the fields
 * directly. Each field is a static final String with a literal initializer, so the compiler copies
 * its value into every class that uses it, and a changed value only reaches callers after they are
 * recompiled. No two constants here share a value, so each one is a distinct key and fits the
 * String eventId that StatUtils takes.
 */
package com.qq.reader.common.monitor;

/**
 * Every member is static, so fields are read through the class name. An instance, which the
 * implicit public constructor still allows, carries no state of its own.
 */
public class StatEventIds {
    /**
     * This first B group uses two-digit numbers with no leading zero, and each value matches its
     * name. B_12 therefore yields the string "B_12", which is different text from a three-digit
     * form such as "B_012".
     */
    public static final String B_12 = "B_12";
    public static final String B_13 = "B_13";
    public static final String B_14 = "B_14";
    public static final String B_15 = "B_15";

    /**
     * These B identifiers switch to three-digit, zero-padded numbers, so B_016 comes right after
     * B_15 numerically. Any lookup keyed on these strings treats the two styles as unrelated text,
     * so a new B constant must use the style of its neighbours to avoid creating a second key for
     * the same number.
     */
    public static final String B_016 = "B_016";
    public static final String B_017 = "B_017";
    public static final String B_018 = "B_018";
    public static final String B_019 = "B_019";
    /**
     * The A group shares a block with the B group, with no blank line between them. A_001 through
     * A_006 run with no gaps, and each value is the same as its name.
     */
    public static final String A_001 = "A_001";
    public static final String A_002 = "A_002";
    public static final String A_003 = "A_003";
    public static final String A_004 = "A_004";
    public static final String A_005 = "A_005";
    public static final String A_006 = "A_006";

    /**
     * C numbering starts at 015 and runs without gaps to 042, the highest C number here. No lower
     * C numbers have constants in this class.
     */
    public static final String C_015 = "C_015";
    public static final String C_016 = "C_016";
    public static final String C_017 = "C_017";
    public static final String C_018 = "C_018";
    public static final String C_019 = "C_019";
    public static final String C_020 = "C_020";
    public static final String C_021 = "C_021";
    public static final String C_022 = "C_022";
    public static final String C_023 = "C_023";
    public static final String C_024 = "C_024";
    public static final String C_025 = "C_025";
    public static final String C_026 = "C_026";
    public static final String C_027 = "C_027";
    public static final String C_028 = "C_028";
    public static final String C_029 = "C_029";
    public static final String C_030 = "C_030";
    public static final String C_031 = "C_031";
    public static final String C_032 = "C_032";
    public static final String C_033 = "C_033";
    public static final String C_034 = "C_034";
    public static final String C_035 = "C_035";
    public static final String C_036 = "C_036";
    public static final String C_037 = "C_037";
    public static final String C_038 = "C_038";
    public static final String C_039 = "C_039";
    public static final String C_040 = "C_040";
    public static final String C_041 = "C_041";
    public static final String C_042 = "C_042";

    /**
     * D_001 to D_009 form a complete run. Because these are compile-time constants, any of them
     * can appear as a case label in a switch on a String event id.
     */
    public static final String D_001 = "D_001";
    public static final String D_002 = "D_002";
    public static final String D_003 = "D_003";
    public static final String D_004 = "D_004";
    public static final String D_005 = "D_005";
    public static final String D_006 = "D_006";
    public static final String D_007 = "D_007";
    public static final String D_008 = "D_008";
    public static final String D_009 = "D_009";

    /**
     * J is the largest group, and its numbers start at 003, not 001. Nothing in this class
     * enumerates or counts the constants, so adding an id in a gap only means declaring another
     * field, and no list needs updating.
     */
    public static final String J_003 = "J_003";
    public static final String J_004 = "J_004";
    public static final String J_005 = "J_005";
    public static final String J_006 = "J_006";
    public static final String J_007 = "J_007";
    public static final String J_008 = "J_008";
    public static final String J_009 = "J_009";
    public static final String J_010 = "J_010";
    public static final String J_011 = "J_011";
    public static final String J_012 = "J_012";
    public static final String J_013 = "J_013";
    public static final String J_014 = "J_014";
    public static final String J_015 = "J_015";
    public static final String J_016 = "J_016";
    public static final String J_017 = "J_017";
    public static final String J_018 = "J_018";
    public static final String J_019 = "J_019";
    public static final String J_020 = "J_020";
    public static final String J_021 = "J_021";
    public static final String J_022 = "J_022";
    public static final String J_023 = "J_023";
    public static final String J_024 = "J_024";
    public static final String J_028 = "J_208";
    public static final String J_029 = "J_209";
    /**
     * From 030 to 058, the J numbers run without gaps.
     */
    public static final String J_030 = "J_030";
    public static final String J_031 = "J_031";
    public static final String J_032 = "J_032";
    public static final String J_033 = "J_033";
    public static final String J_034 = "J_034";
    public static final String J_035 = "J_035";
    public static final String J_036 = "J_036";
    public static final String J_037 = "J_037";
    public static final String J_038 = "J_038";
    public static final String J_039 = "J_039";
    public static final String J_040 = "J_040";
    public static final String J_041 = "J_041";
    public static final String J_042 = "J_042";
    public static final String J_043 = "J_043";
    public static final String J_044 = "J_044";
    public static final String J_045 = "J_045";
    public static final String J_046 = "J_046";
    public static final String J_047 = "J_047";
    public static final String J_048 = "J_048";
    public static final String J_049 = "J_049";
    public static final String J_050 = "J_050";
    public static final String J_051 = "J_051";
    public static final String J_052 = "J_052";
    public static final String J_053 = "J_053";
    public static final String J_054 = "J_054";
    public static final String J_055 = "J_055";
    public static final String J_056 = "J_056";
    public static final String J_057 = "J_057";
    public static final String J_058 = "J_058";

    /**
     * Numbers 059 to 061 have no constants, and the sequence resumes at 062.
     */
    public static final String J_062 = "J_062";
    public static final String J_063 = "J_063";
    public static final String J_064 = "J_064";
    public static final String J_065 = "J_065";
    public static final String J_066 = "J_066";
    public static final String J_067 = "J_067";
    public static final String J_068 = "J_068";
    public static final String J_069 = "J_069";
    /**
     * Numbers 070 to 073 are absent, and the run then continues unbroken from 074 to 131.
     */
    public static final String J_074 = "J_074";
    public static final String J_075 = "J_075";
    public static final String J_076 = "J_076";
    public static final String J_077 = "J_077";
    public static final String J_078 = "J_078";
    public static final String J_079 = "J_079";
    public static final String J_080 = "J_080";
    public static final String J_081 = "J_081";
    public static final String J_082 = "J_082";
    public static final String J_083 = "J_083";
    public static final String J_084 = "J_084";
    public static final String J_085 = "J_085";
    public static final String J_086 = "J_086";
    public static final String J_087 = "J_087";
    public static final String J_088 = "J_088";
    public static final String J_089 = "J_089";
    public static final String J_090 = "J_090";
    public static final String J_091 = "J_091";
    public static final String J_092 = "J_092";
    public static final String J_093 = "J_093";
    public static final String J_094 = "J_094";
    public static final String J_095 = "J_095";
    public static final String J_096 = "J_096";
    public static final String J_097 = "J_097";
    public static final String J_098 = "J_098";
    public static final String J_099 = "J_099";
    public static final String J_100 = "J_100";
    public static final String J_101 = "J_101";
    public static final String J_102 = "J_102";
    public static final String J_103 = "J_103";
    public static final String J_104 = "J_104";
    public static final String J_105 = "J_105";
    public static final String J_106 = "J_106";
    public static final String J_107 = "J_107";
    public static final String J_108 = "J_108";
    public static final String J_109 = "J_109";
    public static final String J_110 = "J_110";
    public static final String J_111 = "J_111";
    public static final String J_112 = "J_112";
    public static final String J_113 = "J_113";
    public static final String J_114 = "J_114";
    public static final String J_115 = "J_115";
    public static final String J_116 = "J_116";
    public static final String J_117 = "J_117";
    public static final String J_118 = "J_118";
    public static final String J_119 = "J_119";
    public static final String J_120 = "J_120";
    public static final String J_121 = "J_121";
    public static final String J_122 = "J_122";
    public static final String J_123 = "J_123";
    public static final String J_124 = "J_124";
    public static final String J_125 = "J_125";
    public static final String J_126 = "J_126";
    public static final String J_127 = "J_127";
    public static final String J_128 = "J_128";
    public static final String J_129 = "J_129";
    public static final String J_130 = "J_130";
    public static final String J_131 = "J_131";
    /**
     * After 131, the numbering jumps to 139 and 140, and then to 173.
     */
    public static final String J_139 = "J_139";
    public static final String J_140 = "J_140";
    public static final String J_173 = "J_173";
    public static final String J_174 = "J_174";
    public static final String J_175 = "J_175";
    public static final String J_176 = "J_176";
    public static final String J_177 = "J_177";
    public static final String J_178 = "J_178";
    public static final String J_179 = "J_179";
    public static final String J_180 = "J_180";
    public static final String J_181 = "J_181";
    public static final String J_182 = "J_182";
    public static final String J_183 = "J_183";
    public static final String J_184 = "J_184";
    public static final String J_185 = "J_185";
    public static final String J_186 = "J_186";
    public static final String J_187 = "J_187";
    public static final String J_188 = "J_188";
    public static final String J_189 = "J_189";
    public static final String J_190 = "J_190";
    public static final String J_191 = "J_191";
    public static final String J_192 = "J_192";
    public static final String J_193 = "J_193";
    public static final String J_194 = "J_194";
    public static final String J_195 = "J_195";
    public static final String J_196 = "J_196";
    public static final String J_197 = "J_197";
    public static final String J_198 = "J_198";
    public static final String J_199 = "J_199";
    public static final String J_200 = "J_200";
    /**
     * Number 200 is followed directly by 202, so no J_201 field exists.
     */
    public static final String J_202 = "J_202";
    public static final String J_203 = "J_203";
    public static final String J_204 = "J_204";
    public static final String J_205 = "J_205";
    public static final String J_206 = "J_206";
    public static final String J_207 = "J_207";
    /**
     * In the sequence of field names, J_210 comes right after J_207.
     */
    public static final String J_210 = "J_210";
    public static final String J_211 = "J_211";
    public static final String J_212 = "J_212";
    /**
     * J_213 is not defined, and the list resumes at 214.
     */
    public static final String J_214 = "J_214";
    public static final String J_215 = "J_215";
    public static final String J_216 = "J_216";
    public static final String J_217 = "J_217";
    public static final String J_218 = "J_218";
    public static final String J_219 = "J_219";
    public static final String J_220 = "J_220";
    public static final String J_221 = "J_221";
    public static final String J_222 = "J_222";
    /**
     * J_223 is the highest J number. The order of declaration has no effect on any value, so new
     * identifiers can go at the end or in a numeric gap.
     */
    public static final String J_223 = "J_223";
}
