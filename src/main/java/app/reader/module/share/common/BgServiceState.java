package app.reader.module.share.common;

/**
 * Same state as app.reader.common.share.state.BgServiceState.
 */
public class BgServiceState extends app.reader.common.share.state.BgServiceState {
}
