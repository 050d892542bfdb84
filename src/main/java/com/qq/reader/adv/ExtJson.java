package com.qq.reader.adv;

import java.io.Serializable;

/**
 * Extra layout settings of a banner ad (parsed by Gson from the ad's ext json): up to four
 * pictures, three text lines, the text colour (color1: "1" light, "2" dark), the text position
 * (location1: "1" or "2") and whether the fourth slot shows text or an image (tOrI: "2" image).
 */
public class ExtJson implements Serializable {

    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private String text1;
    private String text2;
    private String text3;
    private String color1;
    private String location1;
    private String tOrI;

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public String getImageUrl4() {
        return imageUrl4;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getColor1() {
        return color1;
    }

    public String getLocation1() {
        return location1;
    }

    public String gettOrI() {
        return tOrI;
    }

    @Override
    public String toString() {
        return "ExtJson{imageUrl1=" + imageUrl1 + ", imageUrl2=" + imageUrl2 + ", imageUrl3=" + imageUrl3
                + ", imageUrl4=" + imageUrl4 + ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3
                + ", color1=" + color1 + ", location1=" + location1 + ", tOrI=" + tOrI + "}";
    }
}
