/*
 * Holds one class row as strings; only the name is ever read, by SchoolClassAdepter for the row
 * text.
 */
package app.services.pargsschool;

public class Classes {

	private String classId;
	private String className;
	private String subjectIds;

	public Classes(String classId, String className, String subjectIds) {
		this.classId = classId;
		this.className = className;
		this.subjectIds = subjectIds;
	}

	public String getClassName() {
		return className;
	}

}
