/*
 * Holds column names and rows, each row mapping a column name to its value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class RowSet {
	// 每列的字段名
	public ArrayList<String> names = new ArrayList<String>();
	
	// rows
	public ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
}
