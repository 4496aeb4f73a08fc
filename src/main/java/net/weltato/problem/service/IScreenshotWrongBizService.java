/*
 * Declares no methods, so any class can implement it without adding behavior.
 */
package net.weltato.problem.service;

public interface IScreenshotWrongBizService {
}
