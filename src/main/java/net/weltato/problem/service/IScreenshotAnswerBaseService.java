package net.weltato.problem.service;

import com.we.base.common.service.IBaseService;

import java.util.List;

import net.weltato.problem.dto.ScreenshotAnswerDto;
import net.weltato.problem.param.ScreenshotAnswerAddForm;
import net.weltato.problem.param.ScreenshotAnswerUpdateForm;

/**
 * Service for screenshot answers, combining the inherited base operations over the answer DTO with
 * its add and update forms, plus a lookup by id.
 */
public interface IScreenshotAnswerBaseService extends
		IBaseService<ScreenshotAnswerDto, ScreenshotAnswerAddForm, ScreenshotAnswerUpdateForm> {

	/**
	 * Returns a list, so one screenshot id may match several answers.
	 */
	List<ScreenshotAnswerDto> answerFindById(Long screenshotId);
}
