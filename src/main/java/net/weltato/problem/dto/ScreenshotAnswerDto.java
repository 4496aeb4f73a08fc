package net.weltato.problem.dto;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Lombok generates getters, setters and toString; equals and hashCode compare only this class's
 * fields, ignoring BaseEntity state. Primitive fields default to 0, so an unset id or count cannot
 * be told from zero.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScreenshotAnswerDto extends BaseEntity {
	//id
	private long id;
	//截图ID
	private long screenshotId;
	//学生ID
	private long studentId;
	//答案
	private String answer;
	//状态
	private int state;
	//图片地址
	private String filePath;
	//备注
	private String remark;
	//答题时间
	private Date submitTime;
	//答题情况类型
	private int answerType;
	//使用时间
	private int useTime;
	//错误分析ID
	private long errorTypeId;
	//错误分析编号
	private String navigationCode;
	//学生答题答错的次数，默认为0
	private int outstanding;
	//操作者的用户Id
	private long userId;
	//有效性标识
	private int validityFlag;
	//判定为对错答案的图片数量
	private int mark;
}
