package app.reader.style;

import android.graphics.Color;
import android.graphics.Paint;

import format.epub.options.ZLBoolean3;

/**
 * Decoration of one text kind (link, emphasis, ...): its colour and paint, and the font changes
 * it makes.
 */
public class ColorPack {
    public final byte kind;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ColorOption color;
    public ZLBoolean3 bold = ZLBoolean3.B3_UNDEFINED;
    public ZLBoolean3 italic = ZLBoolean3.B3_UNDEFINED;
    public ZLBoolean3 underline = ZLBoolean3.B3_UNDEFINED;
    public ZLBoolean3 strikeThrough = ZLBoolean3.B3_UNDEFINED;

    public ColorPack(byte kind, int color) {
        this.kind = kind;
        this.color = new ColorOption(color);
        this.paint.setColor(color);
    }

    public ColorPack(byte kind) {
        this(kind, Color.BLACK);
    }
}
