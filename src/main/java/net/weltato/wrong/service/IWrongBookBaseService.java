/*
 * Declares the insert of one wrong-answer book entry from its form.
 */
package net.weltato.wrong.service;

import net.weltato.wrong.param.WrongBookAddForm;

/**
 * 错题本基础服务
 */
public interface IWrongBookBaseService {

	void addOne(WrongBookAddForm form);
}
