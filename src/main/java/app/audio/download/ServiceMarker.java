/*
 * An empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package app.audio.download;

public interface ServiceMarker {
}
