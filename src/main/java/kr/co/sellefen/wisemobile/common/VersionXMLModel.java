package kr.co.sellefen.wisemobile.common;

import java.util.ArrayList;
import java.util.HashMap;

/** The files of a site and their versions, from version.xml (see VersionXMLParsing). */
public class VersionXMLModel {

	private final HashMap<String, String> templateMap = new HashMap<String, String>();
	private final HashMap<String, String> resourceMap = new HashMap<String, String>();
	private final ArrayList<String> templateFile = new ArrayList<String>();
	private final ArrayList<String> resourceFile = new ArrayList<String>();

	void addTemplate(String name, String version) {
		templateFile.add(name);
		templateMap.put(name, version);
	}

	void addResource(String name, String version) {
		resourceFile.add(name);
		resourceMap.put(name, version);
	}

	public ArrayList<String> getTemplateFile() { return templateFile; }
	public HashMap<String, String> getTemplateMap() { return templateMap; }
	public ArrayList<String> getResourceFile() { return resourceFile; }
	public HashMap<String, String> getResourceMap() { return resourceMap; }
}
