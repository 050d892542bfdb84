/*
 * Mutable pair of ints; getPageProgressText reads first as current page, second as total.
 */
package app.umd.reader;

public class IntPair{
	public int first;
	public int second;
	public int getFirst() {
		return first;
	}
	public int getSecond() {
		return second;
	}
	
	public void set(int first, int second){
		this.first = first;
		this.second = second;
	}
}
