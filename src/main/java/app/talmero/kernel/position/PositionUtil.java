package app.talmero.kernel.position;

/**
 * Packs a book position into one long. Old (type 0) positions are paragraph << 32 | element << 8 |
 * char. New positions carry a type in the top 4 bits and the part (chapter file) index:
 * type(4) | part(12) | paragraph(16) | element(24) | char(8).
 */
public final class PositionUtil {
    public static final int TYPE_OLD = 0;
    public static final int TYPE_PART = 1;

    private PositionUtil() {
    }

    public static long buildPosition(int part, int paragraph, int element, int charIndex) {
        return ((long) TYPE_PART << 60)
                | (((long) part & 0xFFFL) << 48)
                | (((long) paragraph & 0xFFFFL) << 32)
                | (((long) element & 0xFFFFFFL) << 8)
                | ((long) charIndex & 0xFFL);
    }

    public static long encode(int part, int paragraph, int element, int charIndex) {
        return buildPosition(part, paragraph, element, charIndex);
    }

    public static long pack(int part, int paragraph, int element, int charIndex) {
        return buildPosition(part, paragraph, element, charIndex);
    }

    public static int getPositionType(long position) {
        return (int) ((position >>> 60) & 0xFL);
    }

    public static int getPositionType(String position) {
        try {
            return getPositionType(Long.parseLong(position));
        } catch (Exception e) {
            return TYPE_OLD;
        }
    }

    public static int partOf(long position) {
        return getPositionType(position) == TYPE_OLD ? 0 : (int) ((position >>> 48) & 0xFFFL);
    }

    public static int getParagraph(long position) {
        if (getPositionType(position) == TYPE_OLD) {
            return (int) (position >>> 32);
        }
        return (int) ((position >>> 32) & 0xFFFFL);
    }

    public static int lineOf(long position) {
        return getParagraph(position);
    }

    public static int getThirdPart(long position) {
        return (int) ((position >>> 8) & 0xFFFFFFL);
    }

    public static int getFourthPart(long position) {
        return (int) (position & 0xFFL);
    }

    public static int getCharPosition(long position) {
        return getFourthPart(position);
    }

    public static int offsetOf(long position) {
        return getThirdPart(position);
    }
}
