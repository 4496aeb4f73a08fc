/*
 * Carries screenshots alongside their answers as two separate lists, with Lombok-generated
 * accessors.
 */
package net.weltato.problem.dto;

import java.util.List;

import lombok.Data;

@Data
public class ProblemScreenshotDto {

	private List<ScreenshotDto> screenshotList;
	private List<ScreenshotAnswerDto> screenshotAnswerList;
}
