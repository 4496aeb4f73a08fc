/*
 * Holds the same record fields as the add form plus an id, as a Lombok bean with generated
 * accessors and toString. Its equals/hashCode use only these declared fields, so two forms with
 * equal values but different BaseParam state compare equal.
 */
package net.weltato.problem.param;

import com.we.base.common.param.BaseParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

/**
 * 列表搜索表单
 **/

@ToString
@EqualsAndHashCode(callSuper = false)
public class ScreenshotAnswerListForm extends BaseParam {

	/**
	 * Because id and the other numeric fields are primitives, they read 0 when unset, and
	 * deleteMark reads false. Only the String and Date fields can be null.
	 */
	@Getter
	@Setter
	private long id;//ID
	@Getter
	@Setter
	private long screenshotId;//被批改图片id
	@Getter
	@Setter
	private long studentId;//学生id
	@Getter
	@Setter
	private String answer;//学生答案
	@Getter
	@Setter
	private int state;//批改状态
	@Getter
	@Setter
	private String filePath;//被批改内容的文件位置
	@Getter
	@Setter
	private String remark;//老师批语
	@Getter
	@Setter
	private Date submitTime;//提交作业截取图片的时间
	@Getter
	@Setter
	private int answerType;//答案类型
	@Getter
	@Setter
	private int useTime;//总共使用时间
	@Getter
	@Setter
	private long errorTypeId;//错题类型id
	@Getter
	@Setter
	private String navigationCode;//版本信息
	@Getter
	@Setter
	private long appId;//产品id
	@Getter
	@Setter
	private long createrId;//创建者
	@Getter
	@Setter
	private Date createTime;//创建时间
	@Getter
	@Setter
	private Date updateTime;//修改时间
	@Getter
	@Setter
	private boolean deleteMark;//是否删除

}
