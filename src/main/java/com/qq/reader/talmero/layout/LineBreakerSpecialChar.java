/*
 * Declares eight char constants as interface fields; as compile-time constants they are copied
 * into the code that compares against them, so changing a value means recompiling every user.
 */
package com.qq.reader.talmero.layout;

//用于标记process时候的特殊字符   需要注意此字符只能用在不可见字符  不能当做上下标签。
//用于沟通layout  process  generator 使用这些特殊字符不影响原有的字符
public interface LineBreakerSpecialChar {
    public static final char specialC_1 = 0xe004;

    public static final char specialC_2 = 0xe008;

    public static final char specialC_3 = 0xe009;

    public static final char specialC_4 = 0xe010;

    public static final char specialC_5 = 0x0009;

    public static final char specialC_6 = 0xe5f9;

    public static final char specialC_7 = 0xe5e5;

    public static final char specialC_8 = 0xe5f1;

}
