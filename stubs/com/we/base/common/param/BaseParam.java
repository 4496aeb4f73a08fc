/*
 * Stand-in for the framework class of this name, which no registry serves: an empty base.
 */
package com.we.base.common.param;

public class BaseParam {
}
