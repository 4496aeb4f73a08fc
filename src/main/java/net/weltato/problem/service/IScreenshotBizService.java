/*
 * Declares operations that store problem screenshots against a classroom record and read one back.
 */
package net.weltato.problem.service;

import net.weltato.problem.dto.ScreenShotDtoAndAnswer;
import net.weltato.problem.dto.ScreenshotDto;

public interface IScreenshotBizService {

	/**
	 * Takes the whole problem as an XML string and returns a boolean result.
	 */
	public boolean uploadProblem(String problemXml, long classroomRecordId);

	public boolean uploadProblemScreenshot(ScreenShotDtoAndAnswer screenshot, long classroomRecordId);
	
	public ScreenshotDto findByClassroomRecordId(long classroomRecordId);
}
