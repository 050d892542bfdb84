package com.ixlefen.paylibrary.net.response.data;

/**
 * Pay data of an order for the pay channel, and whether its sign checked out.
 */
public class PlatformData {
    public String data;
    public boolean signOk;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSignOk() {
        return signOk;
    }

    public void setSignOk(boolean signOk) {
        this.signOk = signOk;
    }
}
