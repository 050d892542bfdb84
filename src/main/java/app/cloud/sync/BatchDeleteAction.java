/*
 * Cloud action that deletes several books in one "batdel" request. Its id is always -1, so
 * equality rests on the book id list together with method, mode and level.
 */
package app.cloud.sync;

import java.util.List;

public class BatchDeleteAction extends CloudAction {

	public List<Long> bookIds;

	public BatchDeleteAction(List<Long> bookIds) {
		super(-1L, 1, 0,0);
		this.method = "batdel";
		this.bookIds = bookIds;
		this.count = 1;
	}
	public List<Long> getBookIds() {
		return bookIds;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if(o instanceof BatchDeleteAction){
			if(this.method.equals(((CloudAction) o).getMethod()) 
					&& containsSameBooks((BatchDeleteAction)o)
					&& mode == ((CloudAction) o).getMode() && level == ((CloudAction) o).getLevel()){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * Compares the list sizes, then checks that each of its own ids appears in the other list, so
	 * order does not matter.
	 */
	public final boolean containsSameBooks(BatchDeleteAction action) {
        List<Long> bIds = this.bookIds;
        List<Long> abIds = action.getBookIds();
        if (this.bookIds.size() != abIds.size()) {
            return false;
        }
        for (Long bid : bIds) {
            if (!abIds.contains(bid)) {
                return false;
            }
        }
        return true;
    }

}
