/*
 * Wraps one list of screenshots, each carrying its own nested answers.
 */
package net.weltato.problem.dto;

import java.util.List;

import lombok.Data;

@Data
public  class RootDto {
	
	private List<ScreenShotDtoAndAnswer> screenshotList;
}
