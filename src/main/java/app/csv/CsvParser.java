package app.csv;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits CSV lines into fields. A quoted field may hold separators, doubled quotes ("" for ")
 * and escaped characters; when a line ends inside quotes the field is pending and continues with
 * the next line (joined with a newline). strictQuotes drops characters outside quotes;
 * ignoreLeadingWhiteSpace drops blanks before an opening quote.
 */
public class CsvParser {

    public final char separator;
    public final char quotechar;
    public final char escape;
    public final boolean strictQuotes;
    public final boolean ignoreLeadingWhiteSpace;
    /** Text of a quoted field left open at the end of the previous line. */
    public String pending;

    public CsvParser(char separator, char quotechar, char escape, boolean strictQuotes, boolean ignoreLeadingWhiteSpace) {
        this.separator = separator;
        this.quotechar = quotechar;
        this.escape = escape;
        this.strictQuotes = strictQuotes;
        this.ignoreLeadingWhiteSpace = ignoreLeadingWhiteSpace;
    }

    public boolean isPending() {
        return pending != null;
    }

    public String[] parseLine(String line) {
        if (line == null) {
            if (pending != null) {
                String last = pending;
                pending = null;
                return new String[]{last};
            }
            return null;
        }
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean inQuotes = false;
        if (pending != null) {
            field.append(pending).append('\n');
            pending = null;
            inQuotes = true;
        }
        boolean fieldStarted = inQuotes;
        int n = line.length();
        for (int i = 0; i < n; i++) {
            char c = line.charAt(i);
            if (c == escape && i + 1 < n && (inQuotes || !strictQuotes)
                    && (line.charAt(i + 1) == quotechar || line.charAt(i + 1) == escape)) {
                field.append(line.charAt(i + 1));
                i++;
            } else if (c == quotechar) {
                if (inQuotes && i + 1 < n && line.charAt(i + 1) == quotechar) {
                    field.append(quotechar);
                    i++;
                } else {
                    if (!inQuotes && ignoreLeadingWhiteSpace && field.toString().trim().isEmpty()) {
                        field.setLength(0);
                    }
                    inQuotes = !inQuotes;
                    fieldStarted = true;
                }
            } else if (c == separator && !inQuotes) {
                fields.add(field.toString());
                field.setLength(0);
                fieldStarted = false;
            } else if (inQuotes || !strictQuotes) {
                field.append(c);
                fieldStarted = true;
            }
        }
        if (inQuotes) {
            pending = field.toString();
        } else if (fieldStarted || field.length() > 0 || !fields.isEmpty() || n == 0) {
            fields.add(field.toString());
        }
        return fields.toArray(new String[0]);
    }
}
