/*
 * Extends a generic base service typed with the screenshot DTO and its add and update forms,
 * adding one classroom-record lookup.
 */
package net.weltato.problem.service;

import com.we.base.common.service.IBaseService;

import net.weltato.problem.dto.ScreenshotDto;
import net.weltato.problem.param.ProblemScreenshotAddForm;
import net.weltato.problem.param.ProblemScreenshotUpdateForm;

public interface IScreenshotBaseService extends
		IBaseService<ScreenshotDto, ProblemScreenshotAddForm, ProblemScreenshotUpdateForm> {

	/**
	 * The primitive long parameter rules out a null id, and a single DTO is returned rather than a
	 * list.
	 */
	ScreenshotDto findByClassroomRecordId(long classroomRecordId);

}
