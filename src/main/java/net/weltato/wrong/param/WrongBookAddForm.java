package net.weltato.wrong.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 错题本新增表单
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WrongBookAddForm extends BaseParam {

	/**
	 * The insert matches these property names to wrong_book columns, for example createrId to
	 * creater_id, so a rename changes which column is written.
	 */
	private String name;//名称
	private long createrId;//创建者
	private long objectId;//来源对象ID
	private int objectType;//来源对象类型
	private long questionId;//题目ID
	private String answer;//答案
	private String useTime;//使用时间
	private String navigationCode;//版本信息
}
