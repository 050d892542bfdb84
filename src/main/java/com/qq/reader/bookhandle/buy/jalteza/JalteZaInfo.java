package com.qq.reader.bookhandle.buy.jalteza;

/**
 * 会员信息（GetJalteZaInfoTask 的返回，由 Gson 解析）。status 为 1、2、3 时为会员
 */
public class JalteZaInfo {

    private int status = -1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
