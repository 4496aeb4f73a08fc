/*
 * Stand-in for the framework interface of this name, which no registry serves: only the members
 * this project calls.
 */
package com.we.base.common.service;

/**
 * @param <D> the stored entity's DTO
 * @param <A> its add form
 * @param <U> its update form
 */
public interface IBaseService<D, A, U> {

    D addOne(A form);
}
