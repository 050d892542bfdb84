package app.metadata.ns;

/**
 * Single container class for frequently used namespace URIs in
 * parsing XML data.
 */
public class Namespaces {
    /**
     * Static but not final, so a reassignment is seen by every later reader.
     */
    public static String xlinkNs = "http://www.w3.org/1999/xlink";
    public static String opfNs = "http://www.idpf.org/2007/opf";
    public static String dcElementsNs = "http://purl.org/dc/elements";
    public static String dcTermsNs = "http://purl.org/metadata/dublin_core";

}
