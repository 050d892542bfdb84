/*
 * Plain holder for a reader tip's title, subtitle and action URL.
 */
package app.reader.data;

public class ReaderTipData {

    public String title;

    public String subtitle;

    public String actionUrl;

}
