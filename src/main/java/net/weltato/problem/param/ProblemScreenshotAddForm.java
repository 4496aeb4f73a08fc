/*
 * Holds the values for adding a problem screenshot record; unlike the list and update forms it has
 * no id field.
 */
package net.weltato.problem.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

import java.util.Date;

@Data
public class ProblemScreenshotAddForm extends BaseParam {

	/**
	 * Primitive fields read as 0 or false when they are never set.
	 */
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
	
	private boolean deleteMark;
	
}
