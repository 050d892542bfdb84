/*
 * Cloud action that adds one book under the "add" method.
 */
package app.cloud.sync;

public class AddBookAction extends CloudAction {

	public AddBookAction(long bid, int mark, int level, long cloudTime) {
		super(bid, mark, level, cloudTime);
		this.method = "add";
		this.count = 1;
	}
}
