/*
 * Parses classic-book entries exactly as ClassicalBookItem does.
 */
package app.book.list;

import org.json.JSONObject;

/**
 * 经典好书
 *
 */
public class ClassicalBookDataItem extends ClassicalBookItem {
	@Override
	public void parseData(JSONObject jsonObject) {
		super.parseData(jsonObject);
	}
}
