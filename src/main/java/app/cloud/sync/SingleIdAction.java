/*
 * Action whose equality and hash depend only on id; its method stays empty.
 */
package app.cloud.sync;

public class SingleIdAction extends CloudAction {

	public SingleIdAction(long id, int mark, int level, long cloudTime) {
		super(id, mark, level, cloudTime);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof SingleIdAction) {
			if (id != ((CloudAction) o).getId()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Folds the high and low 32 bits of id together with XOR.
		return (int) (id ^ (id >>> 32));
	}

}
