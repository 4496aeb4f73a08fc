/*
 * Extends the screenshot data with title, teacher, device, total score and answers.
 */
package net.weltato.problem.dto;

import java.util.List;

import lombok.Data;

@Data
public class ScreenShotDtoAndAnswer  extends ScreenshotDto
{
	private String title;   
	private long teacherId;
	private String deviceType;     // 设备类型 ios  android
	
	private String screenshotId;                

	private int allScore;      //总共分数
	
	/**
	 * Answers nest inside each screenshot here, rather than sitting in a sibling list.
	 */
	private List<ScreenshotAnswerDto> screenshotAnswerList;
}
