/*
 * Holds an id plus every problem screenshot field for an update, matching the list form field for
 * field.
 */
package net.weltato.problem.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

import java.util.Date;

@Data
public class ProblemScreenshotUpdateForm extends BaseParam {

	private long id;
	
	private long classroomRecordId;
	
	private long prepareId;
	
	private String path;
	
	private String answer;
	
	private int proType;
	
	private int optionNum;
	
	private long appId;
	
	private long createrId;
	
	private Date createTime;
	
	private Date updateTime;
	
	/**
	 * A primitive boolean, so an unset flag reads as false.
	 */
	private boolean deleteMark;
	
}
