/*
 * Holds a wrong-answer screenshot's ID, file path, comment, board-writing flag and answer type.
 */
package net.weltato.problem.dto;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores BaseEntity's inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScreenshotWrongDto extends BaseEntity {
	//截屏ID
	private long wrongId;
	//文件路径
	private String filePath;
	//注释
	private String comment;
	//是否互动题形成板书
	private int excellentAnswer;
	//题型类型
	private int answerType;
}
