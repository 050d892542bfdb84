/*
 * Base record for a queued cloud shelf operation, holding a target id, mode, level and cloud
 * timestamp plus fields for result, retry count, state and owner. Subclasses set the method name
 * and count, and some redefine identity through equals, hashCode or getId.
 */
package app.cloud.sync;

import app.cloud.version.NoteOperationListener;

import com.qq.reader.cservice.cloud.CloudActionEnum;

public class CloudAction {
	public long id = 0;
	public int mode = 0;
	public int level = 0;
	public long timestamp = 0;
	public int result = 0;
	public String method = "";
	public int count = 0;
	public int retryCount = 0;
	public CloudActionEnum state = CloudActionEnum.Prepared;
	public NoteOperationListener owner;
	public int extra = 0;

	/**
	 * The mark argument is stored as mode.
	 */
	public CloudAction(long id, int mark, int level, long cloudTime) {
		this.id = id;
		this.mode = mark;
		this.level = level;
		this.timestamp = cloudTime;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getMode() {
		return mode;
	}

	public void setRetryCount(int retryCount){
		this.retryCount = retryCount;
	}

	public int getCount() {
		return count;
	}

	public NoteOperationListener getOwner() {
		return owner;
	}

	/**
	 * Two actions are equal when method, id, mode and level all match; timestamp, count, result,
	 * extra and retries are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o == null) {
			return false;
		}

		if (o instanceof CloudAction) {
			if (this.method.equals(((CloudAction) o).getMethod()) 
					&& id == ((CloudAction) o).getId()
					&& mode == ((CloudAction) o).getMode()
					&& level == ((CloudAction) o).getLevel()) {
				return true;
			}
		}

		return false;
	}

	public int getResult() {
		return result;
	}

	public int getExtra() {
		return extra;
	}

	public int getRetryCount() {
		return retryCount;
	}
	
	@Override
	public int hashCode() {
		// Sums the same four fields that equals uses, with id cast to int.
		return method.hashCode() + (int)id + mode + level;
	}

	public int getLevel() {
		return level;
	}

	public CloudActionEnum getState() {
		return state;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public String toString(){
		// Calls getId(), so a subclass that overrides it shows its own id here.
		return "method : " + this.method + "   @   " + getId();
	}

	public void setOwner(NoteOperationListener owner) {
		this.owner = owner;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public String getMethod() {
		return method;
	}

	public void setState(CloudActionEnum state) {
		this.state = state;
	}
	
	public long getId() {
		return id;
	}
	
	/**
	 * Compares ids only and ignores method, mode and level.
	 */
	public boolean matchesId(Object id) {
		if (id instanceof CloudAction) {
			return this.id == ((CloudAction)id).getId();
		}
		return false;
	}

}
