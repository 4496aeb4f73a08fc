/*
 * Carries every field of a screenshot answer record, including its id. Lombok generates an
 * accessor pair for each field, a toString, and equals/hashCode that skip BaseParam's fields.
 */
package net.weltato.problem.param;

import com.we.base.common.param.BaseParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

/**
 * 更新表单类
 **/
@ToString
@EqualsAndHashCode(callSuper = false)
public class ScreenshotAnswerUpdateForm extends BaseParam{

	/**
	 * As a primitive long, an id that was never assigned reads as 0 rather than null.
	 */
	@Getter @Setter private long id;//ID
	@Getter @Setter private long screenshotId;//被批改图片id
	@Getter @Setter private long studentId;//学生id
	@Getter @Setter private String answer;//学生答案
	@Getter @Setter private int state;//批改状态
	@Getter @Setter private String filePath;//被批改内容的文件位置
	@Getter @Setter private String remark;//老师批语
	@Getter @Setter private Date submitTime;//提交作业截取图片的时间
	@Getter @Setter private int answerType;//答案类型
	@Getter @Setter private int useTime;//总共使用时间
	@Getter @Setter private long errorTypeId;//错题类型id
	@Getter @Setter private String navigationCode;//版本信息
	@Getter @Setter private long appId;//产品id
	@Getter @Setter private long createrId;//创建者
	@Getter @Setter private Date createTime;//创建时间
	@Getter @Setter private Date updateTime;//修改时间
	/**
	 * As a primitive boolean, this reads false unless it is set explicitly.
	 */
	@Getter @Setter private boolean deleteMark;//是否删除

}
