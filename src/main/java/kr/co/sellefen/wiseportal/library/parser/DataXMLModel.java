package kr.co.sellefen.wiseportal.library.parser;

import java.util.ArrayList;

/**
 * The data a template shows (see DataXmlParsing): the value and code of each data entry, and
 * the cells of each line.
 */
public class DataXMLModel {

	private final ArrayList<String> dataList = new ArrayList<String>();
	private final ArrayList<String> codeDataList = new ArrayList<String>();
	private final ArrayList<String[]> dataListArray = new ArrayList<String[]>();
	private final ArrayList<ArrayList<String>> cellDataList = new ArrayList<ArrayList<String>>();

	void addData(String code, String value) {
		dataList.add(value);
		// One code a row, "" where a row has none: callers look codes up by the tapped row.
		codeDataList.add(code == null ? "" : code);
		dataListArray.add(new String[] { code == null ? "" : code, value });
	}

	void addLine(ArrayList<String> cells) {
		cellDataList.add(cells);
	}

	public ArrayList<String> getDataList() {
		return dataList;
	}

	public ArrayList<String> getCodeDataList() {
		return codeDataList;
	}

	/** Each entry as { code, value }. */
	public ArrayList<String[]> getDataListArray() {
		return dataListArray;
	}

	public ArrayList<ArrayList<String>> getCellDataList() {
		return cellDataList;
	}

	public int getCellDataListSize(int line) {
		return line < cellDataList.size() ? cellDataList.get(line).size() : 0;
	}

	/** Number of lines. */
	public int getDataCellCount() {
		return cellDataList.size();
	}
}
