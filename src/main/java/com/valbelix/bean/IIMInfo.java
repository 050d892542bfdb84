/*
 * Serializable Info subtype holding three string fields, each starting empty and accessed through
 * plain getters and setters.
 */
package com.valbelix.bean;

import java.io.Serializable;

public class IIMInfo extends Info implements Serializable {
	private static final long serialVersionUID = 3544112519304276606L;
	private String im ="";
	private String is ="";
	private String mc ="";
	public String getIm() {
		return im;
	}
	public void setIm(String im) {
		this.im = im;
	}
	public String getIs() {
		return is;
	}
	public void setIs(String is) {
		this.is = is;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
}
