/*
 * Turns a byte buffer into an integer encoding code. A byte order mark decides the code directly;
 * otherwise the result of a static probe, shared by all instances, is translated through a switch.
 * The probe is created lazily by the constructor or by initProbe.
 */
package app.encoding;

public class EncodingDetector {
	public static EncodingDetector instance;
	public static EncodingProbe probe = null;

	public EncodingDetector() {
		if (probe == null)
			probe = new EncodingProbe();

		if (instance == null)
			instance = this;
	}

	public static void initProbe() {
		if (probe == null)
			probe = new EncodingProbe();
	}

	/**
	 * 先按 BOM 判断，无 BOM 时交给 probe 识别
	 */
	public int detectEncoding(byte bs[]) throws Exception {
		int encoding = 0;
		// Needs at least two bytes, and three when the buffer starts with 0xEF 0xBB.
		if ((bs[0] & 0xFF) == 0xFF && (bs[1] & 0xFF) == 0xFE)
			encoding = 1;
		else if ((bs[0] & 0xFF) == 0xFE && (bs[1] & 0xFF) == 0xFF)
			encoding = 8;
		else if ((bs[0] & 0xFF) == 0xef && (bs[1] & 0xFF) == 0xbb && (bs[2] & 0xFF) == 0xbf)
			encoding = 10;
		else {
			int i = probe.detect(bs);
			// Any probe result not listed here leaves the code at 0.
			switch (i) {
			case 0:
			case 8:
				encoding = 12;
				break;

			case 1:
				encoding = 14;
				break;

			case 6:
				encoding = 4;
				break;

			case 7:
				encoding = 1;
				break;
			}
		}
		return encoding;
	}

}
