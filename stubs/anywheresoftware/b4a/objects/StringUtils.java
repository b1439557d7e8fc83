// Stand-in for the B4A runtime: CSV files of rows (String arrays), quoted where a field needs it.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class StringUtils {
	public static void SaveCSV(String dir, String fileName, char separator, List table) throws java.io.IOException {
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < table.getSize(); r++) {
			String[] row = (String[]) table.Get(r);
			for (int c = 0; c < row.length; c++) {
				String field = row[c];
				if (field.indexOf(separator) >= 0 || field.indexOf('"') >= 0 || field.indexOf('\n') >= 0)
					field = '"' + field.replace("\"", "\"\"") + '"';
				sb.append(c > 0 ? String.valueOf(separator) : "").append(field);
			}
			sb.append('\n');
		}
		Common.File.WriteString(dir, fileName, sb.toString());
	}

	public static List LoadCSV(String dir, String fileName, char separator) throws java.io.IOException {
		String text = Common.File.ReadString(dir, fileName);
		List table = new List();
		table.Initialize();
		ArrayList<String> row = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (quoted) {
				if (ch != '"')
					field.append(ch);
				else if (i + 1 < text.length() && text.charAt(i + 1) == '"')
					field.append(text.charAt(++i));
				else
					quoted = false;
			} else if (ch == '"') {
				quoted = true;
			} else if (ch == separator) {
				row.add(field.toString());
				field.setLength(0);
			} else if (ch == '\n' || ch == '\r') {
				if (field.length() > 0 || !row.isEmpty()) {
					row.add(field.toString());
					table.Add(row.toArray(new String[0]));
				}
				row.clear();
				field.setLength(0);
			} else {
				field.append(ch);
			}
		}
		if (field.length() > 0 || !row.isEmpty()) {
			row.add(field.toString());
			table.Add(row.toArray(new String[0]));
		}
		return table;
	}
}
