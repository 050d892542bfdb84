/*
 * Cloud action carrying a book id under the "update" method.
 */
package app.cloud.sync;

public class UpdateAction extends CloudAction {

	public UpdateAction(long id, int mark, int level, long cloudTime) {
		super(id, mark, level, cloudTime);
		this.method = "update";
	}
}
