/*
 * Stand-in for the framework class of this name, which no registry serves: an empty base.
 */
package com.we.core.db.entity;

public class BaseEntity {
}
