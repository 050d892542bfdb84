package app.encoding;

/**
 * Guesses the encoding of text without a byte order mark. Result codes (as EncodingDetector maps
 * them): 0 GB2312, 1 GBK, 6 UTF-8, 7 UTF-16LE, 8 ASCII-only (read as GB). Checks, in order:
 * UTF-16LE (zero high bytes), valid multi-byte UTF-8, then GB double bytes (GBK when a lead or
 * trail byte lies outside the GB2312 ranges).
 */
public class EncodingProbe {

    public static final int GB2312 = 0;
    public static final int GBK = 1;
    public static final int UTF8 = 6;
    public static final int UTF16LE = 7;
    public static final int ASCII = 8;

    public int detect(byte[] bs) {
        int length = bs.length;
        if (length == 0) {
            return ASCII;
        }
        int oddZeros = 0;
        int evenZeros = 0;
        for (int i = 0; i < length; i++) {
            if (bs[i] == 0) {
                if ((i & 1) == 1) {
                    oddZeros++;
                } else {
                    evenZeros++;
                }
            }
        }
        if (oddZeros > length / 4 && oddZeros > evenZeros * 2) {
            return UTF16LE;
        }
        int utf8 = checkUtf8(bs);
        if (utf8 > 0) {
            return UTF8;
        }
        return checkGb(bs);
    }

    /**
     * Number of well-formed multi-byte UTF-8 sequences, or -1 when a malformed one is met (a cut
     * sequence at the very end is allowed).
     */
    private int checkUtf8(byte[] bs) {
        int count = 0;
        int i = 0;
        while (i < bs.length) {
            int b = bs[i] & 0xFF;
            int extra;
            if (b < 0x80) {
                i++;
                continue;
            } else if (b >= 0xC2 && b <= 0xDF) {
                extra = 1;
            } else if (b >= 0xE0 && b <= 0xEF) {
                extra = 2;
            } else if (b >= 0xF0 && b <= 0xF4) {
                extra = 3;
            } else {
                return -1;
            }
            if (i + extra >= bs.length) {
                break;
            }
            for (int k = 1; k <= extra; k++) {
                if ((bs[i + k] & 0xC0) != 0x80) {
                    return -1;
                }
            }
            count++;
            i += extra + 1;
        }
        return count;
    }

    private int checkGb(byte[] bs) {
        boolean anyDouble = false;
        boolean outsideGb2312 = false;
        int i = 0;
        while (i < bs.length) {
            int lead = bs[i] & 0xFF;
            if (lead < 0x80) {
                i++;
                continue;
            }
            if (i + 1 >= bs.length) {
                break;
            }
            int trail = bs[i + 1] & 0xFF;
            anyDouble = true;
            if (lead < 0xA1 || lead > 0xF7 || trail < 0xA1 || trail > 0xFE) {
                outsideGb2312 = true;
            }
            i += 2;
        }
        if (!anyDouble) {
            return ASCII;
        }
        return outsideGb2312 ? GBK : GB2312;
    }
}
