/*
 * Cloud "delete" action for one book. The book is kept in bookId, while the inherited id stays -1.
 */
package app.cloud.sync;

public class DeleteAction extends CloudAction {
	public long bookId;
	
	public DeleteAction(long id) {
		super(-1, 1, 0,0);
		this.method = "delete";
		this.bookId = id;
		this.count = 1;
	}
	

	@Override
	public long getId(){
		return bookId;
	}
	
	/**
	 * Ignores bookId, so any two delete actions with the same mode and level are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if(o instanceof DeleteAction){
			if(this.method.equals(((CloudAction) o).getMethod()) 
					&& mode == ((CloudAction) o).getMode() 
					&& level == ((CloudAction) o).getLevel()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
}
