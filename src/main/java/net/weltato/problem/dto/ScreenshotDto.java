/*
 * Holds a screenshot's classroom and preparation IDs, image path, answer, question type and option
 * count.
 */
package net.weltato.problem.dto;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores fields inherited from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScreenshotDto extends BaseEntity {
	//id
	private long id;
	//课堂ID
	private long classroomRecordId;
	//备课ID
	private long prepareId;
	//路径
	private String path;
	//答案
	private String answer;
	//题型
	private int proType;
	//选项数目
	private int optionNum;
}
