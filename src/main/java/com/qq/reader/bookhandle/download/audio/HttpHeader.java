/*
 * HTTP header names held as string constants, so requests set headers by constant instead of by
 * literal; RNAGE holds "Range".
 */
package com.qq.reader.bookhandle.download.audio;

public interface HttpHeader {
	String CONTENT_TYPE = "Content-Type";

	String HOST = "Host";

	String COOKIE = "Cookie";

	String CONNECTION = "Connection";

	String ACCEPT = "Accept";

	String USER_AGENT = "User-Agent";

	String REFERER = "Referer";

	String ACCEPT_ENCODING = "Accept-Encoding";

	String CONTENT_RANGE= "Content-Range";

	String RNAGE = "Range";
	
	String CONTENT_LENGTH = "Content-Length";
	
	String ACCEPT_LANGUAGE = "Accept-Language";

}
