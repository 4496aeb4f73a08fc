/*
 * Declares an empty public class with no fields, methods or annotations.
 */
package net.weltato.problem.service;

public class ScreenshotAnswerBizService {

}
