/*
 * Holds the add form's problem screenshot fields plus an id, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package net.weltato.problem.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

import java.util.Date;

@Data
public class ProblemScreenshotListForm extends BaseParam {

	/**
	 * Being primitive, an unset id reads as 0, not null.
	 */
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
	
	private boolean deleteMark;
	
}
