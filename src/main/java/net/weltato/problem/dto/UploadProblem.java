/*
 * Holds screenshots and screenshot answers as two independent lists with Lombok accessors.
 */
package net.weltato.problem.dto;

import java.util.List;

import lombok.Data;

@Data
public class UploadProblem {


	private List<ScreenshotDto> screenshotDto;
	private List<ScreenshotAnswerDto> screenshotAnswerDto;
}
