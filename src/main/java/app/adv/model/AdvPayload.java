/*
 * Plain mutable holder for an ad's raw bytes, content type and description.
 */
package app.adv.model;

public class AdvPayload {
    public byte[] content;
    public String contentType;
    public String description;
}
