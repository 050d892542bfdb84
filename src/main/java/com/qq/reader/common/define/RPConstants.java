/*
 * Holds string keys naming a notification source, a jump source and a go-to-bookshelf flag.
 */
package com.qq.reader.common.define;

public class RPConstants {
	public static final String FORM_NOTIFICATION = "from_notification";
	public static final String JUMP_SOURCE = "jump_source";
	public static final String IS_GOTO_BOOKSHELF = "IS_GOTO_BOOKSHELF";

}
