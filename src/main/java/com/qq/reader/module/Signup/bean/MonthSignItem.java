package com.qq.reader.module.Signup.bean;

import java.io.Serializable;

/**
 * Monthly sign-in reward; state 1 means the reward can be taken.
 */
public class MonthSignItem implements Serializable {
    public int state;
}
